/*
 * Draws video frames through a vintage filter on a recordable GL surface, fitting the video's
 * aspect ratio into the view. onSurfaceReady regenerates the textures, creates the SurfaceTexture
 * and its Surface once and passes the Surface to surfaceConsumer, then builds the filter.
 * onFrameAvailable raises frameAvailable, and onDraw latches at most one frame per draw before
 * drawing textures[0]. frameAvailable is shared between threads under the instance lock.
 */
package render;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import d.d.b.a.s0;
import d.d.b.b.f.a.rp1;

import app.filter.BaseFilter;
import app.filter.VintageFilter;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;
import editor.hyper.time.lapse.recorder.glview.RecordableSfView;

public class PreviewRenderer implements RecordableSfView.Renderer, SurfaceTexture.OnFrameAvailableListener {
   public int width;public int height;public int viewWidth;public int viewHeight;
   public boolean frameAvailable = false;
   public Context context;public s0 surfaceConsumer;
   public BaseFilter effect;public SurfaceTexture surfaceTexture;public Activity activity;public ReadyListener listener;public int noiseTextureId;public int patchTextureId;
    public int[] textures = new int[16];public int videoWidth;public int videoHeight;
   @Override
   public void onPause() {}

   @Override
   public void onResume() {}

   @Override
   public void onRelease() {}

   public interface ReadyListener {
     void onReady();
   }

   public PreviewRenderer(Context context) {
     this.context = context;
       this.activity = (Activity)context;
   }

   @Override
   public void onSurfaceReady() {
     // Releases textures and the shared program from a previous surface, then names this
     // surface's textures; textures[0] takes the video frames.
     GLES20.glDeleteTextures(16, this.textures, 0);
     GLES20.glDeleteProgram(BaseFilter.program);
     GLES20.glGenTextures(16, this.textures, 0);

     if (this.surfaceTexture == null)
     {
       this.surfaceTexture = new SurfaceTexture(textures[0]);
       this.surfaceTexture.setOnFrameAvailableListener(this);
        Surface surface = new Surface(this.surfaceTexture);

       this.surfaceConsumer.setVideoSurface(surface);
       // Set so the first onDraw latches an image even before any frame callback arrives.
       synchronized(this)
       {
         this.frameAvailable = true;
       }
     }

    this.effect = (new VintageFilter(this.context));
    noiseTextureId = rp1.a(App.context, R.drawable.texture_noise, new int[]{ 300, 225 });
    ((VintageFilter) this.effect).noiseTextureId = noiseTextureId;
    patchTextureId = rp1.a(App.context,  R.drawable.texture_patch, new int[]{ 300, 225 });
    ((VintageFilter) this.effect).patchTextureId = patchTextureId;


     // Fires only once the filter and its textures are set up.
     if (this.listener != null) this.listener.onReady();
   }

   @Override
   public void setSize(int width, int height) {
     // width and viewWidth always match, as do height and viewHeight, since only this method sets
     // them.
     this.width = width;
     this.height = height;
     this.viewHeight = height;
     this.viewWidth = width;
   }

   @Override
   public void onDraw() {
    // Widens whichever axis is too short, and needs nonzero viewHeight and videoHeight. A 1080 by
    // 1920 view gives 0.5625 and a 1920 by 1080 video gives 1.778, so the video is wider and y
    // spans about ±3.16 while x stays ±1.
    float viewRatio = width * 1.0f / viewHeight;
    float videoRatio = videoWidth * 1.0f / videoHeight;
    if (videoRatio > viewRatio)
    {
      Matrix.orthoM(this.effect.projectionMatrix, 0, -1.0f, 1.0f, -videoRatio / viewRatio, videoRatio / viewRatio, -1.0f, 1.0f);
    }
    else
    {
      Matrix.orthoM(this.effect.projectionMatrix, 0, -viewRatio / videoRatio, viewRatio / videoRatio, -1.0f, 1.0f, -1.0f, 1.0f);
    }
     // Latches one image per draw however many frames arrived; frameAvailable is reset under the
     // same lock that onFrameAvailable takes.
     synchronized(this) {
       if (this.frameAvailable) {
         this.surfaceTexture.updateTexImage();
        this.surfaceTexture.getTransformMatrix(this.effect.textureMatrix);
         this.frameAvailable = false;
       }
     }
     GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
     GLES20.glClearColor(0.329412F, 0.329412F, 0.329412F, 0.0F);
     GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
     this.effect.draw(this.textures[0], this.width, this.height);
   }

   @Override
   public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
     this.frameAvailable = true;
   }
 }
