// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves here:
// a ViewPager showing one page per item through the holders the creator makes, looping when asked and
// turning on its own at the given interval.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    /** Pages a looping banner offers on each side of its start, so that it can be swiped either way. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CBViewHolderCreator<? extends Holder<T>> mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    /**
     * The loop switch starts off here until setCanLoop is called, whereas the library reads its
     * canLoop attribute, which defaults to true.
     */
    private boolean mCanLoop;
    private boolean mTurning;
    private long mTurningInterval;

    /**
     * Turning here goes on while the user touches the banner; the library stops turning on touch
     * down and starts it again on release.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < count ? next : 0);
            }
            mHandler.postDelayed(this, mTurningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        resetPages();
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        resetPages();
        return this;
    }

    /** Turns to the next page every turningInterval milliseconds, until stopTurning. */
    public ConvenientBanner startTurning(long turningInterval) {
        stopTurning();
        mTurning = true;
        mTurningInterval = turningInterval;
        mHandler.postDelayed(mTurnTask, turningInterval);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    private boolean looping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private void resetPages() {
        if (mHolderCreator == null) {
            return;
        }
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(looping() ? LOOP_ROUNDS * mDatas.size() : 0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurnTask);
            mHandler.postDelayed(mTurnTask, mTurningInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Turning pauses while the banner is off the window and resumes when it is back.
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? 2 * LOOP_ROUNDS * mDatas.size() : mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % mDatas.size();
            Holder<T> holder = mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, mDatas.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
