/*
 * Edits a list of LicensesBean certificates and hands it back to the screen that started it. The
 * list arrives in the "data" extra, new entries come back from AddCertificateActivity through
 * onActivityResult, rows are removed by a child click and previewed in PreviewActivity. Each
 * change edits mLincenseList, the list given to the adapter, then asks for a redraw. On submit the
 * list is split by isNews into new and old entries, returned as "data_new" and "data_old" with
 * result code 1, and the activity finishes.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.CertificateAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.entity.LicensesBean;
import com.quatenor.consulting.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends BasePActivity {
    RecyclerView mRecyclerView;
    /**
     * The working list shown by the adapter; replaced in init by the list from the intent extra.
     */
    private List<LicensesBean> mLincenseList = new ArrayList<>();
    /**
     * Scratch lists filled by submit: entries whose isNews is false go here, true ones go to the
     * new list.
     */
    private List<LicensesBean> mOldLincenseList = new ArrayList<>();
    private List<LicensesBean> mNewLincenseList = new ArrayList<>();
    private CertificateAdapter mCertificateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        initTopBar("添加从业资质");
        mLincenseList = (List<LicensesBean>) getIntent().getSerializableExtra("data");
        // Falls back to an empty list when no "data" extra was sent, so later add and remove calls
        // have a list to work on.
        if (mLincenseList == null) {
            mLincenseList = new ArrayList<>();
        }
        setRightTextButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CertificateActivity.this, AddCertificateActivity.class);
                startActivityForResult(intent, 0);

            }
        });
        Log.e("mLincenseList",mLincenseList.toString());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mLincenseList itself, so the add and remove handlers below
        // change that list directly and then only call notifyDataSetChanged.
        mCertificateAdapter = new CertificateAdapter(R.layout.item_certificate, mLincenseList);
        mRecyclerView.setAdapter(mCertificateAdapter);
        mCertificateAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        mCertificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the adapter's whole list plus the tapped index, so the preview gets every
                // entry and knows which one was chosen.
                List<LicensesBean> data = adapter.getData();
                Intent intent = new Intent(CertificateActivity.this, PreviewActivity.class);
                intent.putExtra("data", (Serializable) data);
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(R.anim.a5, 0);
            }
        });

        mCertificateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mLincenseList.remove(position);
                mCertificateAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Bound to tv_submit by the view-binding class; clicks from any other id do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            submit();
        }

    }

    private void submit() {
        // An empty list is refused with a toast and the activity stays open.
        if (mLincenseList == null || mLincenseList.size() == 0) {
            ToastUtil.showShortToast(this, "请添加证书");
            return;
        }
        // Cleared first so each submit partitions the current list from scratch instead of
        // appending to an earlier split.
        mOldLincenseList.clear();
        mNewLincenseList.clear();
        for (int i = 0; i < mLincenseList.size(); i++) {
            if (mLincenseList.get(i).isNews()) {
                mNewLincenseList.add(mLincenseList.get(i));
            } else {
                mOldLincenseList.add(mLincenseList.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("data_new", (Serializable) mNewLincenseList);
        intent.putExtra("data_old", (Serializable) mOldLincenseList);
        setResult(1, intent);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No intent comes back when the add screen closes without setting one, so nothing is added
        // in that case.
        if (data == null) return;
        LicensesBean mLicensesBean = (LicensesBean) data.getSerializableExtra("data");
        mLincenseList.add(mLicensesBean);
        mCertificateAdapter.notifyDataSetChanged();


    }


}
