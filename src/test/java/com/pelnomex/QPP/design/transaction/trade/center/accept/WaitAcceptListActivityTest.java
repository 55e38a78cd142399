package com.pelnomex.QPP.design.transaction.trade.center.accept;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.TradePreviewDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.launch.presenters.LaunchPresenter;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.enums.UserStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.trade3.TradeView;

/** A product sent with retrieval (the trade screen's confirmation, socket 201) and the books it lands in. */
@RunWith(RobolectricTestRunner.class)
public class WaitAcceptListActivityTest {
    static final long SENDER = 886912345678L, RECEIVER = 886987654321L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The sender's book lists the transfer, awaiting acceptance, once the server reports the book's new height. */
    @Test
    public void sentTradeIsInTheSendersBook() throws Exception {
        send();
        ViewRecorder.until(() -> DataBase.edit().getTransactionInfo().getHeight() == 2);
        Receipt receipt = DataBase.edit().findReceiptsDescByNumber(2, "", TransactionKind.ALL).getReceipts().get(0);
        assertEquals(2, receipt.getSerialNumber());
        assertEquals(TransactionKind.TRANSFER_OUT_RETRIEVAL, receipt.getKind());
    }

    static void online(long id) throws Exception {
        ViewRecorder.signedIn(id);
        new LaunchPresenter().attachView(new ViewRecorder(launch.LaunchView.class).view);
        ViewRecorder.connected();
        ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
    }

    /** The trade screen's confirmation: two of product 55 to the receiver, with retrieval. */
    static void send() throws Exception {
        online(SENDER);
        Product product = Product.create(new Gson().fromJson("{\"id\":55,\"forbidden\":0}", ItemData.class));
        DataBase.edit().writeOrUpdateProduct(product);
        TradeInfo trade = TradeInfo.create(product);
        trade.getTarget().setUser(User.createWithRandomName(RECEIVER, UserStatus.NONE));
        trade.setAmount(2);
        trade.setUseRetrieval(true);
        ViewRecorder screen = new ViewRecorder(TradeView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.confirmButton);
        new TradePreviewDialogAdapter(presenter, trade, 0).onClick(confirm);
        screen.await("onTradeResult");
    }
}
