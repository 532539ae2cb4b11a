/*
 * Typed handles to the launcher layout's container and masker view. The layout has no click
 * wiring.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivityLauncherBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View masker;

    public ActivityLauncherBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
