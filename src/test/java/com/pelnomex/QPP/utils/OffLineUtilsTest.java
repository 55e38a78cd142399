package com.pelnomex.QPP.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.main.MainActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.enums.ScannerState;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OffLineUtilsTest {
    /** The server going down while a screen is open brings up that screen's offline banner. */
    @Test
    public void bannerShowsWhenTheServerGoesDown() throws Exception {
        downAndUp(() -> Robolectric.buildActivity(SpecifyProductsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpecifyProductsActivity.class)
                        .putExtra("extras_scanner_type", ScannerState.DISPLAY_COMMODITY)).setup().get());
    }

    /** The main screen (a pager screen) shows its banner while the server is down. */
    @Test
    public void mainScreenBannerShowsWhileTheServerIsDown() throws Exception {
        downAndUp(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** The screen opened online, the server down (the banner shows), then up again (it hides once the socket rejoins). */
    private static void downAndUp(Supplier<FragmentActivity> open) throws Exception {
        ViewRecorder.fresh();
        var server = ViewRecorder.server();
        try {
            ViewRecorder.signedIn(886912345678L);
            ViewRecorder.connected();
            FragmentActivity screen = open.get();
            ViewRecorder.until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
            View banner = OffLineUtils.findRootView(screen);
            assertEquals(View.GONE, banner.getVisibility());
            server.down();
            ViewRecorder.until(() -> banner.getVisibility() == View.VISIBLE);
            server = ViewRecorder.server();
            ViewRecorder.until(() -> banner.getVisibility() == View.GONE);
        } finally {
            ViewRecorder.fresh();
            server.stop();
        }
    }
}
