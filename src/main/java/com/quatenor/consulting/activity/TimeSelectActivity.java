/*
 * Lets the user pick time slots. A 7-column calendar grid chooses a day, the presenter fetches
 * that day's slots, and setTimeList shows them in a 4-column grid. Taps toggle slots in
 * mSelectMap, keyed by start time. In edit mode the map arrives in the "data" extra, the calendar
 * is moved toward that slot's month, and a tap replaces the selection with one slot. Submitting
 * returns the map under "data" with result code 1 and finishes the activity.
 */
package com.quatenor.consulting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenor.consulting.R;
import com.quatenor.consulting.adapter.CalendarAdapter;
import com.quatenor.consulting.adapter.TimeSelectAdapter;
import com.quatenor.consulting.base.BasePActivity;
import com.quatenor.consulting.entity.AnchorArrangeBean;
import com.quatenor.consulting.entity.TimeDate;
import com.quatenor.consulting.presenter.TimeSelectPresenter;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeSelectActivity extends BasePActivity<TimeSelectActivity, TimeSelectPresenter> {

    /**
     * These view fields stay null until ButterKnife.bind in init fills them.
     */
    RecyclerView mRecyclerView;
    RecyclerView mTimeRecyclerView;
    TextView tvTime;
    ImageView ivPre;
    ImageView ivAdd;

    private CalendarAdapter mCalendarAdapter;
    private TimeSelectAdapter mTimeSelectAdapter;

    /**
     * Selected slots keyed by book start time in milliseconds, so a second tap on the same slot
     * finds the entry and removes it; the same map goes to the slot adapter and into the result
     * intent.
     */
    private HashMap<Long, AnchorArrangeBean> mSelectMap = new HashMap<>();
    /**
     * Set from the "isEdit" extra; true switches taps from toggling to single-slot replacement.
     */
    private boolean mIsEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);

        init();
    }

    private void init() {
        // Must come first, because every view field used below is filled by this call.
        ButterKnife.bind(this);
        initTopBar("选择预约排期");

        setLineVisibil();

        mIsEdit = getIntent().getBooleanExtra("isEdit", false);

        mCalendarAdapter = new CalendarAdapter(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerView.setAdapter(mCalendarAdapter);

        mTimeRecyclerView.setHasFixedSize(true);
        mTimeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter starts with no data; setTimeList fills it once the presenter answers.
        mTimeSelectAdapter = new TimeSelectAdapter(R.layout.item_time_select, null, mIsEdit);
        mTimeRecyclerView.setAdapter(mTimeSelectAdapter);

        long start;
        long end;
        if (mIsEdit) {
            mSelectMap = (HashMap<Long, AnchorArrangeBean>) getIntent().getSerializableExtra("data");
            long startTime = 0;
            // Keeps the start time of the last entry visited, and the first query range is built
            // from that one slot; an empty map leaves it at 0.
            for (Map.Entry<Long, AnchorArrangeBean> entry : mSelectMap.entrySet()) {
                startTime = entry.getValue().getBook_start_time();
            }
            start = DateUtils.getZeroTime(startTime);
            end = DateUtils.getFullTime(startTime);
            mCalendarAdapter.setEditTime(DateUtils.longToString(startTime, "yyyy-MM-dd"));
            // Sets a count one below DateUtils.getMonthBetween(startTime), then calls addData, the
            // same call the next-month arrow makes.
            mCalendarAdapter.setAddCount(DateUtils.getMonthBetween(startTime) - 1);
            mCalendarAdapter.addData(tvTime, ivPre, ivAdd);
        } else {
            // Otherwise the query covers today from 00:00:00 to 23:59:59: those times are appended
            // to today's date string and parsed back to milliseconds with the matching pattern.
            String time = DateUtils.getYMD1(new Date());
            start = DateUtils.stringToLong(time + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            end = DateUtils.stringToLong(time + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            // The header shows the current year and month; MM pads the month to two digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
            String nowDateStr = sdf.format(new Date());
            tvTime.setText(nowDateStr);
        }

        // The result comes back later through setTimeList.
        presenter.getTimeSelect(this, start, end);

        mTimeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnchorArrangeBean item = (AnchorArrangeBean) adapter.getData().get(position);
                // Only slots with arrange status 0 respond to taps; taps on any other status are
                // ignored without a message.
                if (item.getArrange_status() == 0) {
                    long nowMillis = System.currentTimeMillis();
                    // A slot whose start time is earlier than the device clock is rejected with a
                    // toast; both values are in milliseconds.
                    if (item.getBook_start_time() < nowMillis) {
                        ToastUtil.showShortToast(TimeSelectActivity.this, "当前时间已过");
                    } else {
                        // Edit mode keeps at most one slot, because the map is cleared before the
                        // new one goes in. New mode toggles: tapping a slot with start time T adds
                        // T, and tapping it again removes T.
                        if (mIsEdit) {
                            mSelectMap.clear();
                            mSelectMap.put(item.getBook_start_time(), item);
                        } else {
                            if (mSelectMap.get(item.getBook_start_time()) == null) {
                                mSelectMap.put(item.getBook_start_time(), item);
                            } else {
                                mSelectMap.remove(item.getBook_start_time());
                            }
                        }
                        // Passes the activity's own map so the adapter redraws selection from the
                        // current state.
                        mTimeSelectAdapter.setSelectMap(mSelectMap);
                    }
                }
            }
        });

        mCalendarAdapter.setOnItemClick(new CalendarAdapter.onItemClick() {
            @Override
            public void onClick(TimeDate timeDate) {
                // Choosing a day reloads the slot list for that day's range; the selection map is
                // kept, so slots chosen on other days stay selected.
                presenter.getTimeSelect(TimeSelectActivity.this, timeDate.getStartTime(), timeDate.getEndTime());
            }
        });
    }

    /**
     * The view binding calls this for the previous-month arrow, the next-month arrow and the
     * submit view. The calendar adapter updates the header text and both arrows itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pre:
                mCalendarAdapter.reduceData(tvTime, ivPre, ivAdd);
                break;
            case R.id.iv_add:
                mCalendarAdapter.addData(tvTime, ivPre, ivAdd);
                break;
            case R.id.tv_submit:
                if (mIsEdit) {
                    mSelectMap = (HashMap<Long, AnchorArrangeBean>) getIntent().getSerializableExtra("data");
                }
                // A null or empty map blocks submission with a toast.
                if (mSelectMap == null || mSelectMap.size() == 0) {
                    ToastUtil.showShortToast(TimeSelectActivity.this, "请选择项目排期时间");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", mSelectMap);
                    // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the
                    // caller must check for 1 itself.
                    setResult(1, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected TimeSelectPresenter createPresenter() {
        return new TimeSelectPresenter();
    }

    /**
     * Presenter callback: replaces the slot grid's data with the list fetched for the chosen day.
     */
    public void setTimeList(List<AnchorArrangeBean> list) {
        mTimeSelectAdapter.setNewData(list);
    }
}
