package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for com.zhpan.indicator.IndicatorView (a page indicator library that no registry
 * serves): draws one rounded mark per page of a ViewPager2 in a row and gives the current page
 * the checked colour.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private float sliderWidth = 20;
    private float sliderHeight = 10;
    private ViewPager2 viewPager;
    private int currentPosition;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            invalidate();
        }
    };

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    /**
     * Accepted for the caller; this stand-in has one slide mode: the mark jumps to the new page.
     */
    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    /**
     * Accepted for the caller; this stand-in draws one style: rounded rectangles.
     */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    /**
     * Follows the pager's pages from now on. A second call moves the callback to the given pager.
     */
    public void setupWithViewPager(ViewPager2 viewPager) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        currentPosition = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pageCount = getPageCount();
        int width = (int) (pageCount * sliderWidth + Math.max(0, pageCount - 1) * sliderHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) sliderHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pageCount = getPageCount();
        if (pageCount == 0) {
            return;
        }
        // The marks keep the slider size while they fit; a narrower view shrinks them to fit.
        float gap = sliderHeight;
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - (pageCount - 1) * gap;
        float markWidth = Math.min(sliderWidth, Math.max(0, available / pageCount));
        float rowWidth = pageCount * markWidth + (pageCount - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - sliderHeight) / 2;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            rect.set(left, top, left + markWidth, top + sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint);
            left += markWidth + gap;
        }
    }
}
