/*
 * A plain mutable bean with no checks: every field starts at the Java default (null text, zero
 * ids, not cancelable) until its setter runs, and the dialog reads it only through the getters.
 */
package com.selbenor.cittalibrary.model;

/**
 * What CustomAlertDialog shows: a title, message and icon, or the layout with this model bound as
 * data.
 */
public class CustomDialogModel {
    private String dialogTitle;
    private String dialogDescription;
    private int dialogIcon;
    /**
     * As the dialog tests expect, a null or empty button text leaves that button hidden rather
     * than showing a blank one.
     */
    private String dialogPositiveButtonText;
    private String dialogNegativeButtonText;
    private String dialogNeutralButtonText;
    /**
     * False by default, so a dialog built from a fresh model cannot be dismissed by back or an
     * outside touch unless this is set.
     */
    private boolean dialogCancelable;
    /**
     * Zero, the default, keeps the title and message view; a nonzero layout id makes the dialog
     * show that layout instead.
     */
    private int dialogLayoutId;

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogDescription() {
        return dialogDescription;
    }

    public void setDialogDescription(String dialogDescription) {
        this.dialogDescription = dialogDescription;
    }

    public int getDialogIcon() {
        return dialogIcon;
    }

    public void setDialogIcon(int dialogIcon) {
        this.dialogIcon = dialogIcon;
    }

    public String getDialogPositiveButtonText() {
        return dialogPositiveButtonText;
    }

    public void setDialogPositiveButtonText(String dialogPositiveButtonText) {
        this.dialogPositiveButtonText = dialogPositiveButtonText;
    }

    public String getDialogNegativeButtonText() {
        return dialogNegativeButtonText;
    }

    public void setDialogNegativeButtonText(String dialogNegativeButtonText) {
        this.dialogNegativeButtonText = dialogNegativeButtonText;
    }

    public String getDialogNeutralButtonText() {
        return dialogNeutralButtonText;
    }

    public void setDialogNeutralButtonText(String dialogNeutralButtonText) {
        this.dialogNeutralButtonText = dialogNeutralButtonText;
    }

    public boolean isDialogCancelable() {
        return dialogCancelable;
    }

    public void setDialogCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
    }

    public int getDialogLayoutId() {
        return dialogLayoutId;
    }

    public void setDialogLayoutId(int dialogLayoutId) {
        this.dialogLayoutId = dialogLayoutId;
    }
}
