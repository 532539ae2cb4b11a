/*
 * Typed handles to the digest list layout: the shared title bar, through its own binding, and one
 * list.
 */
package com.prilania.textreading.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivityDigestListBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    public final RecyclerView rv;

    public ActivityDigestListBinding(View root) {
        super(root);
        // The view found by the include id is the title bar's root, and the bar's binding searches
        // under it.
        includeTitleBar = new IncludeTitleBarBinding(root.findViewById(R.id.include_title_bar));
        rv = root.findViewById(R.id.rv);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        // no view of this layout takes the click listener
    }
}
