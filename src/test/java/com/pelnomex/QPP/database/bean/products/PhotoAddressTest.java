package com.pelnomex.QPP.database.bean.products;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.database.bean.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The photos that the app uploads (ItemInsertImage, UserInsertImage) are shown from the storage
 * server: a product's and a user's photo are its addresses there, never a local file that nothing
 * writes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAddressTest {

    @Test
    public void photosAreFetchedFromTheStorageServer() {
        Context context = RuntimeEnvironment.getApplication();
        Product product = Product.create(new Gson().fromJson(
                "{\"id\":7001,\"name\":\"Voucher\",\"category\":201,\"creatorId\":85298765432,\"forbidden\":0}", ItemData.class));
        String photo = product.getPhoto().getString();
        assertTrue(photo, photo.startsWith(context.getString(R.string.storage_url_format, "Photo/")));
        assertTrue(photo, photo.contains("_7001_Image1.png?v="));
        String avatar = User.create(85298765432L).getPhoto().getString();
        assertTrue(avatar, avatar.startsWith(context.getString(R.string.storage_url_format, "Profile/")));
    }
}
