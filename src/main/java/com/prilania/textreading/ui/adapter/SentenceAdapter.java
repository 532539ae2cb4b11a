/*
 * A list adapter that shows each sentence entity's content text.
 */
package com.prilania.textreading.ui.adapter;

import android.content.Context;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.entitys.SentenceEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class SentenceAdapter extends BaseRecylerAdapter<SentenceEntity> {
    public SentenceAdapter(Context context, List<SentenceEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, SentenceEntity data) {
        // Only the content is bound. Clicks come from the listener the caller sets.
        holder.setText(R.id.tv_content, data.getContent());
    }
}
