// Stand-in for the auto-image-slider's SliderAnimations (the page change animation); recorded by SliderView.
package d.e.a;

public enum g_2 {
    SIMPLETRANSFORMATION
}
