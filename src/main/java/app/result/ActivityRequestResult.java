package app.result;

import android.content.Intent;

/**
 * An activity result handed to a fragment: the code it was started with, the code it ended with
 * and the data it returned.
 */
public final class ActivityRequestResult {

    public int requestCode;

    public int resultCode;

    public Intent data;
}
