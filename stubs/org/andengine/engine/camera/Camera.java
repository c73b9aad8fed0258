/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.engine.camera;

public class Camera {
	private float mCenterX;
	private float mCenterY;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		setCenter(pX + pWidth * 0.5f, pY + pHeight * 0.5f);
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}
}
