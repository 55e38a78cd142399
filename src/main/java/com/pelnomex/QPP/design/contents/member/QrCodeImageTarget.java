/*
 * Glide target that puts a loaded QR-code bitmap into a view holder's image and may start that
 * holder's countdown.
 */
package com.pelnomex.QPP.design.contents.member;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class QrCodeImageTarget extends CustomTarget<Bitmap> {
    public final CustomSpecialCardActivity.BottomViewAdapter.QrCodeViewHolder viewHolder;

    public QrCodeImageTarget(CustomSpecialCardActivity.BottomViewAdapter.QrCodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        final CustomSpecialCardActivity.BottomViewAdapter.QrCodeViewHolder holder = viewHolder;

        holder.qrImage.setImageBitmap(resource);
        // The cast requires the item view's context to be a CustomSpecialCardActivity; in any
        // state other than NORMAL the image is shown but the countdown is not started.
        if (((CustomSpecialCardActivity) holder.itemView.getContext()).qrState == CustomSpecialCardActivity.QrCodeViewState.NORMAL) {
            holder.countdown.start();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

}
