/*
 * Renders one month as a grid of day cells for picking a date, limited to the current month and
 * later ones. The month shown is the current month shifted by mAddCount. setMonth recomputes the
 * year, the month, the day count and the leading blank cells from that offset. addData and
 * reduceData move the offset and update the caller's title and back arrow. Tapping a day stores it
 * as the selected yyyy-MM-dd string, redraws the grid and reports the day's start and end times to
 * the listener.
 */
package com.quatenor.consulting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.TimeDate;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.SpecialCalendar;

import java.util.Calendar;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private Context mContext;
    private SpecialCalendar mSpecialCalendar = new SpecialCalendar();
    private int mAddCount = 0;      // 相对当前月的偏移
    private int mYear;
    private int mMonth;
    private int mDays;
    /**
     * Number of blank cells before day 1, as returned by SpecialCalendar.getWeekdayOfMonth; it
     * also shifts the position of every day.
     */
    private int mFirstWeekday;
    /**
     * Compared as text with each cell's date, so both must use the zero-padded yyyy-MM-dd form.
     */
    private String mSelectTime;     // 选中的日期 yyyy-MM-dd
    private onItemClick mOnItemClick;

    public interface onItemClick {
        void onClick(TimeDate timeDate);
    }

    public CalendarAdapter(Context context) {
        mContext = context;
        mSelectTime = DateUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd");
        setMonth();
    }

    private void setMonth() {
        Calendar calendar = Calendar.getInstance();
        // Anchoring on day 1 keeps the computed year and month independent of today's day of the
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, mAddCount);
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added and mMonth runs 1..12 for SpecialCalendar and
        // the date strings.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDays = mSpecialCalendar.getDaysOfMonth(mSpecialCalendar.isLeapYear(mYear), mMonth);
        mFirstWeekday = mSpecialCalendar.getWeekdayOfMonth(mYear, mMonth);
        notifyDataSetChanged();
    }

    private void showMonth(TextView tvTime, ImageView ivPre) {
        tvTime.setText(mYear + "年" + DateUtils.unitFormat(mMonth) + "月");
        // The back arrow shows only for later months, so the user cannot page before the current
        // month.
        ivPre.setVisibility(mAddCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void addData(TextView tvTime, ImageView ivPre, ImageView ivAdd) {
        mAddCount++;
        setMonth();
        showMonth(tvTime, ivPre);
    }

    public void reduceData(TextView tvTime, ImageView ivPre, ImageView ivAdd) {
        // Keeps the offset from going below 0.
        if (mAddCount <= 0) {
            return;
        }
        mAddCount--;
        setMonth();
        showMonth(tvTime, ivPre);
    }

    public void setEditTime(String editTime) {
        mSelectTime = editTime;
    }

    public void setAddCount(int addCount) {
        // Takes effect the next time setMonth runs.
        mAddCount = addCount;
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Leading cells are blank and cannot be clicked. The background and listener are reset
        // because a recycled holder may still carry a day's.
        if (position < mFirstWeekday) {
            holder.tvDay.setText("");
            holder.tvDay.setBackgroundResource(0);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Example: with mFirstWeekday 3, position 3 is day 1 and position 9 is day 7.
        int day = position - mFirstWeekday + 1;
        final String date = mYear + "-" + DateUtils.unitFormat(mMonth) + "-" + DateUtils.unitFormat(day);
        holder.tvDay.setText(String.valueOf(day));
        if (date.equals(mSelectTime)) {
            holder.tvDay.setBackgroundResource(R.drawable.shape_circle1);
            holder.tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tvDay.setBackgroundResource(0);
            holder.tvDay.setTextColor(mContext.getResources().getColor(R.color.text_gray_66));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTime = date;
                // Redrawing every cell moves the highlight from the old selection to the new one.
                notifyDataSetChanged();
                if (mOnItemClick != null) {
                    // The range covers the whole selected day, from 00:00:00 to 23:59:59, in the
                    // format that DateUtils parses.
                    mOnItemClick.onClick(new TimeDate(DateUtils.stringToLong(date + " 00:00:00", "yyyy-MM-dd HH:mm:ss"),
                            DateUtils.stringToLong(date + " 23:59:59", "yyyy-MM-dd HH:mm:ss")));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Blank leading cells plus one cell per day; for example, 3 blanks and 30 days give 33
        // cells.
        return mFirstWeekday + mDays;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;

        ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
        }
    }
}
