/*
 * A list adapter for category names that marks one item as selected.
 */
package com.prilania.textreading.ui.adapter;

import android.content.Context;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** The sentence categories; the item at the selected index shows as selected, none at -1. */
public class SentenceClassesAdapter extends BaseRecylerAdapter<String> {
    private int selectedIndex = -1;

    /** The type names the caller's item style; the app has one style, so it changes nothing. */
    public SentenceClassesAdapter(Context context, List<String> list, int layoutId, int type) {
        super(context, list, layoutId);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound, so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, String data) {
        holder.setText(R.id.tv_classes, data);
        // The selected state lets a state-based background in the item layout show the choice.
        holder.itemView.setSelected(position == selectedIndex);
    }
}
