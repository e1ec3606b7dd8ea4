/*
 * Popup for choosing a time range. The preset buttons compute from and to on the spot and report
 * them through onPickFinish, named by the button's own text. The two time fields open date
 * pickers, and optionally time pickers, that only rewrite the field. The finish button reports
 * whatever the fields then hold, under the custom-range label. mPickTime decides whether range
 * ends are whole days or carry hours and minutes. showThisPopWindow must be called before any
 * click because it sets the listener.
 */
package com.braridex.yirongma.payment.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.braridex.yirongma.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 选时间段的弹窗：今日、昨日、本周、本月一点即选；也可以自选开始和结束（日期，或日期加时间），
 * 点确定。时间都是 "yyyy-MM-dd HH:mm:ss"
 */
public class DataPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnDataPopWindowListener {
        void onPickFinish(String startPickedTime, String endPickedTime, String nameStr);

        void onPickReset();
    }

    private final Context mContext;
    private final TextView tvStart;
    private final TextView tvEnd;
    /**
     * Defaults to true, so the pickers ask for hour and minute, and preset ranges end at the
     * current second.
     */
    private boolean mPickTime = true;
    private OnDataPopWindowListener mListener;

    public DataPopupWindow(Context context, View contentView, int width, int height) {
        // The true argument makes the popup focusable, so it receives key presses such as back.
        super(contentView, width, height, true);
        mContext = context;
        // A background drawable is set because older Android versions dismiss a popup on an
        // outside touch or on back only when it has one.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setOutsideTouchable(true);
        tvStart = (TextView) contentView.findViewById(R.id.tv_start_time);
        tvEnd = (TextView) contentView.findViewById(R.id.tv_end_time);
        for (int id : new int[]{R.id.tv_today, R.id.tv_yesterday, R.id.tv_this_week, R.id.tv_this_month,
                R.id.tv_start_time, R.id.tv_end_time, R.id.btn_reset, R.id.btn_finish}) {
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * false：只选日期，开始取当天 00:00:00，结束取当天 23:59:59
     */
    public void isPickTime(boolean pickTime) {
        mPickTime = pickTime;
    }

    public void showThisPopWindow(View anchor, String startTime, String endTime, OnDataPopWindowListener listener) {
        mListener = listener;
        tvStart.setText(startTime);
        tvEnd.setText(endTime);
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        // Both calendars start at now, and only from moves to midnight, so "today" runs from
        // 00:00:00 to the present second.
        startOfDay(from);
        switch (v.getId()) {
            case R.id.tv_today:
                pick(from, to, ((TextView) v).getText().toString());
                break;
            case R.id.tv_yesterday:
                from.add(Calendar.DATE, -1);
                to.setTime(from.getTime());
                // from steps back one day from today's midnight, and to becomes that midnight plus
                // 86399 seconds, which is 23:59:59 of yesterday.
                to.add(Calendar.SECOND, 24 * 60 * 60 - 1);
                pick(from, to, ((TextView) v).getText().toString());
                break;
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (day+5)%7 is the number of days
            // since Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6. from
            // therefore lands on this week's Monday at midnight.
            case R.id.tv_this_week:
                // 一周从周一算起
                from.add(Calendar.DATE, -((from.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                pick(from, to, ((TextView) v).getText().toString());
                break;
            case R.id.tv_this_month:
                // from goes to day 1 of the month at midnight, and to stays at now.
                from.set(Calendar.DAY_OF_MONTH, 1);
                pick(from, to, ((TextView) v).getText().toString());
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // Both fields share choose; the flag tells it whether to fill in end-of-range
                // seconds (59) or start-of-range ones (0).
                choose((TextView) v, v.getId() == R.id.tv_end_time);
                break;
            case R.id.btn_reset:
                // Reset only notifies the listener; the field texts are left as they are.
                mListener.onPickReset();
                break;
            case R.id.btn_finish:
                // The field texts are passed as they stand; nothing here checks that the start
                // comes before the end.
                mListener.onPickFinish(tvStart.getText().toString(), tvEnd.getText().toString(),
                        mContext.getString(R.string.custom_range));
                break;
            default:
                break;
        }
    }

    private void pick(Calendar from, Calendar to, String name) {
        // In date-only mode to is pushed to 23:59:59 of its day, so "today" covers the whole day
        // instead of ending now; from is already at midnight.
        if (!mPickTime) {
            to.set(Calendar.HOUR_OF_DAY, 23);
            to.set(Calendar.MINUTE, 59);
            to.set(Calendar.SECOND, 59);
        }
        mListener.onPickFinish(format(from.getTime()), format(to.getTime()), name);
    }

    /**
     * 先选日期；选时间时再选几点几分
     */
    private void choose(final TextView field, final boolean end) {
        // c is shared by both dialog callbacks, so the date chosen first is kept when the time is
        // set on it.
        final Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(field.getText().toString()));
        } catch (ParseException e) {
            // 没有可用的时间就从现在开始选
        }
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker's month is zero-based, like Calendar.MONTH, so it is passed through
                // unchanged; the hour, minute and second already in c are kept.
                c.set(year, month, day);
                if (!mPickTime) {
                    // Date-only mode: a start becomes 00:00:00 and an end 23:59:59 of the chosen
                    // day, and no time dialog opens.
                    c.set(Calendar.HOUR_OF_DAY, end ? 23 : 0);
                    c.set(Calendar.MINUTE, end ? 59 : 0);
                    c.set(Calendar.SECOND, end ? 59 : 0);
                    field.setText(format(c.getTime()));
                    return;
                }
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        c.set(Calendar.MINUTE, minute);
                        // The time picker has no seconds, so an end of 18:30 becomes 18:30:59 and
                        // covers the whole minute, while a start becomes 18:30:00.
                        c.set(Calendar.SECOND, end ? 59 : 0);
                        field.setText(format(c.getTime()));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Milliseconds are cleared as well, so from is exactly midnight.
        c.set(Calendar.MILLISECOND, 0);
    }

    private static String format(Date date) {
        // Uses the same pattern and locale as the parse in choose, so text written here always
        // parses back there.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
