package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.database.bean.products.ExternalLink;

/**
 * 取得連結開啟令牌
 */
public final class ExternalLinkOpenMapper implements Function {

    public final ExternalLink link;
    public final boolean openInApp;

    public ExternalLinkOpenMapper(boolean openInApp, ExternalLink link) {
        this.openInApp = openInApp;
        this.link = link;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Token token = (Token) o;
        // The input must be a Token. The result combines the link, the token and the openInApp
        // flag.
        return OpenResult.create(link, token.getToken(), openInApp);
    }
}
