package app.callback;

import com.pelnomex.QPP.database.bean.market.Suggestion;

import java.util.List;

import app.callbacks.BaseCallback;

/**
 * Receives the search suggestions.
 */
public interface SuggestionView extends BaseCallback
{
    void onSuggestions(List<Suggestion> suggestions);
}
