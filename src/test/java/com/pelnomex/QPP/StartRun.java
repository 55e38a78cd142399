package com.pelnomex.QPP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;

/**
 * The start command (README): Robolectric creates the manifest's Application, then this starts
 * the manifest's launcher intent and follows each screen that the app starts, pressing Start on
 * the welcome screen and sending a phone number on the sign-in screen. The server stand-in from
 * stubs/server runs on this machine, where the app's server_hosts/server_ports/server_shunts
 * resources point. Each screen reached is written to target/start/NN-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartRun {
    /** On the ports that res/values/arrays.xml gives the app, up before the app's own start joins it. */
    @ClassRule
    public static final TestRule server = ViewRecorder.serverPerClass();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/start");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= 6; n++) {
            Activity screen = open(intent);
            shot(screen, new File(dir, String.format("%02d-%s.png", n, screen.getClass().getSimpleName())));
            intent = nextScreen(app, 5000);
            View start = screen.findViewById(R.id.btn_add_friend);
            if (intent == null && start != null) {
                start.performClick();
                intent = nextScreen(app, 8000);
            }
            View phone = screen.findViewById(R.id.phone_input);
            if (intent == null && phone instanceof EditText) {
                ((EditText) phone).setText("2025550123");
                screen.findViewById(R.id.send_button).performClick();
                intent = nextScreen(app, 5000);
                shot(screen, new File(dir, String.format("%02d-%s-code.png", n, screen.getClass().getSimpleName())));
            }
        }
    }

    /** What Android does before the app runs and Robolectric leaves out: the manifest's providers. */
    public static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
    }

    private static org.robolectric.android.controller.ActivityController<? extends Activity> top;

    /**
     * Creates and resumes the activity that the intent names. As on a device, the one opened before
     * it pauses first and stops after it, and is destroyed if it finished (its presenter's socket
     * listener is then inactive or gone).
     */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> last =
                top != null && top.get().getApplication() == RuntimeEnvironment.getApplication() ? top.pause() : null;
        top = Robolectric.buildActivity(type, intent).setup();
        if (last != null && last.get().isFinishing()) {
            last.stop().destroy();
        } else if (last != null) {
            last.stop();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return top.get();
    }

    /** Runs the main looper until the condition holds, or for the given time at most. */
    public static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
        return true;
    }

    /** The next activity the app starts, waiting up to the given time for its background work. */
    static Intent nextScreen(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
            Thread.sleep(50);
        }
    }

    static void shot(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
