/*
 * Manages payout accounts: a single ali and wx account shown in a RecyclerView header, plus a list
 * of bank accounts in the adapter. onResume asks the presenter for the accounts, and the presenter
 * calls back setAccountList, which fills the header and list and installs the edit toggle. In edit
 * mode the header selections go into deleteList while bank-row selections stay in the adapter. The
 * delete handler merges both into a comma-separated id string, confirms it in a dialog and calls
 * presenter.deleteAccount; the success callback, setDeleteResult, reloads the data and leaves edit
 * mode. The add buttons open SendCodeActivity with type "bindphone" and, for ali or wx, a
 * pay_type.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.ManagerAccountAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.BankBean;
import com.quatenor.consulting.entity.RechargeAccountBean;
import com.quatenor.consulting.presenter.ManagerAccountPresenter;
import com.quatenor.consulting.utils.DialogUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ManagerAccountActivity extends BasePActivity<ManagerAccountActivity, ManagerAccountPresenter> implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ManagerAccountAdapter mManagerAccountAdapter;
    private LinearLayout llAlipay;
    private LinearLayout llWx;
    private LinearLayout llEmptyAlipay;
    private LinearLayout llEmptyWx;
    private LinearLayout llEmptyBank;
    private ImageView ivAlipyAdd;
    private ImageView ivWxAdd;
    private TextView tvAlipayAccount;
    private TextView tvAlipayName;
    private TextView tvWxAccount;
    private TextView tvWxName;
    private CheckBox cbAliCheck;
    private CheckBox cbWxCheck;
    /**
     * Set on each setAccountList call and may be null when the server returns no such account; the
     * header checkbox listeners read its id.
     */
    private BankBean mAli;
    private BankBean mWeixin;
    /**
     * Keys and values are both the account id, so the map works as a set: checking the same
     * account twice keeps one entry.
     */
    private Map<Integer, Integer> deleteList = new HashMap<>();
    /**
     * Mirrors the right button's text. Row and header taps toggle checkboxes only while it is
     * true.
     */
    private boolean isEdit = false;

    @Override
    protected ManagerAccountPresenter createPresenter() {
        return new ManagerAccountPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_account);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("收款账户管理");
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The header is inflated once and its views are held in fields, so setAccountList can
        // update it in place on every reload.
        View view = View.inflate(this, R.layout.item_manager_head, null);
        llAlipay = (LinearLayout) view.findViewById(R.id.ll_alipay);
        llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
        llEmptyAlipay = (LinearLayout) view.findViewById(R.id.ll_empty_alipay);
        llEmptyWx = (LinearLayout) view.findViewById(R.id.ll_empty_wx);
        llEmptyBank = (LinearLayout) view.findViewById(R.id.ll_empty_bank);
        ivAlipyAdd = (ImageView) view.findViewById(R.id.iv_alipy_add);
        ivWxAdd = (ImageView) view.findViewById(R.id.iv_wx_add);
        tvAlipayAccount = (TextView) view.findViewById(R.id.tv_alipay_account);
        tvAlipayName = (TextView) view.findViewById(R.id.tv_alipay_name);
        tvAlipayAccount = (TextView) view.findViewById(R.id.tv_alipay_account);
        tvWxAccount = (TextView) view.findViewById(R.id.tv_wx_account);
        tvWxName = (TextView) view.findViewById(R.id.tv_wx_name);
        cbAliCheck = (CheckBox) view.findViewById(R.id.cb_ali_check);
        cbWxCheck = (CheckBox) view.findViewById(R.id.cb_wx_check);
        ivAlipyAdd.setOnClickListener(this);
        ivWxAdd.setOnClickListener(this);
        llAlipay.setOnClickListener(this);
        llWx.setOnClickListener(this);
        // The bank add path starts SendCodeActivity without a pay_type, unlike the ali and wx add
        // buttons in onClick.
        view.findViewById(R.id.iv_bank_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManagerAccountActivity.this, SendCodeActivity.class);
                intent.putExtra("type", "bindphone");
                startActivity(intent);
            }
        });

        // Starts with null data; rows arrive only through setNewData in setAccountList.
        mManagerAccountAdapter = new ManagerAccountAdapter(R.layout.item_manage, null);
        mRecyclerView.setAdapter(mManagerAccountAdapter);
        mManagerAccountAdapter.addHeaderView(view);
        mManagerAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankBean mBankBean = (BankBean) adapter.getData().get(position);
                // Outside edit mode a tap does nothing. Selections for bank rows are read later
                // through the adapter's getDeleteList, not from deleteList.
                if (isEdit) {
                    Log.e("select_pos", String.valueOf(position));
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                    mManagerAccountAdapter.notifyDataSetChanged();
                }
            }
        });
        // Checking adds the ali id and unchecking removes it. hideEdit's setChecked(false)
        // triggers this only if the box was checked, and then removes from an already-cleared map.
        cbAliCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    deleteList.put(mAli.getId(), mAli.getId());
                } else {
                    deleteList.remove(mAli.getId());
                }
                Log.e("deleteList", deleteList.toString());
            }
        });
        cbWxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    deleteList.put(mWeixin.getId(), mWeixin.getId());
                } else {
                    deleteList.remove(mWeixin.getId());
                }
                Log.e("deleteList", deleteList.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so an account bound in SendCodeActivity shows up after
        // returning here.
        presenter.getAccountList(this);
    }

    /**
     * Enters edit mode: it shows the header checkboxes and the delete button, and switches the
     * adapter to its edit layout.
     */
    private void showEdit() {
        isEdit = true;
        tvRight.setText("完成");
        cbWxCheck.setVisibility(View.VISIBLE);
        cbAliCheck.setVisibility(View.VISIBLE);
        mManagerAccountAdapter.setEdit(true);
        tvDelete.setVisibility(View.VISIBLE);
    }

    private void hideEdit() {
        isEdit = false;
        tvRight.setText("编辑");
        cbWxCheck.setVisibility(View.GONE);
        cbAliCheck.setVisibility(View.GONE);
        mManagerAccountAdapter.setEdit(false);
        tvDelete.setVisibility(View.GONE);
        // Both selection stores are cleared first; unchecking the header boxes afterwards
        // therefore leaves nothing stale behind.
        mManagerAccountAdapter.clearMap();
        deleteList.clear();
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
    }

    public void setAccountList(RechargeAccountBean rechargeAccountBean) {
        mWeixin = rechargeAccountBean.getWeixin();
        mAli = rechargeAccountBean.getAli();
        // An account counts as present only if it is non-null and both its number and user name
        // are non-empty; otherwise the empty placeholder and add button are shown.
        boolean hasAli = mAli != null && !TextUtils.isEmpty(mAli.getRecharge_account_no()) && !TextUtils.isEmpty(mAli.getRecharge_account_user());
        boolean hasWeixin = mWeixin != null && !TextUtils.isEmpty(mWeixin.getRecharge_account_no()) && !TextUtils.isEmpty(mWeixin.getRecharge_account_user());
        boolean hasBank = rechargeAccountBean.getBank() != null && rechargeAccountBean.getBank().size() > 0;
        if (hasAli || hasWeixin || hasBank) {
            // The edit button is installed only when at least one account exists. The toggle reads
            // the button's current text: the edit label enters edit mode, anything else leaves it.
            setRightTextButton("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("编辑".equals(tvRight.getText().toString().trim())) {
                        showEdit();
                    } else {
                        hideEdit();
                    }
                }
            });
        }
        if (hasAli) {
            llEmptyAlipay.setVisibility(View.GONE);
            ivAlipyAdd.setVisibility(View.GONE);
            llAlipay.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvAlipayAccount, "帐号:" + mAli.getRecharge_account_no());
            TextViewUtils.setText(tvAlipayName, mAli.getRecharge_account_user());
        } else {
            llEmptyAlipay.setVisibility(View.VISIBLE);
            ivAlipyAdd.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.GONE);
        }
        if (hasWeixin) {
            llEmptyWx.setVisibility(View.GONE);
            ivWxAdd.setVisibility(View.GONE);
            llWx.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvWxAccount, "帐号:" + mWeixin.getRecharge_account_no());
            TextViewUtils.setText(tvWxName, mWeixin.getRecharge_account_user());
        } else {
            llEmptyWx.setVisibility(View.VISIBLE);
            ivWxAdd.setVisibility(View.VISIBLE);
            llWx.setVisibility(View.GONE);
        }
        // A null or empty bank list shows the empty placeholder and gives the adapter null data;
        // the header stays visible either way.
        if (rechargeAccountBean.getBank() == null || rechargeAccountBean.getBank().size() == 0) {
            llEmptyBank.setVisibility(View.VISIBLE);
            mManagerAccountAdapter.setNewData(null);
        } else {
            llEmptyBank.setVisibility(View.GONE);
            mManagerAccountAdapter.setNewData(rechargeAccountBean.getBank());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_alipy_add:
                Intent alipayIntent = new Intent(ManagerAccountActivity.this, SendCodeActivity.class);
                alipayIntent.putExtra("type", "bindphone");
                alipayIntent.putExtra("pay_type", "alipay");
                startActivity(alipayIntent);
                break;
            case R.id.iv_wx_add:
                Intent weixinIntent = new Intent(ManagerAccountActivity.this, SendCodeActivity.class);
                weixinIntent.putExtra("type", "bindphone");
                weixinIntent.putExtra("pay_type", "wx");
                startActivity(weixinIntent);
                break;
            case R.id.ll_alipay:
                if (isEdit) {
                    if (cbAliCheck.isChecked()) {
                        cbAliCheck.setChecked(false);
                    } else {
                        cbAliCheck.setChecked(true);
                    }
                }
                break;
            case R.id.ll_wx:
                if (isEdit) {
                    if (cbWxCheck.isChecked()) {
                        cbWxCheck.setChecked(false);
                    } else {
                        cbWxCheck.setChecked(true);
                    }
                }
                break;
            case R.id.tv_delete:
                // Header and bank selections are merged in a new map so the stored selections stay
                // unchanged. For example, ali id 7 plus adapter ids 12 and 15 give "7,12,15", with
                // the order set by HashMap iteration.
                Map<Integer, Integer> mapDelete = new HashMap<>();
                mapDelete.putAll(deleteList);
                mapDelete.putAll(mManagerAccountAdapter.getDeleteList());
                Log.e("delete_map", mapDelete.size() + "---------" + mapDelete.toString());
                // This empty check also guards substring(1) below, which needs at least one
                // appended ",id".
                if (mapDelete.size() == 0) {
                    ToastUtil.showShortToast(this, "请选择要删除的帐号");
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                for (Map.Entry<Integer, Integer> entry : mapDelete.entrySet()) {
                    stringBuffer.append(",");
                    stringBuffer.append(entry.getValue());
                }
                // Drops the leading comma that the loop adds before every id.
                String endDelete = stringBuffer.substring(1);
                Log.e("delete_map", endDelete);
                delete(endDelete);
                break;
            default:
                break;
        }

    }

    /**
     * Only confirming sends the ids to the presenter. Cancelling leaves the selections and edit
     * mode as they were.
     */
    private void delete(final String endDelete) {
        DialogUtils.submitDialog(this, "删除账户", "是否确认删除已选账户", "确定", "取消", new DialogUtils.onFullClick() {
            @Override
            public void onOkClick() {
                presenter.deleteAccount(ManagerAccountActivity.this, endDelete);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Called after a successful delete: it reloads the list and leaves edit mode, which also
     * clears both selection stores.
     */
    public void setDeleteResult() {
        ToastUtil.showShortToast(this, "删除账户成功");
        presenter.getAccountList(this);
        hideEdit();
    }
}
