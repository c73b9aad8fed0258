/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratios are ignored here; in AndEngine the policy uses them to size the surface.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
