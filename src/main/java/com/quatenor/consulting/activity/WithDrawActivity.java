/*
 * Lets the user withdraw part of a balance passed in through the intent extra "data" to a chosen
 * payout account. A text watcher keeps the amount to a decimal with at most two fractional digits.
 * Tapping rl_bank asks the presenter for the saved accounts, and setAccountList shows them in a
 * popup where a tap stores mBankInfoBean. submit needs that selection and a non-empty amount not
 * above the balance, then hands the presenter a type code; setCashResult moves on to the result
 * screen.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.BankListAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.BankBean;
import com.quatenor.consulting.entity.RechargeAccountBean;
import com.quatenor.consulting.presenter.WithDrawPresenter;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.ToastUtil;
import com.quatenor.consulting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawActivity extends BasePActivity<WithDrawActivity, WithDrawPresenter> {

    TextView tvPrice;
    EditText etPrice;
    TextView tvAccount;
    /**
     * Available balance, read once in init; it is 0.0 when the intent has no "data" extra, so
     * submit then refuses any positive amount.
     */
    private Double mAllPrice;
    /**
     * Reused list of payout accounts; setAccountList clears it before refilling, so opening the
     * picker again does not stack duplicates.
     */
    private List<BankBean> mBankList = new ArrayList<>();
    /**
     * Account picked in the popup; it stays null until a row is tapped, and submit stops while it
     * is null.
     */
    private BankBean mBankInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("余额提现");
        mAllPrice = getIntent().getDoubleExtra("data", 0.00);
        // Concatenating a Double prints Java's default form, so a balance of 12.5 shows as "12.5"
        // followed by the currency suffix.
        tvPrice.setText(mAllPrice + "元");
        setRightTextButton("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithDrawActivity.this, WithDrawRecodeActivity.class));
            }
        });
        Utils.setEditTextHintSize(etPrice, "请输入提现金额", 16);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText below re-enters this watcher with the corrected text, which then
                // passes unchanged, so the edits settle after one extra call.
                if (!TextUtils.isEmpty(s)) {
                    // A leading point is not allowed; the field is cleared so the amount has to
                    // start with a digit.
                    if (s.toString().trim().startsWith(".")) {
                        etPrice.setText("");
                        etPrice.setSelection(etPrice.length());
                    }
                    // Collapses a second leading zero: typing 0 and then 0 leaves "0".
                    if ("00".equals(s.toString())) {
                        etPrice.setText("0");
                        etPrice.setSelection(etPrice.getText().toString().length());
                    }
                    if (s.toString().contains(".")) {
                        // Cuts the text to two digits after the point: for "12.345" the point is
                        // at index 2 and 6-1-2=3 is over 2, so the text becomes subSequence(0,5) =
                        // "12.34" with the cursor at the end.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            etPrice.setText(s);
                            etPrice.setSelection(s.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_price:
                etPrice.setCursorVisible(true);
                break;
            case R.id.rl_bank:
                presenter.getPayInfo(this);
                break;
            case R.id.tv_all:
                // The full balance also passes through the watcher, which trims it to two
                // decimals.
                etPrice.setText(String.valueOf(mAllPrice));
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String num = etPrice.getText().toString().trim();
        // The account check runs first, so the amount is never examined while no account is
        // chosen.
        if (mBankInfoBean == null){
            ToastUtil.showShortToast(this,"请选择收款账户");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showShortToast(this, "请输入提现金额");
        } else {
            // With a balance of 100.0, entering "150" shows the over-limit toast and nothing is
            // sent.
            if (Double.valueOf(num)>mAllPrice){
                ToastUtil.showShortToast(this,"提现金额超过可提现上限");
                return;
            }
            // The type code follows the label set in setAccountList: the first wallet label sends
            // 2 and the second sends 3. Any other entry is a bank card, sent as 1 with its own
            // value as the name.
            if ("支付宝".equals(mBankInfoBean.getValue())){
                presenter.submitWithDraw(this, Double.valueOf(num), 2, mBankInfoBean.getRecharge_account_user(), mBankInfoBean.getRecharge_account_no(),"支付宝");
            }else if("微信".equals(mBankInfoBean.getValue())){
                presenter.submitWithDraw(this, Double.valueOf(num), 3, mBankInfoBean.getRecharge_account_user(), mBankInfoBean.getRecharge_account_no(),"微信");
            }else {
                presenter.submitWithDraw(this, Double.valueOf(num), 1, mBankInfoBean.getRecharge_account_user(), mBankInfoBean.getRecharge_account_no(),mBankInfoBean.getValue());
            }
        }

    }

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter();
    }

    private void setPopData(View view, final PopupWindow popupWindow, List<BankBean> dataList) {
        ImageView ivImage = view.findViewById(R.id.iv_image);
        // An empty list shows the add icon instead of the list icon; either icon opens account
        // management and closes the popup.
        if (dataList.size() == 0) {
            ivImage.setImageResource(R.mipmap.icon_add);
        } else {
            ivImage.setImageResource(R.mipmap.icon_list);
        }
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithDrawActivity.this, ManagerAccountActivity.class));
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BankListAdapter bankListAdapter = new BankListAdapter(R.layout.item_bank, dataList);
        recyclerView.setAdapter(bankListAdapter);
        bankListAdapter.setEmptyView(R.layout.item_order_empty, recyclerView);
        bankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped entry for submit and shows its account number in tvAccount.
                mBankInfoBean = (BankBean) adapter.getData().get(position);
                tvAccount.setText(mBankInfoBean.getRecharge_account_no());
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void setAccountList(RechargeAccountBean rechargeAccountBean) {
        mBankList.clear();
        // A wallet entry is kept only when it is present and has an account number or a user name.
        // Its value is set to the label that submit matches to choose the type code.
        if (rechargeAccountBean.getAli() != null && (!TextUtils.isEmpty(rechargeAccountBean.getAli().getRecharge_account_no()) || !TextUtils.isEmpty(rechargeAccountBean.getAli().getRecharge_account_user()))) {
            BankBean bankBean = rechargeAccountBean.getAli();
            bankBean.setValue("支付宝");
            mBankList.add(bankBean);
        }
        if (rechargeAccountBean.getWeixin() != null && (!TextUtils.isEmpty(rechargeAccountBean.getWeixin().getRecharge_account_no()) || !TextUtils.isEmpty(rechargeAccountBean.getWeixin().getRecharge_account_user()))) {
            BankBean bankBean = rechargeAccountBean.getWeixin();
            bankBean.setValue("微信");
            mBankList.add(bankBean);
        }
        // Bank entries are appended as received and keep their own value; getBank() must not be
        // null here.
        for (int i = 0; i < rechargeAccountBean.getBank().size(); i++) {
            mBankList.add(rechargeAccountBean.getBank().get(i));
        }
        PopWindoUtils.showPopupwindow(this, R.layout.item_pop_bank, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, PopupWindow popupWindow) {
                setPopData(view, popupWindow, mBankList);
            }
        });
    }

    public void setCashResult() {
        startActivity(new Intent(this,WithDrawResultActivity.class));
        // finish() removes the form, so Back from the result screen does not return to it.
        finish();
    }
}
