/*
 * Combines the ownership token, the parent LinkInfoMapper's argument read as a String, and the
 * product id into an OpenResult.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.Token;

/**
 * 取得連結開啟令牌
 */
public final class ProductLinkOpenResultMapper implements Function {

    public final Long id;
    public final LinkInfoMapper parent;

    public ProductLinkOpenResultMapper(LinkInfoMapper parent, Long id) {
        this.parent = parent;
        this.id = id;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Token token = (Token) o;
        // The argument is read from the parent on each call rather than at construction.
        final String data = (String) parent.argument;
        return OpenResult.create(data, token.getToken(), id.longValue());
    }
}
