/*
 * Its only state is the layout id, zero until set; implementing Serializable is what lets it be
 * stored in a Bundle of fragment arguments.
 */
package com.selbenor.cittalibrary.model;

import java.io.Serializable;

/**
 * One slider page: the layout SliderFragment inflates, with this model bound as data. It is kept
 * in the fragment's arguments, so a recreated fragment gets it back.
 */
public class SliderModel implements Serializable {
    private int sliderLayoutId;

    public int getSliderLayoutId() {
        return sliderLayoutId;
    }

    public void setSliderLayoutId(int sliderLayoutId) {
        this.sliderLayoutId = sliderLayoutId;
    }
}
