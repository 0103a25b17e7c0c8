/*
 * Lets layouts load images into an ImageView through a data-binding attribute named bindImage.
 * Whatever value is bound goes straight to Glide, with full disk caching, 32-bit colour decoding
 * and fit-centre scaling.
 */
package com.selbenor.cittalibrary.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ViewDataBindingAdapter {

    /*
    * The Following Method Is Used To Load Image Using Glide.
    * */
    @SuppressLint("CheckResult")
    @BindingAdapter("bindImage")
    public static void setImageToView(ImageView imageToView, Object value) {
        // The bound value goes to Glide unchanged, so any model Glide accepts, such as a URL
        // string, Uri, File or resource id, can be bound.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(imageToView.getContext())
                .load(value)
                .fitCenter()
                .apply(requestOptions)
                .into(imageToView);
    }
}
