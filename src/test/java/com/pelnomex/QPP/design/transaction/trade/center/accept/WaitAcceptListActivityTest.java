package com.pelnomex.QPP.design.transaction.trade.center.accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.TradePreviewDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.retrieval.TradeDetailFragment;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeInputTargetActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.enums.UserStatus;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade3.TradeView;
import previewing.PreviewView;
import trade.list.CompleteTradeListFragment;
import trade.list.WaitTradeListFragment;

/** An item sent with retrieval (the trade screen's confirmation, socket 201) and the books it lands in. */
@RunWith(RobolectricTestRunner.class)
public class WaitAcceptListActivityTest {
    static final long SENDER = 886912345678L, RECEIVER = 886987654321L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * The sender's book lists the transfer, awaiting acceptance, once the server reports the book's new height; its page
     * shows its kind's title and names the receiver as such.
     */
    @Test
    public void sentTradeIsInTheSendersBook() throws Exception {
        send();
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 5);
        Receipt receipt = DataBase.edit().findReceiptsDescByNumber(5, "", TransactionKind.ALL).getReceipts().get(0);
        assertEquals(5, receipt.getSerialNumber());
        assertEquals(TransactionKind.TRANSFER_OUT_RETRIEVAL, receipt.getKind());
        TransactionInfoActivity page = Robolectric.buildActivity(TransactionInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TransactionInfoActivity.class).putExtra("extras_receipt", 5L)).setup().get();
        ViewRecorder.until(() -> page.receipt != null);
        assertNotEquals(0, page.kindText.getCurrentTextColor()); // a colour the theme gives its kind, not transparent
        assertEquals("Receiver", page.userItem.getTitleTextView().getText().toString());
    }

    /** The receiver's wait-accept list shows the trade that the server lists for it. */
    @Test
    public void receiverSeesTheTradeWaiting() throws Exception {
        long item = send();
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        WaitAcceptListActivity screen = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        ViewRecorder.until(() -> screen.adapter.items != null && screen.adapter.items.size() == 2);
        assertEquals(screen.getString(R.string.button_to_rec), screen.titleView.getText().toString());
        Trade trade = (Trade) screen.adapter.items.get(1);
        assertEquals(item, trade.getPid());
        assertEquals(SENDER, trade.getSenderUid());
    }

    /**
     * The receiver accepts in the trade's detail dialog (socket 112); then nothing waits, and the item is in its book.
     * The result's Confirm reads on its own blue, and its green title on the dialog's ground.
     */
    @Test
    public void receiverAcceptsTheTrade() throws Exception {
        WaitAcceptListActivity screen = accepted();
        ViewRecorder.until(() -> shown(screen, "onAcceptTradeSuccess") != null && shown(screen, "onAcceptTradeSuccess").getDialog() != null);
        View result = shown(screen, "onAcceptTradeSuccess").requireDialog().getWindow().getDecorView();
        TextView confirm = result.findViewById(R.id.secondary_button), title = result.findViewById(R.id.message_view_3);
        assertNull(confirm.getBackgroundTintList()); // the button's own drawable shows, under no theme tint
        int fill = ((GradientDrawable) confirm.getBackground().getCurrent()).getColor().getDefaultColor();
        TypedValue ground = new TypedValue();
        result.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, ground, true);
        assertTrue(ColorUtils.calculateContrast(confirm.getCurrentTextColor(), fill) >= 4.5 && ColorUtils.calculateContrast(title.getCurrentTextColor(), ground.data) >= 4.5);
        press(screen.getSupportFragmentManager(), "onAcceptTradeSuccess", R.id.secondary_button); // its confirm
        ViewRecorder.until(() -> screen.adapter.items.isEmpty());
        // the receiver's book: its opening, then the accepted transfer coming in
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 2);
        assertEquals(TransactionKind.TRANSFER_IN, DataBase.edit().findReceiptsDescByNumber(2, "", TransactionKind.ALL).getReceipts().get(0).getKind());
    }

    /** The accepted result's Transfer opens the transfer screen and closes the accepted trade's detail, as its Confirm does. */
    @Test
    public void transferAfterAcceptingClosesTheDetail() throws Exception {
        WaitAcceptListActivity screen = accepted();
        press(screen.getSupportFragmentManager(), "onAcceptTradeSuccess", R.id.primary_button); // its Transfer
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TradeInputTargetActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shown(screen, "TradeDetailAdapter"));
    }

    /** A refusal's Confirm closes the trade's detail, and the list, where nothing else waits (the server's 200_114 took its row). */
    @Test
    public void refusingTheLastTradeClosesItsDetailAndTheList() throws Exception {
        send();
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        WaitAcceptListActivity screen = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        TradeDetailFragment detail = detail(screen);
        detail.requireView().findViewById(R.id.btn_trade_reject).performClick();
        press(detail.getChildFragmentManager(), "onBtnRejectClicked", R.id.primary_button);
        ViewRecorder.until(() -> screen.adapter.items.isEmpty());
        press(screen.getSupportFragmentManager(), "onRefuseTradeSuccess", R.id.primary_button);
        ViewRecorder.until(() -> shown(screen, "TradeDetailAdapter") == null);
        assertTrue(screen.isFinishing());
    }

    /** At 360x640 the detail's window is 480 px high: its last button, Reject, scrolls into it whole. The item's id reads on the dialog's ground. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void rejectIsReachableAt360x640() throws Exception {
        send();
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        TradeDetailFragment detail = detail(Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get());
        TextView kind = detail.kindItem.contentView;
        TypedValue ground = new TypedValue();
        kind.getContext().getTheme().resolveAttribute(android.R.attr.colorBackgroundFloating, ground, true);
        assertTrue(ColorUtils.calculateContrast(((Spanned) kind.getText()).getSpans(0, kind.length(), ForegroundColorSpan.class)[0].getForegroundColor(), ground.data) >= 4.5);
        View reject = detail.requireView().findViewById(R.id.btn_trade_reject);
        reject.requestRectangleOnScreen(new Rect(0, 0, reject.getWidth(), reject.getHeight()), true); // as a swipe up brings it
        Rect shown = new Rect();
        assertTrue(reject.getGlobalVisibleRect(shown) && shown.height() == reject.getHeight());
    }

    /** The receiver's list, once it shows the trade, and the trade's detail that a tap on its row opens. */
    static TradeDetailFragment detail(WaitAcceptListActivity screen) throws Exception {
        ViewRecorder.until(() -> screen.adapter.items != null && screen.adapter.items.size() == 2);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewRecorder.until(() -> shown(screen, "TradeDetailAdapter") != null
                && shown(screen, "TradeDetailAdapter").getChildFragmentManager().getFragments().size() == 1);
        TradeDetailFragment detail = (TradeDetailFragment) shown(screen, "TradeDetailAdapter").getChildFragmentManager().getFragments().get(0);
        ViewRecorder.until(() -> detail.trade != null && detail.getView() != null && detail.getView().getHeight() > 0);
        return detail;
    }

    /** The sender takes the waiting trade back in its processing list's dialog (201_111): the row leaves, the item returns to its book, and nothing waits for the receiver. */
    @Test
    public void senderTakesTheTradeBack() throws Exception {
        send();
        TradeProcessParentActivity screen = pending();
        WaitTradeListFragment list = (WaitTradeListFragment) TradeProcessParentActivity.getCurrentFragment(screen);
        DialogShowRequest request = DialogManager.forFragmentManager(screen.getSupportFragmentManager());
        request.adapter = list.adapter.new WaitProcessActionHolder((Trade) list.adapter.items.get(1)); // as its row's revoke button shows it
        request.show("RemoveFavorDialogAdapter");
        press(screen.getSupportFragmentManager(), "RemoveFavorDialogAdapter", R.id.btn_cancel);
        ViewRecorder.until(() -> list.adapter.items.isEmpty());
        // the sender's book: its opening, the coins granted, the item made, their charge, the transfer out, then the item back
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 6);
        assertEquals(TransactionKind.RETRIEVAL, DataBase.edit().findReceiptsDescByNumber(6, "", TransactionKind.ALL).getReceipts().get(0).getKind());
        // the completed list (as a notification opens it) draws the trade's row, withdrawn
        TradeProcessParentActivity done = Robolectric.buildActivity(TradeProcessParentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TradeProcessParentActivity.class).putExtra("process_type", TradeProcessParentActivity.ProcessType.COMPLETE)).setup().get();
        ViewRecorder.until(() -> TradeProcessParentActivity.getCurrentFragment(done) instanceof CompleteTradeListFragment
                && ((CompleteTradeListFragment) TradeProcessParentActivity.getCurrentFragment(done)).recyclerView.findViewHolderForAdapterPosition(1) != null);
        View row = ((CompleteTradeListFragment) TradeProcessParentActivity.getCurrentFragment(done)).recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Withdrawn", ((TextView) row.findViewById(R.id.status_text)).getText().toString());
        assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.status_text)).getCurrentTextColor()); // readable on its grey-blue tint
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        WaitAcceptListActivity accept = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        ViewRecorder.until(() -> accept.adapter.items != null);
        assertEquals(0, accept.adapter.items.size());
    }

    /** A take-back that the server refuses (the trade already ended) shows the refusal on the processing list. */
    @Test
    public void takingBackAnEndedTradeShowsTheRefusal() throws Exception {
        send();
        TradeProcessParentActivity screen = pending();
        WaitTradeListFragment list = (WaitTradeListFragment) TradeProcessParentActivity.getCurrentFragment(screen);
        Trade trade = (Trade) list.adapter.items.get(1);
        FragmentManager dialogs = list.getChildFragmentManager();
        for (int i = 0; i < 2; i++) {
            DialogShowRequest request = DialogManager.forFragmentManager(screen.getSupportFragmentManager());
            request.adapter = list.adapter.new WaitProcessActionHolder(trade);
            request.show("RemoveFavorDialogAdapter");
            press(screen.getSupportFragmentManager(), "RemoveFavorDialogAdapter", R.id.btn_cancel);
            ViewRecorder.until(() -> dialogs.findFragmentByTag("WaitProcessListFragment") instanceof ConfigurableDialogFragment);
            if (i == 0) ((DialogFragment) dialogs.findFragmentByTag("WaitProcessListFragment")).dismissNow();
        }
        // the refusal's dialog: the server's message, no button to the transaction
        assertFalse(((WaitTradeListFragment.TradeActionDialog) ((ConfigurableDialogFragment) dialogs.findFragmentByTag("WaitProcessListFragment")).config).isSender);
        // its Cancel draws the red the dialog gives it, under no theme tint that would hide its word
        assertNull(((DialogFragment) dialogs.findFragmentByTag("WaitProcessListFragment")).requireDialog().findViewById(R.id.secondary_button).getBackgroundTintList());
    }

    /** The sender's processing list (pending transfers) with the two trades sent. */
    static TradeProcessParentActivity pending() throws Exception {
        TradeProcessParentActivity screen = Robolectric.buildActivity(TradeProcessParentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TradeProcessParentActivity.class).putExtra("process_type", TradeProcessParentActivity.ProcessType.PENDING)).setup().get();
        ViewRecorder.until(() -> TradeProcessParentActivity.getCurrentFragment(screen) instanceof WaitTradeListFragment
                && ((WaitTradeListFragment) TradeProcessParentActivity.getCurrentFragment(screen)).adapter.items != null
                && ((WaitTradeListFragment) TradeProcessParentActivity.getCurrentFragment(screen)).adapter.items.size() == 2);
        return screen;
    }

    public static DialogFragment shown(WaitAcceptListActivity screen, String tag) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The receiver opens the sent trade's detail and accepts it (Accept, then the confirmation's Accept). */
    static WaitAcceptListActivity accepted() throws Exception {
        send();
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        WaitAcceptListActivity screen = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        TradeDetailFragment detail = detail(screen);
        detail.requireView().findViewById(R.id.btn_trade_accept).performClick();
        press(detail.getChildFragmentManager(), "onBtnAcceptClicked", R.id.primary_button);
        return screen;
    }

    /** Presses a button of the dialog shown under the tag, once it is there. */
    public static void press(FragmentManager manager, String tag, int button) throws Exception {
        ViewRecorder.until(() -> manager.findFragmentByTag(tag) instanceof DialogFragment && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(button).hasOnClickListeners());
        ((DialogFragment) manager.findFragmentByTag(tag)).requireDialog().findViewById(button).performClick();
    }

    /** The trade screen's confirmation: two of an item that the sender made (243), to the receiver, with retrieval. */
    public static long send() throws Exception {
        ViewRecorder.online(SENDER);
        Sketch sketch = DataBase.edit().createSketch(SENDER);
        sketch.setName("Lamp");
        sketch.setAmount(2); // the sender holds what it sends
        File photo = File.createTempFile("sketch", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        sketch.setPhoto(Uri.fromFile(photo).toString());
        ViewRecorder screen = new ViewRecorder(PreviewView.class, TradeView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.confirmButton);
        ViewRecorder.current.grant(SENDER, 0, 800); // the coins a paid creation costs
        new SketchPurchaseDialog(presenter, sketch).onClick(confirm);
        Product product = DataBase.edit().getProduct(((CreateResult) screen.await("onCreateResult")).getId());
        TradeInfo trade = TradeInfo.create(product);
        trade.getTarget().setUser(User.createWithRandomName(RECEIVER, UserStatus.NONE));
        trade.setAmount(2);
        trade.setUseRetrieval(true);
        // the sender's own app is told of the trade too (200_113) and fetches it: the next account comes only after that is done,
        // else its fetch, cut by the stand-in stopping, ends in a later test
        boolean[] told = {false};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] |= intent.hasExtra("trade_mid_height");
            }
        }, new IntentFilter("TRADE_CHANGED"));
        new TradePreviewDialogAdapter(presenter, trade, 0).onClick(confirm);
        screen.await("onTradeResult");
        ViewRecorder.until(() -> told[0]);
        return product.getId();
    }
}
