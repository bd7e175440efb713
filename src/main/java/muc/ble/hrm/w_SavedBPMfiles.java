/*
 * Plain data holder for one row of a saved-file list. It holds six image resource ids and six
 * title strings that w_SavedBPMfilesAdapter copies into views, plus a list of strings that the
 * adapter does not display.
 */
package muc.ble.hrm;

import java.util.ArrayList;

public class w_SavedBPMfiles
{
    public int icon0;
    public int icon1;
    
    public int icon0a;
    public int icon1a;
    
    public int icon0b;
    public int icon1b;
    
    public String title_0;
    public String title_1;
    public String title_2;
    public String title_3;
    public String title_4;
    public String title_5;

    /**
     * The constructor stores the caller's list reference as is, so later changes to that list are
     * visible through this field.
     */
    public ArrayList<String> SavedBPMfiles_ArrayList;

    /**
     * Leaves every icon at 0 and every title and the list at null.
     */
    public w_SavedBPMfiles(){}
    
    public w_SavedBPMfiles(int icon0, int icon1, int icon0a, int icon1a, int icon0b, int icon1b, String title_0, String title_1, String title_2, String title_3, String title_4, String title_5, ArrayList<String> SavedBPMfiles_ArrayList) 
    {
        super();
        
        this.icon0 = icon0;
        this.icon1 = icon1;
        
        this.icon0a = icon0a;
        this.icon1a = icon1a;
        
        this.icon0b = icon0b;
        this.icon1b = icon1b;

        this.title_0 = title_0;
        this.title_1 = title_1;
        this.title_2 = title_2;
        this.title_3 = title_3;
        this.title_4 = title_4;
        this.title_5 = title_5;
        
        this.SavedBPMfiles_ArrayList = SavedBPMfiles_ArrayList;
    }
}
