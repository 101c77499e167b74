/*
 * Holds the parameters of a vintage-look shader, uploads them to a GL program as uniforms and
 * persists them to default SharedPreferences. The constructor builds the program from two shader
 * sources returned by MainActivity.decrypt. Each preset sets the colour fields, flips the
 * two-state effect levels through the toggle methods until they match the preset, then calls
 * applyUniforms and saveSettings. applyUniforms also advances animation state (random values, the
 * shake sweep and light-leak drift and fade), so repeated calls animate the effect. glUniform
 * writes go to the program currently in use, so the caller must have this program bound.
 */
package app.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.preference.PreferenceManager;

import d.d.b.b.f.a.rp1;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.activity.MainActivity;

import java.util.Random;

public class VintageFilter extends BaseFilter {
    public int imageHeight;
    public int imageWidth;

    /**
     * Sent as the int uniform activeEffect; every preset sets it to 1.
     */
    public int activeEffect;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public float contrast;
    public float saturation;
    public float brightness;

    /**
     * Effect levels are two-state, each either 0 or a fixed on value, and the presets test them
     * against thresholds lying between those two values.
     */
    public float vintage;
    public float brightnessR;
    public float saturationR;

    public float brightnessG;
    public float saturationG;

    public float brightnessB;
    public float saturationB;

    public float burnIn;
    public float leak;
    public int viewWidth, viewHeight;
    public float leakX;
    public float leakY;
    /**
     * Above 0.5 the leak drifts right, with leakX gaining 0.01 per applyUniforms call; otherwise
     * it drifts left.
     */
    public float leakDirection;
    /**
     * Strength actually sent to the leak uniform: it starts at the leak level when a new leak
     * begins and drops 0.02 per call.
     */
    public float leakFade;

    public float noise;

    public float sine;
    public float sineTime;
    /**
     * When true, sineTime is falling; when false, it is rising.
     */
    public boolean sineRising = false;

    public float stain;

    public int border;

    public boolean shake;
    public float randomA;
    public float randomB;


    public int noiseTextureId;
    public int patchTextureId;

    /**
     * Reads MainActivity.instance.matResult, so MainActivity.instance must be non-null when a
     * filter is built.
     */
    public VintageFilter(Context context) {

        String vertexShaderSource = MainActivity.decrypt(MainActivity.getVT(), MainActivity.instance.matResult);
        String fragmentShaderSource = MainActivity.decrypt(MainActivity.getFR(), MainActivity.instance.matResult);
        program = rp1.a(vertexShaderSource, fragmentShaderSource);

        prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
        // One editor is created here and reused by every saveSettings call.
        editor = prefs.edit();

    }

    /**
     * Sets contrast 0.4 and brightness 1.4 and clears the per-channel shifts; a level is toggled
     * only when it sits on the wrong side of its threshold, so starting from 0 or on values the
     * defaults end with vintage and leak at 0 and burn-in, noise and stain on (for example, burnIn
     * 0 is below 1.2 and becomes 1.3).
     */
    public void applyDefaults() {
        activeEffect = 1;

        saturation = 0.0f;
        contrast = 0.4f;
        brightness = 1.4f;

        saturationR = 0.0f;
        brightnessR = 0.0f;

        saturationG = 0.0f;
        brightnessG = 0.0f;

        saturationB = 0.0f;
        brightnessB = 0.0f;

        if (vintage > 1.6) {
            toggleVintage();
        }
        if (burnIn < 1.2) {
            toggleBurnIn();
        }
        if (leak > 0.4) {
            toggleLeak();
        }
        if (noise < 0.4) {
            toggleNoise();
        }
        if (stain < 0.4) {
            toggleStain();
        }
        applyUniforms(program);

        // Each toggle above already committed, so one preset can commit up to six times.
        saveSettings();
    }

