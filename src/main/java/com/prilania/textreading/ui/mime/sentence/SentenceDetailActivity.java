/*
 * Displays one sentence with its cover image, text and collect count, and lets the user toggle
 * collecting it. initView takes only the id from the entity passed as the "data" extra and reloads
 * the row through getData, so the screen shows the stored state; the loaded row is kept in the
 * entity field. Tapping collect mutates that field, and changeCollect writes it back on the io
 * scheduler, then refreshes the count and icon on the main thread. The share button forwards the
 * same extras to SentenceShareActivity.
 */
package com.prilania.textreading.ui.mime.sentence;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.databinding.ActivitySentenceDetailBinding;
import com.prilania.textreading.entitys.SentenceEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SentenceDetailActivity extends BaseActivity<ActivitySentenceDetailBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_sentence_detail);
    }

    /**
     * Row currently shown; it stays null until getData delivers, which is why the collect click
     * checks it before toggling.
     */
    SentenceEntity entity;

    /**
     * Persists the already-toggled entity with a DAO update off the main thread, then re-emits it
     * so the field and the collect view are refreshed on the main thread; failures are only
     * printed.
     */
    private void changeCollect() {
        Observable.create(new ObservableOnSubscribe<SentenceEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SentenceEntity> emitter) throws Throwable {
                DatabaseManager.getInstance(getApplicationContext()).getSentenceEntityDao().update(entity);
                emitter.onNext(entity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SentenceEntity>() {
                    @Override
                    public void accept(SentenceEntity sentenceEntity) throws Throwable {
                        entity = sentenceEntity;
                        setCollectStatus(sentenceEntity);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Loads the row by id on the io scheduler and binds cover, text and collect state on the main
     * thread; getPicture is handed straight to Glide as the image source.
     */
    private void getData(long id) {
        Observable.create(new ObservableOnSubscribe<SentenceEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SentenceEntity> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getSentenceEntityDao().findById(id));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SentenceEntity>() {
                    @Override
                    public void accept(SentenceEntity sentenceEntity) throws Throwable {
                        entity = sentenceEntity;
                        Glide.with(SentenceDetailActivity.this).load(sentenceEntity.getPicture()).into(binding.ivCover);
                        binding.tvContent.setText(sentenceEntity.getContent());
                        setCollectStatus(sentenceEntity);
                    }
                }, Throwable::printStackTrace);
    }

    private void setCollectStatus(SentenceEntity sentence) {
        binding.tvCollect.setText(String.valueOf(sentence.getCollectCount()));
        Drawable drawable = ContextCompat.getDrawable(mContext, sentence.isCollect() ? R.mipmap.ic_collected : R.mipmap.ic_collect);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // intrinsic width and height first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        binding.tvCollect.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // This local variable shadows the field; it only supplies the id, and the field is set
        // later from the database result.
        SentenceEntity entity = (SentenceEntity) getIntent().getSerializableExtra("data");
        if (entity != null) {
            getData(entity.getId());
            binding.includeTitleBar.ivBtRight.setImageResource(R.mipmap.ic_share);
        }
        c.d().l(this, binding.container);
        c.d().k(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.iv_bt_right:
                // Passes the incoming extras on unchanged, so the share screen receives the same
                // serialized "data" entity this screen was started with, not the reloaded one.
                skipAct(SentenceShareActivity.class, getIntent().getExtras());
                break;
            case R.id.tv_collect:
                if (entity != null) {
                    boolean isCollect = !entity.isCollect();
                    entity.setCollect(isCollect);
                    // The count follows the new flag: with isCollect false and a count of 5, a tap
                    // gives true and 6; a second tap returns to false and 5.
                    entity.setCollectCount(!isCollect ? entity.getCollectCount() - 1 : entity.getCollectCount() + 1);
                    changeCollect();
                    ToastUtils.showShort(isCollect ? "收藏成功" : "取消收藏");
                }
                break;
        }
    }
}
