/*
 * Runs a live wallpaper scene of a background sprite, a main object sprite and, when animation is
 * on, two particle systems, with textures picked from AssetEnum by user preferences. setScreenSize
 * sets up ResourceManager and the screen size, prepareResources reads three preferences into
 * fields and loads matching textures, and setupScene builds sprites from those textures. When a
 * preference changes, onSharedPreferenceChanged unloads the old textures, updates the field, loads
 * the new ones and rebuilds the whole scene on the engine's update thread. Home-screen scrolling
 * pans the camera horizontally.
 */
package my.studio.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import htd.livewallpaper.common.managers.SharedPrefManager;
import htd.livewallpaper.common.service.AbstractLWService;
import htd.studio.livewallpaper.sakura.R;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.OffCameraExpireParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LiveWallpaperService extends AbstractLWService implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// -------------------------------------------------------------------------
	//    E N U M S   A N D   S T A T I C   V A R S
	// -------------------------------------------------------------------------
	public final static String LOG_TAG = "MyLiveWallpaper";
	/**
	 * Sprite options 0..2 map to AssetEnum ordinals 3..5 because the first three constants are
	 * backgrounds; option "1" gives 1 + 3 = 4, SPRITE_2, "sakura2.png".
	 */
	public final static int MAIN_OBJECT_START_INDEX = 3;
	private static final int PARTICLE_MAXIMUM_COUNT = 5;
	/**
	 * Spawn rate range per particle system, passed to SpriteParticleSystem as minimum and maximum
	 * rate.
	 */
	private static final int PARTICLE_RATE_MINIMUM = 2;
	private static final int PARTICLE_RATE_MAXIMUM = 5;

	// -------------------------------------------------------------------------
	//    C O N S T A N T S
	// -------------------------------------------------------------------------
	private final float MIDDLE_SCROLL_RATIO = 0.5f;
	private final float SCROLL_AMOUNT_RATIO = 0.2f;
	private final float MIN_SCROLL_RATIO = MIDDLE_SCROLL_RATIO - SCROLL_AMOUNT_RATIO;
	/**
	 * MIN is 0.3 and MAX 0.7, so the camera centre travels over 40% of the screen width while
	 * scrolling.
	 */
	private final float MAX_SCROLL_RATIO = MIDDLE_SCROLL_RATIO + SCROLL_AMOUNT_RATIO;

	// -------------------------------------------------------------------------
	//    V A R S
	// -------------------------------------------------------------------------
	private int backgroundIndex;
	/**
	 * Raw sprite preference value, not an ordinal; read it through getMainObjectIndex, whereas
	 * backgroundIndex is used directly as an ordinal.
	 */
	private int mainObjectIndex;
	/**
	 * Decides both whether particle textures are loaded and whether particle systems are built, so
	 * loading and scene setup stay in step.
	 */
	private boolean isAnimationEnabled;

	// -------------------------------------------------------------------------
	//    M E T H O D S
	// -------------------------------------------------------------------------

	@Override
	public void setScreenSize()
	{
		// Set up ResourceManager as we need the width and height
		ResourceManager.getInstance().initializeContext(getApplicationContext());
		// initScreenData follows initializeContext, which supplies the context it reads from.
		ResourceManager.getInstance().initScreenData();

		screenWidth = ResourceManager.getInstance().lwWidthOnScreen;
		screenHeight = ResourceManager.getInstance().lwHeight;
	}

	@Override
	public void prepareResources() throws Exception
	{
		ResourceManager.getInstance().initializeEngine(getEngine());

		// Read Settings Value
		backgroundIndex = Integer.valueOf(SharedPrefManager.getStringValue(this, getString(R.string.pref_key_background_option), "0"));
		// Default "0" selects BG1 and, through the offset, SPRITE_1; a non-numeric stored value
		// throws NumberFormatException here, outside the try below, and leaves prepareResources.
		mainObjectIndex = Integer.valueOf(SharedPrefManager.getStringValue(this, getString(R.string.pref_key_sprite_option), "0"));
		isAnimationEnabled = SharedPrefManager.getBooleanValue(this, getString(R.string.pref_key_animation_enabled), true);

		// A failed load is only logged, so the listener below is still registered.
		try
		{
			// Load Textures
			loadDynamicResources();
			if (isAnimationEnabled)
			{
				loadStaticResources();
			}
		}
		catch (Exception e)
		{
			Log.e(LOG_TAG, "Load resource error.", e);
		}

		// Registered after the initial reads, so later changes reach onSharedPreferenceChanged.
		SharedPrefManager.registerSharedPreferenceChangeListener(this);
	}

	private void loadDynamicResources() throws Exception
	{
		// Load the background and main object texture resources
		ResourceManager.getInstance().loadTexture(AssetEnum.values()[backgroundIndex].name, TextureOptions.BILINEAR);
		ResourceManager.getInstance().loadTexture(AssetEnum.values()[getMainObjectIndex()].name, TextureOptions.BILINEAR);
	}

	private int getMainObjectIndex()
	{
		return mainObjectIndex + MAIN_OBJECT_START_INDEX;
	}

	private void unloadDynamicResources()
	{
		// Uses the current index fields, so it must run before a field is overwritten, as each
		// preference branch does.
		ResourceManager.getInstance().unloadTexture(AssetEnum.values()[backgroundIndex].name);
		ResourceManager.getInstance().unloadTexture(AssetEnum.values()[getMainObjectIndex()].name);
	}

	private void loadStaticResources() throws Exception
	{
		// Load the particle textures resources
		ResourceManager.getInstance().loadTexture(AssetEnum.PARTICLE_1.name, TextureOptions.BILINEAR);
		ResourceManager.getInstance().loadTexture(AssetEnum.PARTICLE_2.name, TextureOptions.BILINEAR);
	}

	private void unloadStaticResources()
	{
		ResourceManager.getInstance().unloadTexture(AssetEnum.PARTICLE_1.name);
		ResourceManager.getInstance().unloadTexture(AssetEnum.PARTICLE_2.name);
	}

	@Override
	public void setupScene()
	{
		// Children draw in attach order, so the background goes first, the main object over it,
		// and particles on top.
		setupBackground();
		setupEntities();
		if (isAnimationEnabled)
		{
			setupParticleSystems();
		}
	}

	private void setupBackground()
	{
		// create background centred on the screen and attach to scene
		final Sprite backgroundSprite = new Sprite(screenWidth * 0.5f, screenHeight * 0.5f, ResourceManager.getInstance().getTextureRegion(AssetEnum.values()[backgroundIndex].name), ResourceManager.getInstance().getVBOM());
		mScene.attachChild(backgroundSprite);
	}

	private void setupEntities()
	{
		// Get texture of main object for calculate using later.
		ITextureRegion mainObjectTextureRegion = ResourceManager.getInstance().getTextureRegion(AssetEnum.values()[getMainObjectIndex()].name);
		float mainObjectPositionX = mainObjectTextureRegion.getWidth() * 0.5f;
		float mainObjectPositionY = mainObjectTextureRegion.getHeight() * 0.5f;

		// Place the main object at the top-left corner of the background
		float leftOriginPosition = screenWidth * 0.5f - ResourceManager.getInstance().getTextureRegion(AssetEnum.values()[backgroundIndex].name).getWidth() * 0.5f;
		float mainObjectStartPositionX = leftOriginPosition + mainObjectPositionX;
		// Sprites are placed by their centre with y growing upward, so subtracting half the height
		// puts the object's top edge at the screen's top.
		float mainObjectStartPositionY = screenHeight - mainObjectPositionY;
		Sprite mainObjectSprite = new Sprite(mainObjectStartPositionX, mainObjectStartPositionY, mainObjectTextureRegion, ResourceManager.getInstance().getVBOM());
		mScene.attachChild(mainObjectSprite);
	}

	private void setupParticleSystems()
	{
		// create particle emitter
		final VertexBufferObjectManager vertexBufferObjectManager = ResourceManager.getInstance().getVBOM();
		// Elliptical emitter centred horizontally, 220 below the top, with radii 200 and 100.
		CircleParticleEmitter particleEmitter = new CircleParticleEmitter(screenWidth * 0.5f, screenHeight - 220, 200, 100);

		// two particle systems sharing the emitter with different textures
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, PARTICLE_RATE_MINIMUM, PARTICLE_RATE_MAXIMUM, 6, ResourceManager.getInstance().getTextureRegion(AssetEnum.PARTICLE_1.name), vertexBufferObjectManager);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<>(5, 25, -30, -10));
		particleSystem.addParticleModifier(new OffCameraExpireParticleModifier<>(mCamera));
		mScene.attachChild(particleSystem);

		// Shares the emitter so both textures spawn from the same ellipse.
		SpriteParticleSystem particleSystem2 = new SpriteParticleSystem(particleEmitter, PARTICLE_RATE_MINIMUM, PARTICLE_RATE_MAXIMUM, 6, ResourceManager.getInstance().getTextureRegion(AssetEnum.PARTICLE_2.name), vertexBufferObjectManager);
		particleSystem2.addParticleInitializer(new VelocityParticleInitializer<>(5, 25, -30, -10));
		particleSystem2.addParticleModifier(new OffCameraExpireParticleModifier<>(mCamera));
		mScene.attachChild(particleSystem2);
	}

	@Override
	protected void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
	{
		// With width 960, xOffset 0 gives centre 288, 0.5 gives 480 and 1 gives 672; the vertical
		// centre is kept.
		mCamera.setCenter(screenWidth * MIN_SCROLL_RATIO + xOffset * screenWidth * (MAX_SCROLL_RATIO - MIN_SCROLL_RATIO), mCamera.getCenterY());
	}



	/**
	 * Listener about settings change that call after app was open then settings is changed.
	 *
	 * @param sharedPreferences the shared preference was modified.
	 * @param key               the key name.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Preference keys are resource strings, resolved with the context held by ResourceManager.
		Context context = ResourceManager.getInstance().getContext();
		if (key.equals(context.getString(R.string.pref_key_background_option)))
		{
			try
			{
				unloadDynamicResources();
				// A parse failure lands in the catch below and only prints the stack trace.
				backgroundIndex = Integer.parseInt(SharedPrefManager.getStringValue(this, key));
				loadDynamicResources();
				refreshScene();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (key.equals(context.getString(R.string.pref_key_sprite_option)))
		{
			try
			{
				unloadDynamicResources();
				mainObjectIndex = Integer.parseInt(SharedPrefManager.getStringValue(this, key));
				loadDynamicResources();
				refreshScene();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (key.equals(context.getString(R.string.pref_key_animation_enabled)))
		{
			try
			{
				// Particle textures follow the new value, then refreshScene builds or omits the
				// particle systems to match.
				isAnimationEnabled = SharedPrefManager.getBooleanValue(this, key);
				if (isAnimationEnabled)
				{
					loadStaticResources();
				}
				else
				{
					unloadStaticResources();
				}
				refreshScene();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Refresh elements on the scene.
	 */
	private void refreshScene()
	{
		// Scene edits are posted to the engine's update thread so detaching and attaching never
		// run while that thread updates the scene; preference callbacks arrive on the main thread.
		getEngine().runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Removes every child, then rebuilds in the same order as setupScene.
				mScene.detachChildren();
				setupBackground();
				setupEntities();
				if (isAnimationEnabled)
				{
					setupParticleSystems();
				}
			}
		});
	}
}
