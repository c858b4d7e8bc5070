/*
 * Shows a list of entities one at a time as a single line of text with an icon on the right,
 * sliding each new line in vertically while the old one slides out. The caller supplies the list
 * with setArrayList, sets the running flag with setRun(true), then calls or posts run() to start
 * the loop. Each run() shows the entity at position modulo the list size, advances position and
 * reposts itself after 3000 ms for as long as running stays true. Tapping the shown line stores
 * its text in content and forwards the tap to the optional listener.
 */
package com.android.neusoft.rmfy.ui.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.android.neusoft.rmfy.model.bean.PageViewEntity;

import java.util.ArrayList;
import java.util.List;

public class AutoVerticalScrollTextView extends TextSwitcher implements
        View.OnClickListener, ViewSwitcher.ViewFactory, Runnable {

    /**
     * Entering and leaving animations for both directions; only the slideUp pair is ever
     * installed, by initAnimations and again by resetAnimations.
     */
    private VerticalScrollAnimation slideInAnimation, slideOutAnimation,
            slideInReverseAnimation, slideOutReverseAnimation;
    /**
     * Holds the text of the line last tapped, written by onClick.
     */
    private String content;
    private Context context;
    /**
     * The list being cycled; if it is null or empty, run() shows nothing and does not repost, so
     * the loop ends.
     */
    List<PageViewEntity> entities=new ArrayList<>();
    /**
     * Tick counter, reduced modulo the list size in run() so the display wraps back to the first
     * entity.
     */
    private int position=0;
    /**
     * Index of the entity shown most recently; -1 until the first tick.
     */
    private int selectedIndex=-1;
    /**
     * Checked at the start of every run(); once it is false the next tick neither updates nor
     * reposts.
     */
    private boolean running =false;
    View.OnClickListener clickListener;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setArrayList(List<PageViewEntity> arrayList) {
        this.entities = arrayList;
    }
    public void setClickListener(View.OnClickListener listener){
        this.clickListener=listener;
    }
    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initAnimations, because setFactory calls makeView at once and
        // makeView reads this field.
        this.context = context;
        initAnimations();
    }

    private void initAnimations() {
        setFactory(this);
        slideInAnimation = createAnimation(true, true);
        slideOutAnimation = createAnimation(false, true);
        slideInReverseAnimation = createAnimation(true, false);
        slideOutReverseAnimation = createAnimation(false, false);
        setInAnimation(slideInAnimation);
        setOutAnimation(slideOutAnimation);
    }
    /**
     * turnIn picks the entering or leaving motion and slideUp picks the sign of the travel; each
     * animation lasts 2000 ms, speeds up as it goes, and does not keep its end transform.
     */
    private VerticalScrollAnimation createAnimation(boolean turnIn, boolean slideUp) {
        VerticalScrollAnimation animation = new VerticalScrollAnimation(turnIn, slideUp);
        animation.setDuration(2000);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
        t.setTextSize(14f);
        t.setPadding(0, 0, 0, 0);
        t.setCompoundDrawablePadding(0);
        t.setSingleLine(true);
        // Replaces the gravity set above, so the text is centred vertically with the default
        // horizontal alignment.
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(Color.BLACK);
        // Every child TextView sends its taps to this switcher's onClick.
        t.setOnClickListener(this);
        return t;
    }

    /**
     * Views are compared by reference, so only a different animation object triggers a reset;
     * run() calls this before each setText.
     */
    public void resetAnimations() {
        if (getInAnimation() != slideInAnimation) {
            setInAnimation(slideInAnimation);
        }
        if (getOutAnimation() != slideOutAnimation) {
            setOutAnimation(slideOutAnimation);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRun(boolean run) {
        this.running = run;
    }

    @Override
    public void run() {
        if (running) {
            try{
                if(entities!=null &&entities.size()>0){
                    this.resetAnimations();
                    // With three entities, positions 0, 1, 2, 3 select indexes 0, 1, 2, 0.
                    selectedIndex=position%entities.size();
                    PageViewEntity entity=entities.get(selectedIndex);
                    this.setText(entity.getCount());
                    // setText has just switched views, so the current view is the one now showing
                    // this entity's text.
                    TextView itemView= (TextView) getCurrentView();//通过getCurrentView拿到当前控件，设置右侧图标
                    // getBgIcon is used as a drawable resource id and drawn at its intrinsic size
                    // to the right of the text.
                    itemView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(entity.getBgIcon()), null);
                    position++;
                    // The 3000 ms interval leaves about 1000 ms of rest after each 2000 ms
                    // animation.
                    this.postDelayed(this, 3000);
                }
            }catch (Exception e){
                // The repost above is skipped when an exception is thrown before it, so the loop
                // stops.
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onClick(View v) {
        content=((TextView) v).getText().toString();
        if(clickListener!=null){
            clickListener.onClick(v);
        }
    }
    class VerticalScrollAnimation extends Animation {

        private final boolean turnIn;
        private final boolean slideUp;
        private float pivotX;
        private float pivotY;
        private Camera camera;

        public VerticalScrollAnimation(boolean turnIn, boolean slideUp) {
            super();
            this.turnIn = turnIn;
            this.slideUp = slideUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            this.camera = new Camera();
            // pivotY is the switcher's full height and doubles as the travel distance of one line.
            this.pivotY = AutoVerticalScrollTextView.this.getHeight();
            this.pivotX = AutoVerticalScrollTextView.this.getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float pX = pivotX;
            final float pY = pivotY;
            final Camera cam = camera;
            final int dir = slideUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            // save and restore stop translations from piling up in the shared camera across
            // frames.
            cam.save();
            // entering view moves from one view height away into place, leaving view moves one height away
            if (turnIn) {
                // Entering offset runs from -dir times the height up to 0; with height 100, dir 1
                // and time 0.5 it is -50, while the leaving view is at +50.
                cam.translate(0, dir * pivotY * (interpolatedTime - 1.0f), 0);
            } else {
                cam.translate(0, dir * pivotY * interpolatedTime, 0);
            }
            cam.getMatrix(matrix);
            cam.restore();
            // Moves the origin to (pX, pY), the switcher's bottom-right corner, before the camera
            // transform and back after it.
            matrix.preTranslate(-pX, -pY);
            matrix.postTranslate(pX, pY);
        }

    }
}
