/*
 * Draws the items as equal pie slices on a canvas turned by the current angle, then a fixed
 * pointer over them. A spin animates that angle to an end value that leaves the target slot under
 * the pointer, and each frame triggers a redraw. The running flag is true from the start of a spin
 * to its end, so callers can refuse other actions meanwhile.
 */
package com.beldevex.freediamondsandelitepass;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky wheel: one slice per LuckyItem, in its color, with its text, under a pointer at the
 * top. A spin turns it the set number of rounds and stops with the target slot under the pointer;
 * the listener then gets that slot's 1-based number.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private LuckyRoundItemSelectedListener listener;
    /**
     * Sets both the full turns before the stop and the spin's length, at 300 ms per round.
     */
    private int round = 1;
    // Clockwise turn of the wheel in degrees; at 0 slot 0 sits under the pointer.
    private float angle = 0;
    private boolean running = false;

    public LuckyWheelView(Context context) {
        super(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The caller's list itself is kept, so later changes to it show on the next draw.
     */
    public void setData(List<LuckyItem> data) {
        items = data;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Expects at least one item and an index within them. Example with 12 items, round 6 and index
     * 2: end = 2160 + 360 - 60 = 2460, and 2460 % 360 = 300, which is a turn of -60 degrees and
     * brings slot 2 to the top.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        running = true;
        // Starting from angle % 360 drops the full turns of earlier spins, so every spin moves
        // forward by a similar distance.
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360, round * 360f + 360f - index * sweep);
        animator.setDuration(round * 300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                if (listener != null) {
                    // Slot numbers reach the listener 1-based, so index 0 arrives as 1.
                    listener.LuckyRoundItemSelected(index + 1);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The wheel fills 90% of the smaller half-size, which leaves room for the pointer above
        // the rim; a 200x200 view gives r = 90.
        float r = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / items.size();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 7);
        paint.setFakeBoldText(true);

        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            // The item colors are 0xRRGGBB without alpha, so they are drawn opaque.
            paint.setColor(0xFF000000 | items.get(i).color);
            // Slice i spans sweep degrees centred on -90 + i*sweep, where -90 is straight up, so
            // at angle 0 slot 0 is centred under the pointer.
            canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(-90 + i * sweep);
            paint.setColor(Color.BLACK);
            // Labels sit at 72% of the radius along the slice middle, lowered by r/20 so the text
            // is centred about that point.
            canvas.drawText(items.get(i).text, cx + (float) (0.72 * r * Math.cos(middle)),
                    cy + (float) (0.72 * r * Math.sin(middle)) + r / 20, paint);
        }
        // Restoring before the pointer is drawn keeps the pointer still while the wheel turns.
        canvas.restore();

        paint.setColor(Color.RED);
        pointer.reset();
        // The pointer is a triangle whose base lies r/10 above the rim and whose tip reaches r/6
        // inside it. With r = 90 and cy = 100, the base is at y = 1 and the tip at y = 25.
        pointer.moveTo(cx - r / 10, cy - r - r / 10);
        pointer.lineTo(cx + r / 10, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 6);
        pointer.close();
        canvas.drawPath(pointer, paint);
    }
}
