/*
 * Typed handles to the views of the digest album layout, each looked up once under the root. The
 * shared title bar gets its own binding.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivityDigestAlbumBinding extends ViewDataBinding {
    public final IncludeTitleBarBinding includeTitleBar;
    public final TextView tvTitle;
    public final TextView tvNumber;
    public final RecyclerView rvSentence;
    public final FrameLayout container;

    public ActivityDigestAlbumBinding(View root) {
        super(root);
        // The view found by the include id is the title bar's root, so its binding looks up the
        // bar's views under it.
        includeTitleBar = new IncludeTitleBarBinding(root.findViewById(R.id.include_title_bar));
        tvTitle = root.findViewById(R.id.tv_title);
        tvNumber = root.findViewById(R.id.tv_number);
        rvSentence = root.findViewById(R.id.rv_sentence);
        container = root.findViewById(R.id.container);
    }

    /**
     * A listener passed here goes nowhere. Clicks must be set on includeTitleBar or directly on
     * the views.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // no view of this layout takes the click listener
    }
}
