/*
 * Shows one centred text tab per title in a horizontally scrolling row and keeps that row in step
 * with a ViewPager. setViewPager registers this view as the pager's page listener and rebuilds the
 * tabs. onPageScrolled stores the page and the fraction of the swipe, scrolls the row so that tab
 * stays centred, and redraws. dispatchDraw then paints a short bar under the point between the
 * current tab and the next one. Text colour changes only in onPageSelected, so during a swipe the
 * bar moves while the highlighted title stays on the previous page.
 */
package com.zalterix.tenet.yuantenet.user.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的滑动标签栏：每个标签是一个TextView，点击切换页面，
 * 页面滑动时选中标签和下方指示条跟随
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECT_COLOR = Color.parseColor("#C4232A");
    private static final int UNSELECT_COLOR = Color.parseColor("#666666");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private String[] mTitles;
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to at least this view's width, so the weight-1
        // tabs share any spare space when the titles are narrower than the screen.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // All tabs live in this single horizontal container, and the scroll view holds nothing
        // else.
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECT_COLOR);
    }

    /**
     * 关联ViewPager，标签文字为titles
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        mTitles = titles;
        // Removing before adding keeps repeated calls with the same pager from registering this
        // listener twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Starting from the pager's current page with no partial swipe means the first draw puts
        // the bar fully under that tab.
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every tab from mTitles, so the titles must be non-null because their length is read
     * directly.
     */
    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int padding = (int) dp(15);
        for (int i = 0; i < mTitles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab of the page already shown does nothing; otherwise the
                    // pager's own callbacks move the bar and the highlight.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // With wrap-content width and weight 1, each tab takes its text width plus 15dp
            // padding on each side, and any room left in a filled viewport is shared evenly.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Recolouring happens after all children exist, because updateTabSelection walks the
        // container's children.
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean isSelect = i == position;
            tab.setTextColor(isSelect ? SELECT_COLOR : UNSELECT_COLOR);
            tab.setSelected(isSelect);
        }
    }

    /**
     * Centres the current tab, shifted by the swipe fraction of its width. For example, tab left
     * 300, width 200, view width 1080 and offset 0.5 give 300 + 100 - 440 = -40, and
     * HorizontalScrollView clamps that to 0.
     */
    private void scrollToCurrentTab() {
        // Guards against a page with no matching tab, such as before the tabs are built or when
        // the pager has more pages than titles.
        if (mTabsContainer.getChildCount() <= mCurrentTab) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mTabsContainer.getChildCount() <= mCurrentTab) {
            return;
        }
        View currentTab = mTabsContainer.getChildAt(mCurrentTab);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // During a swipe both edges move linearly toward the next tab; on the last tab there is no
        // next one, so the bar stays put.
        if (mCurrentPositionOffset > 0 && mCurrentTab < mTabsContainer.getChildCount() - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentTab + 1);
            left = left + mCurrentPositionOffset * (nextTab.getLeft() - left);
            right = right + mCurrentPositionOffset * (nextTab.getRight() - right);
        }
        // Only the centre of the span is used, and the bar is a fixed 20dp by 2dp at the bottom
        // edge. For example, left 0 and right 200 moving toward 200 and 500 at offset 0.5 give 100
        // and 350, so the centre is 225.
        float indicatorWidth = dp(20);
        float center = (left + right) / 2f;
        float indicatorHeight = dp(2);
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), mIndicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the visible pair and positionOffset runs from 0 toward
        // position+1, so mCurrentTab follows the swipe before onPageSelected fires.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        // Redraws so that dispatchDraw picks up the new offset.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Converts dp to pixels for the current display density.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
