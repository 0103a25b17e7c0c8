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

/**
 * Shows one SliderModel through data binding, using the layout id the model supplies.
 */
public class SliderFragment extends Fragment {

    private SliderModel sliderModel;
    private Context mContext;

    public SliderFragment(Context context, SliderModel sliderModel) {
        this.mContext = context;
        this.sliderModel = sliderModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container; the fragment manager attaches the returned view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), sliderModel.getSliderLayoutId(), null, false);
        View view = viewDataBinding.getRoot();
        // The layout must declare a binding variable named data of SliderModel's type, or nothing
        // is bound.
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
