/*
 * Typed handles to the main layout: a ViewPager2 for the pages and four radio buttons that go with
 * them.
 */
package com.prilania.textreading.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Its pages come from whatever adapter the caller sets, such as MainPager2Adapter.
     */
    public final ViewPager2 mainPage;
    public final RadioButton rbOne;
    public final RadioButton rbTwo;
    public final RadioButton rbThree;
    public final RadioButton rbMy;

    public ActivityMainBinding(View root) {
        super(root);
        mainPage = root.findViewById(R.id.main_page);
        rbOne = root.findViewById(R.id.rb_one);
        rbTwo = root.findViewById(R.id.rb_two);
        rbThree = root.findViewById(R.id.rb_three);
        rbMy = root.findViewById(R.id.rb_my);
    }
}
