/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> {
	/**
	 * The ranges are ignored here; AndEngine gives each particle a velocity drawn from them.
	 */
	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
	}
}
