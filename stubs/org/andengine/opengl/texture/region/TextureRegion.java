/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {
	private final Texture mTexture;
	private final float mWidth;
	private final float mHeight;

	/**
	 * The position is dropped here; AndEngine keeps it to compute the texture coordinates.
	 */
	public TextureRegion(Texture pTexture, float pX, float pY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public Texture getTexture() {
		return mTexture;
	}
}
