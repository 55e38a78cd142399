/*
 * One click listener class serves several screens: actionCode chooses a branch and target is cast
 * to the type that branch expects, so a mismatched pair throws ClassCastException on the first
 * click. Each branch either forwards the click to its target or opens another screen using data
 * read from the target.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.alert.dialog.ProductKindFilterDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.VendorInfoDialog;
import com.pelnomex.QPP.design.alert.dialog.exchange.ExchangeCommodityConfirmDialogAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.FixOrCompatActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.create.CreateQuestionAdapter;
import com.pelnomex.QPP.design.nft.list.NftInventoryActivity;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.design.setting.views.authorize.sdk.AskForAuthorizeActivity;
import com.pelnomex.QPP.utils.MiscUtils;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 6 select a branch, and any other value falls to default.
     */
    public final int actionCode;
    public final Object target;

    public ClickActionListener(Object target, int actionCode) {
        this.actionCode = actionCode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (actionCode) {

            case 0:
                // Branch used by NftExportAddressFragment for its image; photo is null until
                // export info has loaded, and until then the tap does nothing.
                NftExportAddressFragment target = (NftExportAddressFragment) this.target;
                final Photo photo = target.photo;
                if (photo != null) {
                    PhotoBrowserActivity.open(v, photo);
                }
                break;

            case 1:
                VendorInfoDialog target2 = (VendorInfoDialog) this.target;
                final FragmentActivity activity = target2.getHostActivity();
                // Throws NullPointerException when the dialog has no host activity, so the
                // terms-of-use screen is never started without one.
                Objects.requireNonNull(activity);
                AboutWhatActivity.start(activity, AboutWhatActivity.AboutKind.TERM_OF_USE);
                break;

            case 2:

                ((ProductKindFilterDialogAdapter.KindAdapter.KindViewHolder) this.target).itemView.performClick();
                break;

            case 3:

                ExchangeCommodityConfirmDialogAdapter.onButtonClicked((ExchangeCommodityConfirmDialogAdapter) this.target, v);
                break;

            case 4:

                ((CreateQuestionAdapter.QuestionHolder) this.target).onClick(v);
                break;

            case 5:

                final FixOrCompatActivity authorizeActivity = (AskForAuthorizeActivity) this.target;
                authorizeActivity.finish();
                break;

            case 6:

                NftInventoryActivity.onClearClicked((NftInventoryActivity) this.target, v);
                break;

            default:

                MyQrcodeActivity target7 = (MyQrcodeActivity) this.target;
                // Copies the code only when it is non-empty and not the literal "..."; otherwise
                // the click has no effect, since break and return both just end onClick.
                if (!TextUtils.isEmpty(target7.otpCode) && !target7.otpCode.equals("...")) {
                    MiscUtils.copyToClipboard(target7, "QPP_OTP", target7.otpCode);
                    break;

                } else {
                    return;
                }

        }
    }
}
