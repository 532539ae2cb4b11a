/*
 * Typed handles to the layout that shows one digest sentence with its cover and title. A collect
 * button takes the caller's click listener.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivityDigestSentenceDetailBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    public final ImageView ivCover;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvCollect;

    public ActivityDigestSentenceDetailBinding(View root) {
        super(root);
        includeTitleBar = new IncludeTitleBarBinding(root.findViewById(R.id.include_title_bar));
        ivCover = root.findViewById(R.id.iv_cover);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tvCollect = root.findViewById(R.id.tv_collect);
    }

    /**
     * Only the collect text gets the listener. The title bar's buttons are wired through
     * includeTitleBar.setOnClickListener.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        tvCollect.setOnClickListener(onClickListener);
    }
}
