/*
 * Drives the app through Robolectric the way the launcher, a user and the wallpaper picker would,
 * and prints what happens instead of asserting. It opens the main screen with its splash, opens
 * the settings screen through its button, then starts the wallpaper service and its engine.
 * Screenshots are taken by drawing each activity's decor view into a bitmap, under native graphics
 * at xhdpi. The scene dump maps each child's texture region back to an asset name through
 * ResourceManager.
 */
package my.studio.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;

import htd.studio.livewallpaper.sakura.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric, as Android would run it (not a test: run it with
 * mvn test -Dtest=AppStart). Writes screenshots of the main and settings screens to target/ and
 * prints the wallpaper's scene.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class AppStart
{
	@Test
	public void start() throws IOException
	{
		// 1. The launcher opens the main screen; the splash comes and goes.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Checked right after setup, before the looper has run the splash's delayed removal.
		System.out.println("Splash shown: " + (main.findViewById(R.id.tvSplash) != null));
		// Five seconds of looper time is longer than the splash's delay, so the screenshot shows
		// the main screen without it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		screenshot(main, "main-screen.png");

		// 2. The settings button asks for the settings screen.
		main.findViewById(R.id.btnSettings).performClick();
		// Robolectric records the started intent but does not launch it, so the next line builds
		// SettingsActivity from that intent.
		Intent settingsIntent = shadowOf(main).getNextStartedActivity();
		screenshot(Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get(), "settings-screen.png");

		// 3. The wallpaper picker starts the wallpaper.
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		WallpaperService.Engine wallpaperEngine = service.onCreateEngine();
		// The engine builds its scene when its surface is created, so getScene below returns
		// something only after this call.
		wallpaperEngine.onSurfaceCreated(null);
		Scene scene = service.getEngine().getScene();
		System.out.println("Wallpaper scene:");
		for (int i = 0; i < scene.getChildCount(); i++)
		{
			Entity child = scene.getChildByIndex(i);
			// Every child is taken to be either a Sprite or a SpriteParticleSystem; any other
			// entity makes this cast throw ClassCastException.
			ITextureRegion region = child instanceof Sprite ? ((Sprite) child).getTextureRegion() : ((SpriteParticleSystem) child).getTextureRegion();
			System.out.printf("  %s centre (%.0f, %.0f) size %.0fx%.0f asset %s%n", child.getClass().getSimpleName(), child.getX(), child.getY(), region.getWidth(), region.getHeight(), assetOf(region));
		}
		// An x offset of 1 with a step of 0.5 puts the camera on the last of three home-screen
		// pages, its rightmost position.
		wallpaperEngine.onOffsetsChanged(1f, 0, 0.5f, 0, 0, 0);
		System.out.printf("Scrolled to offset 1: camera centre (%.0f, %.0f)%n", service.getEngine().getCamera().getCenterX(), service.getEngine().getCamera().getCenterY());
	}

	private static String assetOf(ITextureRegion region)
	{
		// Asks ResourceManager for every asset in turn and keeps the one whose region is this very
		// object (==, not equals).
		for (AssetEnum asset : AssetEnum.values())
		{
			try
			{
				// Comparison is by identity, so a region that has been swapped since the scene was
				// built matches no asset.
				if (ResourceManager.getInstance().getTextureRegion(asset.name) == region)
				{
					return asset.name;
				}
			}
			catch (NullPointerException notLoaded)
			{
				// This asset is not loaded.
			}
		}
		// No loaded asset owns this region.
		return "?";
	}

	private static void screenshot(Activity activity, String fileName) throws IOException
	{
		// Lets the screen bind and lay out its views over a few frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View view = activity.getWindow().getDecorView();
		// The view's size is set only after layout, which the idle above allows time for; a width
		// or height of zero makes createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// A relative path, so target/ must already exist in the working directory:
		// FileOutputStream does not create folders.
		FileOutputStream out = new FileOutputStream("target/" + fileName);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/" + fileName);
	}
}
