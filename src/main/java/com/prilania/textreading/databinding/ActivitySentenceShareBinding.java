/*
 * Typed handles to the layout that shares one sentence, with the cover and content held inside one
 * container.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivitySentenceShareBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    /**
     * Must be a LinearLayout in the layout, or the assignment throws ClassCastException at
     * construction.
     */
    public final LinearLayout cvView;
    public final ImageView ivCover;
    public final TextView tvContent;
    public final TextView tvShare;

    public ActivitySentenceShareBinding(View root) {
        super(root);
        includeTitleBar = new IncludeTitleBarBinding(root.findViewById(R.id.include_title_bar));
        cvView = root.findViewById(R.id.cv_view);
        ivCover = root.findViewById(R.id.iv_cover);
        tvContent = root.findViewById(R.id.tv_content);
        tvShare = root.findViewById(R.id.tv_share);
    }

    /**
     * Only the share text gets the listener. The title bar is wired separately.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        tvShare.setOnClickListener(onClickListener);
    }
}
