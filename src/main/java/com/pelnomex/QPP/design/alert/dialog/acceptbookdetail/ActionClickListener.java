/*
 * Turns a view click into one of five behaviours picked by the integer kind fixed at construction,
 * casting the stored target to the type that behaviour needs. Kinds 0 and 1 open the product photo
 * in PhotoBrowserActivity unless the product is a coin. Kind 2 forwards to the special-card
 * handler, kind 3 adjusts the selector activity's panel and scan button, and any other value
 * forwards to a trade list holder.
 */
package com.pelnomex.QPP.design.alert.dialog.acceptbookdetail;

import android.view.View;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.scan.ProductScanDialog;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.member.CustomSpecialCardActivity;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorActivity;
import com.pelnomex.QPP.design.transaction.trade.center.accept.WaitAcceptListAdapter;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;

// Shared click handler: kind selects how target is interpreted.
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind; a mismatch shows up only as a ClassCastException when the
     * view is clicked.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Product product = (Product) target;
                // Kind 0 tests the product kind, whereas kind 1 tests the system product kind.
                if (product.getKind() != ProductKind.SYSTEM_COIN) {
                    PhotoBrowserActivity.open(v, product.getPhoto());
                }
                break;
            case 1:
                // The product is read from the dialog's qrCode when the click happens, not when
                // the listener is built.
                product = ((ProductScanDialog) target).qrCode.getProduct();
                SystemProductKind systemProductKind = product.getSystemProductKind();
                switch (systemProductKind) {
                    case QPP_COIN:
                        break;
                    default:
                        PhotoBrowserActivity.open(v, product.getPhoto());
                        break;
                }
                break;
            case 2:
                CustomSpecialCardActivity.onCardClick((CustomSpecialCardActivity) target, v);
                break;
            case 3:
                ExchangeCommoditySelectorActivity activity = (ExchangeCommoditySelectorActivity) target;
                activity.filterPanel.setVisibility(View.GONE);
                // The scan button shows only for a non-empty query, so an empty query hides both
                // the panel and the button.
                activity.scanButton.setVisibility(
                        activity.getQueryText().isEmpty() ? View.GONE : View.VISIBLE
                );
                break;
            // Any kind outside 0 to 3, negatives included, lands here.
            default:
                WaitAcceptListAdapter.TradeItemHolder.bindClick((WaitAcceptListAdapter.TradeItemHolder) target, v);
                break;
        }
    }
}
