/*
 * Form for adding a payout account. The "data" intent extra picks the kind: "wx" for WeChat,
 * "alipay" for Alipay, and anything else, including a missing extra, means a bank card. The bank
 * row, ll_bank, is hidden for the first two kinds. Tapping ll_bank asks the presenter for the bank
 * dictionary, and the presenter calls back setBankList, whose popup stores the chosen bank in
 * mBankName. submit checks the inputs in order and sends the numeric account type with the name,
 * number and bank name to the presenter.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.BankNameListAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.BankListBean;
import com.quatenor.consulting.presenter.AddAccountPresenter;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.List;

/**
 * 添加收款帐号（wx：微信 alipay：支付宝 bank：银行卡）
 */
public class AddAccountActivity extends BasePActivity<AddAccountActivity, AddAccountPresenter> {
    /**
     * These view fields are filled by AddAccountActivity_ViewBinding when ButterKnife.bind runs.
     * They are null before that call and after unbind.
     */
    EditText etName;
    EditText etNumber;
    TextView tvBank;
    LinearLayout llBank;

    /**
     * Holds the raw extra. Only "wx" and "alipay" are matched exactly, so any other value falls
     * into the bank-card branch.
     */
    private String mType;
    /**
     * Starts as an empty string rather than null. Wallet accounts therefore send "" as the bank
     * name.
     */
    private String mBankName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        init();
    }

    private void init() {
        // Must run before llBank is touched below, or the field is still null.
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("data");
        if ("wx".equals(mType)) {
            initTopBar("添加微信号");
            llBank.setVisibility(View.GONE);
        } else if ("alipay".equals(mType)) {
            initTopBar("添加支付宝");
            llBank.setVisibility(View.GONE);
        } else {
            initTopBar("添加银行卡");
        }
    }

    @Override
    protected AddAccountPresenter createPresenter() {
        return new AddAccountPresenter();
    }

    /**
     * Reached through the binding's debouncing listeners on ll_bank and tv_submit.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bank:
                // The bank list comes back asynchronously through setBankList.
                presenter.getDict(this);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in this order: name, then number, then the bank (bank cards only). The first
     * failure shows a toast and stops.
     */
    private void submit() {
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShortToast(this, "请输入帐号");
            return;
        }
        // 帐号类型 1：银行卡 2：支付宝 3：微信
        int accountType = 1;
        if ("wx".equals(mType)) {
            accountType = 3;
        } else if ("alipay".equals(mType)) {
            accountType = 2;
        } else if (TextUtils.isEmpty(mBankName)) {
            ToastUtil.showShortToast(this, "请选择开户银行");
            return;
        }
        presenter.addAccount(this, accountType, name, number, mBankName);
    }

    /**
     * Builds a new popup on each call. A tapped row only marks the adapter's current position, and
     * nothing is committed until the popup's submit button is pressed.
     */
    public void setBankList(final List<BankListBean> list) {
        PopWindoUtils.showPopupwindow(this, R.layout.item_pop_project1, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, final PopupWindow popupWindow) {
                ((TextView) view.findViewById(R.id.tv_title)).setText("选择开户银行");
                view.findViewById(R.id.iv_add).setVisibility(View.GONE);
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(AddAccountActivity.this));
                final BankNameListAdapter bankAdapter = new BankNameListAdapter(R.layout.item_bank_name, list);
                recyclerView.setAdapter(bankAdapter);
                bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Moves the highlight only. mBankName is left unchanged here.
                        bankAdapter.setCurrentPos(position);
                    }
                });
                view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A negative position means no row has been tapped yet.
                        if (bankAdapter.getCurrentPos() < 0) {
                            ToastUtil.showShortToast(AddAccountActivity.this, "请选择开户银行");
                            return;
                        }
                        // The entry's value is used both as the label and as the bank name sent on
                        // submit.
                        mBankName = list.get(bankAdapter.getCurrentPos()).getValue();
                        tvBank.setText(mBankName);
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }
}
