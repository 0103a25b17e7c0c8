/*
 * Serves as the host activity for the tests, which add views to content and read calls to see
 * which callbacks arrived.
 */
package com.selbenor.cittalibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.selbenor.cittalibrary.baseclass.BaseActivity;
import com.selbenor.cittalibrary.listener.PermissionManagerListener;

import java.util.ArrayList;
import java.util.List;

/** An app's screen built on BaseActivity: a FrameLayout content, and the callbacks it gets. */
public class TestActivity extends BaseActivity implements PermissionManagerListener {
    /**
     * Each callback appends one entry, its kind then its argument, in arrival order, so tests can
     * compare the whole list as text.
     */
    public final List<String> calls = new ArrayList<>();
    public FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A MaterialComponents theme must be in place before super.onCreate and before any
        // MaterialCardView is inflated, since that view fails to inflate under other themes.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        content = new FrameLayout(this);
        setContentView(content);
    }

    @Override
    public Activity setCurrentActivity() {
        return this;
    }

    @Override
    public void onSinglePermissionGranted(String permissionName) {
        calls.add("single " + permissionName);
    }

    @Override
    public void onMultiplePermissionGranted(ArrayList<String> permissionNames) {
        calls.add("multiple " + permissionNames);
    }

    @Override
    public void onNeutralButtonClick(String endPointName) {
        calls.add("neutral " + endPointName);
    }
}
