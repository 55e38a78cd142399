/*
 * Click listener attached to the top error view; onClick does nothing.
 */
package app.view;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
