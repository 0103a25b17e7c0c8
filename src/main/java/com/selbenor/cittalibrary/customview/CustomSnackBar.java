/*
 * Shows snack bars described by a CustomSnackBarModel, either as a standard Material Snackbar or
 * as a bottom bar built around a data-bound custom layout. For a custom layout, the root view is
 * tinted by the model's type and wrapped in this BaseTransientBottomBar subclass with a scale
 * animation. It is then placed at the bottom of the parent according to the parent's layout class.
 * The model supplies the parent view, message, layout, type, colours and length, and the bar is
 * shown before showSnackBar returns.
 */
package com.selbenor.cittalibrary.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.selbenor.cittalibrary.model.CustomSnackBarModel;
import com.selbenor.cittalibrary.utils.AppUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class CustomSnackBar extends BaseTransientBottomBar<CustomSnackBar> {

    /*
    * The Following Constructor Is Used To Initialize A New Instance Of The CustomSnackBar Class
    * */
    protected CustomSnackBar(@NonNull ViewGroup parent, @NonNull View content, @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        // The content view is the inflated custom layout, and the callback animates that same
        // view.
        super(parent, content, contentViewCallback);
    }

    /*
    * The Following Method Is Used To Make And Show The SnackBar
    * */
    public static void showSnackBar(Context mContext, CustomSnackBarModel customSnackBarModel) {
        // A zero or negative layout id means no custom layout, so the model's message and length
        // go to a plain Snackbar.
        if (customSnackBarModel.getSnackBarLayout() <= 0) {
            Snackbar snackbar = Snackbar.make(customSnackBarModel.getSnackBarParentView(), customSnackBarModel.getSnackBarMessage(), customSnackBarModel.getSnackBarLength());
            snackbar.show();
        } else {
            // Inflated without a parent, so the root's own layout parameters are not applied. The
            // model is bound to the layout's data variable.
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), customSnackBarModel.getSnackBarLayout(), null, false);
            viewDataBinding.setVariable(BR.data, customSnackBarModel);
            View view = viewDataBinding.getRoot();
            // A card root is tinted through setCardBackgroundColor, and any other root gets a
            // plain background colour.
            if(view instanceof MaterialCardView) {
                // Types 1 to 4 pick the success, info, warning or error colour. Any other type, a
                // type that AppUtils.isPositiveInteger rejects, or a null colour keeps the
                // layout's own colour. Example: type 3 with a warning colour set tints the card
                // with it, while type 3 with no warning colour leaves it as inflated.
                if (AppUtils.isPositiveInteger(customSnackBarModel.getSnackBarType())) {
                    switch (customSnackBarModel.getSnackBarType()){
                        case 1:
                            if(customSnackBarModel.getSnackBarSuccessBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customSnackBarModel.getSnackBarSuccessBackgroundColor());
                            }
                            break;
                        case 2:
                            if(customSnackBarModel.getSnackBarInfoBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customSnackBarModel.getSnackBarInfoBackgroundColor());
                            }
                            break;
                        case 3:
                            if(customSnackBarModel.getSnackBarWarningBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customSnackBarModel.getSnackBarWarningBackgroundColor());
                            }
                            break;
                        case 4:
                            if(customSnackBarModel.getSnackBarErrorBackgroundColor() != null) {
                                ((MaterialCardView) view).setCardBackgroundColor(customSnackBarModel.getSnackBarErrorBackgroundColor());
                            }
                            break;
                    }
                }
            } else {
                // Same type-to-colour mapping as for cards, applied as the view's background
                // colour.
                if (AppUtils.isPositiveInteger(customSnackBarModel.getSnackBarType())) {
                    switch (customSnackBarModel.getSnackBarType()){
                        case 1:
                            if(customSnackBarModel.getSnackBarSuccessBackgroundColor() != null) {
                                view.setBackgroundColor(customSnackBarModel.getSnackBarSuccessBackgroundColor());
                            }
                            break;
                        case 2:
                            if(customSnackBarModel.getSnackBarInfoBackgroundColor() != null) {
                                view.setBackgroundColor(customSnackBarModel.getSnackBarInfoBackgroundColor());
                            }
                            break;
                        case 3:
                            if(customSnackBarModel.getSnackBarWarningBackgroundColor() != null) {
                                view.setBackgroundColor(customSnackBarModel.getSnackBarWarningBackgroundColor());
                            }
                            break;
                        case 4:
                            if(customSnackBarModel.getSnackBarErrorBackgroundColor() != null) {
                                view.setBackgroundColor(customSnackBarModel.getSnackBarErrorBackgroundColor());
                            }
                            break;
                    }
                }
            }
            CustomSnackBar.ContentViewCallback contentViewCallback = new CustomSnackBar.ContentViewCallback(view);
            // The parent view is cast to ViewGroup, so it must be one for the custom path.
            CustomSnackBar customSnackbar = new CustomSnackBar((ViewGroup) customSnackBarModel.getSnackBarParentView(), view, contentViewCallback);
            // In a RelativeLayout the bar wraps its content and is pinned to the bottom. Its
            // wrapper background is made transparent, with 20 px of padding at the sides and
            // bottom.
            if(customSnackBarModel.getSnackBarParentView() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, customSnackbar.getView().getId());
                customSnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                customSnackbar.getView().setPadding(20, 0, 20, 20);
                customSnackbar.getView().setLayoutParams(layoutParams);
            } else if(customSnackBarModel.getSnackBarParentView() instanceof FrameLayout) {
                // Reuses the bar's existing parameters, which must already be FrameLayout
                // parameters for the cast to succeed. Only the gravity changes, to bottom.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) customSnackbar.getView().getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM;
                customSnackbar.getView().setPadding(0,0,0,0);
                customSnackbar.getView().setLayoutParams(layoutParams);
            } else if(customSnackBarModel.getSnackBarParentView() instanceof LinearLayout) {
                // A LinearLayout parent gets fresh FrameLayout parameters that fill the parent,
                // with bottom gravity.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.BOTTOM;
                customSnackbar.getView().setPadding(0,0,0,0);
                customSnackbar.getView().setLayoutParams(layoutParams);
            } else if(customSnackBarModel.getSnackBarParentView() instanceof CoordinatorLayout) {
                // As with FrameLayout, the existing parameters are cast, here to CoordinatorLayout
                // parameters, and anchored to the bottom.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) customSnackbar.getView().getLayoutParams();
                layoutParams.gravity = Gravity.BOTTOM;
                customSnackbar.getView().setPadding(0,0,0,0);
                customSnackbar.getView().setLayoutParams(layoutParams);
            }
            // The same length value the plain Snackbar path uses, applied as the custom bar's
            // duration.
            customSnackbar.setDuration(customSnackBarModel.getSnackBarLength());
            customSnackbar.show();
        }
    }

    /**
     * The following class is used to animate showing and hiding the {@link CustomSnackBar}.
     */
    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {

        private View view;

        public ContentViewCallback(View view) {
            this.view = view;
        }

        /**
         * The view starts at zero height scale and grows to full height over the given duration
         * after the given delay.
         */
        @Override
        public void animateContentIn(int delay, int duration) {
            ViewCompat.setScaleY(view, 0f);
            ViewCompat.animate(view).scaleY(1f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            // The reverse of animateContentIn: from full height down to zero over the given
            // duration.
            ViewCompat.setScaleY(view, 1f);
            ViewCompat.animate(view).scaleY(0f).setDuration(duration).setStartDelay(delay);
        }
    }
}
