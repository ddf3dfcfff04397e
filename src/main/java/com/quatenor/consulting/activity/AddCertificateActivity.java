/*
 * Lets the user enter a certificate name and pick one image, then returns both to the calling
 * activity as a LicensesBean in the "data" extra with RESULT_OK. onActivityResult stores the
 * picked file path in mPicPath and submit reads it, so a picture has to come back before submit
 * can succeed. submit checks the trimmed name first and then the path, and stops with a toast at
 * the first one that is missing. createPresenter returns null, so this screen does no presenter
 * work.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.entity.LicensesBean;
import com.quatenor.consulting.utils.ImageUtils;
import com.quatenor.consulting.utils.PictureSelectUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.List;

/**
 * 添加证书（名称+图片），结果返回CertificateActivity
 */
public class AddCertificateActivity extends BasePActivity {
    EditText etName;
    ImageView ivImage;
    /**
     * Stays empty until a picture comes back; submit refuses to continue while it is empty.
     */
    private String mPicPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_certificate);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("添加证书");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                PictureSelectUtils.singleSelect(this, true, false);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, "请输入证书名称");
            return;
        }
        if (TextUtils.isEmpty(mPicPath)) {
            ToastUtil.showShortToast(this, "请选择证书图片");
            return;
        }
        LicensesBean licensesBean = new LicensesBean();
        licensesBean.setLicense_name(name);
        licensesBean.setLicense_pic(mPicPath);
        licensesBean.setNews(true);
        // The caller reads the new bean from the "data" extra; finishing right after setResult
        // hands it back.
        setResult(RESULT_OK, new Intent().putExtra("data", licensesBean));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is nothing to read, so obtainMultipleResult is never reached.
        if (data == null) {
            return;
        }
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, even if the result holds several.
            if (localMedias.size() > 0) {
                // The compressed path is preferred; if getCompressPath is empty or null the plain
                // path is used, so mPicPath holds whichever file path the result reported.
                mPicPath = TextUtils.isEmpty(localMedias.get(0).getCompressPath()) ? localMedias.get(0).getPath() : localMedias.get(0).getCompressPath();
                ImageUtils.setImage(this, mPicPath, ivImage);
            }
        }
    }
}
