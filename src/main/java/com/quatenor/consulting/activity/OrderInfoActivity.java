/*
 * Shows the details of one booking: the client, the service, the state and price, the call
 * recordings, and the client's rating together with a reply to it. The booking id from the "data"
 * extra drives three presenter loads at start. Their results are applied by setOrderInfo,
 * setOrderRecode and setCommentInfo, which fill the views and keep mUserId and mCommentId for
 * later clicks. A reply typed in a popup is sent with the kept comment id. setReplayResult then
 * closes that popup and reloads the comment, so the reply text replaces the reply icon.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.RecodeAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.BookDetailBean;
import com.quatenor.consulting.entity.BoolEvaluationBean;
import com.quatenor.consulting.entity.CallRecodeBean;
import com.quatenor.consulting.presenter.OrderInfoPresenter;
import com.quatenor.consulting.utils.AudioPlayUtils;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;

import java.util.Date;
import java.util.List;

public class OrderInfoActivity extends BasePActivity<OrderInfoActivity, OrderInfoPresenter> {
    ImageView ivPhoto;
    TextView tvName;
    TextView tvSex;
    TextView tvAge;
    TextView tvAskCount;
    TextView tvItem;
    TextView tvOrderTime;
    TextView tvAskNumber;
    TextView tvState;
    TextView tvPrice;
    TextView tvDescript;
    TextView tvTime;
    RecyclerView mRecyclerView;
    LinearLayout llComment;
    TextView tvCommentTime;
    RatingBar ratingBar;
    TextView tvTags;
    TextView tvCommentInfo;
    TextView tvReplay;
    ImageView ivReplay;
    private RecodeAdapter mRecodeAdapter;
    /**
     * Booking id from the launching intent; every presenter call reuses it, and it is passed on to
     * PayInfoActivity.
     */
    private String mBookId;
    /**
     * Set only by setOrderInfo, so the history row refuses to open until the order info has
     * loaded.
     */
    private String mUserId;
    /**
     * Id of the rating currently shown, or null when there is none; any reply is sent against this
     * id.
     */
    private String mCommentId;
    /**
     * The popup the reply was typed in, kept so that setReplayResult can close it.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("预约详情");
        mBookId = getIntent().getStringExtra("data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecodeAdapter = new RecodeAdapter(R.layout.item_recode, null);
        // Tapping a recording row parses that row's file_url JSON into a list, hands it to a new
        // AudioPlayUtils and shows it.
        mRecodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CallRecodeBean bean = (CallRecodeBean) adapter.getData().get(position);
                AudioPlayUtils audioPlayUtils = new AudioPlayUtils(OrderInfoActivity.this, Utils.jsonToList(bean.getFile_url()));
                audioPlayUtils.showAudio();
            }
        });
        mRecyclerView.setAdapter(mRecodeAdapter);
        // All three loads send the same booking id, and each result fills a separate part of the
        // screen.
        presenter.getOrderInfo(this, mBookId);
        presenter.getOrderRecode(this, mBookId);
        presenter.getOrderComment(this, mBookId);
    }

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_replay:
                // The callback receives both the popup and the typed text; the popup is stored
                // before sending so it can be dismissed once the reply succeeds.
                PopWindoUtils.showComment(this, new PopWindoUtils.onClick() {
                    @Override
                    public void onClick(PopupWindow popupWindow, String content) {
                        mPopWindow = popupWindow;
                        presenter.getReplay(OrderInfoActivity.this, content, mCommentId);
                    }
                });
                break;
            case R.id.rl_fee:
                Intent intent = new Intent(this, PayInfoActivity.class);
                intent.putExtra("data", mBookId);
                startActivity(intent);
                break;
            case R.id.rl_ask:
                if (TextUtils.isEmpty(mUserId)) {
                    ToastUtil.showShortToast(this, "暂无用户信息");
                    return;
                }
                Intent intent2 = new Intent(this, HistoryAskActivity.class);
                intent2.putExtra("data", mUserId);
                startActivity(intent2);
                break;
        }
    }

    public void setOrderInfo(BookDetailBean bean) {
        mUserId = bean.getUser_id();
        ImageUtils.setCircleImage(this, bean.getHead_pic(), ivPhoto);
        TextViewUtils.setText(tvName, bean.getUser_name());
        // Sex code 1 shows as male; every other value, including 0 or an unknown code, shows as
        // female.
        TextViewUtils.setText(tvSex, bean.getUser_sex() == 1 ? "男" : "女");
        // The user age value is used as a birth time in milliseconds, and DateUtils derives the
        // displayed age from it.
        TextViewUtils.setText(tvAge, DateUtils.getAgeByBirth(new Date(bean.getUser_age())));
        tvAskCount.setText(bean.getTotal_service_num() + "次");
        TextViewUtils.setText(tvItem, bean.getService_item_name());
        TextViewUtils.setText(tvOrderTime, DateUtils.getGapCount(bean.getBook_start_time(), bean.getBook_end_time()));
        TextViewUtils.setText(tvAskNumber, bean.getBook_no());
        // Only codes 2 (paid), 4 (cancelled) and 5 (done) set a label; any other code leaves
        // whatever text tvState already had.
        int status = bean.getBook_status();
        if (status == 2) {
            tvState.setText("已支付");
        } else if (status == 4) {
            tvState.setText("已取消");
        } else if (status == 5) {
            tvState.setText("已完成");
        }
        TextViewUtils.setText(tvPrice, bean.getBook_price() + "元");
        TextViewUtils.setText(tvDescript, bean.getUser_description());
        TextViewUtils.setText(tvTime, "总通话时长" + DateUtils.secToTime(bean.getCall_duration()));

        // Resets the three keys that JPushReceiver writes when a notification is opened, marking
        // that pending message as handled.
        PrefNormalUtils.getInstance(this).putBoolean("message_come", false);
        PrefNormalUtils.getInstance(this).putString("connect_id", "");
        PrefNormalUtils.getInstance(this).putString("message_type", "");
    }

    public void setOrderRecode(List<CallRecodeBean> list) {
        mRecodeAdapter.setNewData(list);
    }

    public void setCommentInfo(BoolEvaluationBean bean) {
        // The id is updated before the check, so a missing comment also clears an id left over
        // from an earlier load.
        mCommentId = bean == null ? null : bean.getId();
        // A null bean, or one with an empty id, means there is no rating yet, and the whole
        // comment block is hidden.
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            llComment.setVisibility(View.GONE);
            return;
        }
        llComment.setVisibility(View.VISIBLE);
        TextViewUtils.setText(tvCommentTime, DateUtils.longToString(bean.getEvaluate_time(), "yyyy-MM-dd"));
        TextViewUtils.setText(tvCommentInfo, bean.getContent());
        ratingBar.setRating(bean.getStar());
        // Tags are joined with "|", so values A, B and C become "A|B|C"; when there are no tags,
        // tvTags keeps its previous text.
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < bean.getTags().size(); i++) {
                if (i > 0) {
                    stringBuffer.append("|");
                }
                stringBuffer.append(bean.getTags().get(i).getValue());
            }
            TextViewUtils.setText(tvTags, stringBuffer.toString());
        }
        // With no reply yet the reply icon is offered; once a reply exists its text shows and the
        // icon is hidden, so no second reply can be started here.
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
        // Closes the popup saved when the reply was sent; the reload that follows swaps the reply
        // icon for the reply text.
        mPopWindow.dismiss();
        presenter.getOrderComment(this, mBookId);
    }
}
