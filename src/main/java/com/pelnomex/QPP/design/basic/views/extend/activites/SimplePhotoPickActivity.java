/*
 * Abstract activity that lets the user pick an image, then either reads its bytes off the main
 * thread for onImageLoaded or, on product creation screens, first sends it through
 * CropPhotoActivity. Picks are handled by callbacks registered in the constructor. The crop screen
 * is started for result with code 10014, and onActivityResult loads the Uri it returns when that
 * code comes back OK. Subclasses choose the crop output size and file name through overridable
 * getters, and choose whether to crop through isProductCreation.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import AppUiUtils.UriUtils;

import com.raltarex.widget.crop.CropImageOptions;
import com.raltarex.widget.crop.CropImageView;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.create.CreateProductActivity;
import com.pelnomex.QPP.design.crop.CropPhotoActivity;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import io.reactivex.BackpressureStrategy;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

/**
 * 集成相册图片获取
 */

public abstract class SimplePhotoPickActivity<Presenter extends BasePresenter>
        extends ProfileActivity<Presenter> {
    /**
     * Launcher for the GetContent contract. Its input is a MIME type string, and its result goes
     * to the callback registered in the constructor.
     */
    public final ActivityResultLauncher<String> pickImageLauncher;

    /**
     * Default 0. Subclasses override this and getOutputHeight to request an output size from the
     * crop screen.
     */
    public int getOutputWidth() {
        return 0;
    }

    public int getOutputHeight() {
        return 0;
    }

    public String getCropFileName() {
        return "crop_photo.jpg";
    }

    /**
     * 用于接收回传的uri然后传递至loadPickedImage
     *
     * 并且根据 isProductCreation 判断是否为Product
     */
    public SimplePhotoPickActivity() {
        // Registration happens at construction because AndroidX requires result callbacks to be
        // registered before the activity is started.
        registerForActivityResult(new PickVisualMedia(),
                result -> {
                    if (result != null) {
                        if (isProductCreation()) {
                            startCrop(result, UriUtils.fromFileName(getCropFileName()));
                            return;
                        }
                        loadPickedImage(result);
                    }
                });
        pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(),
                result -> {
                    if (result != null) {
                        // Product creation crops into a file named by getCropFileName, and nothing
                        // happens if no output Uri can be made. Other screens load the picked
                        // image directly.
                        if (isProductCreation()) {
                            Uri output = UriUtils.fromFileName(getCropFileName());
                            if (output != null) {
                                startCrop(result, output);
                            }
                        } else
                            loadPickedImage(result);
                    }
                });

    }

    @Override
    public void onActivityResult(int request_code, int result_code, Intent data) {
        // The superclass sees every result first; code 10014 is then handled here as well.
        super.onActivityResult(request_code, result_code, data);

        if (request_code == 10014) {
            if (result_code == Activity.RESULT_OK) {
                if (data != null) {
                    // A null Uri in the crop result is ignored by loadPickedImage.
                    Uri uri = data.getData();
                    loadPickedImage(uri);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void loadPickedImage(Uri uri) {
        if (uri != null) {
            // Progress is shown before the read and hidden in both onNext and onError.
            showProgress();

            final Uri pickedUri = uri;      //  Keep uri result
            Flowable
                    .create(new FlowableOnSubscribe<byte[]>() {
                        @Override
                        public void subscribe(FlowableEmitter<byte[]> emitter) throws Exception {
                            // Runs on the io scheduler chosen below.
                            byte[] data = ColorUtils.readBytes(SimplePhotoPickActivity.this, uri);

                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscriber<byte[]>() {
                        @Override
                        public void onNext(@NonNull byte[] bytes) {
                            hideProgress();
                            // The Uri's string form is passed as the path. If readBytes returned
                            // null, RxJava would route an error to onError instead of calling this
                            // method.
                            onImageLoaded(pickedUri.toString(), bytes);
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {
                            // On a read failure the progress is hidden and onImageLoaded is not
                            // called.
                            hideProgress();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void onImageLoaded(String path, @NonNull byte[] data) {

    }

    /**
     * By default, only CreateProductActivity crops before loading.
     */
    public boolean isProductCreation() {
        return this instanceof CreateProductActivity;
    }


    public final void startCrop(Uri source, Uri output) {
        CropImageView.CropShape rectangle = CropImageView.CropShape.RECTANGLE;
        CropImageView.CropShape oval = CropImageView.CropShape.OVAL;
        // RECTANGLE never equals OVAL, so aspectY is always 0 and the crop shape set below is
        // always the rectangle.
        int aspectY = rectangle == oval ? 1 : 0;
        int outputHeight = getOutputHeight();
        int outputWidth = getOutputWidth();

        CropImageOptions options = new CropImageOptions();
        // The sizes given in dp are converted to pixels for this screen.
        options.u = ScreenUtils.dp2px(this, 0.0);
        options.t = ScreenUtils.dp2px(this, 3.0);
        options.p = ScreenUtils.dp2px(this, 2.0);
        options.guidelines = CropImageView.Guidelines.ON_TOUCH;
        options.x = ScreenUtils.dp2px(this, 1.0);
        options.l = true;
        options.h = true;
        options.cropShape = (aspectY != 0 ? oval : rectangle);
        options.outputUri = output;
        options.scaleType = CropImageView.ScaleType.FIT_CENTER;
        options.outputRequestWidth = outputHeight;
        options.outputRequestHeight = outputWidth;
        options.m = outputHeight;
        options.n = outputWidth;

        // The source Uri and options travel in the bundle under the keys the crop screen reads.
        // Its result returns with code 10014 to onActivityResult above.
        Intent intent = new Intent(this, CropPhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SOURCE_URI", source);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10014);
    }
}
