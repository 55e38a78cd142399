/*
 * Walks a favourite recipient from the server's contact list to the transfer screen. One account
 * registers the name Bea. A second account signs in, stores her locally and adds her to its server
 * contact list. The picker then opens for favourites only and must sync that list, so she is
 * marked a favourite before the search. The test picks her row, confirms, checks her card's last
 * sign-in text for contrast, and taps Transfer to reach TradeActivity.
 */
package com.pelnomex.QPP.design.transaction.selector.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.FavoriteApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.favorites.ContactListInsertBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.raltarex.retrofit.DexRetrofit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.TradeInfoHolder;
import app.trade2.ProductLoader;

@RunWith(RobolectricTestRunner.class)
public class FavoriteUserSelectorActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * A favourite kept on the server (ContactListInsert) becomes one with the screen's contact sync, and its name finds it;
     * Confirm, off until she is picked, shows her card, whose Transfer opens the trade.
     */
    @Test
    public void favouriteFoundByNameAfterTheContactSyncIsPickedForATransfer() throws Exception {
        // Bea's number signs in first, so the insertUserInfo call that follows registers the name
        // under 886987654321.
        ViewRecorder.online(886987654321L);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        // Switches to the sender's account, so the contact list written below belongs to the
        // sender and not to Bea.
        ViewRecorder.fresh();
        ViewRecorder.online(886912345678L);
        // Fetched from the server, so the local record and the contact-list body describe the same
        // user.
        User bea = (User) ProductLoader.fetchUser(886987654321L).blockingFirst();
        DataBase.edit().writeOrUpdateUser(bea);
        DexRetrofit.asApi(FavoriteApi.class).contactListInsert(ContactListInsertBody.create(bea)).blockingFirst(); // as toggleFavoriteUser keeps it
        // The trade is an item the sender made, five held. It is put in the shared holder before
        // the screen is built.
        TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(DataBase.edit().getProductWithDetails(
                ViewRecorder.made(886912345678L, "Gem", 5).getId()));
        FavoriteUserSelectorActivity screen = Robolectric.buildActivity(FavoriteUserSelectorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FavoriteUserSelectorActivity.class).putExtra("targetKind", Target.Kind.ONLY_FAVORITE)).setup().get();
        // Waits on the database rather than the screen, so the search below starts only after the
        // favourite flag has been written back.
        ViewRecorder.until(() -> DataBase.edit().getUserByID(886987654321L).isFavorite()); // the server's list, read back
        // Cleared so that the next wait is met only by the groups the search builds, not by those
        // from start-up.
        screen.userGroups = null;
        screen.searchView.setQuery("Bea", false);
        ViewRecorder.until(() -> screen.userGroups != null);
        assertEquals(1, screen.userGroups.getGroups().size());
        // Confirm must stay disabled while no user is picked.
        assertFalse(screen.confirmButton.isEnabled());
        // The list is measured and laid out by hand at 480x800 so its view holders exist. Position
        // 0 is the group row and 1 is Bea.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 480, 800);
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // Bea, under her group's row
        screen.confirmButton.performClick();
        // The card is shown asynchronously, so it is polled for by its tag.
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("CheckTransferUser") != null);
        android.app.Dialog card = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CheckTransferUser")).getDialog();
        assertNotEquals(0, ((android.widget.TextView) card.findViewById(R.id.last_result_text)).getCurrentTextColor()); // her last sign-in, in the theme's colour
        android.util.TypedValue ground = new android.util.TypedValue();
        card.getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, ground, true);
        // 4.5:1 is the usual minimum contrast for body text. The ground is the theme's
        // windowBackground, resolved with references followed.
        org.junit.Assert.assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) card.findViewById(R.id.last_result_text)).getCurrentTextColor(), ground.data) >= 4.5); // "1 hours ago" reads on the card
        card.findViewById(R.id.dialog_click_router_view).performClick();
        // The application shadow records started intents, and the next one must target the trade
        // screen.
        assertEquals(TradeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
