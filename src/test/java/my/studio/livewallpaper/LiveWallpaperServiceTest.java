/*
 * Tests the wallpaper service: the scene it builds from saved settings, camera panning on
 * home-screen scroll, texture swaps when settings change, decoding of encrypted assets, and
 * ResourceManager's load and unload calls. Every test starts the wallpaper the same way, then
 * compares scene children with the regions ResourceManager holds, by identity. A sprite passes
 * only if it uses the very region loaded for its asset. Settings are written straight to the
 * default preferences, which the service reads at start and listens to afterwards.
 */
package my.studio.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.support.v7.preference.PreferenceManager;

import htd.livewallpaper.common.utils.AssetUtils;
import htd.studio.livewallpaper.sakura.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest
{
	/**
	 * Tolerance for float positions and sizes, all of which are whole pixels here.
	 */
	private static final float DELTA = 0.01f;

	/**
	 * Set by startWallpaper, so tests that use this or the engine below have to call it first.
	 */
	private LiveWallpaperService service;
	private WallpaperService.Engine wallpaperEngine;

	@Before
	public void forgetTexturesOfEarlierTests()
	{
		// ResourceManager is a singleton that outlives each test, so without this, textures loaded
		// by an earlier test would still be there.
		ResourceManager.getInstance().unloadAllTextures();
	}

	/**
	 * Starts the wallpaper as Android does: service created, then its engine's surface.
	 */
	private Scene startWallpaper()
	{
		service = Robolectric.setupService(LiveWallpaperService.class);
		wallpaperEngine = service.onCreateEngine();
		wallpaperEngine.onSurfaceCreated(null);
		return service.getEngine().getScene();
	}

	private static ITextureRegion region(AssetEnum asset)
	{
		// Returns what ResourceManager holds at the time of the call; after a settings change this
		// can be a different region from one saved earlier.
		return ResourceManager.getInstance().getTextureRegion(asset.name);
	}

	private static void assertSprite(Scene scene, int index, AssetEnum asset, float x, float y)
	{
		assertSprite(scene, index, region(asset), x, y);
	}

	private static void assertSprite(Scene scene, int index, ITextureRegion region, float x, float y)
	{
		// A child that is not a Sprite throws ClassCastException here, which fails the test.
		Sprite sprite = (Sprite) scene.getChildByIndex(index);
		assertSame(region, sprite.getTextureRegion());
		assertEquals(x, sprite.getX(), DELTA);
		assertEquals(y, sprite.getY(), DELTA);
	}

	private static void putSetting(int key, Object value)
	{
		Context context = RuntimeEnvironment.getApplication();
		// Only Boolean is singled out: every other value takes the String branch, and anything
		// that is not a String fails its cast.
		if (value instanceof Boolean)
		{
			// commit() writes at once, so preference change listeners have run before putSetting
			// returns, and the next assertion already sees their effect.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(key), (Boolean) value).commit();
		}
		else
		{
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(key), (String) value).commit();
		}
	}

	private static boolean wasLoaded(AssetEnum asset)
	{
		// A load is detected only through ResourceManager's log line, so the text below must match
		// that message exactly or this always returns false.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ResourceManager.LOG_TAG))
		{
			if (item.msg.equals(asset.name + " has been loaded."))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void startBuildsDefaultSceneAtHdpi()
	{
		Scene scene = startWallpaper();

		// hdpi: 960x800 assets, the screen shows half of the width.
		assertEquals(960, region(AssetEnum.BG1).getWidth(), DELTA);
		// Background, sprite and two particle systems, in that order.
		assertEquals(4, scene.getChildCount());
		// At hdpi the screen is 480x800, half the background's width, and the background is
		// centred on the camera at (240, 400).
		assertSprite(scene, 0, AssetEnum.BG1, 240, 400);
		// sakura1 is 200x200: its centre is 100 inside the background's top-left corner.
		assertSprite(scene, 1, AssetEnum.SPRITE_1, 240 - 480 + 100, 800 - 100);
		// Children 2 and 3 are checked only by the region each system emits.
		assertSame(region(AssetEnum.PARTICLE_1), ((SpriteParticleSystem) scene.getChildByIndex(2)).getTextureRegion());
		assertSame(region(AssetEnum.PARTICLE_2), ((SpriteParticleSystem) scene.getChildByIndex(3)).getTextureRegion());
		// Before any scroll the camera sits at the background's centre x, 240.
		assertEquals(240, service.getEngine().getCamera().getCenterX(), DELTA);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void startUsesSavedSettingsAndXhdpiAssets()
	{
		// Options are saved as index strings; going by this test, background "2" gives BG3 and
		// sprite "1" gives SPRITE_2.
		putSetting(R.string.pref_key_background_option, "2");
		putSetting(R.string.pref_key_sprite_option, "1");
		putSetting(R.string.pref_key_animation_enabled, false);

		Scene scene = startWallpaper();

		// With animation off only the background and the sprite are added, with no particle
		// systems.
		assertEquals(2, scene.getChildCount());
		// xhdpi assets are 1.5 times the hdpi ones, 960 to 1440, and the screen is 720x1200, so
		// the background is centred at (360, 600).
		assertEquals(1440, region(AssetEnum.BG3).getWidth(), DELTA);
		assertEquals(300, region(AssetEnum.SPRITE_2).getWidth(), DELTA);
		assertSprite(scene, 0, AssetEnum.BG3, 360, 600);
		// The sprite is 300 wide: 150 in from the background's left edge (360 - 720) and 150 down
		// from its top (1200).
		assertSprite(scene, 1, AssetEnum.SPRITE_2, 360 - 720 + 150, 1200 - 150);
		// Only the chosen assets are loaded; the default background and both particles never are.
		assertFalse(wasLoaded(AssetEnum.BG1));
		assertFalse(wasLoaded(AssetEnum.PARTICLE_1));
		assertFalse(wasLoaded(AssetEnum.PARTICLE_2));
	}

	@Test
	public void homeScreenScrollPansCamera()
	{
		startWallpaper();

		// Pairs of x offset and expected camera centre: 0 gives 144, 0.5 gives 240 and 1 gives
		// 336. The camera pans 192 pixels across the whole scroll, linearly and centred on 240.
		float[][] offsetsAndCentres = {{0f, 144f}, {0.5f, 240f}, {1f, 336f}};
		for (float[] offsetAndCentre : offsetsAndCentres)
		{
			// An xOffsetStep of 0.5 means three home pages; the y offset stays 0.
			wallpaperEngine.onOffsetsChanged(offsetAndCentre[0], 0, 0.5f, 0, 0, 0);
			assertEquals(offsetAndCentre[1], service.getEngine().getCamera().getCenterX(), DELTA);
			// The vertical centre stays at the screen's middle, 400, for every x offset tried.
			assertEquals(400, service.getEngine().getCamera().getCenterY(), DELTA);
		}
	}

	@Test
	public void changedSettingsSwapTexturesAndRebuildSceneOnUpdate()
	{
		Scene scene = startWallpaper();
		ITextureRegion oldBackgroundRegion = region(AssetEnum.BG1);
		// Textures are saved before any change so their unloading can still be checked after the
		// regions are replaced.
		Texture oldBackground = oldBackgroundRegion.getTexture();
		Texture oldSprite = region(AssetEnum.SPRITE_1).getTexture();
		Texture particle = region(AssetEnum.PARTICLE_1).getTexture();

		putSetting(R.string.pref_key_background_option, "1");
		// The texture swap happens at once, inside the preference listener that commit triggers.
		assertFalse(oldBackground.isLoadedToHardware());
		assertTrue(region(AssetEnum.BG2).getTexture().isLoadedToHardware());
		// The scene is rebuilt on the engine's update step, not at once.
		assertSprite(scene, 0, oldBackgroundRegion, 240, 400);
		// Idling runs the runnable posted to the update thread, which the Engine stub runs on the
		// main looper; that rebuilds the scene.
		shadowOf(Looper.getMainLooper()).idle();
		assertSprite(scene, 0, AssetEnum.BG2, 240, 400);

		putSetting(R.string.pref_key_sprite_option, "2");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(oldSprite.isLoadedToHardware());
		// Option "2" gives SPRITE_3, 200 wide at hdpi, so its centre is 240 - 480 + 100 = -140
		// across and 800 - 100 = 700 down.
		assertSprite(scene, 1, AssetEnum.SPRITE_3, -140, 700);

		putSetting(R.string.pref_key_animation_enabled, false);
		shadowOf(Looper.getMainLooper()).idle();
		// Turning animation off unloads the particle textures and drops both particle systems,
		// leaving two children.
		assertFalse(particle.isLoadedToHardware());
		assertEquals(2, scene.getChildCount());

		putSetting(R.string.pref_key_animation_enabled, true);
		shadowOf(Looper.getMainLooper()).idle();
		// Turning it back on puts the systems back after the background and the sprite, at indexes
		// 2 and 3.
		assertEquals(4, scene.getChildCount());
		assertSame(region(AssetEnum.PARTICLE_2), ((SpriteParticleSystem) scene.getChildByIndex(3)).getTextureRegion());
	}

	@Test
	public void encryptedAssetDecryptsBeforeDecoding() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		String assetName = "gfx-hdpi/" + AssetEnum.SPRITE_1.name;
		// A throwaway APK whose only asset is the encrypted sprite, so a plain copy of it cannot
		// be read instead.
		File apk = File.createTempFile("encrypted", ".apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/" + assetName));
		// Encrypts the plain asset read from the app's own assets, using the app's seed.
		zip.write(AssetUtils.encrypt(AssetUtils.SEED, AssetUtils.getFileFromAssets(context, assetName)));
		zip.close();
		// An AssetManager over just that APK, served to the code under test through a
		// ContextWrapper that overrides getAssets.
		final AssetManager encryptedAssets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
		Context encryptedContext = new ContextWrapper(context)
		{
			@Override
			public AssetManager getAssets()
			{
				return encryptedAssets;
			}
		};

		// The final true asks for decryption; both the texture and the drawable have to decode to
		// the sprite's 200x200 size.
		Texture texture = AssetUtils.getTextureFromAsset(encryptedContext, assetName, new TextureManager(), TextureOptions.DEFAULT, true);
		assertEquals(200, texture.getWidth());
		assertEquals(200, AssetUtils.getDrawableFromAsset(encryptedContext, assetName, true).getIntrinsicHeight());
	}

	@Test
	public void textureLibraryLoadsAndUnloadsByName() throws Exception
	{
		startWallpaper();
		ResourceManager resourceManager = ResourceManager.getInstance();
		String sprite = AssetEnum.SPRITE_3.name;

		// SPRITE_3 is not the default sprite, so the wallpaper's start has not loaded it before
		// this call.
		resourceManager.loadTexture(sprite);
		Texture texture = resourceManager.getTextureRegion(sprite).getTexture();
		assertEquals(200, resourceManager.getTextureRegion(sprite).getHeight(), DELTA);
		resourceManager.unloadTexture(sprite);
		assertFalse(texture.isLoadedToHardware());

		// Loads it as a 2 by 4 grid of tiles: 8 tiles, each 200 / 2 = 100 wide and 200 / 4 = 50
		// high.
		resourceManager.loadTiledTexture(sprite, 2, 4);
		ITiledTextureRegion tiles = resourceManager.getTiledTextureRegion(sprite);
		// A tiled load does not also register a plain region under the same name.
		assertNull(resourceManager.getTextureRegion(sprite));
		assertEquals(8, tiles.getTileCount());
		assertEquals(100, tiles.getWidth(), DELTA);
		assertEquals(50, tiles.getHeight(), DELTA);

		Texture background = region(AssetEnum.BG1).getTexture();
		// Also unloads what the wallpaper loaded when it started, such as the background.
		resourceManager.unloadAllTextures();
		assertFalse(tiles.getTexture().isLoadedToHardware());
		assertFalse(background.isLoadedToHardware());
	}
}
