// Stand-in for the auto-image-slider's SliderAnimations (the page change animation); recorded by SliderView.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only SIMPLETRANSFORMATION exists here; the library's enum lists many more page
     * transformations.
     */
    SIMPLETRANSFORMATION
}
