/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.opengl.texture;

public abstract class Texture {
	private final TextureManager mTextureManager;

	public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public void load() {
		mTextureManager.loadTexture(this);
	}

	public void unload() {
		mTextureManager.unloadTexture(this);
	}

	/**
	 * True as soon as load() runs here; AndEngine sets it only after the GL thread uploads the
	 * texture.
	 */
	public boolean isLoadedToHardware() {
		return mTextureManager.isTextureLoaded(this);
	}
}
