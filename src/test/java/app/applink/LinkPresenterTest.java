package app.applink;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.launch.presenters.LaunchPresenter;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.ScanStateHolder;
import launch.LaunchView;

@RunWith(RobolectricTestRunner.class)
public class LinkPresenterTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /**
     * The launch screen's job: its intent goes through the link parser, which logs the stored
     * owner in (14, 15) and hands the screen that owner's status.
     */
    @Test
    public void launchIntentLogsInAndGivesStatus() throws Exception {
        AtomicBoolean login = new AtomicBoolean();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                login.set(true);
            }
        }, new IntentFilter("LOGIN"));
        ViewRecorder screen = new ViewRecorder(LaunchView.class);
        LaunchPresenter presenter = ViewRecorder.launching(886912345678L, screen);
        launch(presenter, new Intent(Intent.ACTION_MAIN));
        assertEquals(Owner.Status.ON_USING, screen.await("showOwnerStatus"));
        assertEquals(ServerHelper.LoginStatus.ONLINE, ServerHelper.getInstance().loginStatus);
        ViewRecorder.until(login::get);
    }

    /**
     * The status that routes the launch screen: the welcome page without an owner, the security
     * check for a locked owner, unless the intent already carries the code the check handed back.
     */
    @Test
    public void statusFollowsOwnerAndSecurityLock() throws Exception {
        assertEquals(Owner.Status.ON_WELCOME_PAGE, status(new Intent(Intent.ACTION_MAIN)));
        Owner owner = ViewRecorder.signedIn(886912345678L);
        owner.setEncryptSecurityCode(CryptUtils.encryptAes("886912345678", "123456"));
        DataBase.edit().writeOrUpdateOwner(owner);
        assertEquals(Owner.Status.ON_SECURITY_VERIFY, status(new Intent(Intent.ACTION_MAIN)));
        assertEquals(Owner.Status.ON_USING, status(new Intent(Intent.ACTION_MAIN).putExtra("security_code", "123456")));
    }

    /**
     * A link is parsed by type from the app's own site; links that can't be followed keep their
     * reason as a message for the next screen: a login without a token, a system product, and any
     * link while the app's version changed.
     */
    @Test
    public void linksCarryTheirTypeOrTheReasonAsMessage() throws Exception {
        AppLinkInfo login = link("https://app-host.example/app/login?userid=5");
        assertEquals(AppLink.LOGIN, login.getType());
        assertEquals(StringResourcesKt.getLocalizedString(R.string.api_error_23), login.getErrorMsg());

        AppLinkInfo system = link("https://www.app-host.example/app/commodity_info?commodityID=3");
        assertEquals(AppLink.PRODUCT_INFO, system.getType());
        assertEquals(StringResourcesKt.getLocalizedString(R.string.api_error_24), system.getErrorMsg());

        assertEquals(AppLink.LOGIN, link("https://app-host.example/app/login").getType()); // no query: the path's type
        assertEquals(AppLink.NONE, link("https://app-host.example/information?uid=5").getType());
        ServerHelper.getInstance().setLoginStatus(ServerHelper.LoginStatus.VERSION_UPDATED);
        AppLinkInfo updated = link("https://app-host.example/app/login?userid=5");
        assertEquals(AppLink.NONE, updated.getType());
        assertEquals("", updated.getErrorMsg());
    }

    /**
     * A vendor's link whose description holds a bare percent sign still reaches the launch screen,
     * with the description kept as written.
     */
    @Test
    public void vendorLinkWithBarePercentReachesTheScreen() throws Exception {
        AppLinkInfo vendor = link("https://app-host.example/app/vendor_showing?vendorID=7&vendorDescription=100%");
        assertEquals(AppLink.VENDOR_SHOWING, vendor.getType());
        assertEquals("100%", ((LinkInfoVendorShowing) vendor).getDescription());
    }

    /** The link info as the launch screen hands it on, after its status reached the screen. */
    private static AppLinkInfo link(String url) throws Exception {
        status(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return ScanStateHolder.getInstance().appLinkInfo;
    }

    private static Owner.Status status(Intent intent) throws Exception {
        ViewRecorder screen = new ViewRecorder(LaunchView.class);
        LaunchPresenter presenter = new LaunchPresenter();
        presenter.attachView(screen.view);
        launch(presenter, intent);
        return (Owner.Status) screen.await("showOwnerStatus");
    }

    /** What LaunchActivity.onStart does with its intent. */
    private static void launch(LaunchPresenter presenter, Intent intent) {
        LinkPresenter links = presenter.linkPresenter;
        Flowable.just(intent)
                .flatMap(new AppLinkIntentParser(links)).flatMap(new AppLinkProcessMapper(links))
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppLinkStatusSubscriber(links));
    }
}
