/*
 * Typed handles to the layout that lists one category's sentences, with text views for the
 * category, its description and a count.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivitySentenceListBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    public final TextView tvClasses;
    public final TextView tvClassesDesc;
    public final TextView tvNumber;
    public final RecyclerView rvSentence;

    public ActivitySentenceListBinding(View root) {
        super(root);
        includeTitleBar = new IncludeTitleBarBinding(root.findViewById(R.id.include_title_bar));
        tvClasses = root.findViewById(R.id.tv_classes);
        tvClassesDesc = root.findViewById(R.id.tv_classes_desc);
        tvNumber = root.findViewById(R.id.tv_number);
        rvSentence = root.findViewById(R.id.rv_sentence);
    }

    /**
     * A listener passed here goes nowhere. Item taps are handled by the list's adapter, and bar
     * taps by includeTitleBar.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // no view of this layout takes the click listener
    }
}
