package banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.widget.PhotoBanner;

/**
 * Runs a PhotoBanner's auto-play: a scroll message moves to the next page, a delay message waits
 * one more interval; both schedule the banner's next check.
 */
public final class BannerHandler extends Handler {

    /** PhotoBanner's MSG_SCROLL and MSG_DELAY. */
    private static final int MSG_SCROLL = 10;
    private static final int MSG_DELAY = 20;

    public final PhotoBanner banner;

    public BannerHandler(PhotoBanner banner, Looper looper) {
        super(looper);
        this.banner = banner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_SCROLL) {
            banner.viewPager.setCurrentItem(banner.currentPosition + 1, true);
        } else if (msg.what != MSG_DELAY) {
            return;
        }
        postDelayed(banner.autoScrollTask, banner.autoPlayIntervalMs);
    }
}
