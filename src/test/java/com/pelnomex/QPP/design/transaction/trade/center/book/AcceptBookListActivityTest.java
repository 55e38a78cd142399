package com.pelnomex.QPP.design.transaction.trade.center.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.create.CreateResult;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.TradePreviewDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.retrieval.TradeDetailFragment;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListActivity;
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

import app.trade3.TradeView;
import previewing.PreviewView;

/** The receiver's book of received transfers, opened from its wait-accept list. */
@RunWith(RobolectricTestRunner.class)
public class AcceptBookListActivityTest {
    static final long SENDER = 886912345678L, RECEIVER = 886987654321L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** A transfer accepted in the wait-accept list (socket 112) is drawn in the book that the list's top-right button opens. */
    @Test
    public void acceptedTransferIsInTheBook() throws Exception {
        send();
        ViewRecorder.fresh();
        ViewRecorder.online(RECEIVER);
        WaitAcceptListActivity wait = Robolectric.buildActivity(WaitAcceptListActivity.class).setup().get();
        ViewRecorder.until(() -> wait.adapter.items != null && wait.adapter.items.size() == 2);
        RecyclerView list = wait.findViewById(R.id.recycler_view);
        lay(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewRecorder.until(() -> shown(wait) != null && shown(wait).getChildFragmentManager().getFragments().size() == 1);
        TradeDetailFragment detail = (TradeDetailFragment) shown(wait).getChildFragmentManager().getFragments().get(0);
        ViewRecorder.until(() -> detail.trade != null);
        detail.requireView().findViewById(R.id.btn_trade_accept).performClick();
        press(detail.getChildFragmentManager(), "onBtnAcceptClicked");
        ViewRecorder.until(() -> wait.getSupportFragmentManager().findFragmentByTag("onAcceptTradeSuccess") != null);
        assertEquals(View.VISIBLE, wait.topRightButton.getVisibility());
        wait.topRightButton.performClick();

        AcceptBookListActivity screen = Robolectric.buildActivity(AcceptBookListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewRecorder.until(() -> screen.adapter.items != null && screen.adapter.items.size() == 2);
        RecyclerView rows = screen.findViewById(R.id.recycler_view_4);
        lay(rows);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Lamp", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        assertEquals(screen.getString(R.string.text_been_accepted), ((TextView) row.findViewById(R.id.status_text)).getText().toString());
    }

    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static DialogFragment shown(WaitAcceptListActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TradeDetailAdapter");
    }

    /** Presses the primary button of the dialog shown under the tag, once it is there. */
    static void press(FragmentManager manager, String tag) throws Exception {
        ViewRecorder.until(() -> manager.findFragmentByTag(tag) instanceof DialogFragment && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) manager.findFragmentByTag(tag)).getDialog().findViewById(R.id.primary_button).hasOnClickListeners());
        ((DialogFragment) manager.findFragmentByTag(tag)).requireDialog().findViewById(R.id.primary_button).performClick();
    }

    /** Two of an item that the sender made (243), sent to the receiver with retrieval (201), as the trade screen's confirmation sends them. */
    static void send() throws Exception {
        ViewRecorder.online(SENDER);
        Sketch sketch = DataBase.edit().createSketch(SENDER);
        sketch.setName("Lamp");
        sketch.setAmount(2);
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
        new TradePreviewDialogAdapter(presenter, trade, 0).onClick(confirm);
        screen.await("onTradeResult");
    }
}
