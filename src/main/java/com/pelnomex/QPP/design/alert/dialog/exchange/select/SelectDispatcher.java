package com.pelnomex.QPP.design.alert.dialog.exchange.select;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.h_2;
import androidx.core.view.v0_2;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import async.FutureProvider;
import callbacks.PendingResultRequest;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.q_2;
import credentials.CredentialResultCallback;
import futures.ResultCallback;

import ime.ImeContent;

import results.ActivityResult2;
import results.ResultLauncher;

import java.util.concurrent.ExecutionException;

/**
 * Serves several callback interfaces. Each method casts target to the type its callback expects,
 * so the object passed in must match the interface this instance is registered under. A mismatch
 * throws ClassCastException.
 */
public final class SelectDispatcher implements RecyclerViewForLoaded.LoadingListener, ResultCallback, ActivityResultCallback, OnSuccessListener {
    public final Object target;

    public SelectDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // With no pending request, the result is dropped and nothing is dispatched.
        PendingResultRequest request = ((ResultLauncher) this.target).pendingRequest;
        if (request != null) {
            ActivityResult result = (ActivityResult) obj;
            // The request code comes from the pending request because ActivityResult carries only
            // the result code and the intent.
            int requestCode = request.requestCode;
            int resultCode = result.getResultCode();
            Intent data = result.getData();
            ActivityResult2 activityResult = new ActivityResult2();
            activityResult.requestCode = requestCode;
            activityResult.resultCode = resultCode;
            activityResult.data = data;
            request.receiver.dispatchActivityResult(activityResult);
        }
    }

    /**
     * Returns false if the permission request throws. Otherwise the result is true only when the
     * final call returns null.
     */
    public final boolean onCommitContent(ImeContent content, int flags, Bundle bundle) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        // flag 1: the content URI needs a read permission grant
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            // The permission is requested before the bundle is built, so a failure returns without
            // touching the view.
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) content.impl.getInputContentInfo();
            // The caller's bundle is copied rather than changed, and a null bundle becomes an
            // empty one.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ImeContent.Impl impl = content.impl;
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        h_2.b_2 builder;
        // source 2: the content comes from the input method
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new h_2.a_2(clipData, 2);
        } else {
            h_2.c_2 compatBuilder = new h_2.c_2();
            builder = compatBuilder;
            compatBuilder.a = clipData;
            compatBuilder.b = 2;
        }
        builder.a(impl.getLinkUri());
        builder.setExtras(bundle);
        return v0_2.i(appCompatEditText, builder.build()) == null;
    }

    @Override
    public final void onLoadMore() {
        ExchangeCommoditySelectVoucherFragment exchangeCommoditySelectVoucherFragment = (ExchangeCommoditySelectVoucherFragment) this.target;
        exchangeCommoditySelectVoucherFragment.presenter.loadTagsInfo(exchangeCommoditySelectVoucherFragment.tagsInfo);
    }

    @Override
    public final void onSuccess(Object obj) {
        CredentialProviderCreateRestoreCredentialController.d((CredentialResultCallback) this.target, obj);
    }

    @Override
    public final q_2 apply(Object obj) throws InterruptedException, ExecutionException {
        // Blocks on get() of the target future. InterruptedException and ExecutionException from
        // that wait propagate to the caller.
        return ((FutureProvider) ((q_2) this.target).get()).getFuture();
    }
}
