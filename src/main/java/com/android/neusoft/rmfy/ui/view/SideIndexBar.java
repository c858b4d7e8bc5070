/*
 * Draws a fixed column of 32 labels ending in "#" as equally tall rows, and lets a finger pick one
 * by touching or dragging. onSizeChanged works out the row height and the top offset that centres
 * the rows, and onDraw places each label in its row, using the selected paint for the chosen
 * index. onTouchEvent maps the finger's y to a row, clamps it to the first or last row, shows the
 * label in an optional hint view and tells the listener each time the row changes. Lifting or
 * cancelling clears the selection and hides the hint; text size and colours come from theme
 * attributes read once in init.
 */
package com.android.neusoft.rmfy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.neusoft.rmfy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 索引控件.手指在索引列表可以滑动，以切换所选中的索引，并视觉上高亮所选中的索引.<br>
 *     滑动超出索引范围则索引选定为首项或尾项<br>
 */

public class SideIndexBar extends View {
    /**
     * Drawn top to bottom in this order; the position passed to the listener is the index in this
     * array.
     */
    private static final String[] indexLabels = {"安徽","北京","重庆","福建","广东",
            "甘肃","广西","贵州","海南","河北",
            "黑龙江","河南","湖北","湖南","吉林",
            "江苏","江西","辽宁","内蒙古","宁夏",
            "青海","四川","山东","上海","陕西",
            "山西","天津","新疆","西藏","云南",
            "浙江","#"};

    /**
     * A separate modifiable list built from the fixed array.
     */
    private List<String> labels;
    private Paint normalPaint;
    private Paint selectedPaint;
    private TextView hintView;

    // data
    private int selectedIndex = -1;

    // listener
    private OnIndexSelectedListener listener;

    // configurations
    private int normalTextColor;
    private int selectedTextColor;
    /**
     * Shared by both paints, so a selected label changes colour but not size.
     */
    private int normalTextSize;

    // layout sizes
    private int viewWidth;
    private int viewHeight;
    /**
     * Height of one row in pixels, a whole number because of integer division.
     */
    private float itemHeight;
    private float offsetY;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {

        labels = new ArrayList<>();
        labels.addAll(Arrays.asList(indexLabels));

        // One TypedValue is reused, each resolveAttribute call overwriting it; the theme must
        // define all three attributes as references to resources, because only resourceId is read.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpIndexBarTextSize, typedValue, true);
        normalTextSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarNormalTextColor, typedValue, true);
        normalTextColor = context.getResources().getColor(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarSelectedTextColor, typedValue, true);
        selectedTextColor = context.getResources().getColor(typedValue.resourceId);


        // paint
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(normalTextSize);
        normalPaint.setColor(normalTextColor);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(normalTextSize);
        selectedPaint.setColor(selectedTextColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < labels.size(); i++) {
            String index = labels.get(i);
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float x = (viewWidth - normalPaint.measureText(index)) / 2;
            // Baseline at the row centre plus half the text height minus the descent; with row
            // height 30, top -20, bottom 5, i 2 and offset 4, y = 15 + 12.5 - 5 + 60 + 4 = 86.5.
            float y = itemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + itemHeight * i + offsetY;
            canvas.drawText(index, x, y, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // Keeps the larger of the old and new heights, so the rows are not squeezed when the view
        // shrinks.
        viewHeight = Math.max(h, oldh);
        // integer item height; the leftover pixels are split above and below
        itemHeight = viewHeight / labels.size();
        // For a height of 1000 and 32 labels, rows are 31 pixels and offset (1000 - 992) / 2 = 4.
        offsetY = (viewHeight - itemHeight * labels.size()) / 2;

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any click listener runs on every touch event here, down, move and up alike.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = labels.size();
                // Raw y is divided by the row height; with 31-pixel rows, y = 100 gives index 3,
                // and points above or below the bar clamp to the ends.
                int newSelectedIndex = (int) (y / itemHeight);
                if (newSelectedIndex < 0) newSelectedIndex = 0;
                else if (newSelectedIndex >= size) newSelectedIndex = size - 1;
                // With no listener set, dragging neither highlights a row nor shows the hint.
                if (listener != null && newSelectedIndex >= 0 && newSelectedIndex < size) {
                    // Fires only when the row changes, so moving within one row notifies once.
                    if (newSelectedIndex != selectedIndex) {
                        selectedIndex = newSelectedIndex;
                        if (hintView != null) {
                            hintView.setVisibility(VISIBLE);
                            hintView.setText(labels.get(newSelectedIndex));
                        }
                        listener.onIndexSelected(labels.get(newSelectedIndex), newSelectedIndex);
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 means no row is highlighted in onDraw.
                selectedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Consuming every event keeps MOVE and UP events coming to this view.
        return true;
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The view that shows the selected label while a finger is on the bar.
     */
    public void setOverlayTextView(TextView hintView) {
        this.hintView = hintView;
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(String index, int indexPosition);
    }
}
