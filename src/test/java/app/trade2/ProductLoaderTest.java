/*
 * Checks the product page's ownership query against the test server. A signed-in owner makes an
 * item, queries it, and reads the claims out of the returned token. A query for an id the server
 * lacks must fail with error code 3.
 */
package app.trade2;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnomex.QPP.beans.Token;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.exceptions.DexException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductLoaderTest {
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The product page's ownership query (40): a token naming the account and the item, none for an item the server lacks. */
    @Test
    public void ownershipTokenNamesTheAccountAndItsItem() throws Exception {
        ViewRecorder.online(886912345678L);
        Product lamp = ViewRecorder.made(886912345678L, "Lamp");
        Token token = (Token) ProductLoader.queryOwnership(lamp.getCreatorID(), lamp.getId(), "").blockingFirst();
        // The token's middle dot-separated segment is base64url JSON; the URL decoder is used
        // because that alphabet differs from standard Base64 and it also accepts the segment
        // without padding.
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.getToken().split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(886912345678L, claims.get("sub").getAsLong());
        assertEquals(lamp.getId(), claims.get("target").getAsLong());

        // One past the made item's id is taken as absent; awaitDone bounds the wait at ten seconds
        // before the error predicate is checked.
        ProductLoader.queryOwnership(lamp.getCreatorID(), lamp.getId() + 1, "").test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> ((DexException) e).getErrorCode() == 3);
    }
}
