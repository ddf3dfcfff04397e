/*
 * Lets the user edit a personal profile (name, signature, intro, sex, up to three tags,
 * certificates, avatar and background image), pre-filled from a JSON bean kept in preferences.
 * Pressing submit runs submit(true), which validates the form and either calls
 * presenter.editPersonal at once or asks for a Qiniu upload token. setQiniuBean, getCanRequest and
 * uploadMutiply then upload, in that order, the avatar, any new certificate images and the
 * background. Each upload swaps a local path for the returned path, and the chain ends in
 * submit(false), which checks again and sends the edit. mPhotoUrl and mBgUrl hold either a local
 * path or a remote URL, told apart only by whether they contain "http".
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.PersonalTagAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.entity.LicensesBean;
import com.quatenor.consulting.entity.ProjectTypeBean;
import com.quatenor.consulting.entity.QiniuBean;
import com.quatenor.consulting.presenter.PersonalPresenter;
import com.quatenor.consulting.utils.ImageUtils;
import com.quatenor.consulting.utils.PictureSelectUtils;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.QiNiuUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BasePActivity<PersonalActivity, PersonalPresenter> {

    /**
     * Form views read by submit; tvSex, tvTag and tvCertifcate only display choices, while the
     * values sent come from mSex, mTag and mLincenseList.
     */
    EditText etName;
    EditText etNote;
    EditText etIntro;
    ImageView ivPhoto;
    ImageView ivBg;
    TextView tvSex;
    TextView tvTag;
    TextView tvCertifcate;


    /**
     * Sex picker built once in init and only re-filled with Utils.getSexList before each show.
     */
    private OptionsPickerView pvOptions;
    /**
     * Tag selection taken from the popup adapter's map, assigned only when the popup's confirm
     * button is pressed.
     */
    private HashMap<Integer, ProjectTypeBean> mServiceType;

    /**
     * mSex holds "1" or "2"; mTag holds a comma-separated list of tag ids.
     */
    private String mSex, mTag;
    /**
     * mLincenseList is the full list sent to editPersonal, rebuilt as mOldLincenseList followed by
     * mNewsLincenseList; the new entries are the ones whose images still go through uploadMutiply.
     */
    private List<LicensesBean> mLincenseList = new ArrayList<>();
    private List<LicensesBean> mNewsLincenseList = new ArrayList<>();
    private List<LicensesBean> mOldLincenseList = new ArrayList<>();


    /**
     * Set in onClick before the picker opens, so onActivityResult knows whether the chosen image
     * is the avatar or the background.
     */
    private String mType = "photo";//图片类型，photo：头像 bg：背景


    /**
     * Empty until a profile is loaded or an image is picked, and submit stops at its first image
     * check while it is empty.
     */
    private String mPhotoUrl = "";
    private String mBgUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("编辑个人信息");

        // Without a stored profile every field stays empty, including mSex and mTag, so each must
        // be chosen before submit gets past its checks.
        AnchorInfoBean anchorInfoBean = PrefNormalUtils.getInstance(this).getJsonBean("persion_info", AnchorInfoBean.class);
        if (anchorInfoBean != null) {
            //name intro sign
            TextViewUtils.setEditText(etName, anchorInfoBean.getReal_name());
            TextViewUtils.setEditText(etIntro, anchorInfoBean.getIntroduce());
            TextViewUtils.setEditText(etNote, anchorInfoBean.getSignature());

            TextViewUtils.setText(tvTag, anchorInfoBean.getTag());
            // Sex code 1 shows as "男"; any other code shows as "女".
            TextViewUtils.setText(tvSex, anchorInfoBean.getSex() == 1 ? "男" : "女");
            //photo bg
            ImageUtils.setCircleImage(this, anchorInfoBean.getHead_pic(), ivPhoto);
            ImageUtils.setImage(this, anchorInfoBean.getBg_pic(), ivBg);
            //license
            mLincenseList = anchorInfoBean.getLicenses();
            // A null list becomes an empty list so the later clear, addAll and size calls have a
            // list to work on.
            if (mLincenseList == null) {
                mLincenseList = new ArrayList<>();
            }
            // Each name is preceded by a comma and substring(1) drops the first one: names A and B
            // give ",A,B", then "A,B". With no licenses the buffer stays empty and the view is not
            // touched.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mLincenseList.size(); i++) {
                buffer.append(",");
                buffer.append(mLincenseList.get(i).getLicense_name());
            }
            if (buffer.length() > 1) {
                TextViewUtils.setText(tvCertifcate, buffer.substring(1));
            }


            mSex = String.valueOf(anchorInfoBean.getSex());
            mPhotoUrl = anchorInfoBean.getHead_pic();
            mBgUrl = anchorInfoBean.getBg_pic();
            // Stored tag ids are separated by ";" and are turned into the comma form the tag popup
            // builds, so "3;7" becomes "3,7".
            mTag = anchorInfoBean.getTag_id().replace(";", ",");
        }

        // options1 indexes Utils.getSexList; the label "男" maps to "1" and any other label to "2",
        // matching the getSex() == 1 display rule above.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSex.setText(Utils.getSexList().get(options1));
                mSex = "男".equals(Utils.getSexList().get(options1)) ? "1" : "2";
            }
        }).setLineSpacingMultiplier(2.5f).build();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                mType = "photo";
                PictureSelectUtils.singleSelect(this, false, true);
                break;
            case R.id.ll_bg:
                mType = "bg";
                PictureSelectUtils.singleSelect(this, false, true);
                break;
            case R.id.ll_certificate:
                Intent intent = new Intent(this, CertificateActivity.class);
                // The certificate screen answers with result code 1 and the lists "data_new" and
                // "data_old", handled in onActivityResult.
                intent.putExtra("data", (Serializable) mLincenseList);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_sex:
                pvOptions.setPicker(Utils.getSexList());
                pvOptions.show();
                break;
            case R.id.tv_submit:
                submit(true);
                break;
            case R.id.tv_tag:
                // The tag list is fetched on every tap; the popup opens when setServiceType
                // receives it.
                presenter.getServiceType(this);
                break;



        }
    }

    /**
     * isUpload is true on the first pass from the submit button and false on the final pass after
     * uploads. Checks run in order, and the first that fails shows a toast and returns.
     */
    private void submit(boolean isUpload) {

        String name = etName.getText().toString().trim();
        String note = etNote.getText().toString();
        String intro = etIntro.getText().toString();

        //参数检查头像
        if (TextUtils.isEmpty(mPhotoUrl)) {
            ToastUtil.showShortToast(this, "请选择头像");
            return;
        }
        // On the final pass the avatar must already be a remote URL, meaning the upload replaced
        // the local path.
        if (!isUpload && !mPhotoUrl.contains("http")) {
            ToastUtil.showShortToast(this, "请选择头像");
            return;
        }

        //姓名
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, "请输入姓名");
            return;
        }
        //性别
        if (TextUtils.isEmpty(mSex)) {
            ToastUtil.showShortToast(this, "请选择性别");
            return;
        }
        //标签
        if (TextUtils.isEmpty(mTag)) {
            ToastUtil.showShortToast(this, "请选择标签");
            return;
        }
        //个性签名
        if (TextUtils.isEmpty(note)) {
            ToastUtil.showShortToast(this, "请输入个性签名");
            return;
        }
        //从业资质(原有+新增）
        if (mLincenseList == null || mLincenseList.size() == 0) {
            if (mNewsLincenseList == null || mNewsLincenseList.size() == 0) {
                ToastUtil.showShortToast(this, "请添加从业资质");
                return;
            }
        }
        //个人简介
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showShortToast(this, "请输入个人简介");
            return;
        }
        //背景图
        if (TextUtils.isEmpty(mBgUrl)) {
            ToastUtil.showShortToast(this, "请选择头像");
            return;
        }


        if (!isUpload && !mPhotoUrl.contains("http")) {
            ToastUtil.showShortToast(this, "请选择头像");
            return;
        }


        // When both images are already remote and there are no new certificates, nothing needs
        // uploading and the edit is sent directly. Otherwise a token is requested and the upload
        // chain ends in submit(false).
        if (isUpload) {
            if (mPhotoUrl.contains("http") && mBgUrl.contains("http")) {
                if (mNewsLincenseList != null && mNewsLincenseList.size() == 0) {
                    presenter.editPersonal(this, name, mSex, mPhotoUrl, mBgUrl, mLincenseList, mTag, intro, note);
                    return;
                }
            }
            presenter.getQiniuToken(this);
        } else {
            presenter.editPersonal(this, name, mSex, mPhotoUrl, mBgUrl, mLincenseList, mTag, intro, note);
        }
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    /**
     * Runs once the profile edit has gone through, showing a toast and closing the screen.
     */
    public void setEditResult() {
        ToastUtil.showShortToast(this, "修改个人信息成功");
        finish();
    }


    /**
     * Fills the tag popup: a list of tags with at most three selectable, then confirm writes the
     * choice into tvTag and mTag.
     */
    private void setPopData(View contentView, PopupWindow popupWindow, List<ProjectTypeBean> pageEntity) {
        contentView.findViewById(R.id.iv_add).setVisibility(View.GONE);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText("选择标签");
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final PersonalTagAdapter projectAdapter = new PersonalTagAdapter(R.layout.item_project_1, pageEntity);
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setEmptyView(R.layout.item_order_empty, recyclerView);
        projectAdapter.setHeaderAndEmpty(true);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CheckBox checkBox = view.findViewById(R.id.cb_check);
                // Unchecking is always allowed, but checking a new tag is refused once the
                // adapter's selection map already holds three entries (size > 2).
                if (!checkBox.isChecked() && projectAdapter.getmSelectMap().size() > 2) {
                    ToastUtil.showShortToast(PersonalActivity.this, "最多可选择三个标签");
                    return;
                }
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read only on confirm; closing with iv_close keeps the previous
                // tvTag and mTag.
                mServiceType = projectAdapter.getmSelectMap();
                if (mServiceType == null || mServiceType.size() == 0) {
                    ToastUtil.showShortToast(PersonalActivity.this, "请选择至少项目");
                    return;
                }
                // Same leading-comma join: tags with ids 3 and 7 give ",3,7", so mTag becomes
                // "3,7". The order follows the HashMap's iteration, not the click order.
                StringBuffer tagNames = new StringBuffer();
                StringBuffer tagIds = new StringBuffer();
                for (Map.Entry<Integer, ProjectTypeBean> entry : mServiceType.entrySet()) {
                    tagNames.append(",");
                    tagNames.append(entry.getValue().getTag_name());
                    tagIds.append(",");
                    tagIds.append(entry.getValue().getId());
                }
                tvTag.setText(tagNames.substring(1));
                mTag = tagIds.substring(1);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Shows the tag popup built by setPopData from the fetched page of tags.
     */
    public void setServiceType(BaseListResponse<ProjectTypeBean> data) {
        PopWindoUtils.showPopupwindow(this, R.layout.item_pop_project1, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, PopupWindow popupWindow) {
                setPopData(view, popupWindow, data.getPageEntity());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the image picker and the certificate screen return here; a result without data is
        // ignored.
        if (data == null) {
            return;
        }
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        if ("photo".equals(mType)) {
                            // Uses the compressed file when compression produced one, else the
                            // original path. The value is local, so submit(true) will route it
                            // through the upload chain.
                            mPhotoUrl = TextUtils.isEmpty(localMedias.get(0).getCompressPath()) ? localMedias.get(0).getPath() : localMedias.get(0).getCompressPath();
                            ImageUtils.setCircleImage(PersonalActivity.this, mPhotoUrl, ivPhoto);
                        } else {
                            mBgUrl = TextUtils.isEmpty(localMedias.get(0).getCompressPath()) ? localMedias.get(0).getPath() : localMedias.get(0).getCompressPath();
                            ImageUtils.setImage(PersonalActivity.this, mBgUrl, ivBg);
                        }
                    }
                    break;
            }
        } else if (resultCode == 1) {
            this.mNewsLincenseList = (List<LicensesBean>) data.getSerializableExtra("data_new");
            this.mOldLincenseList = (List<LicensesBean>) data.getSerializableExtra("data_old");
            // The displayed list is rebuilt as kept entries followed by new ones, and the label is
            // joined the same way as in init. An empty list clears the text.
            mLincenseList.clear();
            mLincenseList.addAll(mOldLincenseList);
            mLincenseList.addAll(mNewsLincenseList);

            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < mLincenseList.size(); i++) {
                buffer.append(",");
                buffer.append(mLincenseList.get(i).getLicense_name());
            }


            tvCertifcate.setText(buffer.length() > 0 ? buffer.substring(1) : "");
        }
    }

    /**
     * First step of the upload chain: the avatar is uploaded only when it is still a local path,
     * and then getCanRequest continues with the same token.
     */
    public void setQiniuBean(QiniuBean qiniuBean) {

        final String imageUrl = qiniuBean.getImageUrl();
        final String upToken = qiniuBean.getUpToken();
        //photo
        if (mPhotoUrl.contains("http")) {
            getCanRequest(imageUrl, upToken);
        } else {
            QiNiuUtils.uploadSingle(mPhotoUrl, imageUrl, upToken, new QiNiuUtils.QiniuListener() {
                @Override
                public void request(String path) {
                    // The returned path replaces the local one so the final submit(false) sees an
                    // uploaded avatar.
                    mPhotoUrl = path;
                    getCanRequest(imageUrl, upToken);
                }
            });
        }
    }

    /**
     * Second step: when there are new certificates uploadMutiply takes over. Otherwise only the
     * background is uploaded if it is still local, then submit(false) runs.
     */
    public void getCanRequest(String imageUrl, final String upToken) {
        //从业资质
        if (mNewsLincenseList == null || mNewsLincenseList.size() == 0) {
            if (!mBgUrl.contains("http")) {
                QiNiuUtils.uploadSingle(mBgUrl, imageUrl, upToken, new QiNiuUtils.QiniuListener() {
                    @Override
                    public void request(String path) {
                        mBgUrl = path;
                        submit(false);
                    }
                });
            } else {
                submit(false);
            }
        } else {
            uploadMutiply(imageUrl, upToken);
        }
    }

    public void uploadMutiply(final String imageUrl, final String upToken) {
        // The returned list replaces the new certificates in mLincenseList, after the kept ones.
        // The background is then uploaded if it is still local, and submit(false) runs.
        QiNiuUtils.uploadMultiply1(mNewsLincenseList, imageUrl, upToken, true, new QiNiuUtils.CompleteListener() {
            @Override
            public void result(List<LicensesBean> list) {
                mLincenseList.clear();
                mLincenseList.addAll(mOldLincenseList);
                mLincenseList.addAll(list);
                if (!mBgUrl.contains("http")) {
                    QiNiuUtils.uploadSingle(mBgUrl, imageUrl, upToken, new QiNiuUtils.QiniuListener() {
                        @Override
                        public void request(String path) {
                            mBgUrl = path;
                            submit(false);
                        }
                    });
                } else {
                    submit(false);
                }
            }

            @Override
            public void faild(String msg) {
                // On failure the chain stops here: only a toast is shown and submit(false) is not
                // called.
                ToastUtil.showShortToast(PersonalActivity.this, "图片上传失败" + msg);
            }
        });
    }
}
