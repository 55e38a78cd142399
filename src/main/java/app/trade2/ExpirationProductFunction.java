package app.trade2;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

import java.util.ArrayList;

public final class ExpirationProductFunction implements gb.o_2<TagsInfo, ArrayList<Object>>,
        db.g_2 {
    @Override
    public void a(final db.f_2 emitter) throws Exception {
        // Reads the expiration product list from the database, emits it once and then completes.
        emitter.onNext(DataBase.edit().getExpirationProductList());
        emitter.onComplete();
    }

    @Override
    public ArrayList<Object> apply_2(final TagsInfo info) throws Exception {
        return new ArrayList<>();
    }
}
