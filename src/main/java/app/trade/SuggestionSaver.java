package app.trade;

import android.text.TextUtils;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.Suggestion;

/**
 * Runnable that saves a keyword as a suggestion to the database if it's not empty.
 */
public final class SuggestionSaver implements Runnable {

    public final String keyword;

    public SuggestionSaver(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void run() {
        // Whitespace-only keywords are skipped; the untrimmed keyword is what gets stored.
        if (!TextUtils.isEmpty(keyword.trim())) {
            DataBase.edit().writeOrUpdateSuggestion(Suggestion.create(keyword));
        }
    }
}
