/*
 * Asks the system for runtime permissions that are not yet granted, using request code 100 for one
 * permission and 200 for a list, so the results reach the activity's onRequestPermissionsResult.
 * The context must be an Activity, because it is cast to one for the request.
 */
package com.selbenor.cittalibrary.customview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selbenor.cittalibrary.listener.PermissionManagerListener;

import java.util.ArrayList;

public class PermissionManager {
    private static final String TAG = PermissionManager.class.getSimpleName();
    private final Context mContext;
    private PermissionManagerListener permissionManagerListener;

    /*
    * The Following Constructor Is Used To Initialize A New Instance Of The PermissionManager Class
    * */
    public PermissionManager(Context mContext) {
        this.mContext = mContext;
    }
    public PermissionManager(Context mContext,PermissionManagerListener permissionManagerListener) {
        this.mContext = mContext;
        this.permissionManagerListener = permissionManagerListener;
    }

    /*
    * The Following Method Is Used To Check Multiple Runtime Permission
    * */
    public void checkMultiplePermission(String[] permissionList) {
        // Only permissions not yet granted are collected. If all are granted, nothing is requested
        // and no result callback follows.
        ArrayList<String> listOfPermissions = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                listOfPermissions.add(permission);
            }
        }
        if (listOfPermissions.size() > 0) {
            // Code 200 marks a multiple request for the activity's result handler. Only the
            // ungranted subset is sent, so the granted list reported later holds only those names.
            ActivityCompat.requestPermissions(((Activity) mContext), listOfPermissions.toArray(new String[0]), 200);
        }
    }
    
    /*=================
     * The Following Method Is Used To Check Single Runtime Permission
     * ==========================================================*/
    public void checkSinglePermission(String permission) {
        // Already granted means no request and no callback. Otherwise the request uses code 100,
        // which the result handler reads as a single permission at index 0.
        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{permission}, 100);
        }
    }
}
