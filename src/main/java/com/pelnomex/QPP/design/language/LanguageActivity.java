/*
 * Shows the selectable languages in a RecyclerView and starts the list on the stored setting's
 * language, or on SYSTEM when no setting is stored. The adapter gets the SettingPresenter and
 * keeps both the initial and the current language. The top-right button opens a
 * LanguageSelectDialog that starts on the adapter's current language. refreshContent returns an OK
 * result and closes the screen.
 */
package com.pelnomex.QPP.design.language;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.design.alert.dialog.LanguageSelectDialog;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.enums.Language;

import languages.LanguageAdapter;

public class LanguageActivity extends ConnectConsoleActivity<SettingPresenter> {
    public static final int DEFAULT_INDEX;
    public LanguageAdapter adapter;
    public RecyclerView recyclerView;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void refreshContent() {
        // -1 is Activity.RESULT_OK, so the screen that started this one receives an OK result
        // before this screen finishes.
        setResult(-1);
        finish();
    }

    @Override
    public final int getContentLayoutId() { return R.layout.language_activity; }

    @Override
    @NonNull
    public final String getTitleText() { return getString(R.string.language_activity_string); }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setTabIndex(DEFAULT_INDEX);
        resetRightTexts();
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        final SettingPresenter settingPresenter = this.presenter;
        final Setting setting = DataBase.edit().getSetting();
        Language language;
        // With no stored setting, the list falls back to SYSTEM instead of reading from null.
        if (setting != null) {
            language = setting.getLanguage();
        } else {
            language = Language.SYSTEM;
        }
        final LanguageAdapter languageAdapter = new LanguageAdapter();
        // The order of this array is the order of the rows in the list.
        languageAdapter.languages = new Language[]{Language.SYSTEM, Language.ENGLISH, Language.TRADITIONAL_CHINESE,
                Language.SIMPLIFIED_CHINESE, Language.JAPANESE, Language.KOREAN, Language.VIETNAM, Language.THAILAND,
                Language.INDONESIA};
        languageAdapter.presenter = settingPresenter;
        // Initial and current start equal, so the current choice can later be compared with the
        // stored language.
        languageAdapter.initialLanguage = language;
        languageAdapter.currentLanguage = language;
        this.adapter = languageAdapter;
        this.recyclerView.setAdapter(languageAdapter);
        // The top-right button starts disabled, so showLanguageTab cannot run from it until
        // something enables the button.
        setTopRightButtonEnabled(false);
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        this.finish();
    }

    @Override
    public void onTopRightButtonPressed(View v) {
        super.onTopRightButtonPressed(v);
        showLanguageTab();
    }

    private void showLanguageTab() {
        DialogShowRequest printDialog = DialogManager.forFragmentManager(this.getSupportFragmentManager());
        LanguageSelectDialog languageTabFragment = new LanguageSelectDialog(this.presenter);
        // The dialog opens on the choice the adapter holds now, which may differ from the stored
        // initial language.
        languageTabFragment.language = adapter.currentLanguage;
        printDialog.adapter = languageTabFragment;
        printDialog.show("LanguageActivity");
    }

}
