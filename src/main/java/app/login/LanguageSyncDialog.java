/*
 * A privacy-agreement dialog owned by PhoneNumberFragment. When it is dismissed, it syncs the
 * fragment's calling-code selection with the language stored for the owner.
 */
package app.login;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.PrivacyAgreementDialog;
import com.pelnomex.QPP.design.alert.dialog.PrivacyClickListener;
import com.pelnomex.QPP.enums.Language;

public final class LanguageSyncDialog extends PrivacyAgreementDialog {
    private final PhoneNumberFragment fragment;

    public LanguageSyncDialog(PhoneNumberFragment fragment) {
        this.fragment = fragment;
        listener = new PrivacyClickListener(LanguageSyncDialog.this);
    }

    @Override
    public final void onDismissed() {
        // This is the same lookup as PhoneNumberFragment.setupViews: with no owner or no setting
        // it falls back to Language.SYSTEM before selectLanguage runs, so the selection follows
        // whatever language is stored at dismissal time.
        Owner owner = DataBase.edit().getOwner();
        Setting setting = owner != null ? owner.getSetting() : null;
        Language language = setting != null ? setting.getLanguage() : Language.SYSTEM;
        fragment.selectLanguage(language);
    }
}
