package com.pelnomex.QPP.design.contents.member;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that puts a loaded QR bitmap into a BottomViewAdapter view holder.
 */
public final class QrCodeImageTarget extends CustomTarget<Bitmap> {
    public final CustomSpecialCardActivity.BottomViewAdapter.ViewHolder viewHolder;

    public QrCodeImageTarget(CustomSpecialCardActivity.BottomViewAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        final CustomSpecialCardActivity.BottomViewAdapter.ViewHolder holder = viewHolder;

        holder.qrCodeImage.setImageBitmap(resource);
        // The refresh timer starts only while the activity's QR view is in NORMAL state; in other
        // states the bitmap is shown without scheduling a refresh.
        if (holder.adapter.activity.qrCodeViewState == CustomSpecialCardActivity.QrCodeViewState.NORMAL) {
            holder.refreshTimer.start();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

}
