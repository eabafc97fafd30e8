/*
 * Draws a ring of coloured arcs, each sized as its value's share of totalValue, running clockwise
 * from the top. The constructor reads stroke width, item count, total and five value/colour pairs
 * from attributes and copies the first itemCount pairs into the arrays that onDraw walks. The
 * ring's square bounds are recomputed from the view size on each draw, so it scales with the view,
 * and one Paint is recoloured per arc.
 */
package cn.ellafen.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.ellafen.library.R;

/**
 * 自动缩放环形图
 */

public class RingStatisticsDataView extends View {

	private Paint paint;
	private int strokeWidth;
	private int itemCount;
	private int totalValue;
	private int[] colors;
	private float[] values;
	private RectF rectF;

	public RingStatisticsDataView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RingStatisticsDataView);
		strokeWidth = ta.getDimensionPixelSize(R.styleable.RingStatisticsDataView_strokeWidth, 20);
		itemCount = ta.getInt(R.styleable.RingStatisticsDataView_itemCount, 1);
		totalValue = ta.getInt(R.styleable.RingStatisticsDataView_totalValue, 100);
		// itemCount sizes both arrays and bounds the draw loop; entries past the fifth stay at
		// colour 0 and value 0, giving zero-length arcs.
		colors = new int[itemCount];
		values = new float[itemCount];
		float value1 = ta.getFloat(R.styleable.RingStatisticsDataView_value1, 0);
		float value2 = ta.getFloat(R.styleable.RingStatisticsDataView_value2, 0);
		float value3 = ta.getFloat(R.styleable.RingStatisticsDataView_value3, 0);
		float value4 = ta.getFloat(R.styleable.RingStatisticsDataView_value4, 0);
		float value5 = ta.getFloat(R.styleable.RingStatisticsDataView_value5, 0);
		int color1 = ta.getColor(R.styleable.RingStatisticsDataView_color1, 0);
		int color2 = ta.getColor(R.styleable.RingStatisticsDataView_color2, 0);
		int color3 = ta.getColor(R.styleable.RingStatisticsDataView_color3, 0);
		int color4 = ta.getColor(R.styleable.RingStatisticsDataView_color4, 0);
		int color5 = ta.getColor(R.styleable.RingStatisticsDataView_color5, 0);
		for (int i = 0; i < itemCount; i++) {
			switch (i) {
				case 0:
					colors[0] = color1;
					values[0] = value1;
					break;
				case 1:
					colors[1] = color2;
					values[1] = value2;
					break;
				case 2:
					colors[2] = color3;
					values[2] = value3;
					break;
				case 3:
					colors[3] = color4;
					values[3] = value4;
					break;
				case 4:
					colors[4] = color5;
					values[4] = value5;
					break;
			}
		}
		ta.recycle();

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(colors[0]);
		paint.setStyle(Paint.Style.STROKE);
		rectF = new RectF();
	}

	public RingStatisticsDataView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RingStatisticsDataView(Context context) {
		this(context, null);
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int diameter = Math.min(getWidth(), getHeight());
		// The stroke is centred on the arc path, so the bounds are inset by half the stroke. Width
		// 300, height 200, stroke 20: diameter 200, left (20 + 100) / 2 = 60, top 10, right 240,
		// bottom 190, and the stroke's outer edge fills 50..250 by 0..200.
		rectF.left = (strokeWidth + getWidth() - diameter) / 2;
		rectF.top = (strokeWidth + getHeight() - diameter) / 2;
		rectF.right = rectF.left + diameter - strokeWidth;
		rectF.bottom = rectF.top + diameter - strokeWidth;
		// Canvas angles start at three o'clock and grow clockwise, so -90 starts the first arc at
		// twelve o'clock.
		float currentAngle = -90;
		for (int i = 0; i < itemCount; i++) {
			paint.setColor(colors[i]);
			// Float division, e.g. 25 of 100 sweeps 90 degrees; values summing below totalValue
			// leave a gap and above it wrap past the start.
			float sweepAngle = (values[i] / totalValue) * 360;
			canvas.drawArc(rectF, currentAngle, sweepAngle, false, paint);
			currentAngle += sweepAngle;
		}
	}
}
