package app.trade2;

import com.pelnomex.QPP.database.bean.products.Product;

/**
 * Maps a Product to its questionnaire, so the input must be a Product.
 */
public final class QuestionnaireExtractor implements gb.o_2 {
    @Override
    public final Object apply_2(Object obj) throws Exception {
        return ((Product) obj).getQuestionnaire();
    }
}
