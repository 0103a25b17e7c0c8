/*
 * Holds no state and adds no paging logic; subclasses must still supply the pages, and the
 * constructor passes the fragment manager straight to FragmentStatePagerAdapter.
 */
package com.selbenor.cittalibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the library's pager adapters, paging fragments of type T.
 */
public abstract class SmartFragmentStatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    public SmartFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
}
