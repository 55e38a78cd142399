package app.applink;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.launch.presenters.LaunchPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.LaunchView;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LinkPresenterTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ViewRecorder.server();
    }

    @AfterClass
    public static void stopServer() {
        ViewRecorder.fresh();
        server.stop();
    }

    /**
     * The launch screen's job: its intent goes through the link parser, which logs the stored
     * owner in (14, 15) and hands the screen that owner's status.
     */
    @Test
    public void launchIntentLogsInAndGivesStatus() throws Exception {
        ViewRecorder.fresh();
        AtomicBoolean login = new AtomicBoolean();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                login.set(true);
            }
        }, new IntentFilter("LOGIN"));
        ViewRecorder.signedIn(886912345678L);
        ViewRecorder screen = new ViewRecorder(LaunchView.class);
        LaunchPresenter presenter = new LaunchPresenter();
        presenter.attachView(screen.view);
        ViewRecorder.connected();
        launch(presenter, new Intent(Intent.ACTION_MAIN));
        assertEquals(Owner.Status.ON_USING, screen.await("showOwnerStatus"));
        assertEquals(ServerHelper.LoginStatus.ONLINE, ServerHelper.getInstance().loginStatus);
        ViewRecorder.until(login::get);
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
