/*
 * A list adapter that shows each sentence string of one digest in the item's content text view.
 */
package com.prilania.textreading.ui.adapter;

import android.content.Context;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** The sentences of one digest. */
public class DigestSentenceAdapter extends BaseRecylerAdapter<String> {
    public DigestSentenceAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, String data) {
        // The string is shown as is, with no trimming.
        holder.setText(R.id.tv_content, data);
    }
}
