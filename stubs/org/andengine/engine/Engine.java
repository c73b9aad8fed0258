/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;

	/**
	 * Only the camera is taken from the options; the real Engine also builds its update thread and
	 * applies the other options.
	 */
	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/** There is no update thread here: the runnable runs on the next turn of the main looper. */
	public void runOnUpdateThread(Runnable pRunnable) {
		new Handler(Looper.getMainLooper()).post(pRunnable);
	}
}
