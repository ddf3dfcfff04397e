/*
 * Shows a confirmation screen after a withdrawal request is submitted, stamped with the device's
 * current time as yyyy-MM-dd HH:mm:ss. It has no presenter, and its only actions are closing
 * itself or opening the withdrawal record list.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.consulting.R;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.base.BasePresenter;
import com.quatenor.consulting.utils.DateUtils;

import java.util.Date;

public class WithDrawResultActivity extends BasePActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_result);
        init();
    }

    private void init(){
        // Binding must come after setContentView, because it looks up tv_time and tv_submit in the
        // inflated layout; tvTime is null before this.
        ButterKnife.bind(this);
        initTopBar("提交成功");
        // The time shown is when this screen opened, not a time from the server.
        tvTime.setText(DateUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        setRightTextButton("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting the record screen takes this page off the back stack,
                // so Back from the records does not return here.
                startActivity(new Intent(WithDrawResultActivity.this,WithDrawRecodeActivity.class));
                finish();
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // With a null presenter, nothing on this screen may call presenter methods.
        return null;
    }
}
