/*
 * Shows one slide by inflating the data-binding layout whose id the SliderModel supplies and
 * binding the model to that layout's data variable. The model reaches onCreateView in one of two
 * ways. The two-argument constructor sets it directly. After the fragment is recreated through the
 * no-argument constructor, it comes from the Serializable stored in the arguments under
 * "sliderModel".
 */
package com.selbenor.cittalibrary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.fragment.app.Fragment;

import com.selbenor.cittalibrary.model.SliderModel;

public class SliderFragment extends Fragment {

    private SliderModel sliderModel;
    private Context mContext;

    /*
    * Used by the fragment manager when it recreates the fragment; onCreateView then takes the
    * model from the arguments.
    * */
    public SliderFragment() {
    }

    public SliderFragment(Context context, SliderModel sliderModel) {
        this.mContext = context;
        this.sliderModel = sliderModel;
        Bundle arguments = new Bundle();
        // Stored so that a recreated instance can restore the model; the key must match the one
        // read in onCreateView.
        arguments.putSerializable("sliderModel", sliderModel);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null after recreation, because the fields set by the two-argument constructor are gone;
        // requireArguments throws if no arguments were ever set.
        if (sliderModel == null) {
            mContext = requireContext();
            sliderModel = (SliderModel) requireArguments().getSerializable("sliderModel");
        }
        // Inflated with no parent and without attaching, so the container is not used; setVariable
        // binds only if the layout declares a variable named data, and otherwise returns false and
        // the model is not shown.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), sliderModel.getSliderLayoutId(), null, false);
        View view = viewDataBinding.getRoot();
        viewDataBinding.setVariable(BR.data, sliderModel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setScreenLayout() {

    }
}
