package com.pelnomex.QPP.design.contents.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivityTest;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.KeyCryptoUtils;

import java.nio.charset.StandardCharsets;

import app.state.PendingIdHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CustomSpecialCardActivityTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** A special card whose metadata (on the server's storage) lists two goods: the banner's first page bears its own goods' title. */
    @Test
    public void theBannerTitlesTheGoodsItShows() throws Exception {
        ViewRecorder.online(OWNER);
        long id = ViewRecorder.made(OWNER, "Gold Card", ProductKind.ID_CARD, 1).getId();
        ViewRecorder.running.subcategory(id, 3);
        ViewRecorder.running.file("Item/" + KeyCryptoUtils.hashUserId(OWNER) + "_" + id + "_metadata.json", ("{\"name\":\"Gold Member\","
                + "\"item\":[{\"imageID\":1,\"title\":\"Coffee set\"},{\"imageID\":2,\"title\":\"Tea set\"}]}").getBytes(StandardCharsets.UTF_8));
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson("{\"id\":" + id
                + ",\"name\":\"Gold Card\",\"category\":301,\"subcategory\":3,\"creatorId\":" + OWNER + ",\"forbidden\":0}", ItemData.class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardActivity.class).putExtra("product_id", id);
        CustomSpecialCardActivity screen = Robolectric.buildActivity(CustomSpecialCardActivity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.photoBanner.titleView.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.photoBanner.viewPager.getCurrentItem());
        assertEquals("Coffee set", screen.photoBanner.titleView.getText().toString());
    }

    /** The notification badge stays hidden until the server posts a notice for this card (pushed as 120, then synced). */
    @Test
    public void theBadgeShowsOnAnUnreadNotice() throws Exception {
        ViewRecorder.online(OWNER);
        long id = ViewRecorder.made(OWNER, "Gold Card", ProductKind.ID_CARD, 1).getId();
        ViewRecorder.running.subcategory(id, 3);
        PendingIdHolder.getInstance().pendingId = id; // as the inventory's routing sets it when it opens the card
        // the launch and make presenters stay on after online()/made(); on a device their screens are stopped (setActive(false)) under the card
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardActivity.class).putExtra("product_id", id);
        CustomSpecialCardActivity screen = Robolectric.buildActivity(CustomSpecialCardActivity.class, intent).setup().get();
        assertEquals(View.INVISIBLE, screen.badgeImage.getVisibility());
        JsonObject message = new JsonObject();
        message.addProperty("Type", 5);
        message.addProperty("CommodityId", id);
        message.addProperty("Title", "Members' night");
        ViewRecorder.running.notice(OWNER, message);
        ViewRecorder.until(() -> screen.badgeImage.getVisibility() == View.VISIBLE);
        assertTrue(screen.badgeImage.getDrawable() != null);
    }

    /** A notice left unread keeps the badge: the card opened anew reads its stored badge under its own id. */
    @Test
    public void theUnreadBadgeShowsAgainOnReopening() throws Exception {
        ViewRecorder.online(OWNER);
        long id = ViewRecorder.made(OWNER, "Gold Card", ProductKind.ID_CARD, 1).getId();
        ViewRecorder.running.subcategory(id, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardActivity.class).putExtra("product_id", id);
        ActivityController<CustomSpecialCardActivity> first = Robolectric.buildActivity(CustomSpecialCardActivity.class, intent).setup();
        // no screen takes the push: the card's own sync (the one its 120 runs) is called alone, without the general one beside it
        SocketHelper.getInstance().manager.listeners.forEach(listener -> listener.enabled = false);
        JsonObject message = new JsonObject();
        message.addProperty("Type", 5);
        message.addProperty("CommodityId", id);
        ViewRecorder.running.notice(OWNER, message);
        first.get().presenter.repository.checkNotificationsAndSync(id, 5, 0L, true);
        ViewRecorder.until(() -> first.get().badgeImage.getVisibility() == View.VISIBLE);
        first.pause().stop().destroy();
        CustomSpecialCardActivity again = Robolectric.buildActivity(CustomSpecialCardActivity.class, intent).setup().get();
        ViewRecorder.until(() -> again.badgeImage.getVisibility() == View.VISIBLE);
    }

    /** Another product's favourite, toggled on its page opened over the card, leaves the card's favourite box as it was. */
    @Test
    public void anotherProductsFavouriteLeavesTheCardsBox() throws Exception {
        ViewRecorder.online(OWNER);
        long id = ViewRecorder.made(OWNER, "Gold Card", ProductKind.ID_CARD, 1).getId(), lamp = ViewRecorder.made(OWNER, "Lamp", 2).getId();
        ViewRecorder.running.subcategory(id, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardActivity.class).putExtra("product_id", id);
        CustomSpecialCardActivity screen = Robolectric.buildActivity(CustomSpecialCardActivity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.product != null);
        ProductInfoActivityTest.favouriteOnPageOver(lamp);
        assertFalse(screen.favoriteCheckBox.isChecked());
    }
}
