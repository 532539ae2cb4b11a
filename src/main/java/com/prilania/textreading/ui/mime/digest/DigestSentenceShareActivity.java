/*
 * Renders a digest excerpt as a card (cover, title and the sentence text) from the intent extras
 * and can save that card as a PNG and share it. Tapping share first requests storage read and
 * write permissions through a confirm prompt; only when they are granted does share() draw the
 * card view into a bitmap, write it under the app's base file path, ask the gallery to pick it up,
 * and open the share flow through the app's file provider. If the "data" extra is missing, nothing
 * is drawn and the share tap does nothing.
 */
package com.prilania.textreading.ui.mime.digest;

import android.Manifest;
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
import com.prilania.textreading.databinding.ActivityDigestSentenceShareBinding;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.utils.BitmapUtils;
import com.prilania.textreading.utils.VTBStringUtils;

import java.io.File;

public class DigestSentenceShareActivity extends BaseActivity<ActivityDigestSentenceShareBinding, BasePresenter> {


    DigestEntity entity;

    private void share() {
        // The name uses the current time in milliseconds, so each save creates a new file instead
        // of overwriting the previous image.
        String filePath = VtbFileUtil.getBaseFilePath(mContext, "dearxy") + File.separator + "image_" + System.currentTimeMillis() + ".png";
        // Parent folders are created first because writing the PNG would fail if the directory did
        // not exist.
        if (!new File(filePath).getParentFile().exists()) {
            new File(filePath).getParentFile().mkdirs();
        }
        // Captures the card view as currently laid out, so it must already be drawn; a failed save
        // shows an error toast and skips sharing.
        if (BitmapUtils.saveBitmap(BitmapUtils.view2Bitmap(binding.cvView), filePath)) {
            ToastUtils.showShort("保存成功");
            BitmapUtils.ablumUpdate(this, filePath);

            // The authority is the package name plus ".fileProvider" and has to match a
            // FileProvider declared for the app for the file to be shared.
            VtbShareUtils.shareFile(this, getPackageName() + ".fileProvider", filePath);
        } else {
            ToastUtils.showShort("保存失败");
        }
    }

    @Override
    public void initView() {
        binding.includeTitleBar.rootView.setBackground(null);
        entity = (DigestEntity) getIntent().getSerializableExtra("data");
        if (entity != null) {
            Glide.with(this).load(entity.getPicture()).into(binding.ivCover);
            binding.tvTitle.setText(entity.getTitle());
            binding.tvContent.setText(getIntent().getStringExtra("sentence"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_digest_sentence_share);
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
        } else if (id == R.id.tv_share) {
            if (entity != null) {
                // share() is called only from this callback, after both storage permissions are
                // granted; a refusal just shows a toast.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            share();
                        } else {
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

}
