/*
 * Copies the user's official flag into the captured info as its external-link-opened notification
 * flag and returns the same info instance.
 */
package app.applink;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.functions.Function;

public final class OfficialStatusMapper implements Function<User, AppLinkInfo> {

    public final AppLinkInfo info;

    public OfficialStatusMapper(AppLinkInfo info) {
        this.info = info;
    }

    @Override
    public final AppLinkInfo apply(User user) throws Exception {
        info.setNotifyExternalLinkOpened(user.isOfficial());
        return info;
    }
}
