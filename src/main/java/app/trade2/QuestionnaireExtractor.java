/*
 * Maps a Product to its questionnaire for use as a map step in a product stream.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.Product;

public final class QuestionnaireExtractor implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return ((Product) obj).getQuestionnaire();
    }
}
