/*
 * Shows the signed-in user's profile screen. Each time the fragment resumes or becomes the visible
 * page, it asks MinePresenter for user info. setUserData then fills the name, signature, tag,
 * counters, images, status label and unread badge from the returned AnchorInfoBean. It also caches
 * the bean and telephone through PrefNormalUtils and keeps the withdrawable amount in
 * mWithdrawCoin, which the income row later passes to WithDrawActivity. Each bound row opens one
 * activity through onClick.
 */
package com.quatenor.consulting.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatenor.consulting.R;
import com.quatenor.consulting.activity.CommentActivity;
import com.quatenor.consulting.activity.FansListActivity;
import com.quatenor.consulting.activity.HistoryAskActivity;
import com.quatenor.consulting.activity.MessageCountActivity;
import com.quatenor.consulting.activity.PersonalActivity;
import com.quatenor.consulting.activity.PriceActivity;
import com.quatenor.consulting.activity.ServiceItemActivity;
import com.quatenor.consulting.activity.SettingActivity;
import com.quatenor.consulting.activity.WithDrawActivity;
import com.quatenor.consulting.base.BaseFragment;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.presenter.MinePresenter;
import com.quatenor.consulting.utils.ImageUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.TextViewUtils;

public class MineFragment extends BaseFragment<MineFragment, MinePresenter> {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;


    /**
     * Withdrawable amount from the last setUserData call. It stays 0 until data arrives, so a tap
     * on the income row before the first load sends 0.
     */
    private double mWithdrawCoin = 0;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Left empty because the views are bound by annotation and all content arrives later through
     * setUserData.
     */
    @Override
    protected void init(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the screen shows fresh values after returning from any
        // activity it launched.
        presenter.getUserInfo(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before the presenter exists, so the null check skips the
        // fetch in that case; when both onResume and a visible hint occur, the info is requested
        // twice.
        if (isVisibleToUser && presenter != null) {
            presenter.getUserInfo(getActivity());
        }
    }

    /**
     * Only the ids listed here are wired to this method by the binding class; a case for an id
     * missing from this list would never be reached.
     */
    @OnClick({R.id.rl_income, R.id.rl_setting, R.id.rl_onetoone, R.id.ll_comment, R.id.ll_ask, R.id.ll_fans,
            R.id.iv_edit, R.id.rl_service_item, R.id.rl_msg
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_service_item:
                startActivity(new Intent(getActivity(), ServiceItemActivity.class));
                break;
            case R.id.rl_income:
                Intent mIntent = new Intent(getActivity(), WithDrawActivity.class);
                // Sent as a double extra under the key "data", so WithDrawActivity must read it
                // back as a double.
                mIntent.putExtra("data", mWithdrawCoin);
                startActivity(mIntent);
                break;
            case R.id.rl_onetoone:
                startActivity(new Intent(getActivity(), PriceActivity.class));
                break;
            case R.id.ll_comment:
                startActivity(new Intent(getActivity(), CommentActivity.class));
                break;
            case R.id.ll_ask:
                startActivity(new Intent(getActivity(), HistoryAskActivity.class));
                break;
            case R.id.ll_fans:
                startActivity(new Intent(getActivity(), FansListActivity.class));
                break;
            case R.id.iv_edit:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getActivity(), MessageCountActivity.class));
                break;
        }
    }


    /**
     * Writes directly to the bound views, so it must run on the UI thread while the views are
     * bound; a null data fails on the first getter.
     */
    public void setUserData(AnchorInfoBean data) {

        // Saved before the views are updated, so the income row forwards the same amount that
        // tvCash shows.
        mWithdrawCoin = data.getWithdraw_coin();

        PrefNormalUtils.getInstance(getActivity()).putJsonBean("persion_info", data);
        TextViewUtils.setText(tvName, data.getReal_name());

        TextViewUtils.setText(tvBook, data.getSignature());
        TextViewUtils.setText(tvInfo, data.getTag());
        TextViewUtils.setText(tvGood, String.valueOf(data.getGood_evaluate()));
        TextViewUtils.setText(tvAsk, String.valueOf(data.getTotal_call_count()));
        TextViewUtils.setText(tvFans, String.valueOf(data.getFans()));
        // The amount is concatenated in its raw Java string form with the currency suffix, with no
        // rounding or formatting.
        TextViewUtils.setText(tvCash, data.getWithdraw_coin() + "元");
        ImageUtils.setCircleImage(getActivity(), data.getHead_pic(), ivImage);
        ImageUtils.setImage(getActivity(), data.getBg_pic(), ivBg);


        // With an empty or null call price, the label shows the not-set message whatever the
        // status is. Otherwise status 1 to 4 each select their own label, and any other value, for
        // example 0 or 7, falls through to the last label.
        if (TextUtils.isEmpty(data.getCall_price())) {
            tvPrice.setText("未设置收费标准");
        } else {
            int status = data.getStatus();
            if (status == 1) {
                tvPrice.setText("在线");
            } else if (status == 2) {
                tvPrice.setText("在聊");
            } else if (status == 3) {
                tvPrice.setText("活跃");
            } else if (status == 4) {
                tvPrice.setText("离线");
            } else {
                tvPrice.setText("勿扰");
            }
        }

        PrefNormalUtils.getInstance(getActivity()).putString("user_telephone", data.getTelephone());
        // The badge shows only for a positive unread count; for example, 3 shows "3". Zero or a
        // negative count hides it with GONE, so it takes no space.
        if (data.getUnreads() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(data.getUnreads()));
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }
}
