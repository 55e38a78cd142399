/*
 * Writes an owner status into the captured info. A security-verify status is raised to ON_USING
 * when the intent carries a non-empty security_code extra.
 */
package app.applink;

import android.content.Intent;
import android.text.TextUtils;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.functions.Function;

public final class SecurityCodeStatusMapper implements Function<Owner.Status, AppLinkInfo> {
    public final Intent intent;
    public final AppLinkInfo info;

    public SecurityCodeStatusMapper(Intent intent, AppLinkInfo info) {
        this.intent = intent;
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(Owner.Status status) throws Exception {
        // For example, ON_SECURITY_VERIFY with no extra, or with an empty one, is stored as is,
        // and any other status is stored unchanged whatever the extra holds.
        if (status == Owner.Status.ON_SECURITY_VERIFY && !TextUtils.isEmpty(intent.getStringExtra("security_code"))) {
            status = Owner.Status.ON_USING;
        }
        info.setStatus(status);
        return info;
    }
}
