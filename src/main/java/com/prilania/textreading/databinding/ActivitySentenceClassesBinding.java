/*
 * Typed handles to the sentence category layout: the shared title bar and the category list.
 */
package com.prilania.textreading.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivitySentenceClassesBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    public final RecyclerView rvClasses;

    public ActivitySentenceClassesBinding(View root) {
        super(root);
        includeTitleBar = new IncludeTitleBarBinding(root.findViewById(R.id.include_title_bar));
        rvClasses = root.findViewById(R.id.rv_classes);
        // The bar's title is set at construction, so the caller need not set it after binding.
        includeTitleBar.setTitleStr("句子分类");
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // no view of this layout takes the click listener
    }
}
