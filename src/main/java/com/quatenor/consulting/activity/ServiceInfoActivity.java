/*
 * Screen for creating or editing a service item. An empty "data" extra means create mode, which
 * hides the enable or disable toggle. Otherwise the extra is the item id: a delete button is added
 * and the item is loaded into the form through setProjectInfo. The price dictionary is always
 * requested and shown through setPriceList. The item type comes from a popup filled by
 * setServiceType. submit checks name, type, intro and at least one checked price, then calls
 * createService or updateService depending on mId.
 */
package com.quatenor.consulting.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.ServicePriceAdapter;
import com.quatenor.consulting.adapter.ServiceTypeAdapter;
import com.quatenor.consulting.base.BaseListResponse;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorServiceProBean;
import com.quatenor.consulting.entity.PriceBean;
import com.quatenor.consulting.entity.PriceStandardBean;
import com.quatenor.consulting.entity.ProjectTypeBean;
import com.quatenor.consulting.presenter.ServiceInfoPresenter;
import com.quatenor.consulting.utils.DialogUtils;
import com.quatenor.consulting.utils.PopWindoUtils;
import com.quatenor.consulting.utils.TextViewUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项目详情（添加/编辑）
 */
public class ServiceInfoActivity extends BasePActivity<ServiceInfoActivity, ServiceInfoPresenter> {
    /**
     * Filled by ButterKnife.bind at the start of init.
     */
    EditText etName;
    TextView tvType;
    EditText etIntro;
    RecyclerView mRecyclerView;
    TextView tvState;

    /**
     * Holds both the price options and the checked prices read by submit.
     */
    private ServicePriceAdapter mServicePriceAdapter;
    private String mId;      //编辑的项目id，为空时新建
    private String mType;    //项目类型id
    private int mStatus = 1; //1：启用 0：禁用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("data");

        // The adapter is attached before any request goes out, so the presenter's callbacks always
        // find it ready.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mServicePriceAdapter = new ServicePriceAdapter(R.layout.item_service_price, null);
        mRecyclerView.setAdapter(mServicePriceAdapter);

        // An empty or missing id switches on create mode.
        if (TextUtils.isEmpty(mId)) {
            initTopBar("添加服务项目");
            tvState.setVisibility(View.GONE);
        } else {
            initTopBar("编辑服务项目");
            setRightImageButton(R.mipmap.icon_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteService();
                }
            });
            // Only edit mode loads the existing item. Its prices are passed to the adapter through
            // setAlready.
            presenter.getProjectInfo(this, mId);
        }
        // The price dictionary is needed in both modes.
        presenter.getDict(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                presenter.getServiceType(this);
                break;
            case R.id.tv_state:
                // Sends the opposite of the current status. With mStatus 1 it sends 0, and the
                // result comes back through setChageState.
                presenter.disableService(this, mId, mStatus == 1 ? 0 : 1);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String intro = etIntro.getText().toString().trim();
        // The checked prices are the values of the adapter's check map, copied into a new list.
        List<PriceStandardBean> prices = new ArrayList<>(mServicePriceAdapter.getmCheckList().values());
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(this, "请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(mType)) {
            ToastUtil.showShortToast(this, "请选择项目类型");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showShortToast(this, "请输入项目介绍");
            return;
        }
        // An item must have at least one checked price.
        if (prices.size() == 0) {
            ToastUtil.showShortToast(this, "请设置价格");
            return;
        }
        if (TextUtils.isEmpty(mId)) {
            // Create sends the status as a string, and update sends it as an int. A new item sends
            // the default 1.
            presenter.createService(this, intro, mType, prices, name, String.valueOf(mStatus));
        } else {
            presenter.updateService(this, intro, mType, prices, name, mStatus, mId);
        }
    }

    private void deleteService() {
        // Deletes only after the user confirms. Cancel does nothing.
        DialogUtils.submitDialog(this, "删除服务项目", "是否确认删除该服务项目", "确定", "取消", new DialogUtils.onFullClick() {
            @Override
            public void onOkClick() {
                presenter.deleteService(ServiceInfoActivity.this, mId);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    protected ServiceInfoPresenter createPresenter() {
        return new ServiceInfoPresenter();
    }

    public void setProjectInfo(AnchorServiceProBean bean) {
        TextViewUtils.setEditText(etName, bean.getItem_name());
        TextViewUtils.setText(tvType, bean.getValue());
        TextViewUtils.setEditText(etIntro, bean.getItem_introduce());
        // item_type is stored as a string so it matches the value the type popup writes into
        // mType.
        mType = String.valueOf(bean.getItem_type());
        // Marks the item's existing prices in the adapter.
        mServicePriceAdapter.setAlready(bean.getPrice_standard());
        setChageState(bean.getItem_status());
    }

    /**
     * Status 1 means enabled, so the button offers "禁用" (disable). Any other value offers "启用"
     * (enable).
     */
    public void setChageState(int status) {
        mStatus = status;
        tvState.setText(status == 1 ? "禁用" : "启用");
    }

    public void setPriceList(List<PriceBean> list) {
        mServicePriceAdapter.setNewData(list);
    }

    /**
     * The popup's submit button is hidden, so tapping a row selects it and closes the popup at
     * once.
     */
    public void setServiceType(final BaseListResponse<ProjectTypeBean> data) {
        PopWindoUtils.showPopupwindow(this, R.layout.item_pop_project1, new PopWindoUtils.onView() {
            @Override
            public void inflatView(View view, final PopupWindow popupWindow) {
                ((TextView) view.findViewById(R.id.tv_title)).setText("选择项目类型");
                view.findViewById(R.id.iv_add).setVisibility(View.GONE);
                view.findViewById(R.id.tv_submit).setVisibility(View.GONE);
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(ServiceInfoActivity.this));
                ServiceTypeAdapter typeAdapter = new ServiceTypeAdapter(R.layout.item_service_type, data.getPageEntity());
                recyclerView.setAdapter(typeAdapter);
                typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The row is read from the adapter's own data, which is the page list from
                        // the response.
                        ProjectTypeBean bean = (ProjectTypeBean) adapter.getData().get(position);
                        // Stores the type id used by submit and shows the tag name as the label.
                        mType = String.valueOf(bean.getId());
                        tvType.setText(bean.getTag_name());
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
        });
    }
}
