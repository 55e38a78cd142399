package com.pelnomex.QPP.database.bean.products;

import static org.junit.Assert.assertArrayEquals;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.StorageApi;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.request.item.ItemUpdateIndividualImageBody;
import com.pelnomex.QPP.beans.ProfileInfo;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.edit.product.EditProductView;
import com.pelnomex.QPP.enums.PhotoKind;
import com.raltarex.retrofit.DexRetrofit;

import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.trade2.ProfileUpdateFunction;

/**
 * The photos that the app uploads (ItemInsertImage, UserInsertImage, ItemUpdateIndividualImage)
 * are fetched back from the storage server at the addresses the app builds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAddressTest {
    static final long OWNER = 85298765432L;
    static final byte[] BYTES = {1, 2, 3};

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    static byte[] fetch(String url) throws Exception {
        return DexRetrofit.asApi(StorageApi.class).fetchResponseBody(url).blockingFirst().bytes();
    }

    static Product product() {
        return Product.create(new Gson().fromJson("{\"id\":7001,\"creatorId\":" + OWNER + ",\"forbidden\":0}", ItemData.class));
    }

    /** A product's new photo, saved as the edit screen saves it, confirms the save and is served at the product's photo address. */
    @Test
    public void productPhoto() throws Exception {
        ViewRecorder.signedIn(OWNER);
        Product product = product();
        product.setUploadPhoto(BYTES);
        ViewRecorder screen = new ViewRecorder(EditProductView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.repository.updateProductInfo(product);
        screen.await("onSaveSuccess");
        assertArrayEquals(BYTES, fetch(product.getPhoto().getString()));
    }

    /** A profile photo, uploaded as the profile screen uploads it, is served at the user's photo address. */
    @Test
    public void profilePhoto() throws Exception {
        User user = ViewRecorder.signedIn(OWNER).getUser();
        ProfileInfo profile = ProfileInfo.create(user);
        profile.putPhoto(PhotoKind.PHOTO, BYTES);
        new ProfileUpdateFunction(profile, new LinkedList(), user.getName()).apply(user).blockingSubscribe();
        assertArrayEquals(BYTES, fetch(user.getPhoto().getString()));
    }

    /** A holder's card photo, as a trade or the publication screen uploads it, is served where the holder's product, a scan of the holder's code and the publication info show it. */
    @Test
    public void holderCardPhoto() throws Exception {
        ViewRecorder.signedIn(OWNER);
        DexRetrofit.asApi(ItemApi.class).updateIndividualImage(ItemUpdateIndividualImageBody.create(7001, OWNER, BYTES)).blockingFirst();
        assertArrayEquals(BYTES, fetch(product().getIdentifyTimeStamp().getPhoto().getString()));
        QrCode scanned = new QrCode();
        scanned.setUid(OWNER);
        scanned.setProduct(product());
        assertArrayEquals(BYTES, fetch(scanned.getIdentifyCardPhoto().getString()));
        DataBase.edit().writeOrUpdateProduct(product());
        assertArrayEquals(BYTES, fetch(DataBase.edit().getOrCreatePublicationInfo(OWNER, 7001).getIdentifyPhotoUrl()));
    }
}
