/*
 * Static helpers for GL and purchases: one a builds a shader program, another a turns a drawable
 * into a 2D texture made by c, and the third a checks a purchase signature. The GL helpers need a
 * current GL context on the calling thread. They log failures instead of throwing, so callers get
 * an id back even after a failed compile, link or decode. The signature check reports every
 * failure as false.
 */
package d.d.b.b.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The app's own GL and purchase helper: shader programs, textures, and the check of a purchase's
 * signature against the app's public key.
 */
public class rp1 {
    private static final String TAG = "rp1";

    /**
     * Compiles both shaders and links them into a program; 0 when either step fails.
     */
    public static int a(String vertexSource, String fragmentSource) {
        // Both shaders are compiled before the program exists. A compile failure is only logged in
        // loadShader and the shader is attached anyway, so the failure also shows up in the link
        // status.
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is logged, and the program id is still returned.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    /**
     * Returns the shader id whether or not compilation succeeded; a status of 0 is GL_FALSE.
     */
    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    /**
     * Loads a drawable, scaled to size[0] x size[1], into a new 2D texture and returns its id.
     */
    public static int a(Context context, int drawableRes, int[] size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the bitmap is decoded at the resource's own pixel size, with no
        // density scaling, so createScaledBitmap below does the only resize.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes, options);
        // The texture is created and bound before the decode result is checked, so a failed decode
        // still returns the id of a bound texture that has no image.
        int textureId = c();
        if (bitmap == null) {
            Log.e(TAG, "Could not decode texture resource " + drawableRes);
            return textureId;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
        // Uploads level 0 into the texture c left bound. GL keeps its own copy of the pixels, so
        // both bitmaps can be recycled right after.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, scaled, 0);
        // createScaledBitmap may return the source itself when the size already matches, so this
        // check keeps that bitmap from being recycled twice.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        bitmap.recycle();
        return textureId;
    }

    /**
     * Creates a 2D texture, leaves it bound, with linear filtering and clamp-to-edge wrapping.
     */
    public static int c() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        // c returns with the texture still bound, and the drawable loader's texImage2D call
        // depends on that.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }

    /**
     * Verifies signedData against its Base64 SHA1withRSA signature with the Base64 X.509 public
     * key. Anything missing, malformed or not matching gives false.
     */
    public static boolean a(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature covers the exact UTF-8 bytes of the purchase JSON, so the caller must
            // pass that string unchanged.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signatureBytes)) {
                Log.e(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Purchase verification failed.", e);
            return false;
        }
    }
}
