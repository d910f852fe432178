/*
 * Plays an animated GIF from a raw resource through android.graphics.Movie. The resource comes
 * from the gif style attribute or from setGifResource. onMeasure derives the scale factors,
 * onLayout centers the scaled movie, and onDraw sets the movie time from elapsed uptime and
 * reposts itself while not paused and visible. pause and resume move startTime so playback
 * continues from where it stopped. updateFrame sends the listener a growing loop count.
 */
package com.example.android.lib_common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.example.android.lib_common.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 可以播放.gif的View
 *
 */
public class  GifView extends View {
	/**
	 * Used when the movie reports a duration of zero. It is also subtracted in the loop-count
	 * threshold in updateFrame.
	 */
	private static final int DEFAULT_DURATION = 1000;

	private int gifResId;
	private Movie movie;

	/**
	 * Zero means playback has not started. The first updateFrame sets it, and resume skips its
	 * shift while it is still zero.
	 */
	private long startTime;
	private int currentTime;

	private boolean visible = true;
	/**
	 * Volatile, so a write to this flag on one thread is visible to reads on another.
	 */
	private volatile boolean paused;

	private boolean fullScreen;
	/**
	 * Set by onMeasure and applied by drawFrame to the canvas. They stay equal unless fullScreen
	 * is set.
	 */
	private float widthScale, heightScale;

	private float offsetX, offsetY;

	private float reservedScale;

	private int measuredWidth;
	private int measuredHeight;

	private int loopCount = 0;
	private long pauseTime;
	private OnCurrentTimeListener timeListener;

	public GifView(Context context) {
		this(context, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.gifViewStyle);
	}

	public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initAttributes(context, attrs, defStyleAttr);
	}

	@SuppressLint("NewApi")
	private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifView,
				defStyleAttr, R.style.Widget_GifView);
		// -1 means no gif attribute was given. Then movie stays null, nothing is drawn and
		// onMeasure falls back to the suggested minimum size.
		gifResId = array.getResourceId(R.styleable.GifView_gif, -1);
		paused = array.getBoolean(R.styleable.GifView_paused, false);
		fullScreen = array.getBoolean(R.styleable.GifView_is_full, false);
		array.recycle();

		if (gifResId != -1) {
			movie = decodeGif(gifResId);
		}

		// A no-op default, so updateFrame can call the listener before any listener is set.
		timeListener = new OnCurrentTimeListener() {
			@Override
			public void onTimeChanged(int time) {
			}
		};
	}

	private OnCurrentTimeListener getCurrentTimeListener() {
		return this.timeListener;
	}

	private Movie decodeGif(int resId) {
		// The stream is closed in the finally block even when decoding throws, and close errors
		// are ignored.
		InputStream is = getResources().openRawResource(resId);
		try {
			return Movie.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}

	public void setGifResource(int resId) {
		gifResId = resId;
		movie = decodeGif(gifResId);
		// Requests layout so onMeasure recomputes the size and scales for the new movie's
		// dimensions.
		requestLayout();
	}

	public int getGifResource() {
		return gifResId;
	}

	private void reset() {

	}

	/**
	 * 恢复
	 */
	public void resume() {
		if (paused) {
			paused = false;
			if (startTime != 0) {
				// Moves the start forward by the time spent paused. Paused at 5000 and resumed at
				// 8000 with startTime 1000 gives 4000, so the elapsed time stays 4000.
				startTime += SystemClock.uptimeMillis() - pauseTime;
			}
			invalidate();
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		if (!paused) {
			paused = true;
			pauseTime = SystemClock.uptimeMillis();
			invalidate();
		}
	}

	public boolean isPaused() {
		return this.paused;
	}

	public boolean isPlaying() {
		return !this.paused;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			int movieWidth = movie.width();
			int movieHeight = movie.height();

			float scaleW = 1;
			float scaleH = 1;

			// UNSPECIFIED imposes no limit, so this axis keeps scale 1.
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
				if (fullScreen || movieWidth > maximumWidth) {
					// Movie size divided by available size. A 400-wide movie in 200 gives 2, drawn
					// at 0.5. In fullScreen a 100-wide movie in 300 gives 1/3, stretched three
					// times.
					scaleW = (float) movieWidth / (float) maximumWidth;
				}
			}

			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
				if (fullScreen || movieHeight > maximumHeight) {
					scaleH = (float) movieHeight / (float) maximumHeight;
				}
			}

			if (fullScreen) {
				widthScale = 1 / scaleW;
				heightScale = 1 / scaleH;
			} else {
				// Keeps the aspect ratio by using the larger ratio, so both axes fit. scaleW 2 and
				// scaleH 1.5 give 0.5 on both axes.
				heightScale = widthScale = 1 / Math.max(scaleH, scaleW);
			}

			measuredWidth = (int) (movieWidth * widthScale);
			measuredHeight = (int) (movieHeight * heightScale);

			setMeasuredDimension(measuredWidth, measuredHeight);
		} else {
			setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Centers the scaled movie when the view ends up larger than the size it measured.
		offsetX = (getWidth() - measuredWidth) / 2f;
		offsetY = (getHeight() - measuredHeight) / 2f;
		visible = getVisibility() == VISIBLE;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie != null) {
			if (!paused) {
				updateFrame();
				drawFrame(canvas);
				// Reposting each frame keeps the animation running. The paused branch draws the
				// frozen frame without scheduling, which stops the loop.
				scheduleRedraw();
			} else {
				drawFrame(canvas);
			}
		}
	}

	@SuppressLint("NewApi")
	private void scheduleRedraw() {
		// While hidden nothing is rescheduled. The visibility callbacks below restart the loop
		// when the view becomes visible again.
		if (!visible) return;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			postInvalidateOnAnimation();
		} else {
			invalidate();
		}
	}

	private void updateFrame() {
		long now = SystemClock.uptimeMillis();

		if (startTime == 0) {
			startTime = now;
		}

		int dur = movie.duration();

		if (dur == 0) {
			dur = DEFAULT_DURATION;
		}

		// Loop n is reported once elapsed time reaches (n+1)*dur minus 1000. With dur 3000 this
		// happens at 2000, then 5000. With the 1000 default it happens on the first frame.
		if (now - startTime >= (loopCount + 1) * dur - DEFAULT_DURATION) {
			loopCount++;
			timeListener.onTimeChanged(loopCount);
		}

		// Maps elapsed time into the current loop. Elapsed 7500 with dur 3000 gives frame time
		// 1500.
		currentTime = (int) ((now - startTime) % dur);
	}

	private void drawFrame(Canvas canvas) {
		movie.setTime(currentTime);
		canvas.save();
		canvas.scale(widthScale, heightScale);
		// The canvas is already scaled, so the pixel offsets are divided by the scale to land at
		// the centered position after scaling.
		movie.draw(canvas, offsetX / widthScale, offsetY / heightScale);
		canvas.restore();
	}

	@Override
	@SuppressLint("NewApi")
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		visible = screenState == SCREEN_STATE_ON;
		scheduleRedraw();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		visible = visibility == VISIBLE;
		scheduleRedraw();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		visible = visibility == VISIBLE;
		scheduleRedraw();
	}

	public OnCurrentTimeListener getOnCurrentTimeListener() {
		return timeListener;
	}

	public void setOnCurrentTimeListener(OnCurrentTimeListener listener) {
		this.timeListener = listener;
	}

	public interface OnCurrentTimeListener {
		public abstract void onTimeChanged(int time);
	}
}
