package render;

import android.opengl.GLES20;

import d.d.b.b.f.a.rp1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Offscreen RGBA texture with an attached framebuffer and a depth renderbuffer.
 */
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
		GLES20.glActiveTexture(target);
		this.textureId = rp1.c();
		// Allocates zeroed RGBA byte storage of width*height*4; for 300x225 that is 270000 bytes.
		GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder()).asIntBuffer());
		// Linear filtering with clamp-to-edge wrapping on both axes.
		GLES20.glTexParameterf(3553, 10241, 9729.0f);
		GLES20.glTexParameterf(3553, 10240, 9729.0f);
		GLES20.glTexParameteri(3553, 10242, 33071);
		GLES20.glTexParameteri(3553, 10243, 33071);
		GLES20.glGenFramebuffers(1, buffer, 0);
		this.framebufferId = buffer[0];
		GLES20.glBindFramebuffer(36160, this.framebufferId);
		GLES20.glGenRenderbuffers(1, buffer, 0);
		this.renderbufferId = buffer[0];
		GLES20.glBindRenderbuffer(36161, this.renderbufferId);
		// 33189 is GL_DEPTH_COMPONENT16 on GL_RENDERBUFFER.
		GLES20.glRenderbufferStorage(36161, 33189, width, height);
		// The texture is the colour attachment (36064, GL_COLOR_ATTACHMENT0) and the renderbuffer
		// the depth attachment (36096, GL_DEPTH_ATTACHMENT).
		GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureId, 0);
		GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, this.renderbufferId);
		// Unbinds so later draws go to the default framebuffer.
		GLES20.glBindFramebuffer(36160, 0);
	}

}
