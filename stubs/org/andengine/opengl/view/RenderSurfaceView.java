/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

/** A plain view where the game would be drawn. Nothing is drawn; its touches go to the engine. */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** pRendererListener would hear of the drawing surface; there is none. */
	public void setRenderer(final Engine pEngine, final Object pRendererListener) {
		// Only the engine is kept, while AndEngine's view is a GL surface that starts a renderer
		// with pRendererListener.
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		this.mEngine.onTouch(this, pMotionEvent);
		return true;
	}
}