    /**
     * Every call looks up each uniform location by name and re-uploads all values; a name the
     * program lacks gives location -1, which glUniform ignores.
     */
    public void applyUniforms(int program) {
        int imageWidthLoc = GLES20.glGetUniformLocation(program, "imageWidth");
        GLES20.glUniform1f(imageWidthLoc, imageWidth);

        int imageHeightLoc = GLES20.glGetUniformLocation(program, "imageHeight");
        GLES20.glUniform1f(imageHeightLoc, imageHeight);

        int contrastLoc = GLES20.glGetUniformLocation(program, "fContrast");
        GLES20.glUniform1f(contrastLoc, contrast);

        int saturationLoc = GLES20.glGetUniformLocation(program, "fSaturation");
        GLES20.glUniform1f(saturationLoc, saturation);

        int brightnessLoc = GLES20.glGetUniformLocation(program, "fBrightness");
        GLES20.glUniform1f(brightnessLoc, brightness);

        int vintageLoc = GLES20.glGetUniformLocation(program, "vintage");
        GLES20.glUniform1f(vintageLoc, vintage);

        int burnInLoc = GLES20.glGetUniformLocation(program, "burn_in");
        GLES20.glUniform1f(burnInLoc, burnIn);

        int noiseLoc = GLES20.glGetUniformLocation(program, "noise");
        GLES20.glUniform1f(noiseLoc, noise);

        int stainLoc = GLES20.glGetUniformLocation(program, "stain");
        GLES20.glUniform1f(stainLoc, stain);

        // A new Random is made on every call, so randomA and randomB change each frame and also
        // drive the leak logic below.
        Random rnd = new Random();

        randomA = rnd.nextFloat();
        randomB = rnd.nextFloat();

        int randomALoc = GLES20.glGetUniformLocation(program, "rnd1");
        GLES20.glUniform1f(randomALoc, randomA);

        int randomBLoc = GLES20.glGetUniformLocation(program, "rnd2");
        GLES20.glUniform1f(randomBLoc, randomB);

        // sweep the shake amplitude up and down between 0.001 and 0.04
        if (sineRising) {
            // With steps of 0.001, one sweep from 0.001 up past 0.04 and back takes about 78
            // calls.
            sineTime -= 0.001f;
            if (sineTime < 0.001f) {
                sineRising = false;
            }
        } else {
            sineTime += 0.001f;
            if (sineTime > 0.04f) {
                sineRising = true;
            }
        }
        if (shake) {
            // The argument is below 0.2 × 0.041, about 0.008, so sine stays under roughly 0.008
            // because sin x ≈ x at that size.
            sine = (float) Math.sin(rnd.nextFloat() / 5.0f * sineTime);
        } else {
            sine = 0.0f;
        }

        int sineLoc = GLES20.glGetUniformLocation(program, "rndSine");
        GLES20.glUniform1f(sineLoc, sine);

        // now and then start a new light leak once the previous one has faded; otherwise drift and fade it
        if (randomA > 0.98f) {
            // A new leak starts only when randomA exceeds 0.98 (about 2% of calls) and the
            // previous one has faded below 0.01; at 0.02 per call a leak of 0.5 fades out in about
            // 25 calls.
            if (leakFade < 0.01) {
                leakX = rnd.nextFloat();
                leakY = rnd.nextFloat();
                leakDirection = rnd.nextFloat();
                leakFade = leak;
            } else {
                if (leakDirection > 0.5f) {
                    leakX += 0.01f;
                } else {
                    leakX -= 0.01f;
                }
                if (leakFade > 0) {
                    leakFade -= 0.02f;
                }
            }
        } else {
            if (leakDirection > 0.5f) {
                leakX += 0.01f;
            } else {
                leakX -= 0.01f;
            }
            if (leakFade > 0) {
                leakFade -= 0.02f;
            }
        }

        int leakXLoc = GLES20.glGetUniformLocation(program, "rndLeakX");
        GLES20.glUniform1f(leakXLoc, leakX);

        int leakYLoc = GLES20.glGetUniformLocation(program, "rndLeakY");
        GLES20.glUniform1f(leakYLoc, leakY);

        int leakLoc = GLES20.glGetUniformLocation(program, "leak");
        // The uniform receives leakFade rather than the leak level, so turning leak on changes
        // nothing on screen until a new leak is started here.
        GLES20.glUniform1f(leakLoc, leakFade);

        int saturationRLoc = GLES20.glGetUniformLocation(program, "saturationR");
        GLES20.glUniform1f(saturationRLoc, saturationR);
        int brightnessRLoc = GLES20.glGetUniformLocation(program, "brightnessR");
        GLES20.glUniform1f(brightnessRLoc, brightnessR);

        int saturationGLoc = GLES20.glGetUniformLocation(program, "saturationG");
        GLES20.glUniform1f(saturationGLoc, saturationG);
        int brightnessGLoc = GLES20.glGetUniformLocation(program, "brightnessG");
        GLES20.glUniform1f(brightnessGLoc, brightnessG);

        int saturationBLoc = GLES20.glGetUniformLocation(program, "saturationB");
        GLES20.glUniform1f(saturationBLoc, saturationB);

        int brightnessBLoc = GLES20.glGetUniformLocation(program, "brightnessB");
        GLES20.glUniform1f(brightnessBLoc, brightnessB);

        // Reset to 1 on every call, whatever value the field held before.
        border = 1;
        int borderLoc = GLES20.glGetUniformLocation(program, "border");
        GLES20.glUniform1i(borderLoc, border);

        int activeEffectLoc = GLES20.glGetUniformLocation(program, "activeEffect");
        GLES20.glUniform1i(activeEffectLoc, activeEffect);

    }

    /**
     * Faded look: red saturation and brightness are raised, and the levels end with vintage on,
     * burn-in and leak off, and noise and stain on.
     */
    public void applyFadedPreset() {
        activeEffect = 1;

        saturation = 0.0f;
        contrast = 1.4f;
        brightness = 1.0f;

        saturationR = 0.3f;
        brightnessR = 0.1f;

        saturationG = 0.0f;
        brightnessG = 0.0f;

        saturationB = 0.0f;
        brightnessB = 0.0f;

        if (vintage < 1.6) {
            toggleVintage();
        }
        if (burnIn > 1.2) {
            toggleBurnIn();
        }
        if (leak > 0.4) {
            toggleLeak();
        }
        if (noise < 0.4) {
            toggleNoise();
        }
        if (stain < 0.4) {
            toggleStain();
        }
        applyUniforms(program);

        saveSettings();
    }

