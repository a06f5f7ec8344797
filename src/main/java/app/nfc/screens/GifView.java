package app.nfc.screens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a decoded Movie in a loop driven by elapsed time and redraws itself continuously.
 */
public class GifView extends View {

	private Movie movie;

	private int gifResourceId;

	private float scaleX;

	private float scaleY;

	private long startTime;

	public GifView(Context context)
	{
		super(context);

		// Movie drawing needs a software layer
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		scaleX = 1;
		scaleY = 1;
	}

	private void loadMovie()
	{
		InputStream is = this
				.getContext()
				.getResources()
				.openRawResource(gifResourceId);

		movie = Movie.decodeStream(is);

		try
		{
			is.close();
		}
		catch(IOException e)
		{
		}
	}

	/**
	 * Only valid after setGIFResource has decoded a movie. The result includes the vertical scale.
	 */
	public int getDrawableHeight()
	{
		return (int)(movie.height() * scaleY);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Saved so that the scale below does not carry over to later drawing on this canvas.
		canvas.save();

		if(scaleX != 1 || scaleY != 1)
			canvas.scale(scaleX, scaleY);

		long now = SystemClock.uptimeMillis();

		// Zero means not started, so the first draw sets the time origin of the loop.
		if(startTime == 0)
			startTime = now;

		if(movie != null)
		{
			int duration = movie.duration();
			// Wraps elapsed time into one loop. For example, 2500 ms elapsed on a 1000 ms movie
			// shows the frame at 500 ms. A movie with no timing (one frame) stays at 0 ms.
			int relativeTime = duration > 0 ? (int)((now - startTime) % duration) : 0;

			movie.setTime(relativeTime);

			movie.draw(canvas, (this.getWidth() / 2) - (movie.width() * scaleX / 2), 0);

			// Requests the next frame, which keeps the animation running for as long as a movie is
			// loaded.
			this.invalidate();
		}

		canvas.restore();
	}

	public void setGIFResource(int resId) {
		this.gifResourceId = resId;
		loadMovie();
	}
}
