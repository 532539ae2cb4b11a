/*
 * The third tab page; it only inflates its layout and holds no logic.
 */
package com.prilania.textreading.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.lxdyanshenge.tsdwsdagcd.R;

public class ThreeMainFragment extends Fragment {
    public ThreeMainFragment() {
        super(R.layout.fragment_three_main);
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
}
