/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();

	/**
	 * Only the camera is kept; AndEngine also stores the screen mode, orientation and resolution
	 * policy.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public static class RenderOptions {
		public RenderOptions setDithering(boolean pDithering) {
			return this;
		}
	}
}
