/*
 * Shows and edits a per-minute consultation price and an online status, working from a profile
 * bean cached in preferences. init picks one of three layouts: update mode when the isUpdate extra
 * is true, a read-only view when a cached price exists, and first-time entry otherwise. A text
 * watcher keeps the price field a plain decimal with at most two fractional digits. Submit hands
 * the trimmed price to the presenter, and the public callbacks setPriceResult and setStatuesResult
 * close each flow. Editing opens a second instance of this activity in update mode, which hands
 * the new price back with result code 2.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorInfoBean;
import com.quatenor.consulting.presenter.PricePresenter;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.PrefNormalUtils;
import com.quatenor.consulting.utils.ToastUtil;

public class PriceActivity extends BasePActivity<PriceActivity, PricePresenter> {

    EditText etPrice;
    TextView tvPrice;
    TextView tvRight;
    LinearLayout llState;
    ImageView ivEdit;
    private boolean mIsUpdate;
    TextView tvPriceTitle;
    TextView tvCancel;
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("1对1咨询服务");
        // The bean is only read in the non-update branch, so update mode does not depend on its
        // contents.
        AnchorInfoBean infoBean = PrefNormalUtils.getInstance(this).getJsonBean("persion_info", AnchorInfoBean.class);
        mIsUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // Update mode shows an editable field, hides the status row and edit icon, and also shows
        // Cancel so the user can back out to the launching instance.
        if (mIsUpdate) {
            llState.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            etPrice.setEnabled(true);
            etPrice.setHint("单次每分钟收费价格");
            tvPriceTitle.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            // A non-empty cached price means a price was already set, so the field is shown
            // read-only with the edit icon as the way to change it.
            if (!TextUtils.isEmpty(infoBean.getCall_price())) {
                llState.setVisibility(View.VISIBLE);
                etPrice.setText(infoBean.getCall_price());
                int status = infoBean.getStatus();
                // Codes 1 to 4 each get their own label; any other value, such as 0, 5 or a
                // negative number, falls through to the last label.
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
                ivEdit.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                etPrice.setEnabled(false);
                etPrice.setHint("");
                tvPriceTitle.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
            } else {
                llState.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                etPrice.setEnabled(true);
                etPrice.setHint("单次每分钟收费价格");
                tvPriceTitle.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
            }
        }

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside this watcher fires it again, and this guard ends that
                // nested call when the field has just been cleared.
                if (TextUtils.isEmpty(s))
                    return;
                // Text that starts with a dot, even after leading spaces, is cleared entirely
                // rather than getting a leading zero.
                if (s.toString().trim().startsWith(".")) {
                    etPrice.setText("");
                    etPrice.setSelection(etPrice.length());
                }
                // Only the exact text "00" collapses to "0"; a pasted value such as "007" passes
                // through unchanged.
                if ("00".equals(s.toString())) {
                    etPrice.setText("0");
                    etPrice.setSelection(etPrice.getText().toString().length());
                }

                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot and keeps at most two. For "12.345":
                    // length 6, dot at index 2, 6 - 1 - 2 = 3 > 2, so it is cut to index 5, giving
                    // "12.34". The caret then moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence subSequence = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etPrice.setText(subSequence);
                        etPrice.setSelection(subSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected PricePresenter createPresenter() {
        return new PricePresenter();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Starts this same activity in update mode with request code 0; the new price comes
            // back through onActivityResult.
            case R.id.iv_edit:
                Intent intent = new Intent(this, PriceActivity.class);
                intent.putExtra("isUpdate", true);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_state:
                showPopwindow();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // A blank or whitespace-only price stops here with a toast and never reaches the
                // presenter.
                String price = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShortToast(this, "请输入金额");
                    return;
                }
                presenter.setPrice(this, price);
                break;
        }
    }

    public void setPriceResult(String price) {
        // In update mode the price goes back under "data" with result code 2, which
        // onActivityResult below checks for. Both branches then close the screen.
        if (mIsUpdate) {
            ToastUtil.showShortToast(this, "修改金额成功");
            Intent intent = new Intent();
            intent.putExtra("data", price);
            setResult(2, intent);
        } else {
            ToastUtil.showShortToast(this, "设置金额成功");
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled, and requestCode is not checked. Cancel in the child
        // finishes without setting a result, so the field keeps its old value.
        if (resultCode == 2) {
            String price = data.getStringExtra("data");
            etPrice.setText(price);
        }
    }

    /**
     * 状态切换的弹窗
     */
    private void showPopwindow() {
        // The popup offers only codes 1 and 4. Each button hands its code to the presenter and
        // dismisses the popup at once, without waiting for a reply.
        PopWindoUtils.showPopupwindow(this, R.layout.pop_statue_switch, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, final PopupWindow popupWindow) {
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                //在线
                view.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.setStatue(PriceActivity.this, 1);
                        popupWindow.dismiss();
                    }
                });
                //离线
                view.findViewById(R.id.tv_unline).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.setStatue(PriceActivity.this, 4);
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    /**
     * The given text is shown as is in tvPrice, the same view that init fills with the status
     * label.
     */
    public void setStatuesResult(String statue) {
        ToastUtil.showShortToast(this, "状态修改成功");
        tvPrice.setText(statue);
    }
}
