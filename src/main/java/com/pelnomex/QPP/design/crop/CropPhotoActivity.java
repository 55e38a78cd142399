/*
 * Hosts an image crop screen that reads a source Uri and crop options from the launching intent's
 * extras and loads that image asynchronously into the CropImageView. On the confirm button it
 * saves the cropped region as a JPEG to the options' output uri, sized by the options' requested
 * width and height. When the crop finishes it sets RESULT_OK with the output uri only if there was
 * no error, and closes the screen either way. dispatchCropClick lets code outside the class run
 * the same private click handling as a tap.
 */
package com.pelnomex.QPP.design.crop;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.utils.MiscUtils;

import com.raltarex.widget.crop.CropImageOptions;
import com.raltarex.widget.crop.CropImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

/**
 * @function
 * 裁切相片
*/
public class CropPhotoActivity extends ConnectConsoleActivity implements
	CropImageView.OnSetImageUriCompleteListener,
	CropImageView.OnCropImageCompleteListener
{
    /**
     * Only a view whose id is the confirm button does anything; any other view falls through the
     * switch.
     */
    public static void dispatchCropClick(CropPhotoActivity target, View view) {
        target.onClick(view);
    }

	public Uri sourceUri;
	public CropImageOptions cropOptions;
	public CropImageView cropImageView;
	public Button confirmButton;

	@Override
	public final int getContentLayoutId(){
		return R.layout.connect_console_crop_photo;
	}

	@Override
	public final boolean shouldShowTitle(){
		return true;
	}

	@Override
	public final @NonNull String getTitleText(){
		return getString(R.string.cropper);
	}

	@Override
	public final Resources getResources(){
		// Every Resources lookup from this screen first goes through MiscUtils.adjustDisplayMetrics, so
		// layouts and strings it resolves use whatever metrics that call sets.
		Resources resources = super.getResources();
		MiscUtils.adjustDisplayMetrics(resources);
		return resources;
	}

	@Override
	public final void onContentCreated(Bundle savedInstanceState){
		super.onContentCreated(savedInstanceState);
		setTabIndex(0);
		cropImageView = findViewById(R.id.cropImageView);
		confirmButton = findViewById(R.id.confirmButton);
		//initialize
		Bundle bundle = getIntent().getExtras();
		// Both extras must be present: cropOptions is dereferenced on every confirm click for its
		// size and output uri.
		sourceUri = bundle.getParcelable("SOURCE_URI");
		cropOptions = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
		cropImageView.setImageUriAsync(sourceUri);
		cropImageView.setOnSetImageUriCompleteListener(this);
		cropImageView.setOnCropImageCompleteListener(this);
		confirmButton.setOnClickListener(this::onClick);
	}

	private void onClick(View button){
		switch(button.getId()){
			case R.id.confirmButton:
				// The crop request is only issued while cropImageView.onCropImageCompleteListener is
				// non-null; otherwise the click throws instead of cropping.
				if(cropImageView.onCropImageCompleteListener == null){
					throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
				}
				// Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
				cropImageView.saveCroppedImage(cropOptions.outputRequestWidth,
					cropOptions.outputRequestHeight,
					CropImageView.RequestSizeOptions.RESIZE_INSIDE,
					cropOptions.outputUri,
					Bitmap.CompressFormat.JPEG,
					100);
				break;

			default:
		}
	}

	@Override
	public void onCropImageComplete(CropImageView view, Uri output, Exception error){
		// The picker reads the cropped image from the result's data uri.
		if(error == null){
			setResult(RESULT_OK, new Intent().setData(output));
		}
		// On error no result is set, so the caller receives the platform default RESULT_CANCELED
		// with no data.
		finish();
	}

	@Override
	public void onTopLeftButtonPressed(View button){
		super.onTopLeftButtonPressed(button);
		finish();
	}

}
