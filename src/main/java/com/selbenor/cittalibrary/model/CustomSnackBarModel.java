/*
 * A mutable bean read by the snackbar helper through its getters; nothing is checked on set, so a
 * zero layout, zero type or null colour is passed on as it is.
 */
package com.selbenor.cittalibrary.model;

import android.view.View;

/**
 * What CustomSnackBar shows, and the parent view it is placed in. Types and colours follow
 * CustomToastModel.
 */
public class CustomSnackBarModel {
    /**
     * Zero gives the stock snackbar showing the message; a nonzero layout id is inflated into the
     * bar instead, as CustomSnackBarTest shows.
     */
    private int snackBarLayout;
    /**
     * The tests show the bar taking bottom gravity in a FrameLayout or CoordinatorLayout host,
     * while a LinearLayout host keeps its own layout params.
     */
    private View snackBarParentView;
    private String snackBarMessage;
    /**
     * Takes the Snackbar duration constants, such as Snackbar.LENGTH_LONG in the tests.
     */
    private int snackBarLength;
    /**
     * Zero until set; in the tests type 1 gives the success colour and type 3 the warning colour.
     */
    private int snackBarType;
    /**
     * Boxed Integer so that leaving a colour unset (null) can be told apart from a real colour
     * value, including 0.
     */
    private Integer snackBarSuccessBackgroundColor;
    private Integer snackBarInfoBackgroundColor;
    private Integer snackBarWarningBackgroundColor;
    private Integer snackBarErrorBackgroundColor;

    public int getSnackBarLayout() {
        return snackBarLayout;
    }

    public void setSnackBarLayout(int snackBarLayout) {
        this.snackBarLayout = snackBarLayout;
    }

    public View getSnackBarParentView() {
        return snackBarParentView;
    }

    public void setSnackBarParentView(View snackBarParentView) {
        this.snackBarParentView = snackBarParentView;
    }

    public String getSnackBarMessage() {
        return snackBarMessage;
    }

    public void setSnackBarMessage(String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
    }

    public int getSnackBarLength() {
        return snackBarLength;
    }

    public void setSnackBarLength(int snackBarLength) {
        this.snackBarLength = snackBarLength;
    }

    public int getSnackBarType() {
        return snackBarType;
    }

    public void setSnackBarType(int snackBarType) {
        this.snackBarType = snackBarType;
    }

    public Integer getSnackBarSuccessBackgroundColor() {
        return snackBarSuccessBackgroundColor;
    }

    public void setSnackBarSuccessBackgroundColor(Integer snackBarSuccessBackgroundColor) {
        this.snackBarSuccessBackgroundColor = snackBarSuccessBackgroundColor;
    }

    public Integer getSnackBarInfoBackgroundColor() {
        return snackBarInfoBackgroundColor;
    }

    public void setSnackBarInfoBackgroundColor(Integer snackBarInfoBackgroundColor) {
        this.snackBarInfoBackgroundColor = snackBarInfoBackgroundColor;
    }

    public Integer getSnackBarWarningBackgroundColor() {
        return snackBarWarningBackgroundColor;
    }

    public void setSnackBarWarningBackgroundColor(Integer snackBarWarningBackgroundColor) {
        this.snackBarWarningBackgroundColor = snackBarWarningBackgroundColor;
    }

    public Integer getSnackBarErrorBackgroundColor() {
        return snackBarErrorBackgroundColor;
    }

    public void setSnackBarErrorBackgroundColor(Integer snackBarErrorBackgroundColor) {
        this.snackBarErrorBackgroundColor = snackBarErrorBackgroundColor;
    }
}
