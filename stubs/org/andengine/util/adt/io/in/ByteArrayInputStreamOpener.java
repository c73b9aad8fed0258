/* Stand-in for AndEngine (GLES2 AnchorCenter), which no registry serves: only what this project calls. No OpenGL, no rendering. */
package org.andengine.util.adt.io.in;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayInputStreamOpener implements IInputStreamOpener {
	private final byte[] mBytes;

	public ByteArrayInputStreamOpener(byte[] pBytes) {
		mBytes = pBytes;
	}

	@Override
	public InputStream open() {
		return new ByteArrayInputStream(mBytes);
	}
}
