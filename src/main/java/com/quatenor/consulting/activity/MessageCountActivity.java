/*
 * Shows a list of message counts, one row per message type, and relies on a presenter for loading
 * and for marking messages read. Each resume asks the presenter for the list again, and
 * setListData replaces what the adapter shows. Tapping a row opens MessageListActivity for that
 * row's type. The top-right button asks for confirmation before the presenter's allMessageRead
 * call.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.MessageCountAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.MessageCountBean;
import com.quatenor.consulting.presenter.MessageCountPresenter;
import com.quatenor.consulting.utils.DialogUtils;

import java.util.List;

public class MessageCountActivity extends BasePActivity<MessageCountActivity, MessageCountPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MessageCountAdapter mMessageCountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        init();
    }

    private void init() {
        // Binding must follow setContentView and precede any use of mRecyclerView, otherwise the
        // field is still null.
        ButterKnife.bind(this);
        initTopBar("消息提醒");

        setRightTextButton("一键已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReadDialog();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data, so the empty layout is shown until setListData supplies
        // a list.
        mMessageCountAdapter = new MessageCountAdapter(R.layout.item_message_count, null);
        mRecyclerView.setAdapter(mMessageCountAdapter);
        mMessageCountAdapter.setEmptyView(R.layout.item_order_empty, mRecyclerView);
        mMessageCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageCountBean bean = (MessageCountBean) adapter.getData().get(position);
                Intent intent = new Intent(MessageCountActivity.this, MessageListActivity.class);
                // The message type is sent as a String under the "data" key, so the receiving
                // screen must read it as a string extra.
                intent.putExtra("data", String.valueOf(bean.getMessage_type()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the counts each time the screen comes
        // back to the foreground.
        presenter.getMessageCountList(this);
    }

    private void showReadDialog() {
        DialogUtils.submitDialog(this, "一键已读", "是否确认已查看所有消息?", "确定", "取消", new DialogUtils.onFullClick() {
            @Override
            public void onOkClick() {
                // Only the confirm button sends the request; the cancel handler deliberately does
                // nothing.
                presenter.allMessageRead(MessageCountActivity.this);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    @Override
    protected MessageCountPresenter createPresenter() {
        return new MessageCountPresenter();
    }

    /**
     * Replaces the adapter's whole list with the given one rather than appending to it.
     */
    public void setListData(List<MessageCountBean> mListData) {
        mMessageCountAdapter.setNewData(mListData);
    }
}
