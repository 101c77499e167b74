/*
 * Runs a Renderer on a dedicated thread that owns an EGL context drawing to this view's surface
 * and, while recording, to a MediaRecorder's input surface as well. Surface callbacks start and
 * stop that thread, and the loop reads the renderer, the size and the recording state on each
 * pass. Callers run initRecorder, then startRecording, then stopRecording. The render thread picks
 * up the recorder surface under recorderLock and draws extra frames into it at the capture rate,
 * each stamped with System.nanoTime.
 */
package editor.hyper.time.lapse.recorder.glview;

import android.content.Context;
import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * A SurfaceView drawn by a Renderer on its own EGL thread. While recording, every frame is also
 * drawn into the input surface of a time-lapse MediaRecorder.
 */
public class RecordableSfView extends SurfaceView implements SurfaceHolder.Callback {
    public static final String TAG = RecordableSfView.class.getSimpleName();
    /**
     * Playback rate written to the file and also the loop's tick: each pass sleeps 1000 / 30 = 33
     * ms.
     */
    public static final int FRAME_RATE = 30;

    public interface Renderer {
        void onSurfaceReady();

        void onDraw();

        void onPause();

        void onResume();

        void onRelease();

        void setSize(int width, int height);
    }

    /**
     * Read once per pass by the render thread; a different instance there triggers setSize and
     * onSurfaceReady on that thread.
     */
    public volatile Renderer renderer;
    public MediaRecorder mediaRecorder;
    public int orientation;
    public RenderThread renderThread;
    /**
     * Set when the surface is created and cleared when it is destroyed; resume checks it before
     * restarting the render thread.
     */
    public boolean surfaceAvailable;
    /**
     * Written by surfaceChanged on the UI thread and read by the render thread when it sizes the
     * renderer.
     */
    public volatile int surfaceWidth;
    public volatile int surfaceHeight;
    // Set under recorderLock; the render thread draws into recorderSurface only while it is true.
    public boolean recording;
    public Surface recorderSurface;
    /**
     * Frames per second sent to the recorder; the render loop derives the minimum gap between
     * encoder frames from it.
     */
    public double captureRate = FRAME_RATE;
    public final Object recorderLock = new Object();

    public RecordableSfView(Context context) {
        this(context, null);
    }

    public RecordableSfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setRendererCallbacks(Renderer renderer) {
        this.renderer = renderer;
    }

