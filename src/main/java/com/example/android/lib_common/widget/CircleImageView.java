/*
 * Draws an image view clipped to a rounded rectangle. draw paints an opaque rounded rectangle into
 * an offscreen layer, then draws the image through an SRC_IN layer, so only the pixels over that
 * shape remain. bounds is refreshed on each layout, and radius is held in pixels.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

  private final RectF bounds = new RectF();
  /** pixels */
  private float radius = 90;
  /** 画融合图 **/
  private final Paint imagePaint = new Paint();
  private final Paint fillPaint = new Paint();

  public CircleImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public CircleImageView(final Context context) {
    super(context);
    initPaints();
  }

  private void initPaints() {
    imagePaint.setAntiAlias(true);
    imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(0xffffffff);

    final float density = getResources().getDisplayMetrics().density;
    // The default of 90 is scaled to pixels here, so at a density of 2 the corner radius is 180
    // pixels.
    radius *= density;
  }

  /**
   * Takes the radius in dp, converts it to pixels like the default, then redraws.
   */
  public void setRectAdius(final float radiusDp) {
    radius = radiusDp * getResources().getDisplayMetrics().density;
    invalidate();
  }

  @Override
  protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    final int w = getWidth();
    final int h = getHeight();
    bounds.set(0, 0, w, h);
  }

  /**
   * 将图片裁剪为圆角形状后绘制。
   */
  @Override
  public void draw(final Canvas canvas) {
    //保存图层
    canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
    //画一个圆角矩形
    canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    //以 SRC_IN 方式合成后续绘制内容
    canvas.saveLayer(bounds, imagePaint, Canvas.ALL_SAVE_FLAG);
    //成像
    super.draw(canvas);
    // The first restore merges the image layer into the rectangle layer with SRC_IN, and the
    // second puts the result on the canvas.
    canvas.restore();
    canvas.restore();
  }
}
