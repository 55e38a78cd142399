package app.trade2;

import com.pelnomex.QPP.beans.OpenResult;
import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.database.bean.products.ExternalLink;

/**
 * 取得連結開啟令牌
 */
public final class ExternalLinkOpenMapper implements gb.o_2 {

    public final ExternalLink link;
    public final LinkOpenMapper parent;

    public ExternalLinkOpenMapper(LinkOpenMapper parent, ExternalLink link) {
        this.parent = parent;
        this.link = link;
    }

    @Override
    public final Object apply_2(Object o) throws Exception {
        Token token = (Token) o;
        // The input must be a Token. The result combines the link, the token and the parent's
        // openInApp flag.
        return OpenResult.create(link, token.getToken(), parent.openInApp);
    }
}
