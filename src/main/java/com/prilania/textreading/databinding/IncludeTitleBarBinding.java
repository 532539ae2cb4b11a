/*
 * Typed handles to the shared title bar that every screen includes: a back button, a title and a
 * right-side button.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lxdyanshenge.tsdwsdagcd.R;

public class IncludeTitleBarBinding extends ViewDataBinding {
    public final RelativeLayout rootView;
    public final ImageView ivLeftBack;
    public final TextView tvTitle;
    public final ImageView ivBtRight;

    public IncludeTitleBarBinding(View root) {
        super(root);
        rootView = root.findViewById(R.id.rootView);
        ivLeftBack = root.findViewById(R.id.iv_left_back);
        // The title text view's id is tv_bar_title, not tv_title, so it stays distinct from the
        // screens' own tv_title views.
        tvTitle = root.findViewById(R.id.tv_bar_title);
        ivBtRight = root.findViewById(R.id.iv_bt_right);
    }

    /**
     * Both buttons share one listener, which must tell them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        ivLeftBack.setOnClickListener(onClickListener);
        ivBtRight.setOnClickListener(onClickListener);
    }

    public void setTitleStr(String titleStr) {
        tvTitle.setText(titleStr);
    }
}
