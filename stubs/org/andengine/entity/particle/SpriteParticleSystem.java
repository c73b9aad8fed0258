/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.OffCameraExpireParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Keeps its texture region; no particle is simulated. Its position is its emitter's centre. */
public class SpriteParticleSystem extends Entity {
	private final ITextureRegion mTextureRegion;

	public SpriteParticleSystem(CircleParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter.getCenterX(), pParticleEmitter.getCenterY());
		mTextureRegion = pTextureRegion;
	}

	/**
	 * Ignored here; in AndEngine each initializer is applied to every new particle.
	 */
	public void addParticleInitializer(VelocityParticleInitializer<Sprite> pParticleInitializer) {
	}

	/**
	 * Ignored here; in AndEngine a modifier acts on the live particles on every update.
	 */
	public void addParticleModifier(OffCameraExpireParticleModifier<Sprite> pParticleModifier) {
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
