package app.callbacks;

import com.pelnomex.QPP.database.bean.market.Suggestion;

import java.util.List;

/**
 * 搜索建议回调接口
 * 提供搜索建议加载完成后的交互方法
 */
public interface SuggestionCallback extends app.callbacks.BaseCallback {
    /**
     * 当搜索建议加载完成时调用
     * 
     * @param suggestions 加载到的搜索建议列表
     */
    void onSuggestionsLoaded(List<Suggestion> suggestions);
}
