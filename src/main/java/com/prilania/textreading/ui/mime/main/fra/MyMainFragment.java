/*
 * The "my" tab page; it only inflates its layout and holds no logic.
 */
package com.prilania.textreading.ui.mime.main.fra;

import androidx.fragment.app.Fragment;

import com.lxdyanshenge.tsdwsdagcd.R;

public class MyMainFragment extends Fragment {
    public MyMainFragment() {
        super(R.layout.fragment_my_main);
    }

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }
}
