/*
 * Feeds an expandable list with question titles as groups and their answer strings as children.
 * The title list fixes group order, and each title is also the key into the detail map whose list
 * holds that group's children. Counts, items and views all resolve a position the same way: take
 * the title at groupPosition, look it up in the map, then index into the answer list. Row views
 * are inflated only when no recycled row is passed in; a reused row just gets new text.
 */
package muc.ble.hrm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter der FAQ-Liste: Gruppe = Frage, Kind = Antwort(en) aus FAQ_ExpandableListDataPump.
 */
public class FAQ_ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to get a LayoutInflater for the group and child row layouts.
     */
    private Context mein_Context;
    private List<String> expandableListTitle;
    /**
     * Every title in expandableListTitle needs an entry here. A title with no entry makes the map
     * return null, and then the child count and child lookup throw.
     */
    private HashMap<String, List<String>> expandableListDetail;

    public FAQ_ExpandableListAdapter(Context context, List<String> expandableListTitle,
                                     HashMap<String, List<String>> expandableListDetail) {
        this.mein_Context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: if the title at position 0 maps to a list of two answers, group 0 shows 2
        // children.
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because hasStableIds returns false, the list does not rely on
        // them staying the same when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled group row, so only its text is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mein_Context).inflate(R.layout.faq_list_group, parent, false);
        }
        TextView tv_Frage = (TextView) convertView.findViewById(R.id.faq_listTitle);
        tv_Frage.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mein_Context).inflate(R.layout.faq_list_item, parent, false);
        }
        TextView tv_Antwort = (TextView) convertView.findViewById(R.id.faq_expandedListItem);
        tv_Antwort.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets answer rows take clicks and selection.
        return true;
    }
}
