/*
 * Pairs a texture name with either a plain or a tiled texture region, chosen by which constructor
 * built it, leaving the other region null. removeFromMemory unloads the backing texture of
 * whichever region is set and clears it, so the getters return null afterwards.
 */
package htd.livewallpaper.common.dto;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ManagedTexture {
	private String name;
	private ITextureRegion textureRegion;
	private ITiledTextureRegion tiledTextureRegion;

	public ManagedTexture(String name, final ITextureRegion pTextureRegion) {
		this.name = name;
		textureRegion = pTextureRegion;
	}

	public ManagedTexture(String name, final ITiledTextureRegion pTiledTextureRegion) {
		this.name = name;
		tiledTextureRegion = pTiledTextureRegion;
	}

	public void removeFromMemory() {
		if (textureRegion != null) {
			textureRegion.getTexture().unload();
			textureRegion = null;
		}

		if (tiledTextureRegion != null) {
			tiledTextureRegion.getTexture().unload();
			tiledTextureRegion = null;
		}
	}

	public ITextureRegion getTextureRegion() {
		return textureRegion;
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return tiledTextureRegion;
	}

	public String getName() {
		return name;
	}

}
