// Stand-in for the speedviewlib gauge view (not served): a plain violet dial whose needle moves to the
// given value over the given time, with the value and its unit written below it. Only the members
// the app calls.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float maxSpeed = 100f;
    private float speed;
    private float currentSpeed;
    private String unit = "Km/h";
    private Typeface textTypeface;
    private Typeface speedTextTypeface;
    private int speedTextColor = Color.BLACK;
    private ValueAnimator speedAnimator;

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the needle from where it is to {@code speed} (kept within 0..maxSpeed) in {@code moveDuration} ms. */
    public void speedTo(float speed, long moveDuration) {
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        cancelSpeedAnimator();
        speedAnimator = ValueAnimator.ofFloat(currentSpeed, this.speed).setDuration(moveDuration);
        speedAnimator.addUpdateListener(a -> {
            currentSpeed = (float) a.getAnimatedValue();
            invalidate();
        });
        speedAnimator.start();
    }

    public void cancelSpeedAnimator() {
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }
    }

    /** The real gauge shakes the needle around its value here; this plain dial holds it still. */
    public void tremble() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - 20f;
        dial.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(104, 87, 228));
        canvas.drawOval(dial, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(dial, 135f, 270f, false, paint);
        double angle = Math.toRadians(135f + 270f * currentSpeed / maxSpeed);
        paint.setColor(Color.RED);
        canvas.drawLine(dial.centerX(), dial.centerY(), dial.centerX() + (float) Math.cos(angle) * size / 2.5f,
                dial.centerY() + (float) Math.sin(angle) * size / 2.5f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(speedTextColor);
        paint.setTextSize(size / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(speedTextTypeface);
        canvas.drawText(String.format("%.1f", currentSpeed), dial.centerX(), dial.bottom - size / 6, paint);
        paint.setTypeface(textTypeface);
        paint.setTextSize(size / 12);
        canvas.drawText(unit, dial.centerX(), dial.bottom - size / 20, paint);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public ValueAnimator getSpeedAnimator() {
        return speedAnimator;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public void setTextTypeface(Typeface textTypeface) {
        this.textTypeface = textTypeface;
        invalidate();
    }

    public void setSpeedTextTypeface(Typeface speedTextTypeface) {
        this.speedTextTypeface = speedTextTypeface;
        invalidate();
    }

    public void setSpeedTextColor(int speedTextColor) {
        this.speedTextColor = speedTextColor;
        invalidate();
    }
}
