/*
 * One method per dialog button, each given the endpoint name, so a single listener can tell
 * several dialogs apart.
 */
package com.selbenor.cittalibrary.listener;

/**
 * Button clicks of a CustomAlertDialog, each tagged with the endpoint name the dialog was given.
 */
public interface CustomDialogClickListener {

    void onPositiveButtonClick(String endPointName);

    void onNegativeButtonClick(String endPointName);

    void onNeutralButtonClick(String endPointName);
}
