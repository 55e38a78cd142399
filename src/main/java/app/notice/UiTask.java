/*
 * Runnable that performs a UI action chosen by kind on a target object. Only kind 0 is handled: it
 * swaps a fresh scan result fragment into the scan activity's container.
 */
package app.notice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.qrcode.ScanActivity;

import app.scan.ScanResultFragment;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ScanActivity activity = (ScanActivity) target ;
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // Removal and addition share one transaction, so after commit only the new
                // fragment holds the "SCAN_TAG" tag.
                Fragment fragment = manager.findFragmentByTag("SCAN_TAG");
                if (null != fragment) ft.remove(fragment);
                fragment = new ScanResultFragment();
                ft.add(R.id.fl_scan_result_container, fragment, "SCAN_TAG");
                ((ScanResultFragment) fragment).presenter = activity.presenter;
                ft.commit();
                break;
        }
    }
}
