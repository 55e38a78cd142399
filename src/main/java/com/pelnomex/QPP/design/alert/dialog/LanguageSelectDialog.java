/*
 * Confirmation dialog for changing the app language: on confirm it saves the chosen Language into
 * the stored Setting and reports the outcome through a local broadcast. Cancel, or a tap outside,
 * just closes it. The save and broadcasts happen only when the dialog was built with a
 * SettingPresenter; with any other presenter, confirm only dismisses.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.state.LanguageNotifier;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.exceptions.DexException;

import storage.AppContextHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LanguageSelectDialog extends ActionDialogBase<BasePresenter> {

    /**
     * Must be assigned before confirm is clicked with a SettingPresenter, because onConfirmClick
     * calls getValue on it.
     */
    public Language language;

    public LanguageSelectDialog(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public final boolean useDefaultButtonTexts() {
        return true;
    }

    @Override
    public final boolean showIcon() {
        return false;
    }

    @Override
    public final boolean hidePrimaryButton() {
        return false;
    }

    @Override
    public final void bindContent(View view) {
        Context context = view.getContext();
        setMessage(context.getString(R.string.language_select_dialog_message));
        setTitle(context.getString(R.string.language_select_dialog_title));

    }

    @Override
    public final void onCancelClick(View view) {
        dismissDialog();
    }

    @Override
    public final void onConfirmClick(View view) {
        BasePresenter p = this.presenter;
        if(p instanceof SettingPresenter) {
            Language language = this.language;
            Context context = AppContextHolder.context;
            // Reads the current setting, changes only its language, and writes the whole record
            // back.
            Setting setting = DataBase.edit().getSetting();
            setting.setLanguage(language.getValue());
            // A successful write broadcasts the plain "language" action; a failed one broadcasts
            // "language_failed" with a DexException stored under that same key so receivers can
            // show the error.
            if (DataBase.edit().writeOrUpdateSetting(setting)) {
                LanguageNotifier.getInstance();
                Intent intent = new Intent("language").putExtras(new Bundle());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                LanguageNotifier.getInstance();
                DexException e = new DexException(-6);
                Bundle bundle = new Bundle();
                bundle.putSerializable("language_failed", e);
                Intent intent = new Intent("language_failed").putExtras(bundle);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
        // Dismisses in every case, whether or not the save ran or succeeded.
        dismissDialog();
    }
}
