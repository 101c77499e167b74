// Stand-in for the auto-image-slider's IndicatorAnimations (the look of the page indicator); recorded by SliderView.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    /**
     * Only THIN_WORM exists here; the library's enum has more values, such as WORM and DROP.
     */
    THIN_WORM
}
