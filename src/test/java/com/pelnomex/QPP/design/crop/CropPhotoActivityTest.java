/*
 * Checks that a photo picked for the avatar goes through the crop screen and comes back to the
 * profile editor as scaled image bytes. The test writes an 800x600 PNG, starts the crop as the
 * picker's result would, confirms it, hands the crop's result back to the profile screen and waits
 * for the draft photo to become bytes. It then decodes those bytes to check the size and looks at
 * the title bar's buttons.
 */
package com.pelnomex.QPP.design.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.edit.profile.EditProfileActivity;
import com.pelnomex.QPP.enums.PhotoKind;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import AppUiUtils.UriUtils;

@RunWith(RobolectricTestRunner.class)
public class CropPhotoActivityTest {
    /**
     * As a JUnit rule, the server it gives wraps each test method.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A picked 800x600 image, cropped for the avatar (600x600 at most), comes back to the profile screen's draft, which the title bar's Confirm can save. */
    @Test
    public void croppedAvatarReachesTheProfileDraft() throws Exception {
        ViewRecorder.signedIn(85291230003L);
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // PNG is lossless, so the quality argument of 100 has no effect; only the 800x600 size
            // matters here.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.startCrop(Uri.fromFile(picked), UriUtils.fromFileName(profile.getCropFileName())); // as the picker's result does
        // Robolectric records the crop launch instead of running it, so the test builds the crop
        // screen itself from that intent.
        Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().get();
        crop.confirmButton.performClick();
        // The two screens are built separately, so the crop's result code and intent are passed to
        // the profile screen by hand, with 10014 as the request code.
        profile.onActivityResult(10014, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ViewRecorder.until(() -> profile.profileInfo.getPhoto(PhotoKind.PHOTO).data instanceof byte[]); // the user's photo address until then

        byte[] data = (byte[]) profile.profileInfo.getPhoto(PhotoKind.PHOTO).data;
        Bitmap avatar = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The long side is cut to the 600 limit and the ratio is kept: 800 to 600 is a factor of
        // 0.75, so the height becomes 600 times 0.75, which is 450.
        assertEquals(600, avatar.getWidth());
        assertEquals(450, avatar.getHeight());
        // the title bar shows Back and Confirm, which saves the picked photo
        assertEquals(View.VISIBLE, profile.topLeftButton.getVisibility());
        assertEquals(View.VISIBLE, profile.topRightButton.getVisibility());
        // Confirm must be enabled as well as visible, or the picked photo could not be saved.
        assertTrue(profile.topRightButton.isEnabled());
    }
}
