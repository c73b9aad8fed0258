/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine defines more orientations than this one.
	 */
	PORTRAIT_FIXED
}
