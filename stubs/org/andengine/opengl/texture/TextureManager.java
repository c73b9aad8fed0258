/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Knows which textures are loaded. */
public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	/**
	 * Marks the texture loaded at once; AndEngine queues it for upload on the GL thread.
	 */
	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(Texture pTexture) {
		mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(Texture pTexture) {
		return mTexturesLoaded.contains(pTexture);
	}
}
