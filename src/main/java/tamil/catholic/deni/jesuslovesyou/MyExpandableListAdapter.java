/*
 * Supplies an ExpandableListView with rows built from a SparseArray of Group objects. Each group
 * row is a CheckedTextView whose layout depends on the group's position. Each child row shows its
 * text and an icon chosen by its group and child position. Expanding a group and tapping a child
 * both call MainActivity.mainact.startNewActivity, so that static instance must be set before the
 * list is shown. Every lookup goes through SparseArray.get, which finds entries by key rather than
 * by index, so the map is expected to hold keys 0 up to size minus one.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Groups are keyed by list position. getGroupCount reports size() while every lookup uses
     * get(key), so a gap in the keys makes get return null and the field access that follows
     * throws.
     */
    private final SparseArray<Group> groups;
    public LayoutInflater inflater;
    public Activity activity;

    public MyExpandableListAdapter(Activity act, SparseArray<Group> groups) {
        activity = act;
        this.groups = groups;
        // The inflater is taken once from the activity and reused for every group row and child
        // row.
        inflater = act.getLayoutInflater();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are read from the group's list and cast to String in getChildView, so the list
        // must hold strings.
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0. Because hasStableIds returns false, the list is told not to
        // rely on these ids.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Declared final so the click listener below can capture it.
        final String children = (String) getChild(groupPosition, childPosition);
        TextView text = null;
        // A recycled row is reused, and only a null convertView inflates a new one. The icon and
        // text are set on every call, so a reused row never keeps an earlier row's content.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listrow_details, null);
        }
        text = (TextView) convertView.findViewById(R.id.textView1);

        ImageView img=(ImageView)convertView.findViewById(R.id.item_icon);

        // The icon is picked by exact group and child position. Groups 4, 6 and 7, and any pair
        // not listed, fall through to ic_launcher. Example: group 2, child 1 gets
        // R.drawable.indianews, while group 3, child 2 gets ic_launcher.
        if (groupPosition == 0 && childPosition == 0) {
            img.setImageResource(R.drawable.dailyreading);
        }
        else if (groupPosition == 0 && childPosition == 1) {
            img.setImageResource(R.drawable.saints);
        }
        else if (groupPosition == 0 && childPosition == 2) {
            img.setImageResource(R.drawable.radiodaily);
        }
        else if (groupPosition == 0 && childPosition == 3) {
            img.setImageResource(R.drawable.dailysongs);
        }
        else if (groupPosition == 0 && childPosition == 4) {
            img.setImageResource(R.drawable.dailyverses);
        }
        else if (groupPosition == 0 && childPosition == 5) {
            img.setImageResource(R.drawable.spiritual);
        }
        else if (groupPosition == 1 && childPosition == 0) {
            img.setImageResource(R.drawable.sundayreading);
        }
        else if (groupPosition == 1 && childPosition == 1) {
            img.setImageResource(R.drawable.popesermon);
        }
        else if (groupPosition == 1 && childPosition == 2) {
            img.setImageResource(R.drawable.sundaysermon);
        }
        else if (groupPosition == 1 && childPosition == 3) {
            img.setImageResource(R.drawable.readingexplanation);
        }
        else if (groupPosition == 1 && childPosition == 4) {
            img.setImageResource(R.drawable.sundayradio);
        }
        else if (groupPosition == 1 && childPosition == 5) {
            img.setImageResource(R.drawable.aaruthalinneram);
        }
        else if (groupPosition == 2 && childPosition == 0) {
            img.setImageResource(R.drawable.churchnews);
        }
        else if (groupPosition == 2 && childPosition == 1) {
            img.setImageResource(R.drawable.indianews);
        }
        else if (groupPosition == 2 && childPosition == 2) {
            img.setImageResource(R.drawable.newssrilanka);
        }
        else if (groupPosition == 3 && childPosition == 0) {
            img.setImageResource(R.drawable.mary);
        }
        else if (groupPosition == 3 && childPosition == 1) {
            img.setImageResource(R.drawable.spiritualtour);
        }
        else if (groupPosition == 5 && childPosition == 0) {
            img.setImageResource(R.drawable.tamilquiz);
        }
        else if (groupPosition == 5 && childPosition == 1) {
            img.setImageResource(R.drawable.englishquiz);
        }
        else if (groupPosition == 5 && childPosition == 2) {
            img.setImageResource(R.drawable.germanquiz);
        }
        else if (groupPosition == 8 && childPosition == 0) {
            img.setImageResource(R.drawable.webicon);
        }
        else if (groupPosition == 8 && childPosition == 1) {
            img.setImageResource(R.drawable.youticon);
        }
        else if (groupPosition == 8 && childPosition == 2) {
            img.setImageResource(R.drawable.facebcon);
        }
        else if (groupPosition == 8 && childPosition == 3) {
            img.setImageResource(R.drawable.facebcon_en);
        }
        else if (groupPosition == 8 && childPosition == 4) {
            img.setImageResource(R.drawable.facebcon_de);
        }
        else {
            img.setImageResource(R.drawable.ic_launcher);
        }

        text.setText(children);
        // A new listener replaces the earlier one each time the row is bound, so a recycled row
        // always reports its current label and positions.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the child's label briefly, then passes the label and both positions to
                // MainActivity.mainact.startNewActivity.
                Toast.makeText(activity, children,
                        Toast.LENGTH_SHORT).show();
                MainActivity.mainact.startNewActivity(children, groupPosition, childPosition);

            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        return groups.size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Expanding any group also calls the one-argument startNewActivity with the group
        // position, after the superclass handler runs.
        MainActivity.mainact.startNewActivity(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All groups share id 0, matching the child ids and the false from hasStableIds.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View rv=null;


        // Positions 0 to 8 each get their own layout, and any higher position gets listrow_group.
        // convertView is not consulted, so each call inflates a new row.
        if (groupPosition == 0)
        rv = inflater.inflate(R.layout.listrow_group_0, null);
        else
            if (groupPosition == 1)
                rv = inflater.inflate(R.layout.listrow_group_1, null);
            else
                if (groupPosition == 2)
                    rv = inflater.inflate(R.layout.listrow_group_2, null);
                else
                    if (groupPosition == 3)
                        rv = inflater.inflate(R.layout.listrow_group_3, null);
                    else
                        if (groupPosition == 4)
                            rv = inflater.inflate(R.layout.listrow_group_4, null);
                        else
                            if (groupPosition == 5)
                                rv = inflater.inflate(R.layout.listrow_group_5, null);
                            else
                                if (groupPosition == 6)
                                    rv = inflater.inflate(R.layout.listrow_group_6, null);
                                else
                                    if (groupPosition == 7)
                                        rv = inflater.inflate(R.layout.listrow_group_7, null);
                                    else
                                        if (groupPosition == 8)
                                            rv = inflater.inflate(R.layout.listrow_group_8, null);
                                        else
        rv = inflater.inflate(R.layout.listrow_group, null);
        // The cast requires every listrow_group layout to have a CheckedTextView as its root. Its
        // checked state mirrors expansion, so an open group shows as checked.
        Group group = (Group) getGroup(groupPosition);
        ((CheckedTextView) rv).setText(group.title);
        ((CheckedTextView) rv).setChecked(isExpanded);
        return rv;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list that the ids returned above cannot identify rows across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
