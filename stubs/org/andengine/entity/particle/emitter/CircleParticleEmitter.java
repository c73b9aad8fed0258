/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter {
	private final float mCenterX;
	private final float mCenterY;

	/**
	 * The radii are ignored here; AndEngine places new particles inside this ellipse.
	 */
	public CircleParticleEmitter(float pCenterX, float pCenterY, float pRadiusX, float pRadiusY) {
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
