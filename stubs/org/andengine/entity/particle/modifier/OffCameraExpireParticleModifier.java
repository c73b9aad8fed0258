/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.entity.particle.modifier;

import org.andengine.engine.camera.Camera;

public class OffCameraExpireParticleModifier<T> {
	/**
	 * The camera is ignored here; AndEngine expires particles that leave its view.
	 */
	public OffCameraExpireParticleModifier(Camera pCamera) {
	}
}
