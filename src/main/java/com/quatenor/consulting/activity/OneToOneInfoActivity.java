/*
 * Shows the details of one one-to-one consultation, whose call id comes from the intent's "data"
 * extra. On creation it requests both the call info and its evaluation. setOneToOneInfo and
 * setComment fill the screen from the loaded beans. They also store the user id, audio file data
 * and comment id that the click handler later needs, so those actions depend on the loads
 * finishing first. A reply is written in a popup; setReplayResult then closes it and reloads the
 * evaluation so the reply shows.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.BoolEvaluationBean;
import com.quatenor.consulting.entity.OneToOneBean;
import com.quatenor.consulting.presenter.OneToOnePresenter;
import com.quatenor.consulting.utils.AudioPlayUtils;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;

import java.util.Date;

public class OneToOneInfoActivity extends BasePActivity<OneToOneInfoActivity, OneToOnePresenter> {
    TextView tvReplay;
    TextView tvTags;
    ImageView ivReplay;
    RatingBar ratingBar;
    TextView tvCommentTime;
    TextView tvCommentInfo;
    LinearLayout llComment;
    ImageView ivPhoto;
    TextView tvName;
    TextView tvSex;
    TextView tvAge;
    TextView tvTime;
    TextView tvAskTime;
    TextView tvAskNumber;
    TextView tvPrice;
    ImageView ivAudio;
    TextView tvAskCount;
    private String mUserId;
    private String fileUrl;
    private String mCallId;
    private PopupWindow mPopWindow;
    private String mCommentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_to_one_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("1v1咨询详情");
        // The call id keys both requests, is forwarded to the price screen, and is reused when the
        // evaluation is reloaded after a reply.
        mCallId = getIntent().getStringExtra("data");
        presenter.getOneToOneInfo(this, mCallId);
        presenter.getOneToOneComment(this, mCallId);
    }

    @Override
    protected OneToOnePresenter createPresenter() {
        return new OneToOnePresenter();
    }

    /**
     * Branches by view id, and ids with no case do nothing. fileUrl, mUserId and mCommentId stay
     * null until the matching set method has run.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_replay:
                PopWindoUtils.showComment(this, new PopWindoUtils.onClick() {
                    @Override
                    public void onClick(PopupWindow popupWindow, String content) {
                        // The popup is kept so setReplayResult can dismiss it once the reply
                        // succeeds; opening another popup replaces this reference.
                        mPopWindow = popupWindow;
                        presenter.getReplay(OneToOneInfoActivity.this, content, mCommentId);
                    }
                });
                break;
            case R.id.iv_audio:
                // The stored fileUrl text goes through Utils.jsonToList, and that list is what the
                // player receives.
                AudioPlayUtils audioPlayUtils = new AudioPlayUtils(this, Utils.jsonToList(fileUrl));
                audioPlayUtils.showAudio();
                break;
            case R.id.rl_fee:
                Intent intent = new Intent(this, OneToOnePriceActivity.class);
                intent.putExtra("data", mCallId);
                startActivity(intent);
                break;
            case R.id.rl_ask:
                // Before setOneToOneInfo has run, or if the bean had no user id, a toast is shown
                // instead of opening the history screen.
                if (TextUtils.isEmpty(mUserId)) {
                    ToastUtil.showShortToast(this, "暂无用户信息");
                    return;
                }
                Intent intent2 = new Intent(this, HistoryAskActivity.class);
                intent2.putExtra("data", mUserId);
                intent2.putExtra("isOneToOne", true);
                startActivity(intent2);
                break;
        }
    }

    public void setOneToOneInfo(OneToOneBean bean) {
        mUserId = bean.getUser_id();
        fileUrl = bean.getFile_url();
        ImageUtils.setCircleImage(this, bean.getHead_pic(), ivPhoto);
        TextViewUtils.setText(tvName, bean.getUser_name());
        // Every value other than 1, including 0 or an unset field, shows the second label.
        TextViewUtils.setText(tvSex, bean.getUser_sex() == 1 ? "男" : "女");
        // The birthday value is read as epoch milliseconds through the Date(long) constructor.
        TextViewUtils.setText(tvAge, DateUtils.getAgeByBirth(new Date(bean.getBirthday())));
        TextViewUtils.setText(tvAskTime, DateUtils.longToString(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        TextViewUtils.setText(tvAskNumber, bean.getCall_no());
        TextViewUtils.setText(tvTime, "总通话时长" + DateUtils.secToTime(bean.getCall_duration()));
        TextViewUtils.setText(tvPrice, bean.getCall_fee() + "");
        // Unlike the lines above, this sets the text directly, appending a unit suffix to the
        // total service count.
        tvAskCount.setText(bean.getTotal_service_num() + "次");
    }

    public void setComment(BoolEvaluationBean bean) {
        // mCommentId is set before the early return, so a missing evaluation clears any id from an
        // earlier load, and a later reply would send null.
        mCommentId = bean == null ? null : bean.getId();
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            llComment.setVisibility(View.GONE);
            return;
        }
        llComment.setVisibility(View.VISIBLE);
        TextViewUtils.setText(tvCommentTime, DateUtils.longToString(bean.getEvaluate_time(), "yyyy-MM-dd"));
        TextViewUtils.setText(tvCommentInfo, bean.getContent());
        ratingBar.setRating(bean.getStar());
        // Tag values are joined with "|": tags A, B and C show "A|B|C". If the list is null or
        // empty, tvTags keeps whatever text it had.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bean.getTags().size(); i++) {
                if (i == 0) {
                    stringBuffer.append(bean.getTags().get(i).getValue());
                } else {
                    stringBuffer.append("|");
                    stringBuffer.append(bean.getTags().get(i).getValue());
                }
            }
            TextViewUtils.setText(tvTags, stringBuffer.toString());
        }
        // With no reply yet, the reply icon is shown so one can be written. Otherwise the reply
        // text replaces the icon, which prevents a second reply from this screen.
        if (TextUtils.isEmpty(bean.getEval_back())) {
            tvReplay.setVisibility(View.GONE);
            ivReplay.setVisibility(View.VISIBLE);
        } else {
            tvReplay.setVisibility(View.VISIBLE);
            ivReplay.setVisibility(View.GONE);
            tvReplay.setText(bean.getEval_back());
        }
    }

    public void setReplayResult() {
        ToastUtil.showShortToast(this, "回复成功");
        // Dismisses the popup stored by the reply callback, then reloads the evaluation so the new
        // reply text replaces the reply icon.
        mPopWindow.dismiss();
        presenter.getOneToOneComment(this, mCallId);
    }
}
