/*
 * Shows the FAQ screen: it picks a German or English action-bar subtitle from a language check,
 * then fills an expandable list whose groups are the keys of a map of question groups to answer
 * lines. The expand and collapse listeners share previousExpanded_groupPosition so that at most
 * one group is open at a time. Child clicks are consumed and do nothing.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQ_MainActivity extends Activity {

    private ExpandableListView expandableListView;
    private FAQ_ExpandableListAdapter expandableListAdapter;
    private List<String> expandableListTitle;
    private HashMap<String, List<String>> expandableListDetail;
    private Context mein_Context;
    /**
     * Public and static, so other classes can read it; it is reassigned on every onCreate.
     */
    public static boolean DEUTSCH;
    /**
     * 9999 means no group is currently tracked as open.
     */
    private int previousExpanded_groupPosition=9999;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is applied before super.onCreate and setContentView so that the views inflated
        // afterwards use it.
        setTheme(z_comFunctions.change_Theme_with_ActionBar());
        super.onCreate(savedInstanceState);



        setContentView(R.layout.faq_activity_main);

        mein_Context=getApplicationContext();

        if (z_comFunctions.m_deutsch_sprachig())
            DEUTSCH=true;
        else
            DEUTSCH=false;


        if (DEUTSCH)
        {

            getActionBar().setTitle("FAQ");
            getActionBar().setSubtitle("h\u00E4ufig gestellte Fragen");

        }
        else
        {
            getActionBar().setTitle("FAQ");
            getActionBar().setSubtitle("frequently asked questions");

        }






        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListDetail = FAQ_ExpandableListDataPump.getData_HashMap();
        // Group order is whatever order the map's keySet yields; the copy lets the adapter index
        // groups by position.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        expandableListAdapter = new FAQ_ExpandableListAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // collapseGroup fires the collapse listener, which resets the field to 9999, and
                // only then is the new position stored. For example, with group 2 open, expanding
                // 5 collapses 2 and leaves 5 tracked.
                if(previousExpanded_groupPosition!=9999)
                    expandableListView.collapseGroup(previousExpanded_groupPosition);
                previousExpanded_groupPosition=groupPosition;
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // A user collapse also clears the tracking, so the next expand collapses nothing.
                previousExpanded_groupPosition=9999;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning true marks the click as handled; answer lines are display only.
                return true;
            }
        });



    }


    /**
     * Uses the application context stored in onCreate, so it only works after onCreate has run.
     */
    private void showMessageS(String txt_message){
        Toast.makeText(this.mein_Context, txt_message, Toast.LENGTH_SHORT).show();
    }

    private void alertbox(String title, String mymessage)
    {
        // The dialog is not cancelable, so only the OK button closes it; the empty handler relies
        // on the button dismissing it by default.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(mymessage)
                .setTitle(title)
                .setNeutralButton(android.R.string.ok,new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which){
                    }
                })
                .show();
    }



}
