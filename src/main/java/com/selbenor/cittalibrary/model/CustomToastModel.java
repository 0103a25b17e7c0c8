/*
 * A mutable bean with no checks; the toast code reads it through the getters, so zero layout, zero
 * type and null colours reach it unchanged.
 */
package com.selbenor.cittalibrary.model;

/**
 * What CustomToast shows. Type 1 to 4 picks the success, info, warning or error colour; a null
 * colour keeps the layout's own.
 */
public class CustomToastModel {
    private String toastMessage;
    /**
     * The isLong/setLong pair follows the bean convention for a boolean property named long, so
     * tools that use that convention see it under that name.
     */
    private boolean isLong;
    private int toastLayout;
    /**
     * Zero until set, which falls outside the 1 to 4 range that selects a colour.
     */
    private int toastType;
    /**
     * Boxed rather than int so an unset colour stays null and is distinct from 0, which as an ARGB
     * value is fully transparent black.
     */
    private Integer toastSuccessBackgroundColor;
    private Integer toastInfoBackgroundColor;
    private Integer toastWarningBackgroundColor;
    private Integer toastErrorBackgroundColor;

    public String getToastMessage() {
        return toastMessage;
    }

    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setLong(boolean isLong) {
        this.isLong = isLong;
    }

    public int getToastLayout() {
        return toastLayout;
    }

    public void setToastLayout(int toastLayout) {
        this.toastLayout = toastLayout;
    }

    public int getToastType() {
        return toastType;
    }

    public void setToastType(int toastType) {
        this.toastType = toastType;
    }

    public Integer getToastSuccessBackgroundColor() {
        return toastSuccessBackgroundColor;
    }

    public void setToastSuccessBackgroundColor(Integer toastSuccessBackgroundColor) {
        this.toastSuccessBackgroundColor = toastSuccessBackgroundColor;
    }

    public Integer getToastInfoBackgroundColor() {
        return toastInfoBackgroundColor;
    }

    public void setToastInfoBackgroundColor(Integer toastInfoBackgroundColor) {
        this.toastInfoBackgroundColor = toastInfoBackgroundColor;
    }

    public Integer getToastWarningBackgroundColor() {
        return toastWarningBackgroundColor;
    }

    public void setToastWarningBackgroundColor(Integer toastWarningBackgroundColor) {
        this.toastWarningBackgroundColor = toastWarningBackgroundColor;
    }

    public Integer getToastErrorBackgroundColor() {
        return toastErrorBackgroundColor;
    }

    public void setToastErrorBackgroundColor(Integer toastErrorBackgroundColor) {
        this.toastErrorBackgroundColor = toastErrorBackgroundColor;
    }
}
