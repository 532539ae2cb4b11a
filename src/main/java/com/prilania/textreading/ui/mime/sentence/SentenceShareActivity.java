/*
 * Renders a sentence card from the "data" extra. After storage permission is granted, it saves the
 * card view as a PNG and opens a share sheet for it. initView binds cover and text. The share
 * click asks for read and write storage permissions, and only a grant calls share. share snapshots
 * cvView, writes the file, updates the gallery and shares through a FileProvider.
 */
package com.prilania.textreading.ui.mime.sentence;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.textreading.databinding.ActivitySentenceShareBinding;
import com.prilania.textreading.entitys.SentenceEntity;
import com.prilania.textreading.utils.BitmapUtils;
import com.prilania.textreading.utils.VTBStringUtils;

import java.io.File;

public class SentenceShareActivity extends BaseActivity<ActivitySentenceShareBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_sentence_share);
    }

    /**
     * Entity from the intent; when it is null, the card stays unbound and the share click does
     * nothing.
     */
    SentenceEntity entity;

    private void share() {
        String path = VtbFileUtil.getBaseFilePath(mContext, "dearxy");
        // A millisecond timestamp keeps each saved image name distinct, so repeated shares do not
        // overwrite earlier files.
        String filePath = path + File.separator + "image_" + System.currentTimeMillis() + ".png";
        File file = new File(filePath);
        // Parent directories are created before saving because saveBitmap is given a path whose
        // folder may not exist yet.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Bitmap bitmap = BitmapUtils.view2Bitmap(binding.cvView);
        boolean success = BitmapUtils.saveBitmap(bitmap, filePath);
        if (success) {
            ToastUtils.showShort("保存成功");
            BitmapUtils.ablumUpdate(this, filePath);
            // The authority is the package name plus ".fileProvider", which must match a provider
            // declared for this app for the share to resolve the file.
            VtbShareUtils.shareFile(this, getPackageName() + ".fileProvider", filePath);
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Clears the title bar background so the screen's own backdrop shows behind it.
        binding.includeTitleBar.rootView.setBackground(null);
        entity = (SentenceEntity) getIntent().getSerializableExtra("data");
        if (entity != null) {
            Glide.with(this).load(entity.getPicture()).into(binding.ivCover);
            binding.tvContent.setText(entity.getContent());
        }

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                if (entity != null) {
                    // A denial only shows a toast; share runs solely from the granted branch of
                    // the callback.
                    XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext,
                            true,
                            true,
                            "",
                            "当前功能需要使用部分权限,点击确定获取",
                            true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                                @Override
                                public void requestResult(boolean granted) {
                                    if (granted) {
                                        share();
                                    } else {
                                        ToastUtils.showShort("请授予存储权限");
                                    }
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.iv_left_back:
                finish();
                break;
        }
    }
}
