package com.pelnomex.QPP.design.transaction.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserInsertImageBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.InputTargetException;
import com.raltarex.retrofit.DexRetrofit;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.state.TradeInfoHolder;

@RunWith(RobolectricTestRunner.class)
public class TradeInputTargetActivityTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A registered user's number, confirmed: the user card shows them and their last sign-in's icon, and its trade button opens the trade screen. */
    @Test
    public void typedNumberShowsTheUserCardWhichOpensTheTrade() throws Exception {
        ViewRecorder.online(886987654321L);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Bea", "", true)).blockingFirst();
        DialogFragment card = card();
        assertEquals("Bea", ((TextView) card.requireDialog().findViewById(R.id.login_name_text)).getText().toString());
        ImageView signIn = card.requireDialog().findViewById(R.id.last_result_icon); // beside the last sign-in, tinted its colour
        assertTrue(signIn.isShown() && signIn.getDrawable() != null);
        card.requireDialog().findViewById(R.id.dialog_click_router_view).performClick();
        assertEquals(TradeActivity.class.getName(), shadowOf((TradeInputTargetActivity) card.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** At 360x640 the card of a user with a profile photo (loaded at 600 px) still shows its Transfer button whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void cardWithAPhotoShowsTransfer() throws Exception {
        ViewRecorder.online(886987654321L);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        DexRetrofit.asApi(UserApi.class).insertUserImage(UserInsertImageBody.create(png.toByteArray(), PhotoKind.PHOTO)).blockingFirst();
        DialogFragment card = card();
        ImageView avatar = card.requireDialog().findViewById(R.id.thumbnail_2);
        ViewRecorder.until(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicHeight() == 600);
        View transfer = card.requireDialog().findViewById(R.id.dialog_click_router_view);
        Rect shown = new Rect();
        ViewRecorder.until(() -> transfer.getGlobalVisibleRect(shown) && shown.height() == transfer.getHeight());
    }

    /** The sender types the number 886 987654321 and confirms it: that user's card. */
    private static DialogFragment card() throws Exception {
        ViewRecorder.fresh();
        ViewRecorder.online(886912345678L);
        // TradeInputTargetActivity.start, from the item's page
        (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(DataBase.edit().getProductWithDetails(
                ViewRecorder.made(886912345678L, "Gem", 5).getId()))).setFromWhere("CommodityPage");
        TradeInputTargetActivity screen = Robolectric.buildActivity(TradeInputTargetActivity.class).setup().get();
        if (screen.favoriteToggle.isSelected()) screen.favoriteToggle.performClick(); // any number, not only favourites
        for (int i = 0; i < screen.phoneCodes.size(); i++) {
            if (screen.phoneCodes.get(i).getCallingCode().replace("+", "").equals("886")) screen.phoneCodeAdapter.selectedIndex = i;
        }
        screen.phoneEdit.setText("987654321");
        screen.confirmButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("CheckTransferUserDialog") != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CheckTransferUserDialog");
    }

    /** A Treasure's transfer shows no NFT photo, and each tab shows only its own input: the account ID tab hides the phone's. */
    @Test
    public void eachTabShowsOnlyItsOwnInput() throws Exception {
        ViewRecorder.online(886912345678L);
        (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(DataBase.edit().getProductWithDetails(
                ViewRecorder.made(886912345678L, "Gem", ProductKind.VIRTUAL_TREASURE, 5).getId()))).setFromWhere("CommodityPage");
        TradeInputTargetActivity screen = Robolectric.buildActivity(TradeInputTargetActivity.class).setup().get();
        assertFalse(screen.findViewById(R.id.product_photo2).isShown());
        assertTrue(screen.phoneEdit.isShown() && !screen.publicIdEdit.isShown());
        screen.publicIdTab.performClick();
        assertTrue(screen.publicIdEdit.isShown() && !screen.phoneEdit.isShown());
    }

    /** Letters typed into the phone field (no number the phone library reads), then confirmed: the field's error asks for a valid number. */
    @Test
    public void typedLettersShowThePhoneError() throws Exception {
        ViewRecorder.online(886912345678L);
        (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(DataBase.edit().getProductWithDetails(
                ViewRecorder.made(886912345678L, "Gem", 5).getId()))).setFromWhere("CommodityPage");
        TradeInputTargetActivity screen = Robolectric.buildActivity(TradeInputTargetActivity.class).setup().get();
        if (screen.favoriteToggle.isSelected()) screen.favoriteToggle.performClick(); // any number, not only favourites
        screen.phoneEdit.getText().append("a");
        screen.phoneEdit.getText().append("b");
        screen.confirmButton.performClick();
        ViewRecorder.until(() -> screen.phoneText.isShown());
        assertEquals(InputTargetException.create(screen.tradeInfo.getTarget(), -3).getMessage(), screen.phoneText.getText().toString());
    }

    /** At the default 320x470 dp the Next step button lies below the screen's edge: the screen scrolls to show it whole. */
    @Test
    public void nextStepScrollsIntoView() throws Exception {
        ViewRecorder.online(886912345678L);
        (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(DataBase.edit().getProductWithDetails(
                ViewRecorder.made(886912345678L, "Gem", 5).getId()))).setFromWhere("CommodityPage");
        TradeInputTargetActivity screen = Robolectric.buildActivity(TradeInputTargetActivity.class).setup().get();
        screen.confirmButton.requestRectangleOnScreen(new Rect(0, 0, screen.confirmButton.getWidth(), screen.confirmButton.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(screen.confirmButton.getGlobalVisibleRect(shown));
        assertEquals(screen.confirmButton.getHeight(), shown.height());
    }
}
