/*
 * Shows each entry of languages as a row, with the one equal to currentLanguage checked. A tap
 * takes the row's language from its tag, rebinds every row so the check moves, and, when the
 * hosting activity is a ConnectConsoleActivity, enables its top-right button only while the pick
 * differs from initialLanguage. A null languages array gives an empty list.
 */
package languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.setting.presenter.SettingPresenter;
import com.pelnomex.QPP.enums.Language;

import uiutils.ScreenUtils;

/**
 * The language list: one checked row for the chosen language. Choosing another one enables the
 * screen's confirm button while it differs from the language the screen opened with.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    public Language[] languages;
    public SettingPresenter presenter;
    public Language initialLanguage;
    public Language currentLanguage;

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        Language language = languages[position];
        holder.nameView.setText(language.getSettingDisplayTitle());
        // Enum constants compare by reference, so exactly the row holding currentLanguage is
        // checked.
        holder.nameView.setChecked(language == currentLanguage);
        // The tag carries the language to onClick, so the holder needs no position lookup.
        holder.itemView.setTag(language);
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.length;
    }

    public final class LanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final CheckedTextView nameView;

        public LanguageHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.language_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            currentLanguage = (Language) v.getTag();
            // Every row is rebound because the previously checked row may be anywhere in the list.
            notifyDataSetChanged();
            // Other host activities get the new selection but no button update.
            if (ScreenUtils.getActivity(v.getContext()) instanceof ConnectConsoleActivity) {
                ((ConnectConsoleActivity<?>) ScreenUtils.getActivity(v.getContext())).setTopRightButtonEnabled(currentLanguage != initialLanguage);
            }
        }
    }
}
