/*
 * Shows a toast described by a CustomToastModel. With no layout given it is a plain text toast;
 * otherwise its view is a data-bound layout tinted by the model's type and stretched across the
 * bottom of the screen. Construct it with the model, then call showToast; each call creates and
 * shows a new toast.
 */
package com.selbenor.cittalibrary.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.selbenor.cittalibrary.model.CustomToastModel;
import com.selbenor.cittalibrary.utils.AppUtils;
import com.google.android.material.card.MaterialCardView;

public class CustomToast {
    private Context mContext;
    private CustomToastModel customToastModel;

    public CustomToast(Context mContext, CustomToastModel customToastModel) {
        this.mContext = mContext;
        this.customToastModel = customToastModel;
    }

    /*
    * The Following Method Is Used To Show Toast
    * */
    public void showToast() {
        // The model's isLong flag chooses between the two toast lengths, and that length is used
        // on both paths below.
        int toastDuration = (customToastModel.isLong()) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // A zero or negative layout id selects the plain text toast built from the model's
        // message.
        if (customToastModel.getToastLayout() <= 0) {
            Toast toast = Toast.makeText(mContext, customToastModel.getToastMessage(), toastDuration);
            toast.setText(customToastModel.getToastMessage());
            toast.setDuration(toastDuration);
            toast.show();
        } else {
            // Inflated without a parent, with the model bound to the layout's data variable so the
            // layout can show the message itself.
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), customToastModel.getToastLayout(), null, false);
            viewDataBinding.setVariable(BR.data, customToastModel);
            View view = viewDataBinding.getRoot();
            // Card roots are coloured through setCardBackgroundColor and other roots through
            // setBackgroundColor. Types 1 to 4 pick the success, info, warning or error colour,
            // and a null colour or other type keeps the layout's own colour.
            if(view instanceof MaterialCardView) {
                if (AppUtils.isPositiveInteger(customToastModel.getToastType())) {
                    switch (customToastModel.getToastType()){
                        case 1:
                            if(customToastModel.getToastSuccessBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customToastModel.getToastSuccessBackgroundColor());
                            }
                            break;
                        case 2:
                            if(customToastModel.getToastInfoBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customToastModel.getToastInfoBackgroundColor());
                            }
                            break;
                        case 3:
                            if(customToastModel.getToastWarningBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customToastModel.getToastWarningBackgroundColor());
                            }
                            break;
                        case 4:
                            if(customToastModel.getToastErrorBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customToastModel.getToastErrorBackgroundColor());
                            }
                            break;
                    }
                }
            } else {
                if (AppUtils.isPositiveInteger(customToastModel.getToastType())) {
                    switch (customToastModel.getToastType()){
                        case 1:
                            if(customToastModel.getToastSuccessBackgroundColor() != null) {
                                view.setBackgroundColor(customToastModel.getToastSuccessBackgroundColor());
                            }
                            break;
                        case 2:
                            if(customToastModel.getToastInfoBackgroundColor() != null) {
                                view.setBackgroundColor(customToastModel.getToastInfoBackgroundColor());
                            }
                            break;
                        case 3:
                            if(customToastModel.getToastWarningBackgroundColor() != null) {
                                view.setBackgroundColor(customToastModel.getToastWarningBackgroundColor());
                            }
                            break;
                        case 4:
                            if(customToastModel.getToastErrorBackgroundColor() != null) {
                                view.setBackgroundColor(customToastModel.getToastErrorBackgroundColor());
                            }
                            break;
                    }
                }
            }
            // A toast built with the constructor has no view until setView supplies the inflated
            // layout.
            Toast toast = new Toast(mContext);
            toast.setDuration(toastDuration);
            toast.setView(viewDataBinding.getRoot());
            // Bottom gravity with horizontal fill makes the custom view span the screen width at
            // the bottom edge, with no offset.
            toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.show();
        }
    }
}
