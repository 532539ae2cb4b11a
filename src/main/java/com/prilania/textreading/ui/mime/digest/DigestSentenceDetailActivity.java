/*
 * Shows one excerpt sentence with its digest's cover, title and collect count, and lets the user
 * toggle collecting it. initView takes only the id from the passed entity and reloads the record
 * from the database, so cover, title and collect state come from storage while the sentence text
 * comes from the intent. Tapping collect flips the flag and count on the in-memory entity, writes
 * it back on an IO thread and then refreshes the count and icon on the main thread. The share icon
 * forwards the same intent extras to the share screen.
 */
package com.prilania.textreading.ui.mime.digest;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.databinding.ActivityDigestSentenceDetailBinding;
import com.prilania.textreading.entitys.DigestEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DigestSentenceDetailActivity extends BaseActivity<ActivityDigestSentenceDetailBinding, BasePresenter> {

    /**
     * Null until getData delivers the stored record; collect taps are ignored until then.
     */
    DigestEntity entity;

    /**
     * Writes the already-modified entity, then on the main thread stores it back in the field and
     * redraws the count and icon, so the screen reflects what was saved.
     */
    private void changeCollect() {
        Observable.create(new ObservableOnSubscribe<DigestEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<DigestEntity> emitter) throws Throwable {
                DatabaseManager.getInstance(getApplicationContext()).getDigestEntityDao().update(entity);
                emitter.onNext(entity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    DigestSentenceDetailActivity.this.entity = entity;
                    setCollectStatus(entity);
                }, Throwable::printStackTrace);
    }

    private void getData(long id) {
        Observable.create(new ObservableOnSubscribe<DigestEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<DigestEntity> emitter) throws Throwable {
                // Loads the record by id so collect state reflects the database, not the possibly
                // stale copy in the intent.
                emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getDigestEntityDao().findById(id));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    this.entity = entity;
                    Glide.with(this).load(entity.getPicture()).into(binding.ivCover);
                    binding.tvTitle.setText(entity.getTitle());
                    // The sentence is not stored on the entity, so it is read from the intent
                    // extra set by the album screen.
                    binding.tvContent.setText(getIntent().getStringExtra("sentence"));

                    setCollectStatus(entity);
                }, Throwable::printStackTrace);
    }

    private void setCollectStatus(DigestEntity entity) {
        binding.tvCollect.setText(String.valueOf(entity.getCollectCount()));
        Drawable drawable = ContextCompat.getDrawable(mContext, entity.isCollect() ? R.mipmap.ic_collected : R.mipmap.ic_collect);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // intrinsic size or the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        binding.tvCollect.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void initView() {
        DigestEntity entity = (DigestEntity) getIntent().getSerializableExtra("data");
        if (entity != null) {
            getData(entity.getId());

            // The share icon is only set when an entity was passed, matching the case where data
            // is loaded.
            binding.includeTitleBar.ivBtRight.setImageResource(R.mipmap.ic_share);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_digest_sentence_detail);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            finish();
        } else if (id == R.id.iv_bt_right) {
            // Passes the whole extras bundle, so the share screen receives the same "data" entity
            // and "sentence" string.
            skipAct(DigestSentenceShareActivity.class, getIntent().getExtras());
        } else if (id == R.id.tv_collect) {
            if (entity != null) {
                boolean isCollect = !entity.isCollect();
                entity.setCollect(isCollect);
                // A count of 7 on an uncollected item becomes 8 when collected, and a second tap
                // returns it to 7.
                entity.setCollectCount(isCollect ? entity.getCollectCount() + 1 : entity.getCollectCount() - 1);
                changeCollect();
                // The toast is shown right away, before the background write has finished.
                ToastUtils.showShort(isCollect ? "收藏成功" : "取消收藏");
            }
        }
    }

}
