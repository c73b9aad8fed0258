/*
 * Base live wallpaper service that wires the engine lifecycle: engine options with a fixed
 * portrait camera sized by the subclass, then resource loading, then an empty scene handed to the
 * subclass to fill. Subclasses supply screen size, resources and scene content through abstract
 * hooks that the engine calls in that order.
 */
package htd.livewallpaper.common.service;

import android.util.Log;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.ui.IGameInterface;

public abstract class AbstractLWService extends BaseLiveWallpaperService {
	public static final String LOG_TAG = "LiveWallpaperService";
	protected Camera mCamera;
	protected Scene mScene;
	protected int screenWidth;
	protected int screenHeight;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Must run first, since the camera and resolution policy read screenWidth and
		// screenHeight.
		setScreenSize();
		mCamera = new Camera(0, 0, screenWidth, screenHeight);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(screenWidth, screenHeight), mCamera);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	public abstract void setScreenSize();

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		try {
			prepareResources();
		} catch (Exception e) {
			// Failures are only logged and the finished callback below still runs, so scene
			// creation goes ahead even when loading failed.
			Log.e(LOG_TAG, "Error while loading resources.", e);
		}

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public abstract void prepareResources() throws Exception;

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		// The scene exists before setupScene so the subclass can attach entities to mScene.
		mScene = new Scene();
		setupScene();
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	public abstract void setupScene();

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
}
