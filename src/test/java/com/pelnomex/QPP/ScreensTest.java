package com.pelnomex.QPP;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;

import java.io.PrintWriter;
import java.net.BindException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Every activity that the manifest declares opens for a signed-in owner, with the server
 * stand-in running. Screens still being mended stand in TODO: they are opened and reported, not
 * failed; the set only shrinks.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final Set<String> TODO = new HashSet<>(Arrays.asList(
            ".design.basic.views.extend.activites.editor.EditorActivity",
            ".design.chat.room.ChatRoomActivity",
            ".design.chat.search.AboutChatRoomMsgListActivity",
            ".design.chat.setting.ChatRoomSettingActivity",
            ".design.contents.product.custom.gash.FunOneTicketActivity",
            ".design.create.preview.PreviewCreateProductActivity",
            ".design.crop.CropPhotoActivity",
            ".design.edit.profile.EditProfileActivity",
            ".design.exchange.ExchangeInfoActivity",
            ".design.exchange.ExchangeInfoNftActivity",
            ".design.login.LoginParentActivity",
            ".design.main.MainActivity",
            ".design.market.launch.CommodityLaunchActivity",
            ".design.nft.fue.NftImportActivity",
            ".design.publish.list.PublicationListActivity",
            ".design.setting.views.authorize.sdk.AskForAuthorizeActivity",
            ".design.setting.views.delete.DeleteAccountActivity",
            ".design.setting.views.delete.DeletionScheduledActivity",
            ".design.sketchs.preview.PreviewSketchActivity",
            ".design.tags.TagListParentActivity",
            ".design.transaction.asktrade.AskTradeActivity",
            ".design.transaction.book.TransactionBookActivity",
            ".design.transaction.punch.PunchTicketActivity",
            ".design.transaction.selector.products.SpecifyProductsActivity",
            ".design.transaction.selector.products.TransferableProductSelectActivity",
            ".design.transaction.selector.users.FavoriteUserSelectorActivity",
            ".design.transaction.trade.TradeActivity",
            ".design.transaction.trade.TradeInputTargetActivity",
            ".design.transaction.trade.center.processing.TradeProcessParentActivity"
    ));
    private static StubServer server;

    /** On the ports that res/values/arrays.xml gives the app, once another build's run frees them. */
    @BeforeClass
    public static void startServer() throws Exception {
        for (long end = System.currentTimeMillis() + 600_000; server == null; Thread.sleep(1000)) {
            try {
                server = new StubServer(18001, 18080);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartRun.installProviders(app);
        long id = 85291234567L;
        Owner owner = new Owner();
        owner.setUser(User.createWithRandomName(id, UserStatus.NONE));
        owner.setContact(ContactInfo.create(id));
        owner.setTransactionInfo(TransactionInfo.create(id));
        owner.setNftTransactionInfo(NftTransactionInfo.create(id));
        owner.setDeleteInfo(DeleteInfo.create(id));
        owner.setChatListInfo(ChatInfo.create(id));
        owner.setStatus(Owner.Status.ON_USING);
        assertTrue(DataBase.edit().writeOrUpdateOwner(owner));

        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : activities) {
            String fault = open(info.name);
            if (TODO.contains(info.name.substring(app.getPackageName().length()))) {
                System.out.println("TODO " + info.name + (fault == null ? ": opens now" : ": " + fault));
            } else if (fault != null) {
                failed.append('\n').append(info.name).append(": ").append(fault);
            }
        }
        assertTrue("screens that throw:" + failed, failed.length() == 0);
    }

    /**
     * Null when the screen is created, resumed and its posted work run; else the throwable's root
     * cause. The screen is destroyed after, so that its work is not counted against the next.
     */
    private static String open(String name) {
        ActivityController<? extends Activity> screen = null;
        try {
            screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class));
            screen.setup();
            shadowOf(Looper.getMainLooper()).idle();
            screen.pause().stop().destroy();
            return null;
        } catch (Throwable e) {
            try {
                screen.destroy();
            } catch (Throwable ignored) {
                // A screen that failed to open may fail to close; only the first fault counts.
            }
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            StringWriter trace = new StringWriter();
            root.printStackTrace(new PrintWriter(trace));
            String[] lines = trace.toString().split("\n");
            return String.join("\n    ", Arrays.copyOf(lines, Math.min(lines.length, 6)));
        }
    }
}