    /**
     * Warm look: red is raised most, and the levels end with vintage, burn-in and leak off and
     * noise and stain on.
     */
    public void applyWarmPreset() {
        activeEffect = 1;

        saturation = 0.3f;
        contrast = 1.1f;
        brightness = 1.2f;

        saturationR = 0.5f;
        brightnessR = 0.2f;

        saturationG = 0.0f;
        brightnessG = 0.0f;

        saturationB = 0.0f;
        brightnessB = 0.0f;
        if (vintage > 1.6) {
            toggleVintage();
        }
        if (burnIn > 1.2) {
            toggleBurnIn();
        }
        if (leak > 0.4) {
            toggleLeak();
        }
        if (noise < 0.4) {
            toggleNoise();
        }
        if (stain < 0.4) {
            toggleStain();
        }

        applyUniforms(program);

        saveSettings();
    }

    /**
     * Cool look: red and blue saturation are raised, and the levels end with vintage and noise on
     * and burn-in, leak and stain off.
     */
    public void applyCoolPreset() {
        activeEffect = 1;

        saturation = 0.5f;
        contrast = 0.7f;
        brightness = 1.0f;

        saturationR = 0.2f;
        brightnessR = 0.1f;

        saturationG = 0.0f;
        brightnessG = 0.0f;

        saturationB = 0.2f;
        brightnessB = 0.0f;

        if (vintage < 1.6) {
            toggleVintage();
        }
        if (burnIn > 1.2) {
            toggleBurnIn();
        }
        if (leak > 0.4) {
            toggleLeak();
        }
        if (noise < 0.4) {
            toggleNoise();
        }
        if (stain > 0.4) {
            toggleStain();
        }

        applyUniforms(program);

        saveSettings();
    }

    /**
     * Saturation 1.3 with extra blue saturation; the levels end with vintage, leak and noise on
     * and burn-in and stain off.
     */
    public void applyHighSaturationPreset() {
        activeEffect = 1;

        saturation = 1.3f;
        contrast = 0.7f;
        brightness = 1.0f;

        saturationR = 0.0f;
        brightnessR = 0.0f;

        saturationG = 0.0f;
        brightnessG = 0.0f;

        saturationB = 0.2f;
        brightnessB = 0.0f;

        if (vintage < 1.6) {
            toggleVintage();
        }
        if (burnIn > 1.2) {
            toggleBurnIn();
        }
        if (leak < 0.4) {
            toggleLeak();
        }
        if (noise < 0.4) {
            toggleNoise();
        }
        if (stain > 0.4) {
            toggleStain();
        }
        applyUniforms(program);

        saveSettings();
    }

    /**
     * Below 1.2 the level jumps to 1.3, otherwise to 0, so calling it twice returns the level to
     * its starting state.
     */
    public void toggleBurnIn() {
        burnIn = (burnIn < 1.2f) ? 1.3f : 0.0f;
        saveSettings();
    }

    public void toggleLeak() {
        leak = (leak < 0.4f) ? 0.5f : 0.0f;
        saveSettings();
    }

    public void toggleNoise() {
        noise = (noise < 0.4f) ? 0.5f : 0.0f;
        saveSettings();
    }

    /**
     * Stain's on value, 1.0, sits well above its 0.4 threshold, unlike the other levels.
     */
    public void toggleStain() {
        stain = (stain < 0.4f) ? 1.0f : 0.0f;
        saveSettings();
    }

    public void toggleVintage() {
        vintage = (vintage < 1.6f) ? 1.7f : 0.0f;

        saveSettings();
    }

    /**
     * Writes every colour, effect and shake setting under VT_ keys and commits synchronously, so
     * each call blocks until the write finishes; image size, leak animation and random state are
     * not stored.
     */
    public void saveSettings() {
        editor.putInt("VT_ACTIVE_EFFECT", activeEffect);

        editor.putFloat("VT_SATURATION", saturation);
        editor.putFloat("VT_CONTRAST", contrast);
        editor.putFloat("VT_BRIGHTNESS", brightness);

        editor.putFloat("VT_SATURATION_R", saturationR);
        editor.putFloat("VT_BRIGHTNESS_R", brightnessR);

        editor.putFloat("VT_SATURATION_G", saturationG);
        editor.putFloat("VT_BRIGHTNESS_G", brightnessG);

        editor.putFloat("VT_SATURATION_B", saturationB);
        editor.putFloat("VT_BRIGHTNESS_B", brightnessB);

        editor.putFloat("VT_VINTAGE", vintage);
        editor.putFloat("VT_BURN_IN", burnIn);
        editor.putFloat("VT_LEAK", leak);
        editor.putFloat("VT_NOISE", noise);
        editor.putFloat("VT_STAIN", stain);

        editor.putBoolean("VT_SHAKE", shake);

        editor.commit();
    }

}
