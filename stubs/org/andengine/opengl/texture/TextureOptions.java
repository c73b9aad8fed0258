/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	/**
	 * Identical to DEFAULT here; in AndEngine it uses linear filtering and DEFAULT uses nearest.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
