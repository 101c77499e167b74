/*
 * Draws one full-screen quad that samples an external OES texture, the kind a SurfaceTexture
 * produces. The program handle is static and shared by every filter, so it must be set on the GL
 * thread before draw is called. draw binds the texture to unit 0, sets both matrices and the
 * subclass uniforms, and issues a four-vertex triangle strip.
 */
package app.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a full-screen textured quad with the shared shader program. The camera and video frames
 * arrive as external (SurfaceTexture) textures; subclasses upload their settings in applyUniforms.
 */
public class BaseFilter {
    /**
     * Static, so every filter draws with the same program; it holds 0 until something assigns it.
     */
    public static int program;

    public float[] projectionMatrix = new float[16];
    public float[] textureMatrix = new float[16];

    /**
     * Interleaved rows of x, y, s, t: clip-space corners with their texture coordinates, in strip
     * order bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };

    public FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);

    public BaseFilter() {
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(textureMatrix, 0);
    }

    public void applyUniforms(int program) {
    }

    public void draw(int texture, int width, int height) {
        GLES20.glUseProgram(program);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);

        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uProjectionMatrix"), 1, false, projectionMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTextureMatrix"), 1, false, textureMatrix, 0);
        applyUniforms(program);

        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        quad.position(0);
        // A stride of 16 bytes is one row of four floats. Moving the buffer to position 2 makes
        // the second pointer read the texture coordinates from the same rows.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }
}
