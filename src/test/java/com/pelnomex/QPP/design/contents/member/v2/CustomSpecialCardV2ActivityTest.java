/*
 * Robolectric tests of the second custom special-card screen, each run under the server stand that
 * ViewRecorder.serverPerTest() sets up per test. Both tests sign one owner in, make an ID card,
 * give it subcategory 4 on the running server, open the screen with the card's id under
 * "product_id", and wait for its product to load before checking anything.
 */
package com.pelnomex.QPP.design.contents.member.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivityTest;
import com.pelnomex.QPP.enums.ProductKind;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class CustomSpecialCardV2ActivityTest {
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** A card of the second custom kind (as its publisher's system marks it), opened as the product routing opens it, shows its product. */
    @Test
    public void theCardShowsItsProduct() throws Exception {
        ViewRecorder.online(886912345678L);
        Product card = ViewRecorder.made(886912345678L, "Gold Card", ProductKind.ID_CARD, 1);
        // Subcategory 4 sets this card apart from the cards in the first special-card screen's
        // tests, which get 3.
        ViewRecorder.running.subcategory(card.getId(), 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardV2Activity.class).putExtra("product_id", card.getId());
        CustomSpecialCardV2Activity screen = Robolectric.buildActivity(CustomSpecialCardV2Activity.class, intent).setup().get();
        // The screen's product is filled in after setup() returns, so asserting straight away
        // could find it null.
        ViewRecorder.until(() -> screen.product != null);
        assertEquals(card.getId(), screen.product.getId());
    }

    /** Another product's favourite, toggled on its page opened over the card, leaves the card's favourite box as it was. */
    @Test
    public void anotherProductsFavouriteLeavesTheCardsBox() throws Exception {
        ViewRecorder.online(886912345678L);
        Product card = ViewRecorder.made(886912345678L, "Gold Card", ProductKind.ID_CARD, 1);
        long lamp = ViewRecorder.made(886912345678L, "Lamp", 2).getId();
        ViewRecorder.running.subcategory(card.getId(), 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSpecialCardV2Activity.class).putExtra("product_id", card.getId());
        CustomSpecialCardV2Activity screen = Robolectric.buildActivity(CustomSpecialCardV2Activity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.product != null);
        // The lamp's page is opened over the card and its favourite box is tapped; this returns
        // only after a listener registered after both screens' listeners has seen the toggle, so
        // the card has already had it.
        ProductInfoActivityTest.favouriteOnPageOver(lamp);
        // The card itself was never favourited, so its box must still be unchecked.
        assertFalse(screen.mFavoriteCb.isChecked());
    }
}
