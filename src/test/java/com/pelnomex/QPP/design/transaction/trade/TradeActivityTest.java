package com.pelnomex.QPP.design.transaction.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.alert.dialog.TradePreviewDialogAdapter;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.transervoucher.SelectVoucherFragment;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.exceptions.SocketException;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.TradeInfoHolder;

/** A voucher item made by another account, its transfer: two vouchers picked in the transfer screen's picker reach the transfer's preview as numbered rows. */
@RunWith(RobolectricTestRunner.class)
public class TradeActivityTest {
    static final long OWNER = 886911111111L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** An online owner holding a voucher item, "Ticket", that another account made, with the vouchers given as key, value. */
    public static long voucherTicket(long owner, long maker, String... vouchers) throws Exception {
        ViewRecorder.online(owner);
        long id = ViewRecorder.made(owner, "Ticket").getId();
        Map<String, String> held = new LinkedHashMap<>();
        for (int i = 0; i < vouchers.length; i += 2) held.put(vouchers[i], vouchers[i + 1]);
        ViewRecorder.running.vouchers(id, owner, held);
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":" + id + ",\"name\":\"Ticket\",\"category\":201,\"creatorId\":" + maker + ",\"forbidden\":0}", ItemData.class)));
        return id;
    }

    @Test
    public void pickedVouchersAreThePreviewsRows() throws Exception {
        long id = voucherTicket(OWNER, 886922222222L, "A1", "Coffee", "A2", "Tea");
        TradeInfo trade = TradeInfo.create(DataBase.edit().getProductWithDetails(id));
        trade.getTarget().setUser(User.createWithRandomName(886933333333L, UserStatus.NONE));
        TradeInfoHolder.getInstance().tradeInfo = trade;
        TradeActivity screen = Robolectric.buildActivity(TradeActivity.class).setup().get();

        screen.findViewById(R.id.tv_count).performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("VoucherUse") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VoucherUse")).getDialog() != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VoucherUse");
        ViewRecorder.until(() -> dialog.getChildFragmentManager().getFragments().size() == 1
                && ((SelectVoucherFragment) dialog.getChildFragmentManager().getFragments().get(0)).maxSelectable == 2);
        View picker = dialog.requireDialog().getWindow().getDecorView();
        ViewRecorder.until(() -> check(picker, 0) != null); // the first row drawn, its check bound
        check(picker, 0).performClick();
        picker.findViewById(R.id.iv_select_all_toggle).performClick();
        picker.findViewById(R.id.btn_confirm_selection).performClick();
        assertEquals(2, trade.getVouchers().size());

        trade.setAmount(2);
        TradePreviewDialogAdapter preview = new TradePreviewDialogAdapter(screen.presenter, trade, 0); // as Transfer shows it
        DialogShowRequest request = DialogManager.forFragmentManager(screen.getSupportFragmentManager());
        request.adapter = preview;
        request.show("TRADE_ACTIVITY");
        ViewRecorder.until(() -> preview.voucherList != null && preview.voucherList.getAdapter() != null);
        View shown = preview.voucherList.getRootView();
        shown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 480, 2400); // laid out whole, as a tall screen shows it
        RecyclerView rows = preview.voucherList;
        assertEquals(2, rows.getChildCount());
        assertEquals("001", ((TextView) rows.getChildAt(0).findViewById(R.id.numberText)).getText().toString());
        assertEquals("002", ((TextView) rows.getChildAt(1).findViewById(R.id.numberText)).getText().toString());
        shown.findViewById(R.id.closeBtn).performClick(); // closed, so the next preview's show has none of its tag to dismiss
    }

    /** A transfer of more than the owner still holds (its screen read an older count) is refused by the server (26): the failure dialog says so. */
    @Test
    public void aTransferAboveTheHoldingShowsTheRefusal() throws Exception {
        TradeActivity screen = transferScreen("Gem", 2);
        TradeInfo trade = TradeInfoHolder.getInstance().tradeInfo;
        trade.setAmount(3);
        DialogShowRequest request = DialogManager.forFragmentManager(screen.getSupportFragmentManager());
        request.adapter = new TradePreviewDialogAdapter(screen.presenter, trade, 0); // as Transfer shows it
        request.show("TRADE_ACTIVITY");
        ViewRecorder.until(() -> shown(screen, "TRADE_ACTIVITY") != null);
        View preview = shown(screen, "TRADE_ACTIVITY").requireDialog().findViewById(R.id.cbUseRetrieval).getRootView();
        preview.findViewById(R.id.cbUseRetrieval).performClick(); // the confirmation's box, which enables Confirm
        preview.findViewById(R.id.confirmButton).performClick();
        ViewRecorder.until(() -> shown(screen, "onTradeFailed") != null);
        assertEquals(new SocketException(26).getMessage(), ((TextView) shown(screen, "onTradeFailed").requireDialog().findViewById(R.id.title_view)).getText().toString());
    }

    /** Transfer with the amount left at 0: the amount's error stays once the posted focus request has run (its focus sets the same text again), and no preview opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aZeroAmountKeepsItsError() throws Exception {
        TradeActivity screen = transferScreen("Lamp", 5);
        screen.findViewById(R.id.bt_trade).performClick();
        ViewRecorder.until(() -> screen.amountInput.isFocused()); // the posted focus request, at a size where the field has a height
        assertEquals(View.VISIBLE, screen.amountErrorText.getVisibility());
        assertNull(shown(screen, "TRADE_ACTIVITY"));
    }

    /** With the item's photo loaded (600 px) the screen scrolls: Transfer keeps its height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void transferKeepsItsHeightUnderThePhoto() throws Exception {
        TradeActivity screen = transferScreen("Lamp", 5);
        Glide.with(screen).clear(screen.productImage);
        screen.productImage.setImageBitmap(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        ViewRecorder.until(() -> screen.submitButton.getHeight() > 0);
    }

    /** A Treasure's transfer shows none of the ID card's controls (Pick a photo, ID card photo); its withdrawal box says what it sets, its free-transfer box and words are disabled with none left, and "(5 left)" reads on the screen's ground (4.5:1). */
    @Test
    public void aTreasureShowsNoIdCardControls() throws Exception {
        TradeActivity screen = transferScreen("Lamp", 5);
        assertFalse(screen.findViewById(R.id.bt_pick_photo).isShown() || screen.idCardButton.isShown());
        assertTrue(screen.retrievalCheck.isShown() && screen.retrievalCheck.getText().toString().equals("Allow withdrawal"));
        assertFalse(screen.freeTransferCheck.isEnabled() || screen.freeTransferText.isEnabled());
        Spanned amount = (Spanned) screen.amountText.getText();
        int left = amount.getSpans(0, amount.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        assertTrue(ColorUtils.calculateContrast(left, ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor()) >= 4.5);
    }

    /** An ID card's transfer, which has no withdrawal box and no free-transfer box: idCardBtn opens the dialog of the card's photo, whose Pick a photo opens the picker and whose other button reads as closing. */
    @Test
    public void theIdCardPhotoDialogSaysWhatItsButtonsDo() throws Exception {
        TradeActivity screen = transferScreen("Gold Card", ProductKind.ID_CARD, 1);
        assertFalse(screen.retrievalCheck.isShown());
        assertFalse(screen.freeTransferCheck.isShown());
        assertEquals("ID card photo", screen.idCardButton.getText().toString());
        screen.idCardButton.performClick();
        ViewRecorder.until(() -> shown(screen, "TRADE_ACTIVITY") != null // its texts bound (posted)
                && ((TextView) shown(screen, "TRADE_ACTIVITY").requireDialog().findViewById(R.id.message_view_3)).length() > 0);
        View dialog = shown(screen, "TRADE_ACTIVITY").requireDialog().getWindow().getDecorView();
        assertEquals("ID card photo", ((TextView) dialog.findViewById(R.id.message_view_3)).getText().toString());
        assertEquals("Cancel", ((TextView) dialog.findViewById(R.id.primary_button)).getText().toString());
        assertEquals("Pick a photo", ((TextView) dialog.findViewById(R.id.secondary_button)).getText().toString());
        dialog.findViewById(R.id.secondary_button).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** An NFT's transfer, whose trade holds no item: the screen opens on the NFT's name, binding it throws nothing. */
    @Test
    public void anNftTransferOpens() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add); // the app's handler only logs what the binding throws
        ViewRecorder.online(OWNER);
        NFT nft = new Gson().fromJson("{\"name\":\"Star\",\"key\":\"star-1\",\"publisherID\":" + OWNER + "}", NFT.class);
        nft.setPublisher(User.createWithRandomName(OWNER, UserStatus.NONE));
        TradeInfo trade = TradeInfo.create(nft);
        trade.getTarget().setUser(User.createWithRandomName(886933333333L, UserStatus.NONE));
        TradeInfoHolder.getInstance().tradeInfo = trade;
        TradeActivity screen = Robolectric.buildActivity(TradeActivity.class).setup().get();
        ViewRecorder.until(() -> screen.nftImage.getVisibility() == View.VISIBLE);
        assertEquals("Star", screen.titleText.getText().toString());
        assertFalse(errors.toString(), errors.stream().anyMatch(e -> e instanceof NullPointerException));
    }

    /** The transfer screen of an item the online owner made and holds, to another user. */
    static TradeActivity transferScreen(String name, long held) throws Exception {
        return transferScreen(name, ProductKind.VIRTUAL_TREASURE, held);
    }

    static TradeActivity transferScreen(String name, ProductKind kind, long held) throws Exception {
        ViewRecorder.online(OWNER);
        TradeInfo trade = TradeInfo.create(DataBase.edit().getProductWithDetails(ViewRecorder.made(OWNER, name, kind, held).getId()));
        trade.getTarget().setUser(User.createWithRandomName(886933333333L, UserStatus.NONE));
        TradeInfoHolder.getInstance().tradeInfo = trade;
        TradeActivity screen = Robolectric.buildActivity(TradeActivity.class).setup().get();
        ViewRecorder.until(() -> screen.amountLayout.getVisibility() == View.VISIBLE || screen.idCardLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    static DialogFragment shown(TradeActivity screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null ? dialog : null;
    }

    static View check(View picker, int position) {
        for (View check : withId(picker, R.id.iv_select_voucher_check, new ArrayList<>()))
            if (Integer.valueOf(position).equals(((View) check.getParent()).getTag())) return check;
        return null;
    }

    static List<View> withId(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) withId(((ViewGroup) view).getChildAt(i), id, found);
        return found;
    }
}
