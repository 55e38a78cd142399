package app.retry;

import com.google.common.math.d_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.analytics.AnalyticsHelper;

/**
 * Shared clock and AnalyticsHelper are created once, on first construction, then reused by every
 * later instance.
 */
public final class BackoffPolicy {

    /**
     * Not capped by MAX_DELAY_MILLIS: only the backoff path applies that cap, so non-retryable
     * failures wait the full 24 hours.
     */
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24L); // 24 hours
    public static final long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30L); // 30 minutes

    public final AnalyticsHelper clock;
    public long retryAfterMillis;
    public int failureCount;

    public BackoffPolicy() {
        if (d_2.a == null) {
            // reading the pattern loads AnalyticsHelper before the shared clock is created
            Pattern pattern = AnalyticsHelper.PATTERN;
            d_2.a = new d_2();
        }
        // The clock reaches AnalyticsHelper only when AnalyticsHelper.instance is still null;
        // otherwise the existing instance is kept as is.
        d_2 systemClock = d_2.a;
        if (AnalyticsHelper.instance == null) {
            AnalyticsHelper.instance = new AnalyticsHelper(systemClock);
        }
        this.clock = AnalyticsHelper.instance;
    }

    /**
     * Determines whether a request can be attempted at this time.
     *
     * Returns true if no failures have occurred yet, or if the backoff interval has expired.
     */
    public final synchronized boolean canRequest() {
        // The check is strict, so at exactly retryAfterMillis a request is still refused. A stale
        // retryAfterMillis is ignored once failureCount is back to 0.
        return this.failureCount == 0 || System.currentTimeMillis() > this.retryAfterMillis;
    }

    /**
     * Registers a response to a request.
     *
     * On 2xx, 401 or 404 the failure count is reset.
     *
     * Otherwise the failure count is incremented and the next request is delayed: retryable
     * statuses use exponential backoff with jitter, all others the default delay.
     *
     * @param status status code of the response. Retryable status codes are 429 (rate limited) and
     *               5XX (server errors).
     */
    public final synchronized void onResponse(final int status) {
        // Only the count is reset here; retryAfterMillis keeps its old value, which canRequest
        // ignores while the count is 0.
        if (status >= 200 && status < 300 || status == 401 || status == 404) {
            failureCount = 0;
            return;
        }
        // Incremented before the delay is computed, so the first failure uses 2^1.
        failureCount++;
        final long backoffIntervalMillis = getRetryDelay(status);
        retryAfterMillis = System.currentTimeMillis() + backoffIntervalMillis;
    }

    /**
     * @return The delay in milliseconds used for statuses that are not retried with backoff.
     */
    private synchronized long getDefaultDelay() {
        return DEFAULT_DELAY_MILLIS;
    }

    /**
     * @param status status code of the response, e.g., 429, 5XX, etc.
     * @return Delay in milliseconds, using exponential backoff with jitter.
     */
    private synchronized long getRetryDelay(final int status) {
        if ((status == 429) || (status >= 500 && status < 600)) {
            // In milliseconds: failureCount 3 gives 8 ms, so the delay is 8 to 1007 ms with
            // jitter. The 30-minute cap (1,800,000 ms) is hit from failureCount 21 (2^21 =
            // 2,097,152). Very large counts give Infinity, which Math.min still clamps to the cap.
            final double rawBackoffMillis = Math.pow(2.0, failureCount);
            // Jitter is in [0, 999] ms.
            final long jitterMillis = (long) (Math.random() * 1000);
            final double backoffMillis = rawBackoffMillis + jitterMillis;
            return (long) Math.min(backoffMillis, MAX_DELAY_MILLIS);
        }
        else {
            return getDefaultDelay();
        }
    }
}
