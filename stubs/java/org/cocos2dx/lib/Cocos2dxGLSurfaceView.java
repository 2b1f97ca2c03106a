/*
 * Stand-in for cocos2d-x's game view: the renderer is the engine's and is not here, so there is no
 * GL thread; queued events run on the main looper. Key events fall to View's own handling.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public void queueEvent(Runnable runnable) {
		handler.post(runnable);
	}
}
