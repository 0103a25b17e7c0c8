package com.selbenor.cittalibrary.model;

/**
 * One slider page: the layout SliderFragment inflates, with this model bound as data.
 */
public class SliderModel {
    private int sliderLayoutId;

    public int getSliderLayoutId() {
        return sliderLayoutId;
    }

    public void setSliderLayoutId(int sliderLayoutId) {
        this.sliderLayoutId = sliderLayoutId;
    }
}
