/*
 * Shows sentence categories in a three-column grid and opens the sentence list for the tapped one.
 * initView builds the adapter from SentenceClassData. Its item click forwards the category string
 * under the "classes" key, which SentenceListActivity reads back. The back arrow is the only click
 * handled here.
 */
package com.prilania.textreading.ui.mime.sentence;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.textreading.b.SentenceClassData;
import com.prilania.textreading.databinding.ActivitySentenceClassesBinding;
import com.prilania.textreading.ui.adapter.SentenceClassesAdapter;
import com.prilania.textreading.widget.GridSpacesItemDecoration;

public class SentenceClassesActivity extends BaseActivity<ActivitySentenceClassesBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_sentence_classes);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        SentenceClassesAdapter adapter = new SentenceClassesAdapter(this, SentenceClassData.getClasses(), R.layout.layout_sentence_classes_item, 1);
        adapter.setSelectedIndex(-1);
        // The item data is cast to String, so the adapter's items must be category names; the same
        // string becomes the list screen's query argument and its heading.
        adapter.setOnItemClickLitener((view, position, data) -> {
            Bundle bundle = new Bundle();
            bundle.putString("classes", (String) data);
            skipAct(SentenceListActivity.class, bundle);
        });
        // 16dp converted to pixels for the current screen density, used as the gap in the
        // decoration below, whose column count of 3 must match the GridLayoutManager's span.
        final int space = SizeUtils.dp2px(16);
        binding.rvClasses.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvClasses.addItemDecoration(new GridSpacesItemDecoration(3, space, false));
        binding.rvClasses.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }
}
