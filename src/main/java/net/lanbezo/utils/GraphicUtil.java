/*
 * Draws rectangles, solid and dashed lines, and aligned text onto an Android Canvas. Each method
 * builds a new Paint from its color, stroke and size arguments, so no paint state is shared
 * between calls. The single-axis line methods only compute end points and pass them to drawLine or
 * drawDashLine.
 */
package net.lanbezo.utils;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;

public class GraphicUtil {

	public static void drawRect(Canvas canvas, float left, float top, float width, float height, int color, int strock) {
		Paint painter = new Paint();
		painter.setColor(color);
		painter.setStyle(Paint.Style.STROKE);
		painter.setStrokeWidth(strock);
		// Width and height are added to left and top to give the right and bottom edges that
		// Canvas expects.
		canvas.drawRect(left, top, left + width, top + height, painter);

	}

	public static void fillRect(Canvas canvas, float left, float top, float width, float height, int color) {
		Paint painter = new Paint();
		painter.setColor(color);
		painter.setStyle(Paint.Style.FILL);
		canvas.drawRect(left, top, left + width, top + height, painter);
	}

	public static void drawLine(Canvas canvas, float left, float top, float right, float bottom, int color, int strock) {
		Paint painter = new Paint();
		painter.setColor(color);
		painter.setStyle(Paint.Style.STROKE);
		painter.setStrokeWidth(strock);
		canvas.drawLine(left, top, right, bottom, painter);
	}

	public static void drawDashLine(Canvas canvas, float left, float top, float right, float bottom, int color, int strock,
			int stripe) {
		Paint painter = new Paint();
		painter.setColor(color);
		painter.setStyle(Paint.Style.STROKE);
		painter.setStrokeWidth(strock);

		// Each dash is stripe pixels long with an equal gap, starting at phase 0. The line is
		// drawn as a Path so the dash effect is applied.
		PathEffect effects = new DashPathEffect(new float[] { stripe, stripe, stripe, stripe }, 0);
		painter.setPathEffect(effects);
		Path path = new Path();
		path.moveTo(left, top);
		path.lineTo(right, bottom);
		canvas.drawPath(path, painter);
	}

	public static void drawVerticalLine(Canvas canvas, float x, float y, int lenght, int color, int strock) {
		// The y value stays fixed and x grows by lenght, so the segment runs along the x axis.
		drawLine(canvas, x, y, x + lenght, y, color, strock);
	}

	public static void drawVerticalDashLine(Canvas canvas, float x, float y, int lenght, int color, int strock, int stripe) {
		drawDashLine(canvas, x, y, x + lenght, y, color, strock, stripe);
	}

	public static void drawHorzontalLine(Canvas canvas, float x, float y, long length, int color, int strock) {
		// The x value stays fixed and y grows by length, so the segment runs along the y axis.
		drawLine(canvas, x, y, x, y + length, color, strock);
	}

	public static void drawHorzontalDashLine(Canvas canvas, float x, float y, int length, int color, int strock, int stripe) {
		drawDashLine(canvas, x, y, x, y + length, color, strock, stripe);
	}

	public static void drawTextFromRightCenter(Canvas canvas, float x, float y, String text, int textSize, int TextColor) {
		Paint painter = new Paint();
		painter.setStrokeWidth(1);
		painter.setTextSize(textSize);
		painter.setColor(TextColor);
		painter.setTextAlign(Paint.Align.RIGHT);
		Rect rect = new Rect();
		painter.getTextBounds(text, 0, text.length(), rect);
		// drawText treats y as the baseline, and RIGHT alignment makes x the right edge. Adding
		// half the text bounds height (integer division) lowers the baseline so the glyphs sit
		// roughly centered on y.
		canvas.drawText(text, x, y + (rect.height()) / 2, painter);
	}

	public static void drawTextFromRightTop(Canvas canvas, float x, float y, String text, int textSize, int TextColor) {
		Paint painter = new Paint();
		painter.setStrokeWidth(1);
		painter.setTextSize(textSize);
		painter.setColor(TextColor);
		painter.setTextAlign(Paint.Align.RIGHT);
		Rect rect = new Rect();
		painter.getTextBounds(text, 0, text.length(), rect);
		// The y value is used directly as the baseline, so the text sits above y, with its right
		// edge at x.
		canvas.drawText(text, x, y, painter);
	}

	public static void drawTextFromRightBottom(Canvas canvas, float x, float y, String text, int textSize, int TextColor) {
		Paint painter = new Paint();
		painter.setStrokeWidth(1);
		painter.setTextSize(textSize);
		painter.setColor(TextColor);
		painter.setTextAlign(Paint.Align.RIGHT);
		Rect rect = new Rect();
		painter.getTextBounds(text, 0, text.length(), rect);
		canvas.drawText(text, x, y, painter);
	}

	public static void drawTextFromCenterTop(Canvas canvas, float x, float y, String text, int textSize, int TextColor) {
		Paint painter = new Paint();
		painter.setStrokeWidth(1);
		painter.setTextSize(textSize);
		painter.setColor(TextColor);
		painter.setTextAlign(Paint.Align.CENTER);
		Rect rect = new Rect();
		painter.getTextBounds(text, 0, text.length(), rect);
		// Adding the full bounds height moves the baseline down so the text top lies near y.
		// CENTER alignment centers the text horizontally on x.
		canvas.drawText(text, x, y + rect.height(), painter);
	}
}
