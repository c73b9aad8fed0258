/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

import org.andengine.ui.IGameInterface;

/**
 * Builds the engine when the service is created and starts the game when a wallpaper surface is
 * created: resources, then the scene (which the engine then shows), then its population.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	private org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
	}

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new GameWallpaperEngine();
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	private interface Step {
		void run() throws IOException;
	}

	private static void run(Step pStep) {
		try {
			pStep.run();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private class GameWallpaperEngine extends WallpaperService.Engine {
		@Override
		public void onSurfaceCreated(SurfaceHolder pHolder) {
			run(() -> onCreateResources(() -> run(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				run(() -> onPopulateScene(pScene, () -> { }));
			}))));
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}
	}
}
