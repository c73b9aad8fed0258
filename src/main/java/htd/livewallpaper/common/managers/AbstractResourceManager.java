/*
 * Loads wallpaper image assets into engine textures and keeps them in a map keyed by asset name,
 * so scenes fetch regions by name and unload them singly or all at once. Setup needs an order:
 * initializeContext, then initScreenData, which reads the context to pick a density, then
 * initializeEngine, all before any load call, because asset paths depend on screenDpi and textures
 * come from the engine's texture manager. Subclasses decide encryption, xxhdpi support and
 * multi-size support.
 */
package htd.livewallpaper.common.managers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import htd.livewallpaper.common.dto.ManagedTexture;
import htd.livewallpaper.common.utils.AssetUtils;
import htd.livewallpaper.common.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class AbstractResourceManager {
	public static final String LOG_TAG = "ResourceManager";
	protected Context context;
	protected int screenDpi;
	public int lwWidth;
	public int lwHeight;
	public int lwWidthOnScreen;
	protected Engine engine;

	/**
	 * Holds every texture loaded through this manager; a name stays here until unloadTexture or
	 * unloadAllTextures removes it.
	 */
	private Map<String, ManagedTexture> loadedTextures = new HashMap<String, ManagedTexture>();

	public abstract boolean isAssetEncrypted();

	public abstract boolean isSupportXxhdpi();

	public abstract boolean isSupportMultipleScreenSize();

	public void initializeContext(Context context) {
		this.context = context;
	}

	public void initScreenData() {
		// Without multi-size support the density is pinned to DENSITY_HIGH, so every device gets
		// the same asset folder and app size.
		if (isSupportMultipleScreenSize()) {
			this.screenDpi = ScreenUtils.getScreenDensity(context);
		} else {
			screenDpi = DisplayMetrics.DENSITY_HIGH;
		}
		int[] appSize = ScreenUtils.getApplicationSize(this.screenDpi, isSupportXxhdpi());
		lwWidth = appSize[0];
		lwHeight = appSize[1];
		// Integer half of the width, rounded down: a width of 961 gives 480.
		lwWidthOnScreen = lwWidth / 2;
	}

	public void initializeEngine(Engine pEngine) {
		this.engine = pEngine;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Valid only after initializeEngine; before that engine is null and this call throws
	 * NullPointerException.
	 */
	public VertexBufferObjectManager getVBOM() {
		return engine.getVertexBufferObjectManager();
	}

	public String getString(int id, Object... params) {
		return context.getString(id, params);
	}

	public void loadTexture(String assetName) throws Exception {
		loadTextureToMap(assetName, TextureOptions.DEFAULT, false);
	}

	public void loadTexture(String assetName, TextureOptions opts) throws Exception {
		loadTextureToMap(assetName, opts, false);
	}

	public void loadTiledTexture(String assetName, int tileColumns, int tileRows) throws Exception {
		loadTextureToMap(assetName, TextureOptions.DEFAULT, true, tileColumns, tileRows);
	}

	public void loadTiledTexture(String assetName, TextureOptions opts, int tileColumns, int tileRows) throws Exception {
		loadTextureToMap(assetName, opts, true, tileColumns, tileRows);
	}

	private void loadTextureToMap(String assetName, TextureOptions opts, boolean tiled, int... params) throws Exception {
		ManagedTexture managedTx = loadManagedTexture(assetName, opts, tiled, params);
		// Loading a name twice replaces its map entry; the earlier ManagedTexture is not unloaded
		// by this call.
		loadedTextures.put(assetName, managedTx);
		Log.i(LOG_TAG, assetName + " has been loaded.");
	}

	private ManagedTexture loadManagedTexture(String assetName, TextureOptions opts, boolean tiled, int... params) throws Exception {
		ManagedTexture managedTexture;
		// The density-specific folder is prefixed here, so callers pass only the file name inside
		// it.
		String fullAssetName = ScreenUtils.getAssetFolderPath(this.screenDpi, isSupportXxhdpi()) + assetName;

		Texture texture = AssetUtils.getTextureFromAsset(context, fullAssetName, engine.getTextureManager(), opts, isAssetEncrypted());
		if (tiled) {
			texture.load();
			// params carries columns then rows from loadTiledTexture; the plain path passes none
			// and never reads it.
			TiledTextureRegion tiledTexture = TextureRegionFactory.extractTiledFromTexture(texture, params[0], params[1]);
			managedTexture = new ManagedTexture(assetName, tiledTexture);
		} else {
			texture.load();
			TextureRegion textureRegion = TextureRegionFactory.extractFromTexture(texture);
			managedTexture = new ManagedTexture(assetName, textureRegion);
		}

		return managedTexture;
	}

	public void unloadTexture(String assetName) {
		// Names that are not loaded are skipped, so a second unload of the same name does nothing.
		if (loadedTextures.get(assetName) != null) {
			loadedTextures.get(assetName).removeFromMemory();
			loadedTextures.remove(assetName);
			Log.i(LOG_TAG, assetName + " has been unloaded.");
		}
	}

	public void unloadAllTextures() {
		Iterator<Entry<String, ManagedTexture>> it = loadedTextures.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, ManagedTexture> entry = it.next();
			// Removing through the iterator avoids ConcurrentModificationException while emptying
			// the map.
			entry.getValue().removeFromMemory();
			it.remove();
		}
		Log.i(LOG_TAG, "All textures has been unloaded.");
	}

	public ITextureRegion getTextureRegion(String assetName) {
		// Throws NullPointerException for a name never loaded or already unloaded, and returns
		// null for a name loaded as tiled; getTiledTextureRegion behaves the same way for plain
		// textures.
		return loadedTextures.get(assetName).getTextureRegion();
	}

	public ITiledTextureRegion getTiledTextureRegion(String assetName) {
		return loadedTextures.get(assetName).getTiledTextureRegion();
	}
}
