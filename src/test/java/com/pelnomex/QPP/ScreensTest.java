package com.pelnomex.QPP;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.tags.TagListParentActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.design.publish.list.PublicationListActivity;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.utils.ProductUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.state.LaunchStateHolder;
import app.state.ScanStateHolder;
import app.state.SketchHolder;
import app.state.TradeInfoHolder;
import app.state.TradeStateHolder;

/**
 * Every activity that the manifest declares opens for a signed-in owner, with the server
 * stand-in running. Screens still being mended stand in TODO: they are opened and reported, not
 * failed; the set only shrinks.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final Set<String> TODO = new HashSet<>(Arrays.asList(
    ));
    /** The stand-in on the app's ports, as the start command runs it. */
    @ClassRule
    public static final TestRule server = ViewRecorder.serverPerClass();

    @Test
    public void everyScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartRun.installProviders(app);
        ViewRecorder.signedIn(85291234567L);

        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith(app.getPackageName() + ".")) continue; // the app's own screens, not its libraries'
            String fault = open(caller(info.name, new Intent().setClassName(app, info.name).putExtras(callers())));
            if (TODO.contains(info.name.substring(app.getPackageName().length()))) {
                System.out.println("TODO " + info.name + (fault == null ? ": opens now" : ": " + fault));
            } else if (fault != null) {
                failed.append('\n').append(info.name).append(": ").append(fault);
            }
        }
        assertTrue("screens that throw:" + failed, failed.length() == 0);
    }

    /** What the screens' callers hand them: the trade in TradeInfoHolder, the state holders, and these extras. */
    private static Bundle callers() {
        TradeInfoHolder.getInstance().tradeInfo =
                TradeInfo.create(ProductUtils.findSystemProduct(SystemProductKind.TRANSFER));
        // An NFT's exchange group (NFTInfoActivity, ProductInfoActivity), a launch draft, a sketch to preview.
        ExchangeAuthorityResult authority = ExchangeAuthorityResult.create(ProductUtils.findSystemProduct(SystemProductKind.NFT), false, null);
        authority.setAuthorityUsers(new ArrayList<>()); // AuthorityUsersSetter, from the server's list
        TradeStateHolder.getInstance().exchangeInfo = ExchangeInfo.create(authority, "", new ArrayList<>());
        LaunchStateHolder.getInstance().launchInfo = LaunchInfo.create(ProductUtils.findSystemProduct(SystemProductKind.TRANSFER));
        SketchHolder.getInstance().sketch = Sketch.create(1, 85291234567L);
        Bundle extras = new Bundle();
        extras.putString("chat_room_id", "1");
        extras.putLong("product_id", 1);
        extras.putSerializable("extras_product_tag_type", TagType.NONE);
        extras.putSerializable("process_type", TradeProcessParentActivity.ProcessType.PENDING);
        extras.putParcelable("editor_options", new EditorOptions());
        extras.putSerializable("extras_product_id_list_type", PublicationListActivity.ListType.PUBLICATION_LIST);
        return extras;
    }

    /** What a screen's own caller sets before it starts it, where callers() is not that. */
    private static Intent caller(String screen, Intent intent) {
        User other = User.createWithRandomName(85298765432L, UserStatus.NONE);
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":7001,\"name\":\"Voucher\",\"category\":201,\"creatorId\":85298765432,\"forbidden\":0}", ItemData.class)));
        Product voucher = DataBase.edit().getProductWithDetails(7001); // as the product page reads it
        switch (screen.substring(screen.lastIndexOf('.') + 1)) {
            case "DeletionScheduledActivity": { // DeleteAccountActivity, once the server scheduled it
                Owner owner = DataBase.edit().getOwner();
                owner.getDeleteInfo().setStatus(DeleteStatus.SCHEDULE.getValue());
                owner.getDeleteInfo().setTimeMills(System.currentTimeMillis());
                DataBase.edit().writeOrUpdateOwner(owner);
                return intent;
            }
            case "PreviewSketchActivity": { // SketchListActivity, with a stored sketch
                Sketch sketch = DataBase.edit().createSketch(85291234567L);
                sketch.setName("Sketch");
                sketch.setKind(ProductKind.PHYSICAL_VOUCHER);
                DataBase.edit().writeOrUpdateSketch(sketch);
                return intent.putExtra("sketch_id", sketch.getId());
            }
            case "TagListParentActivity": // TagListParentActivity.start, from a voucher's page
                return intent.putExtra("extras_product_tag_type", voucher.getTagType(false))
                        .putExtra("product_id", voucher.getId())
                        .putExtra("extras_product_tag_open_type", TagListParentActivity.PageType.ACCOUNT)
                        .putExtra("extras_product_tag_focus_state", voucher.getTagsInfo().getFocusState());
            case "AskTradeActivity": // ScanFragment, a user's code scanned to ask for a product
            case "PunchTicketActivity": { // ScanFragment, a punch ticket scanned
                QrCode code = QrCode.valueOf("https://app-host.example/app/info?userID=85298765432&code=123",
                        screen.endsWith("AskTradeActivity") ? ScannerState.REQUEST_TRANSFER : ScannerState.PUNCH_TICKET);
                code.setUser(other);
                code.setProduct(voucher);
                ScanStateHolder.getInstance().qrCode = code;
                return intent;
            }
            case "SpecifyProductsActivity": // SpecifyProductsActivity.launch, from the scan tab
                return intent.putExtra("extras_scanner_type", ScannerState.REQUEST_TRANSFER)
                        .putExtra("specify_product", false);
            case "TransferableProductSelectActivity": // UserInfoActivity's send button
                (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(other)).setFromWhere("CreatorAccountPage");
                return intent.putExtra("phone", other.getDisplayPhone())
                        .putExtra("extras_user_name", other.getDisplayNameNew())
                        .putExtra("extras_user_is_official", other.isOfficial());
            case "TradeInputTargetActivity": // TradeInputTargetActivity.start, from a product's page
                (TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(voucher)).setFromWhere("CommodityPage");
                return intent;
            default:
                return intent;
        }
    }

    /**
     * Null when the screen is created, resumed and its posted work run; else the throwable's root
     * cause. The screen is destroyed after, so that its work is not counted against the next.
     */
    private static String open(Intent intent) {
        ActivityController<? extends Activity> screen;
        try {
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            return e.toString();
        }
        try {
            screen.setup();
            shadowOf(Looper.getMainLooper()).idle();
            screen.pause().stop().destroy();
            return null;
        } catch (Throwable e) {
            // The failed screen's window and posted work go, so that they are not counted against the next.
            quietly(() -> screen.get().getWindowManager().removeViewImmediate(screen.get().getWindow().getDecorView()));
            quietly(screen::destroy);
            quietly(() -> shadowOf(Looper.getMainLooper()).idle());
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

    private static void quietly(Runnable step) {
        try {
            step.run();
        } catch (Throwable ignored) {
            // Only the first fault of a screen counts.
        }
    }
}
