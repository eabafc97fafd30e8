/*
 * A TextView that draws a vertical bar rising from the bottom, its height being numberValue's
 * share of maxValue, with the number and a label at the bar's top edge and a shadow strip down its
 * right side. Attributes supply the value, label and both text sizes, and init builds the
 * fixed-colour paints from those sizes. showAnim drives numberValue from 0 through ObjectAnimator,
 * which calls setNumberValue by property name; each call invalidates and redraws.
 */
package cn.ellafen.library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.ellafen.library.R;
import cn.ellafen.library.util.DisplayUtil;

/**
 * 调用showAnim() 显示动画
 */
public class StatisticsDataTextView extends TextView {

	private Paint numberValuePaint;
	private Paint stringKeyPaint;
	//固定颜色
	private Paint zhuTuPaint;
	//底部色块阴影
	private Paint shadowPaint;
	//阴影宽度
	private final static int SHADOW_WIDTH = 6;

	private final static int DEFAULT_MAX_VALUE = 500;
	//最大值
	private int maxValue = DEFAULT_MAX_VALUE;
	//统计值
	private int numberValue;
	//统计值对应字符
	private String stringKey;
	//统计值文字大小
	private int numberValueTextSize;
	//统计值对应字符大小
	private int stringKeyTextSize;

	public StatisticsDataTextView(Context context) {
		this(context, null);
	}

	public StatisticsDataTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StatisticsDataTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//获取布局文件中的属性
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatisticsDataTextView);
		numberValue = ta.getInt(R.styleable.StatisticsDataTextView_numberValue, 0);
		// A missing label attribute becomes an empty string.
		stringKey = ta.getString(R.styleable.StatisticsDataTextView_stringKey) == null ?
				"" :
				ta.getString(R.styleable.StatisticsDataTextView_stringKey);
		// Defaults of 24 and 14 are passed through DisplayUtil.sp2px.
		numberValueTextSize = ta.getDimensionPixelSize(R.styleable.StatisticsDataTextView_numberValueTextSize,
				DisplayUtil.sp2px(context, 24));
		stringKeyTextSize = ta.getDimensionPixelSize(R.styleable.StatisticsDataTextView_stringKeyTextSize,
				DisplayUtil.sp2px(context, 14));
		ta.recycle();
		// Must run after the text sizes are read, because the text paints take them.
		init();
	}

	@Override protected void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		// Subtracting the number's text size leaves room for the number above a full bar. Height
		// 300, size 60, value 250, max 500: 250 * 240 / 500 = 120, so the bar top and the number's
		// baseline are at y 180.
		int zhuTuHeight = numberValue * (getHeight() - numberValueTextSize) / maxValue;
		canvas.drawText("" + numberValue, 0, getHeight() - zhuTuHeight, numberValuePaint);
		// The label starts right after the number's measured width; its baseline at 180 - 60 +
		// label size places it near the top of the number's line.
		canvas.drawText("" + stringKey, numberValuePaint.measureText("" + numberValue),
				getHeight() - zhuTuHeight - numberValueTextSize + stringKeyTextSize, stringKeyPaint);
		// The bar fills 0..width - 6 and the shadow the last 6 pixels.
		canvas.drawRect(0, getHeight() - zhuTuHeight, getWidth() - SHADOW_WIDTH, getBottom(), zhuTuPaint);
		canvas.drawRect(getWidth() - SHADOW_WIDTH, getHeight() - zhuTuHeight, getWidth(), getBottom(), shadowPaint);
	}

	private void init() {
		numberValuePaint = new Paint();
		numberValuePaint.setAntiAlias(true);
		numberValuePaint.setColor(0xffffffff);
		numberValuePaint.setTextSize(numberValueTextSize);
		stringKeyPaint = new Paint();
		stringKeyPaint.setAntiAlias(true);
		stringKeyPaint.setColor(0x7fffffff);
		stringKeyPaint.setTextSize(stringKeyTextSize);

		zhuTuPaint = new Paint();
		zhuTuPaint.setAntiAlias(true);
		zhuTuPaint.setColor(0x19ffffff);
		shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true);
		shadowPaint.setColor(0x193b5786);
	}

	public int getNumberValue() {
		return numberValue;
	}

	/**
	 * Animated by ObjectAnimator through the "numberValue" property name, so renaming it stops
	 * showAnim from working.
	 */
	public void setNumberValue(int numberValue) {
		this.numberValue = numberValue;
		invalidate();
	}

	public void showAnim(int numberValue) {
		ObjectAnimator mAnimation =
				ObjectAnimator.ofInt(this, "numberValue", 0, numberValue).setDuration(2000);
		mAnimation.start();
	}

	/**
	 * A non-numeric string is logged and animated to 0.
	 */
	public void showAnim(String numberValue) {
		try {
			showAnim(Integer.parseInt(numberValue));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			showAnim(0);
		}
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
	}
}
