/*
 * Binds an array of w_SavedBPMfiles records to a list view. When a row view is created, getView
 * inflates the layout, looks up its six text views and six image views once, and keeps them in a
 * holder stored as the view's tag. On every call it copies the matching record's titles and icons
 * into those views. The same array is passed to the ArrayAdapter superclass, which supplies the
 * row count, and is also kept here for direct indexing.
 */
package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class w_SavedBPMfilesAdapter extends ArrayAdapter<w_SavedBPMfiles>
{
    Context context;
    int layoutResourceId;
    /**
     * getView indexes this array directly by position. It is set only in the constructor to the
     * same array given to super, which keeps positions and the superclass count in agreement.
     */
    w_SavedBPMfiles data[] = null;

    public w_SavedBPMfilesAdapter(Context context, int layoutResourceId, w_SavedBPMfiles[] data) 
    {
        super(context, layoutResourceId, data);
        
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        SavedBPMfilesHolder holder = null;

        // A null convertView means there is no view to reuse. The code then inflates the row and
        // looks up its children once, keeping them in the tag so that recycled rows skip
        // findViewById.
        if(row == null)
        {
            // This cast requires the context passed to the constructor to be an Activity; any
            // other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            // Passing the parent with attachToRoot false lets the layout params come from the
            // parent while leaving attachment to the list view.
            row = inflater.inflate(layoutResourceId, parent, false);
            
            holder = new SavedBPMfilesHolder();
            holder.imgIcon0 = (ImageView)row.findViewById(R.id.imgIcon0);
            holder.imgIcon1 = (ImageView)row.findViewById(R.id.imgIcon1);
            
            holder.imgIcon0a = (ImageView)row.findViewById(R.id.imgIcon0a);
            holder.imgIcon1a = (ImageView)row.findViewById(R.id.imgIcon1a);
            
            holder.imgIcon0b = (ImageView)row.findViewById(R.id.imgIcon0b);
            holder.imgIcon1b = (ImageView)row.findViewById(R.id.imgIcon1b);
            
           
            holder.txtTitle_0 = (TextView)row.findViewById(R.id.txtTitle_0);
            holder.txtTitle_1 = (TextView)row.findViewById(R.id.txtTitle_1);
            
            holder.txtTitle_2 = (TextView)row.findViewById(R.id.txtTitle_2);
            holder.txtTitle_3 = (TextView)row.findViewById(R.id.txtTitle_3);
            holder.txtTitle_4 = (TextView)row.findViewById(R.id.txtTitle_4);
            holder.txtTitle_5 = (TextView)row.findViewById(R.id.txtTitle_5);
            
            row.setTag(holder);
        }
        else
        {
            // A reused row carries the holder set above. The cast holds because every row here is
            // inflated from the same layout with a holder tag.
            holder = (SavedBPMfilesHolder)row.getTag();
        }

        // Every title and icon is written on each call, so a recycled row never shows stale values
        // from its earlier position.
        w_SavedBPMfiles w_SavedBPMfiles = data[position];
        holder.txtTitle_0.setText(w_SavedBPMfiles.title_0); 
        holder.txtTitle_1.setText(w_SavedBPMfiles.title_1);
        
        holder.txtTitle_2.setText(w_SavedBPMfiles.title_2);
        holder.txtTitle_3.setText(w_SavedBPMfiles.title_3);
        holder.txtTitle_4.setText(w_SavedBPMfiles.title_4);
        holder.txtTitle_5.setText(w_SavedBPMfiles.title_5);
        
        holder.imgIcon0.setImageResource(w_SavedBPMfiles.icon0);
        holder.imgIcon1.setImageResource(w_SavedBPMfiles.icon1);
        
        holder.imgIcon0a.setImageResource(w_SavedBPMfiles.icon0a);
        holder.imgIcon1a.setImageResource(w_SavedBPMfiles.icon1a);
        
        holder.imgIcon0b.setImageResource(w_SavedBPMfiles.icon0b);
        holder.imgIcon1b.setImageResource(w_SavedBPMfiles.icon1b);

        return row;
    }

    static class SavedBPMfilesHolder
    {
        TextView txtTitle_0;
        TextView txtTitle_1;

        TextView txtTitle_2;
        TextView txtTitle_3;
        TextView txtTitle_4;
        TextView txtTitle_5;

        ImageView imgIcon0;
        ImageView imgIcon1;
        
        ImageView imgIcon0a;
        ImageView imgIcon1a;
        
        ImageView imgIcon0b;
        ImageView imgIcon1b;
        
        
    }
}
