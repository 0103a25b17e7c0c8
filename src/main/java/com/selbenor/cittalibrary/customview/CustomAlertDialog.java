/*
 * Builds and shows an AlertDialog from a CustomDialogModel, using either a data-bound custom
 * layout or the standard title, message and icon. Each button is added only when its text is set.
 * A click reports the stored endPointName to a CustomDialogClickListener: the one passed in, or
 * else the context itself. setView both builds and shows the dialog, so the model must be filled
 * in before it is called.
 */
package com.selbenor.cittalibrary.customview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.selbenor.cittalibrary.listener.CustomDialogClickListener;
import com.selbenor.cittalibrary.model.CustomDialogModel;

public class CustomAlertDialog {
    private Context mContext;
    private CustomDialogModel customDialogModel;
    private CustomDialogClickListener listener;
    private String endPointName;

    /**
     * Without a listener, clicks are delivered to mContext, which must then implement
     * CustomDialogClickListener.
     */
    public CustomAlertDialog(Context mContext, CustomDialogModel customDialogModel,String endPointName) {
        this.mContext = mContext;
        this.customDialogModel = customDialogModel;
        this.endPointName = endPointName;
    }

    public CustomAlertDialog(Context mContext, CustomDialogModel customDialogModel,String endPointName,CustomDialogClickListener listener) {
        this.mContext = mContext;
        this.customDialogModel = customDialogModel;
        this.endPointName = endPointName;
        this.listener = listener;
    }

    /*
    * The Following Method Is Used To Set The View Parameter
    * */
    public void setView() {
        // Each call builds and shows a new dialog, so calling it twice shows two dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A positive layout id selects the custom layout, with the model bound to its data
        // variable. Title, message and icon are then not set on the builder, so the layout must
        // display them itself.
        if (customDialogModel.getDialogLayoutId() > 0) {
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), customDialogModel.getDialogLayoutId(), null, false);
            viewDataBinding.setVariable(BR.data, customDialogModel);
            builder.setView(viewDataBinding.getRoot());
        } else {
            builder.setTitle(customDialogModel.getDialogTitle());
            builder.setMessage(customDialogModel.getDialogDescription());
            builder.setIcon(customDialogModel.getDialogIcon());
        }
        builder.setCancelable(customDialogModel.isDialogCancelable());
        // A null or empty text leaves the button out, so a model with no button texts gives a
        // dialog without buttons.
        if(customDialogModel.getDialogPositiveButtonText() != null && !customDialogModel.getDialogPositiveButtonText().isEmpty()) {
            builder.setPositiveButton(customDialogModel.getDialogPositiveButtonText(), (dialogInterface, i) -> {
                // The listener is resolved at click time and cached in the field, so later clicks
                // from any button reuse it.
                if(listener == null) {
                    listener = ((CustomDialogClickListener) mContext);
                }
                // The endPointName is passed back unchanged, so one listener can serve several
                // dialogs and tell them apart by name.
                listener.onPositiveButtonClick(endPointName);
            });
        }
        if(customDialogModel.getDialogNegativeButtonText() != null && !customDialogModel.getDialogNegativeButtonText().isEmpty()) {
            builder.setNegativeButton(customDialogModel.getDialogNegativeButtonText(), (dialogInterface, i) -> {
                if(listener == null) {
                    listener = ((CustomDialogClickListener) mContext);
                }
                listener.onNegativeButtonClick(endPointName);
            });
        }
        if(customDialogModel.getDialogNeutralButtonText() != null && !customDialogModel.getDialogNeutralButtonText().isEmpty()) {
            builder.setNeutralButton(customDialogModel.getDialogNeutralButtonText(), (dialogInterface, i) -> {
                if(listener == null) {
                    listener = ((CustomDialogClickListener) mContext);
                }
                listener.onNeutralButtonClick(endPointName);
            });
        }
        builder.show();
    }
}
