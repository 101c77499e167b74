/*
 * Draws live camera frames through a vintage filter on a recordable GL surface. onSurfaceReady
 * rebuilds the textures and the filter, and onResume links to the activity's SurfaceTexture over
 * successive calls. onFrameAvailable counts frames on the producer thread, and onDraw latches
 * those frames into textures[0] and draws them. pendingFrames is the state shared across threads,
 * guarded by the instance lock.
 */
package render;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import d.d.b.b.f.a.rp1;

import app.filter.BaseFilter;
import app.filter.VintageFilter;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.activity.CameraActivity;
import editor.hyper.time.lapse.recorder.glview.RecordableSfView;

public class CameraRenderer implements RecordableSfView.Renderer, SurfaceTexture.OnFrameAvailableListener {
  public int width;public int height;public int viewWidth;public int viewHeight;
  public Activity activity;public Context context;
  public BaseFilter effect;
  /**
   * aspect is width over height, set by setSize; pendingFrames counts frames delivered but not yet
   * latched.
   */
  public float aspect;public boolean frameListenerSet;public int pendingFrames;
  public ReadyListener listener;public SurfaceTexture surfaceTexture;
  public int[] textures;public int noiseTexture;public int patchTexture;
  @Override
  public void onPause() {
  }

  @Override
  public void onRelease() {
  }

  public interface ReadyListener {
    public void onReady();
  }

  public CameraRenderer(Context context) {
    this.textures = new int[16];
    this.aspect = 1.0F;
    this.pendingFrames = 0;
    this.frameListenerSet = false;
    this.context = context;
    this.activity = (Activity)context;
  }

  @Override
  public void onSurfaceReady() {
    // Frees textures and the shared program from an earlier surface before anything is rebuilt,
    // then names this surface's textures; textures[0] takes the camera frames.
    GLES20.glDeleteTextures(16, this.textures, 0);
    GLES20.glDeleteProgram(BaseFilter.program);
    GLES20.glGenTextures(16, this.textures, 0);

    // The filter is rebuilt for each surface and handed the two ids returned by rp1.a, which it
    // keeps as its noise and patch textures.
    this.effect = (new VintageFilter(this.context));
    noiseTexture = rp1.a(App.context, R.drawable.texture_noise, new int[]{ 300, 225 });
     ((VintageFilter) this.effect).noiseTextureId = noiseTexture;
    patchTexture = rp1.a(App.context,  R.drawable.texture_patch, new int[]{ 300, 225 });
    ((VintageFilter) this.effect).patchTextureId = patchTexture;


    // Fires only after the filter and its textures are in place.
    if (this.listener != null) this.listener.onReady();
  }

  @Override
  public void onDraw() {
    // Covers a draw arriving before onSurfaceReady; this fallback filter gets no noise or patch
    // texture ids.
    if (this.effect == null) {
      Log.d("test", "test");
      this.effect = new VintageFilter(this.context);
    }
    // Fits the aspect ratio into x: for a 1080 by 1920 view aspect is 0.5625, so x spans -0.5625
    // to 0.5625 while y spans -1 to 1.
    Matrix.orthoM(this.effect.projectionMatrix, 0, -this.aspect, this.aspect, -1.0F, 1.0F, -1.0F, 1.0F);
    // Guards pendingFrames, which onFrameAvailable counts up on the producer thread.
    synchronized (this) {
      if (this.pendingFrames > 0) {
        for (int i = 0; i < this.pendingFrames; i++) {
          this.surfaceTexture.updateTexImage();
          this.surfaceTexture.getTransformMatrix(this.effect.textureMatrix);
          this.pendingFrames -= 1;
        }
      }
    }
    GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
    GLES20.glClearColor(0.329412F, 0.329412F, 0.329412F, 0.0F);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    this.effect.draw(this.textures[0], this.width, this.height);
  }

  /**
   * Takes several calls to finish linking. The first, while the activity has no SurfaceTexture,
   * publishes textures[0] as the camera texture id. A later call adopts the activity's
   * SurfaceTexture, and the next registers this renderer for frame callbacks once.
   */
  @Override
  public void onResume() {
    if (this.surfaceTexture != null) {
      if (!this.frameListenerSet) {
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.frameListenerSet = true;
      }
    } else {
      CameraActivity act = (CameraActivity)this.activity;
      if (act.surfaceTexture != null) {
        this.surfaceTexture = act.surfaceTexture;
      } else {
        act.cameraTextureId = (this.textures != null && this.textures.length > 0 ? this.textures[0] : -1);
      }
    }
  }

  @Override
  public void setSize(int width, int height) {
    this.height = (this.viewHeight = height);
    this.width = (this.viewWidth = width);
    this.aspect = (width * 1.0F / height);
  }

  @Override
  public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // Runs on the producer thread; pendingFrames is shared with onDraw, so both hold this lock.
    this.pendingFrames += 1;
    // Adopts the activity's SurfaceTexture if onResume has not already done so, so that onDraw has
    // a texture to update.
    if ((this.surfaceTexture == null) && (((CameraActivity)this.activity).surfaceTexture != null)) {
      this.surfaceTexture = ((CameraActivity)this.activity).surfaceTexture;
    }
  }
}
