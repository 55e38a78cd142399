package app.trade2;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.NotificationView;

/** The owner's notices: login keeps them, and each later sync (a new login, a notice pushed) loads the same ones again. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSyncTest {
    static final long OWNER = 886912345678L;
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    @Test
    public void aLaterSyncLoadsTheNoticesLoginKept() throws Exception {
        for (int i = 1; i <= 3; i++) { // posted a second apart by the server's console
            JsonObject message = new JsonObject();
            message.addProperty("Type", 1);
            message.addProperty("Title", "Notice " + i);
            message.addProperty("Timestamp", 1700000000L + i);
            ViewRecorder.running.notice(i == 3 ? 0 : OWNER, message);
        }
        ViewRecorder.online(OWNER);
        ViewRecorder.until(() -> DataBase.edit().getNotificationInfo().isSynced());
        assertEquals(3, DataBase.edit().getNotificationInfo().getNotifications().size());

        ViewRecorder screen = new ViewRecorder(NotificationView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.repository.checkNotificationsAndSync(0L, 0, 0L, true); // as the next login syncs them
        NotificationInfo info = (NotificationInfo) screen.await("onNotificationInfoLoaded");
        assertEquals(3, info.getNotifications().size());
        assertEquals(3L, (long) info.getNotifications().get(0).getId()); // the newest first
    }
}
