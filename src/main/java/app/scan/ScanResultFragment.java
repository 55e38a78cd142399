/*
 * Handles a finished QR scan in three steps. It checks that the code fits the current scanner
 * state, packs state-specific extras into an Intent, and sets that Intent as the host activity's
 * OK result before finishing the activity. A code that fails the check goes to onScanError
 * instead. Detection and network-error callbacks are empty final overrides.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.design.main.scan.BaseScanFragment;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonParser;

public class ScanResultFragment extends BaseScanFragment
{
    /**
     * Does nothing, and because it is final, subclasses cannot react to detection.
     */
    @Override
    public final void onQrCodeDetected(QrCode qrCode)
    {
    }

    @Override
    public final void onQrCodeScanned(QrCode qrCode)
    {
        var scannerState=qrCode.getScanState();
        var type=qrCode.getType();
        var appLinkInfo=qrCode.getAppLinkInfo();
        // By default only codes of type OTHER pass. In VENDOR_SHOWING state this is replaced
        // outright by whether the link info is a LinkInfoVendorShowing, whatever the type.
        var isValid=type==QrCode.QrcodeType.OTHER;
        if(scannerState==ScannerState.VENDOR_SHOWING) isValid=appLinkInfo instanceof LinkInfoVendorShowing;
        if(isValid)
        {
            var intent=new Intent();
            switch(scannerState)
            {
                case VENDOR_SHOWING:
                    // The link info is serialized to JSON so that it fits in a String extra.
                    var appLinkParams=JsonParser.INSTANCE.toJson(appLinkInfo);
                    intent.putExtra("app_link_Params",appLinkParams);
                    break;
                case TRADE_PRODUCT:
                    intent.putExtra("extras_scan_user_phone",qrCode.getUid());
                    break;
                case EXPORT_NFT:
                    var content=qrCode.getContent();
                    // Takes 0x plus exactly 40 hex digits from the very end of the content, so
                    // text ending in 0x followed by 40 hex characters yields just that part. With
                    // no match the extra is the initial value.
                    var matcher=Pattern.compile("0x[0-9a-fA-F]{40}$").matcher(content);
                    var nftAddress="";
                    if(matcher.find()) nftAddress=content.substring(matcher.start(),matcher.end());
                    intent.putExtra("extras_scan_nft_address",nftAddress);
                    break;
                default:
                    break;
            }
            try
            {
                // requireActivity throws when the fragment is detached, which the catch absorbs.
                this.requireActivity().setResult(Activity.RESULT_OK,intent);
            }
            catch(Exception e)
            {
                Log.e("GetActivityException",e.getMessage());
            }

            // Finishing still runs when setting the result threw, as long as the fragment is still
            // attached to an activity.
            var activity=this.getActivity();
            if(activity!=null) activity.finish();

            return;
        }
        this.onScanError(new DexException(-23));
    }

    @Override
    public final void onScanNetworkError(SocketException socketException)
    {
    }
}
