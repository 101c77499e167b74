/*
 * Builds an offscreen render target: an RGBA colour texture of the given size plus a 16-bit depth
 * renderbuffer, both attached to a new framebuffer whose ids stay in the public fields.
 */
package render;

import android.opengl.GLES20;

import d.d.b.b.f.a.rp1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameBufferTexture {
	public int width;
	public int height;
	public int textureId = 0;
	public int renderbufferId = 0;
	public int framebufferId = 0;

	public FrameBufferTexture(int width, int height, int target) {
		int[] buffer = new int[1];
		this.width = width;
		this.height = height;
		// The texture setup below acts on the unit chosen by target, which must be a GL_TEXTURE
		// unit constant such as GL_TEXTURE0.
		GLES20.glActiveTexture(target);
		this.textureId = rp1.c();
		// Allocates zeroed storage at 4 bytes per pixel; a 300 by 225 target needs 270,000 bytes.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder()).asIntBuffer());
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glGenFramebuffers(1, buffer, 0);
		this.framebufferId = buffer[0];
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferId);
		GLES20.glGenRenderbuffers(1, buffer, 0);
		this.renderbufferId = buffer[0];
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, this.renderbufferId);
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
		// The texture is the colour attachment and the renderbuffer the depth attachment.
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textureId, 0);
		GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, this.renderbufferId);
		// Rebinds the default framebuffer so later drawing does not land in this target.
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
	}

}
