package com.pelnomex.QPP.design.contents.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.ContextThemeWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.product.view.ProductInfoDialog;
import app.state.ToggleManager;
import app.trade.ProductDetailTask;
import app.trade2.ProductActionSubscriber;
import app.trade2.ProductSocketSource;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import permission.PermissionContract;
import permission.PermissionStates;
import previewing.PreviewView;
import stubserver.StubServer;
import uiutils.ColorUtils;

/** A questionnaire's page: what its maker published and the state the server gives it, the owner's vote counted by the server, and its link button. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoActivityTest {
    static final long OWNER = 886912345678L;
    private StubServer server;

    @Before
    public void start() throws Exception {
        ViewRecorder.fresh();
        server = ViewRecorder.server();
    }

    @After
    public void stop() {
        ViewRecorder.fresh();
        server.stop();
    }

    /** The owner's questionnaire, made through the server, with two topics as the maker's console publishes them. */
    long questionnaire() throws Exception {
        ViewRecorder.online(OWNER);
        Sketch sketch = DataBase.edit().createSketch(OWNER);
        sketch.setKind(ProductKind.QUESTIONNAIRE);
        sketch.setName("Lunch poll");
        File photo = File.createTempFile("poll", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sketch.setPhoto(Uri.fromFile(photo).toString());
        ViewRecorder maker = new ViewRecorder(PreviewView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(maker.view);
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.confirmButton);
        ViewRecorder.current.grant(OWNER, 0, 800); // the coins a paid creation costs
        new SketchPurchaseDialog(presenter, sketch).onClick(confirm);
        long itemId = ((CreateResult) maker.await("onCreateResult")).getId();
        server.extraData(itemId, "{\"公開類型\":1,\"到期日\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"題目\":[{\"標題\":\"Soup\",\"選項\":[\"Yes\",\"No\"]},{\"標題\":\"Dish\",\"選項\":[\"Rice\",\"Noodles\",\"Bread\"]}]}");
        return itemId;
    }

    /** The product page of an item. */
    static ProductInfoActivity page(long itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class).putExtra("product_id", itemId);
        return Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
    }

    ProductInfoActivity opened(long itemId) throws Exception {
        ProductInfoActivity screen = page(itemId);
        ViewRecorder.until(() -> screen.mProduct != null && screen.mProduct.getQuestionnaire().getTopics().size() == 2
                && screen.mProduct.getQuestionnaire().getVoteState() == Questionnaire.VoteState.IN_PROGRESS); // the state the server gives (240)
        return screen;
    }

    static void click(ProductInfoActivity screen, int id) {
        View button = new View(screen);
        button.setId(id);
        ProductInfoActivity.dispatchClick(screen, button);
    }

    /** The owner's picks reach the server (242), whose counts come back into the stored questionnaire and the page; the vote's receipt lists the topics. */
    @Test
    public void theVoteIsCountedByTheServer() throws Exception {
        long itemId = questionnaire();
        ProductInfoActivity screen = opened(itemId);
        List<Topic> topics = screen.mProduct.getQuestionnaire().getTopics();
        topics.get(0).getVoteInfoList().get(1).setVoted(true);
        topics.get(1).getVoteInfoList().get(2).setVoted(true);
        click(screen, R.id.product_question_button);
        ViewRecorder.until(() -> DataBase.edit().getProductWithDetails(itemId).getQuestionnaire().getTopics().get(1).getVoteInfoList().get(2).getVoteNum() == 1);
        ViewRecorder.until(() -> screen.mProduct.getQuestionnaire().getTopics().get(1).getVoteInfoList().get(2).getVoteNum() == 1); // the page shows them
        List<Topic> stored = DataBase.edit().getProductWithDetails(itemId).getQuestionnaire().getTopics();
        assertEquals(0, stored.get(0).getVoteInfoList().get(0).getVoteNum());
        assertEquals(1, stored.get(0).getVoteInfoList().get(1).getVoteNum());
        assertEquals(0, stored.get(1).getVoteInfoList().get(0).getVoteNum());
        TransactionInfoActivity receipt = Robolectric.buildActivity(TransactionInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TransactionInfoActivity.class).putExtra("extras_receipt", 5L)).setup().get(); // the book's fifth record, after its opening, the coins granted, the making and their charge
        ViewRecorder.until(() -> receipt.receipt != null);
        assertEquals(View.VISIBLE, receipt.questionnaireLayout.getVisibility());
    }

    /** The product's own photo, a real picture that the server keeps, is shown at 600 px, not as the 48 px empty icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProductsPhotoIsShown() throws Exception {
        ProductInfoActivity screen = opened(questionnaire());
        ViewRecorder.until(() -> screen.mProductSdv.getDrawable() != null && screen.mProductSdv.getDrawable().getIntrinsicWidth() == 600);
    }

    /** The link button tells the server of the opened product (14) and leaves the link the owner's: the expiry's discard (202) still takes the owner's item. */
    @Test
    public void theLinkButtonLeavesTheOwnerSignedIn() throws Exception {
        long itemId = questionnaire();
        ProductInfoActivity screen = opened(itemId);
        click(screen, R.id.exchange_button);
        Product discarded = Flowable.create(new ProductDetailTask(new ArrayList<>(), itemId, 1), BackpressureStrategy.BUFFER).blockingFirst();
        assertEquals(itemId, discarded.getId());
    }

    /** Another account gets the maker's ID card through the page's Get ID card (228): it holds the card, sent by the maker, which counts in the circulation (222). */
    @Test
    public void anotherAccountGetsTheIdCard() throws Exception {
        ViewRecorder.online(OWNER);
        long card = ViewRecorder.made(OWNER, "Gold Card", ProductKind.ID_CARD, 1).getId();
        ProductInfoActivity page = page(card);
        ViewRecorder.until(() -> page.qrCodeDialog != null);
        ProductInfoDialog dialog = page.qrCodeDialog; // the one the click shows: a later load of the product builds another
        page.findViewById(R.id.share_qrcode_button).performClick();
        ViewRecorder.until(() -> dialog.statusText != null && dialog.statusText.isShown());
        dialog.statusText.performClick(); // the maker lets it be fetched (227)
        ViewRecorder.until(() -> dialog.statusText.isSelected());
        ViewRecorder.fresh();
        ViewRecorder.online(886987654321L);
        ProductInfoActivity screen = page(card);
        ViewRecorder.until(() -> screen.mProduct != null && screen.getIdCardButton.getVisibility() == View.VISIBLE); // the layout shows it until the product loads
        screen.getIdCardButton.performClick();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("GetIdCardDialogAdapter") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GetIdCardDialogAdapter")).getDialog() != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GetIdCardDialogAdapter")).requireDialog().findViewById(R.id.secondary_button).performClick();
        ViewRecorder.until(() -> screen.mProduct.getStatus() == PossessStatus.COLLECTION && screen.mProduct.getRemainAmount() == 1);
        ViewRecorder.until(() -> screen.mProduct.getIdentifyCard().getPublisherID() == OWNER); // the page's sender: the card's tag names its maker
        assertEquals(1, Flowable.create(new ProductSocketSource(card), BackpressureStrategy.BUFFER).blockingFirst().getIdentifyCard().getCirculation());
    }

    /** A discard's success (Remove product's kind 0) reaches the page, which loads its product again, as after its other changes. */
    @Test
    public void aDiscardsSuccessReloadsThePage() throws Exception {
        ViewRecorder.online(OWNER);
        long lamp = ViewRecorder.made(OWNER, "Lamp", ProductKind.VIRTUAL_TREASURE, 3).getId();
        ProductInfoActivity page = page(lamp);
        ViewRecorder.until(() -> page.mProduct != null);
        Product shown;
        do { // the page's own loads are done: its product stays the same for two seconds
            shown = page.mProduct;
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } while (page.mProduct != shown);
        Product loaded = shown;
        new ProductActionSubscriber(page.presenter.repository, 0).onSuccess(loaded);
        ViewRecorder.until(() -> page.mProduct != loaded);
    }

    /** Remove product on the page of an item held whole (discarded all at once): its confirmation asks to discard, naming the maker. */
    @Test
    public void removingAllAsksToDiscard() throws Exception {
        ViewRecorder.online(OWNER);
        long lamp = ViewRecorder.made(OWNER, "Lamp", ProductKind.VIRTUAL_TREASURE, 5).getId();
        ProductInfoActivity screen = page(lamp);
        ViewRecorder.until(() -> screen.mProduct != null && screen.mEditBtn.getVisibility() == View.VISIBLE);
        screen.mEditBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.label).performClick(); // Remove product, the last row
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("WarningDiscardAdapter") instanceof DialogFragment
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("WarningDiscardAdapter")).getDialog() != null);
        Dialog asked = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("WarningDiscardAdapter")).requireDialog();
        assertEquals("Discard", ((TextView) asked.findViewById(R.id.title)).getText().toString());
        assertEquals("Discard these items from " + screen.mProduct.getCreator().getName() + "?", ((TextView) asked.findViewById(R.id.label)).getText().toString());
    }

    /** The info card's dates (green), brand and sender (red) and plain values read on the card's colour (4.5:1) in both themes. */
    @Test
    public void infoCardValuesReadInBothThemes() {
        for (int style : new int[]{R.style.Theme_App_WithDark, R.style.Theme_App_WithoutDark}) {
            ContextThemeWrapper page = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), style);
            int card = ColorUtils.resolveColor(page, R.attr.info_item_adapter_resolve_color);
            for (int value : new int[]{R.attr.exchange_commodity_confirm_dialog_adapter_or_attr,
                    R.attr.exchange_error_dialog_foreground_color_span, R.attr.info_item_adapter_value_text_color}) {
                assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(ColorUtils.resolveColor(page, value), card) >= 4.5);
            }
        }
    }

    /** Storage refused from the product's QR code: the settings prompt's first button only closes, so it reads Close beside Open Settings. */
    @Test
    public void theStoragePromptsClosingButtonReadsClose() throws Exception {
        ViewRecorder.online(OWNER);
        ProductInfoActivity page = page(ViewRecorder.made(OWNER, "Lamp", 2).getId());
        ViewRecorder.until(() -> page.qrCodeDialog != null);
        ProductInfoDialog dialog = page.qrCodeDialog; // the one the click shows: a later load of the product builds another
        page.findViewById(R.id.share_qrcode_button).performClick();
        ViewRecorder.until(dialog::isShowing);
        PermissionContract.PermissionState refused = new PermissionContract.PermissionState();
        refused.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionStates states = new PermissionStates();
        states.states = Collections.singletonMap(refused.permission, refused);
        dialog.onPermissionResult(states);
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("PermissionDialogAdapter") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("PermissionDialogAdapter");
        assertEquals(page.getString(R.string.close), ((TextView) prompt.requireDialog().findViewById(R.id.primary_button)).getText().toString());
    }

    /** Another product's favourite, toggled on its page opened over this one, leaves this page's favourite box as it was. */
    @Test
    public void anotherProductsFavouriteLeavesThisPagesBox() throws Exception {
        ViewRecorder.online(OWNER);
        long lamp = ViewRecorder.made(OWNER, "Lamp", 2).getId(), mug = ViewRecorder.made(OWNER, "Mug", 1).getId();
        ProductInfoActivity screen = page(lamp);
        ViewRecorder.until(() -> screen.mProduct != null);
        favouriteOnPageOver(mug);
        assertFalse(screen.mFavoriteCB.isChecked());
    }

    /** Opens the product's page over the screen open now, taps its favourite box and waits until the toggle has reached both. */
    public static void favouriteOnPageOver(long product) throws Exception {
        ProductInfoActivity over = page(product);
        ViewRecorder.until(() -> over.mProduct != null);
        List<Toggle> seen = new ArrayList<>();
        ToggleManager.getInstance().register(seen::add); // after both screens' listeners, so both have had each toggle seen here
        over.mFavoriteCB.performClick();
        ViewRecorder.until(() -> !seen.isEmpty());
    }
}
