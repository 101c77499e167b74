// Stand-in for the auto-image-slider's IndicatorAnimations (the look of the page indicator); recorded by SliderView.
package d.e.a;

public enum a_2 {
    THIN_WORM
}
