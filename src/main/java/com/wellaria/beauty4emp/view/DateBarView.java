/*
 * A date bar: a left arrow, a label and a right arrow that step a current date by day, week, month
 * or year. setType or setCurDateByType must run first to pick the period and the label format. The
 * arrows then call pre or next, which move mCurDate by one period, redraw the label and notify the
 * listener. The type letter and the date are the state shared by all these methods. An empty type
 * clears the bar and disables both arrows.
 */
package com.wellaria.beauty4emp.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellaria.beauty4emp.R;

import java.util.Date;

import net.lanbezo.utils.DateUtil;
import net.lanbezo.view.TntIconText;

public class DateBarView extends FrameLayout {

    public interface IDateChangedListener{
        void onDateChanged(Date date);
    }

    private TntIconText mIconPre;
    private TextView mTvDate;
    private TntIconText mIconNext;
    /**
     * Null until a type is set and after an empty type. While it is null, pre and next do nothing.
     */
    private Date mCurDate;
    /**
     * Compared case-insensitively, so "d" and "D" both mean day.
     */
    private String mType;
    private String mCurFormat;
    private IDateChangedListener mListener;
    private final String FORMAT_DAY = "yyyy-MM-dd";
    /**
     * Week mode uses the full day format, so the label shows the week's first date.
     */
    private final String FORMAT_WEEK = "yyyy-MM-dd";
    private final String FORMAT_MONTH = "yyyy-MM";
    private final String FORMAT_YEAR = "yyyy";


    public DateBarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DateBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateBarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * MUST call this method to finish init process of view
     * @param type D for DAY;W for WEEK;M for MONTH;Y for YEAR;empty string for clear Content
     */
    public void setType(String type){
        // Starts from now. With "W", the date moves to the first date of the current week, so
        // later steps go from week start to week start.
        mType = type;
        // The empty-type path clears the date, the format and the label, and turns off both
        // arrows.
        if (mType.equalsIgnoreCase("")){
            mCurDate = null;
            mCurFormat = null;
            mTvDate.setText(null);
            mIconPre.setEnabled(false);
            mIconNext.setEnabled(false);
            return;
        }
        if (mType.equalsIgnoreCase("D")){
            mCurDate = new Date();
            mCurFormat = FORMAT_DAY;
        }else if (mType.equalsIgnoreCase("W")){
            mCurDate = DateUtil.firstDateOfThisWeek(new Date());
            mCurFormat = FORMAT_WEEK;
        }else if (mType.equalsIgnoreCase("M")){
            mCurDate = new Date();
            mCurFormat = FORMAT_MONTH;
        }else if (mType.equalsIgnoreCase("Y")){
            mCurDate = new Date();
            mCurFormat = FORMAT_YEAR;
        }

        mIconPre.setEnabled(true);
        mIconNext.setEnabled(true);

        mTvDate.setText(DateUtil.stringFromDate(mCurDate,mCurFormat));

        // The listener is also told on setup, not only on arrow presses.
        if (mListener != null){
            mListener.onDateChanged(mCurDate);
        }

    }

    public Date getCurDate(){
        return mCurDate;
    }

    /**
     * Works like setType, but it keeps the given date as it is. In week mode that date is not
     * moved to the week start.
     */
    public void setCurDateByType(Date curDate,String curType){
        mType = curType;
        if (mType.equalsIgnoreCase("")){
            mCurDate = null;
            mCurFormat = null;
            mTvDate.setText(null);
            mIconPre.setEnabled(false);
            mIconNext.setEnabled(false);
            return;
        }

        if (mType.equalsIgnoreCase("D")){
            mCurFormat = FORMAT_DAY;
        }else if (mType.equalsIgnoreCase("W")){
            mCurFormat = FORMAT_WEEK;
        }else if (mType.equalsIgnoreCase("M")){
            mCurFormat = FORMAT_MONTH;
        }else if (mType.equalsIgnoreCase("Y")){
            mCurFormat = FORMAT_YEAR;
        }
        mCurDate = curDate;

        mIconPre.setEnabled(true);
        mIconNext.setEnabled(true);

        mTvDate.setText(DateUtil.stringFromDate(mCurDate,mCurFormat));

        if (mListener != null){
            mListener.onDateChanged(mCurDate);
        }
    }

    /**
     * Only one listener is kept; a new call replaces the old one.
     */
    public void setOnDateChangedListener(IDateChangedListener listener){
        mListener = listener;
    }

    private void init(Context context) {
        // The layout is inflated without a parent and then added as this FrameLayout's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_date_bar, null);

        mIconPre = (TntIconText) view.findViewById(R.id.icon_pre);
        mIconNext = (TntIconText) view.findViewById(R.id.icon_next);

        mTvDate = (TextView) view.findViewById(R.id.tv_date);

        mIconPre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pre();
            }
        });
        mIconNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });

        addView(view);
    }

    private void pre(){
        // Guards the state before any type is set or after the bar is cleared.
        if (mCurDate == null) return;

        if (mType.equalsIgnoreCase("")) {
            return;
        }

        if (mType.equalsIgnoreCase("D")){
            // Each press steps one period. For example, with type "D", three presses of the left
            // arrow move three days back.
            mCurDate = DateUtil.yestodayOfDate(mCurDate);
        }else if (mType.equalsIgnoreCase("W")){
            mCurDate = DateUtil.firstDateOfLastWeek(mCurDate);
        }else if (mType.equalsIgnoreCase("M")){
            mCurDate = DateUtil.lastMonthOfDate(mCurDate);
        }else if (mType.equalsIgnoreCase("Y")){
            mCurDate = DateUtil.lastYearOfDate(mCurDate);
        }

        // The format chosen by setType is reused, so the label keeps its style while stepping.
        mTvDate.setText(DateUtil.stringFromDate(mCurDate, mCurFormat));

        if (mListener != null){
            mListener.onDateChanged(mCurDate);
        }

    }

    private void next(){
        if (mCurDate == null) return;

        if (mType.equalsIgnoreCase("")) {
            return;
        }

        if (mType.equalsIgnoreCase("D")){
            mCurDate = DateUtil.tomorrowOfDate(mCurDate);
        }else if (mType.equalsIgnoreCase("W")){
            // Week stepping goes from week start to week start, which matches the date setType
            // picks.
            mCurDate = DateUtil.firstDateOfNextWeek(mCurDate);
        }else if (mType.equalsIgnoreCase("M")){
            mCurDate = DateUtil.nextMonthOfDate(mCurDate);
        }else if (mType.equalsIgnoreCase("Y")){
            mCurDate = DateUtil.nextYearOfDate(mCurDate);
        }

        mTvDate.setText(DateUtil.stringFromDate(mCurDate, mCurFormat));

        if (mListener != null){
            mListener.onDateChanged(mCurDate);
        }
    }
}
