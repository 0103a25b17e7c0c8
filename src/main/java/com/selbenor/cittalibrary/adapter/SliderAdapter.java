/*
 * Supplies a fragment pager with one SliderFragment for each SliderModel in the given list, so the
 * pager shows as many pages as the list holds. The context and the list are kept as given and read
 * on each page request.
 */
package com.selbenor.cittalibrary.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selbenor.cittalibrary.model.SliderModel;
import com.selbenor.cittalibrary.ui.fragment.SliderFragment;

import java.util.ArrayList;

public class SliderAdapter extends SmartFragmentStatePagerAdapter<SliderFragment> {
    private Context mContext;
    private int layoutId;
    private ArrayList<SliderModel> sliderModelArrayList;

    public SliderAdapter(@NonNull FragmentManager fm, Context mContext, ArrayList<SliderModel> sliderModelArrayList) {
        super(fm);
        this.mContext = mContext;
        this.sliderModelArrayList = sliderModelArrayList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, carrying the model at that position. The position
        // must lie between 0 and the list size minus one.
        return new SliderFragment(mContext, sliderModelArrayList.get(position));
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks getItem for a page.
        return (sliderModelArrayList != null) ? sliderModelArrayList.size() : 0;
    }
}
