/*
 * A SeekBar that draws itself from layout-supplied drawables: a progress background left of the
 * progress point, a track background right of it, optional end icons and a thumb centred on that
 * point. onMeasure takes the thumb's intrinsic height and either the exact width or 300 pixels.
 * onTouchEvent turns the finger's x position into progress and invalidates, and onDraw then
 * repaints every layer from getProgress(). The listener given to setOnSeekBarChangeListener is
 * also kept here, so touch handling and drawing call its callbacks directly.
 */
package cn.ellafen.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import cn.ellafen.library.R;

/**
 *
 * 自定义SeekBar
 * 可自定义背景、滑块、两端图标
 *  300 为 Mode不是EXACTLY（如wrap_content）时的宽度
 */
public class MySeekBar extends SeekBar {

	private Drawable img;// 导入需要设置的图片资源 (Thumb用的图片)
	private Drawable trackBack;// 拖动轴背景
	private Drawable progressBack;// 拖动完成之后轴背景
	private Drawable leftIcon;
	private Drawable rightIcon;
	/**
	 * Insets of 20 pixels used only for the end icons; the backgrounds and thumb span the full
	 * width.
	 */
	private static final int paddingLeft = 20;
	private static final int paddingRight = 20;

	public MySeekBar(Context context) {
		this(context, null);
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 获取布局文件中图片资源
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
		// The thumb drawable; onMeasure, drawThumb and onTouchEvent all read its intrinsic size.
		img = typedArray.getDrawable(R.styleable.MySeekBar_img);
		trackBack = typedArray.getDrawable(R.styleable.MySeekBar_track_background);
		progressBack = typedArray.getDrawable(R.styleable.MySeekBar_progress_background);
		leftIcon = typedArray.getDrawable(R.styleable.MySeekBar_left_icon);
		rightIcon = typedArray.getDrawable(R.styleable.MySeekBar_right_icon);
		typedArray.recycle();
	}

	/**
	 * Height ignores heightMeasureSpec and is the thumb's intrinsic height; with wrap_content the
	 * width mode is not EXACTLY, so the width becomes 300.
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measureWidth = 0;
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
			measureWidth = widthSize;
		} else {
			measureWidth = 300;
		}

		int measureHeight = img.getIntrinsicHeight();
		setMeasuredDimension(measureWidth, measureHeight);
	}

	private SeekBar.OnSeekBarChangeListener listener;

	/**
	 * Returning true consumes trackball events without changing progress.
	 */
	public boolean onTrackballEvent(MotionEvent event) {
		return true;
	}

	/**
	 * Layers are painted back to front after the default SeekBar drawing: backgrounds, then icons,
	 * then the thumb on top.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawTrackBackGround(canvas);

		drawProgressBackGround(canvas);

		drawIcons(canvas);

		drawThumb(canvas);
	}

	private void drawIcons(Canvas canvas) {
		// left
		if (leftIcon != null) {
			leftIcon.setBounds(paddingLeft, getHeight() / 2 - leftIcon.getIntrinsicHeight() / 2, paddingLeft + leftIcon.getIntrinsicWidth(), getHeight() / 2 + leftIcon.getIntrinsicHeight() / 2);
			leftIcon.draw(canvas);
		}
		// right
		if (rightIcon != null) {
			int finalRight = getWidth() - paddingRight;
			rightIcon.setBounds(finalRight - rightIcon.getIntrinsicWidth(), getHeight() / 2 - rightIcon.getIntrinsicHeight() / 2, finalRight, getHeight() / 2 + rightIcon.getIntrinsicHeight() / 2);
			rightIcon.draw(canvas);
		}
	}

	private void drawProgressBackGround(Canvas canvas) {
		// The split point is progress * width / max in integer arithmetic; progress 30, width 300,
		// max 100 gives 90, so this covers 0..90 and the track covers 90..300.
		progressBack.setBounds(0, 0, getProgress() * getWidth() / getMax(), getHeight());
		progressBack.draw(canvas);
	}

	private void drawTrackBackGround(Canvas canvas) {
		trackBack.setBounds(getProgress() * getWidth() / getMax(), 0, getWidth(), getHeight());
		trackBack.draw(canvas);
	}

	private void drawThumb(Canvas canvas) {
		// Each redraw reports the current progress to the listener with fromUser set to true, even
		// when progress has not changed.
		if (listener != null) {
			listener.onProgressChanged(this, getProgress(), true);
		}
		// The thumb is centred on the split point, so at progress 0 its left half lies outside the
		// view.
		int left = getProgress() * getWidth() / getMax() - img.getIntrinsicWidth() / 2;
		int right = (getProgress() * getWidth() / getMax())
				+ img.getIntrinsicWidth() / 2;
		img.setBounds(left, 0, right, img.getIntrinsicHeight());
		img.draw(canvas);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				// Keeps parents such as scrolling containers from taking over the gesture while
				// dragging.
				getParent().requestDisallowInterceptTouchEvent(true);
				if (listener != null) {
					listener.onStartTrackingTouch(this);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves with x outside 0..width minus thumb width are ignored and leave progress
				// unchanged. With width 300, thumb 40 and max 100, x 100 gives (100 + 20) * 100 /
				// 300 = 40, and the largest accepted x, 260, gives 93.
				if (event.getX() >= 0
						&& event.getX() <= getWidth() - img.getIntrinsicWidth()) {                    // 控制拖动范围,当拖动的范围超出这个时就不会绘制
					int progress =
							(int) (event.getX() + img.getIntrinsicWidth() / 2) * getMax() / getWidth();
					setProgress(progress);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setPressed(false);
				getParent().requestDisallowInterceptTouchEvent(false);
				if (listener != null) {
					listener.onStopTrackingTouch(this);
				}
				break;
		}
		// Every action invalidates and is consumed, including ones the switch does not handle.
		invalidate();
		return true;
	}

	@Override public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
		super.setOnSeekBarChangeListener(l);
		// The reference is kept so this class can invoke the callbacks itself.
		this.listener = l;
	}

	/**
	 * Passes the pressed state set in onTouchEvent to a stateful thumb drawable so it can change
	 * its look.
	 */
	@Override protected void drawableStateChanged() {
		Drawable d = img;
		if (d != null && d.isStateful()) {
			d.setState(getDrawableState());
		}
		super.drawableStateChanged();
	}
}
