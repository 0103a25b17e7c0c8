/*
 * Only the all-granted outcome has a method here; denied results reach neither callback of this
 * interface.
 */
package com.selbenor.cittalibrary.listener;

import java.util.ArrayList;

/**
 * Reports runtime permissions that were all granted: code 100 for a single request, 200 for
 * several.
 */
public interface PermissionManagerListener {

    void onSinglePermissionGranted(String permissionName);

    void onMultiplePermissionGranted(ArrayList<String> permissionNames);
}
