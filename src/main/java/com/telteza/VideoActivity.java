/*
 * Video screen driven by native code. On creation, native code fills the public player and surface
 * fields, and the screen closes at once if no surface view was supplied. The created surface
 * holder is handed back to native code. Leaving skips the transition animation, and destruction
 * releases the player.
 */
package com.telteza;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class VideoActivity extends Activity implements SurfaceHolder.Callback {

	// 以下字段由 native 层赋值.
	public MediaPlayer mediaPlayer;

	public SurfaceHolder surfaceHolder;

	public SurfaceView surfaceView;

	public View view;

	public void close() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// surfaceView must be set by this call, since it is checked right after.
		BEApplication.nativeMethod(this, 310, 0, 0, "", 0, 0, "", "", null, null);

		if (surfaceView == null) {
			close();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			if (mediaPlayer != null) {
				// stop is called only while playing; any state error from the player is just
				// printed.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		BEApplication.nativeMethod(this, 311, 0, 0, "", 0, 0, "", "", holder, null);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

}
