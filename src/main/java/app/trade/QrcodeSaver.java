/*
 * Saves a QR code image to the gallery as a one-value stream. It first logs an analytics event for
 * NFT or product graphics. It then loads the bitmap for the QR code value through BitmapLoader
 * into a Glide CustomTarget. When the load finishes it saves the bitmap under the graphic's file
 * name. It emits the save result or false, then completes.
 */
package app.trade;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.BitmapLoader;
import com.pelnomex.QPP.utils.GalleryImageSaver;

import storage.AppContextHolder;

public final class QrcodeSaver implements FlowableOnSubscribe<Boolean> {

    public final QrcodeGraphic graphic;

    public QrcodeSaver(QrcodeGraphic graphic) {
        this.graphic = graphic;
    }

    @Override
    public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception {
        // Kinds other than NFT and PRODUCT skip analytics but are still loaded and saved.
        switch (graphic.getKind()) {
            case NFT:
                AnalyticsHelper.logNftEvent("DownloadCommodityQRCode", graphic.getNft());
                break;
            case PRODUCT:
                AnalyticsHelper.logProductEvent("DownloadCommodityQRCode", graphic.getProduct());
                break;
        }

        BitmapLoader.loadBitmap(graphic.getQrcodeValue(), new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // The boolean from saveBitmap is passed through as is, so a failed write also
                // emits false.
                Boolean success = GalleryImageSaver.saveBitmap(AppContextHolder.context, resource, graphic.getSaveFileName());
                emitter.onNext(success);
                emitter.onComplete();
            }

            // Nothing is emitted here, because this target never keeps the bitmap after saving it.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
    }
}