    public void resume() {
        if (renderer != null) {
            renderer.onResume();
        }
        // A zero width means surfaceChanged has not reported a size yet, so starting the thread is
        // left to that callback.
        if (surfaceAvailable && surfaceWidth > 0 && renderThread == null) {
            startRenderThread();
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Builds and prepares a fresh recorder on each call. It must succeed before startRecording,
     * because with mediaRecorder still null, start throws a NullPointerException.
     */
    public void initRecorder(File file, int width, int height, int orientation, double speed,
                             MediaRecorder.OnErrorListener onErrorListener,
                             MediaRecorder.OnInfoListener onInfoListener) throws IOException {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setOnErrorListener(onErrorListener);
        mediaRecorder.setOnInfoListener(onInfoListener);
        // MediaRecorder needs the source before the output format, and the format before the
        // encoder, rate and size settings.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoEncodingBitRate(6000000);
        mediaRecorder.setVideoFrameRate(FRAME_RATE);
        // Frames are taken speed times slower than they are played back, e.g. 2x gives 15 fps.
        captureRate = FRAME_RATE / speed;
        mediaRecorder.setCaptureRate(captureRate);
        // Encoders want even dimensions.
        mediaRecorder.setVideoSize(width / 2 * 2, height / 2 * 2);
        // Stored as a rotation hint in the MP4; the frames themselves are not rotated.
        mediaRecorder.setOrientationHint(orientation);
        mediaRecorder.setOutputFile(file.getPath());
        mediaRecorder.prepare();
    }

    /**
     * The recorder starts before its surface is published, so the render thread only ever draws
     * into an encoder that is already running.
     */
    public void startRecording() {
        mediaRecorder.start();
        synchronized (recorderLock) {
            recorderSurface = mediaRecorder.getSurface();
            recording = true;
        }
    }

    /**
     * Clearing the flag under the lock waits for any encoder frame the render thread is drawing,
     * so no frame lands after stop; the thread drops its encoder surface on its next pass.
     */
    public void stopRecording() {
        synchronized (recorderLock) {
            recording = false;
            recorderSurface = null;
        }
        mediaRecorder.stop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // The thread starts once the size is known, so the renderer is sized before it is ready.
        if (renderThread != null) {
            renderThread.sizeChanged = true;
        } else {
            startRenderThread();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The EGL surface on this view must go before the callback returns, so the thread is
        // stopped and joined here.
        surfaceAvailable = false;
        stopRenderThread();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRenderThread();
        super.onDetachedFromWindow();
    }

    public void startRenderThread() {
        if (renderThread != null) {
            return;
        }
        renderThread = new RenderThread();
        renderThread.start();
    }

    /**
     * The field is cleared first so a later startRenderThread can create a new thread. The
     * interrupt cuts the loop's sleep short, and the join waits at most one second before
     * returning anyway.
     */
    public void stopRenderThread() {
        RenderThread thread = renderThread;
        renderThread = null;
        if (thread == null) {
            return;
        }
        thread.running = false;
        thread.interrupt();
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the calling thread.
            Thread.currentThread().interrupt();
        }
    }

    public class RenderThread extends Thread {
        /**
         * Checked at the top of each pass and cleared by stopRenderThread.
         */
        public volatile boolean running = true;
        /**
         * Starts true so the first pass sizes the renderer; surfaceChanged sets it again when the
         * size changes later.
         */
        public volatile boolean sizeChanged = true;

        public RenderThread() {
            super("RecordableSfView-render");
            setDaemon(true);
        }

        @Override
        public void run() {
            // setSize, onSurfaceReady, onDraw, onPause and onRelease all run on this thread, the
            // only one where the context is current.
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(display, version, 0, version, 1);
            int[] attribs = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // EGL_RECORDABLE_ANDROID asks for a config whose surfaces can feed a video encoder, so
            // one config serves both the window and the recorder surface.
            EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, numConfigs, 0);
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            EGLSurface window = EGL14.eglCreateWindowSurface(display, configs[0], getHolder().getSurface(),
                    new int[]{EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(display, window, window, context);

            Renderer ready = null;
            Surface encoderTarget = null;
            EGLSurface encoder = null;
            long lastCapture = 0;
            while (running) {
                // A local copy keeps one renderer for the whole pass, even if the UI thread swaps
                // it meanwhile.
                Renderer r = renderer;
                if (r != null) {
                    // A new renderer (or a new size) is set up on this thread, where its GL context is.
                    if (r != ready || sizeChanged) {
                        sizeChanged = false;
                        r.setSize(surfaceWidth, surfaceHeight);
                        if (r != ready) {
                            r.onSurfaceReady();
                            ready = r;
                        }
                    }
                    r.onDraw();
                    EGL14.eglSwapBuffers(display, window);

                    synchronized (recorderLock) {
                        Surface target = recording ? recorderSurface : null;
                        // The encoder EGL surface follows the recorder surface: it is created when
                        // recording starts and destroyed when stopRecording clears it or a
                        // different recorder surface appears.
                        if (target != encoderTarget) {
                            if (encoder != null) {
                                EGL14.eglDestroySurface(display, encoder);
                                encoder = null;
                            }
                            if (target != null) {
                                encoder = EGL14.eglCreateWindowSurface(display, configs[0], target,
                                        new int[]{EGL14.EGL_NONE}, 0);
                            }
                            encoderTarget = target;
                        }
                        // The recorder gets frames at the capture rate only.
                        long now = System.nanoTime();
                        // With captureRate 15 the gap is 1e9 / 15 ≈ 66.7 ms; at 33 ms per pass,
                        // about every second pass also renders into the encoder.
                        if (encoder != null && now - lastCapture >= 1e9 / captureRate) {
                            lastCapture = now;
                            // The scene is drawn a second time with the encoder surface current,
                            // sharing the same context.
                            EGL14.eglMakeCurrent(display, encoder, encoder, context);
                            r.onDraw();
                            // The frame's timestamp, in nanoseconds, comes from the same clock
                            // used for the capture spacing.
                            EGLExt.eglPresentationTimeANDROID(display, encoder, now);
                            EGL14.eglSwapBuffers(display, encoder);
                            // Switches back so that the next pass draws to the view again.
                            EGL14.eglMakeCurrent(display, window, window, context);
                        }
                    }
                }
                try {
                    Thread.sleep(1000 / FRAME_RATE);
                } catch (InterruptedException e) {
                    // The interrupt from stopRenderThread ends the loop here, even in the middle
                    // of a sleep.
                    break;
                }
            }

            // Only a renderer that received onSurfaceReady gets onPause and onRelease, and it gets
            // them while its context is still current.
            if (ready != null) {
                ready.onPause();
                ready.onRelease();
            }
            if (encoder != null) {
                EGL14.eglDestroySurface(display, encoder);
            }
            // Unbinding first lets the surfaces and the context be freed right away instead of
            // staying alive while current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, window);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            Log.d(TAG, "render thread stopped");
        }
    }
}
