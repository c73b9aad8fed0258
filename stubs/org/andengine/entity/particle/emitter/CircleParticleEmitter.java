/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;
	private final float mRadiusX;
	private final float mRadiusY;

	public CircleParticleEmitter(float pCenterX, float pCenterY, float pRadiusX, float pRadiusY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		mRadiusX = pRadiusX;
		mRadiusY = pRadiusY;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}
}
