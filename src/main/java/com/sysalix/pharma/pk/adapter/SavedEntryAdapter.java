/*
 * Turns each SavedEntry into a row whose bid text and item id are both the entry's own id, the
 * brand's BID or the drug's CODE, and whose bname text is its stored name. The subclasses only
 * choose whether the cname view is hidden. getView and getItemId both index the list passed in, so
 * a position means the same entry in both.
 */
package com.sysalix.pharma.pk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysalix.pharma.pk.R;
import com.sysalix.pharma.pk.models.SavedEntry;

import java.util.List;

/**
 * Shared adapter of the favourite and recent lists, one favorite_recent_item row per entry. Each
 * call inflates a new row.
 */
public class SavedEntryAdapter<T extends SavedEntry> extends ArrayAdapter<T> {

    private Activity activity;
    private List<T> items;
    /**
     * Drug rows hide the cname view; brand rows keep it, empty.
     */
    private boolean hideCname;

    public SavedEntryAdapter(Activity activity, List<T> items, boolean hideCname) {
        super(activity, R.layout.favorite_recent_item, items);
        this.activity = activity;
        this.items = items;
        this.hideCname = hideCname;
    }

    @Override
    public long getItemId(int position) {
        // Item-click listeners get this value as the id, so a tap carries the entry's BID or CODE
        // rather than the row position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled view argument is ignored; the row is inflated against the list for its
        // layout params but not attached.
        View rowView = layoutInflater.inflate(R.layout.favorite_recent_item, parent, false);

        TextView bid = (TextView) rowView.findViewById(R.id.bid);
        TextView bname = (TextView) rowView.findViewById(R.id.bname);
        TextView cname = (TextView) rowView.findViewById(R.id.cname);

        T item = items.get(position);

        // The id is shown as decimal text, the same number that getItemId returns.
        bid.setText(item.getId().toString());
        bname.setText(item.getName());
        if (hideCname) {
            cname.setVisibility(View.GONE);
        }
        return rowView;
    }
}
