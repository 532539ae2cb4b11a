/*
 * Shows one digest handed over in the launching intent under "data": its title, how many excerpts
 * it holds, and those excerpt strings as a vertical list. initView reads the entity and builds the
 * adapter, and bindEvent attaches the item click to that adapter, so bindEvent depends on initView
 * having run first. A tapped row opens the sentence detail screen with both the whole entity and
 * the tapped string, so the entity field read once at start is shared by display and navigation.
 */
package com.prilania.textreading.ui.mime.digest;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.textreading.databinding.ActivityDigestAlbumBinding;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.ui.adapter.DigestSentenceAdapter;

import java.text.MessageFormat;

public class DigestAlbumActivity extends BaseActivity<ActivityDigestAlbumBinding, BasePresenter> {

    private DigestSentenceAdapter sentenceAdapter;
    /**
     * Stays null when the intent has no "data" extra; the title, count and list are then left
     * empty and a row click would forward null.
     */
    private DigestEntity digestEntity;

    @Override
    public void initView() {
        digestEntity = (DigestEntity) getIntent().getSerializableExtra("data");

        // Starts with no data; the excerpt list is supplied later by addAllAndClear once the
        // entity is known.
        sentenceAdapter = new DigestSentenceAdapter(this, null, R.layout.layout_digest_sentence_item);
        int space = SizeUtils.dp2px(14);
        binding.rvSentence.setLayoutManager(new LinearLayoutManager(this));
        // The first row gets a 20dp top gap, every row a 14dp bottom gap, and the last row's
        // bottom gap is raised to 20dp; with three rows, positions 0 and 1 end 14dp apart and
        // position 2 ends with 20dp, while a single row gets 20dp above and below.
        binding.rvSentence.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }
                outRect.bottom = space;
                if (position == sentenceAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(20);
                }
            }
        });
        binding.rvSentence.setAdapter(sentenceAdapter);

        if (digestEntity != null) {
            binding.tvTitle.setText(digestEntity.getTitle());
            // The count comes from the same list that fills the adapter, so five excerpts put 5
            // into the pattern.
            binding.tvNumber.setText(MessageFormat.format("共{0}条摘录", digestEntity.getStrList().size()));

            // Replaces any current rows rather than appending.
            sentenceAdapter.addAllAndClear(digestEntity.getStrList());
        }

        c.d().l(this, binding.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_digest_album);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);

        sentenceAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {

            @Override
            public void onItemClick(View itemView, final int position, String str) {
                Intent intent = new Intent(mContext, DigestSentenceDetailActivity.class);
                intent.putExtra("data", digestEntity);
                intent.putExtra("sentence", str);
                startActivity(intent);
            }

        });
    }

    @Override
    public void onClickCallback(View view) {
        // Only the back icon is handled; other clicks routed here do nothing.
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }

}
