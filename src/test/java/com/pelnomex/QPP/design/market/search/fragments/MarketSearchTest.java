/*
 * Robolectric tests of market search against a stub server. The server is started before each test
 * and stopped after it, with local state reset both times. One test publishes a template with a
 * single empty category and checks the NFT filter that the login loads from it. The other runs a
 * keyword search through MemberPresenter on a recording view, then loads the product market's
 * filter and expects that keyword as the first popular tag.
 */
package com.pelnomex.QPP.design.market.search.fragments;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.Sort;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.PopularTagView;
import app.callback.SearchMarketView;
import app.state.NftFilterHolder;
import stubserver.StubServer;

/** The market's search screens: what they offer comes from what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The reset comes before the server starts, so no account or filter from an earlier test
        // remains.
        ViewRecorder.fresh();
        server = ViewRecorder.server();
    }

    @After
    public void stop() {
        ViewRecorder.fresh();
        server.stop();
    }

    /** The NFT search's categories are the template the server publishes, loaded at login. */
    @Test
    public void publishedTemplateIsTheNftFilter() throws Exception {
        server.nftTemplate(JsonParser.parseString("[{\"name\":{\"US\":\"Cards\",\"defaultLanguage\":1},\"attributes\":[]}]").getAsJsonArray());
        // Cleared so that the wait below only passes on the filter that this login loads.
        NftFilterHolder.getInstance().nftFilter = null;
        ViewRecorder.online(886912345678L);
        ViewRecorder.until(() -> NftFilterHolder.getInstance().nftFilter != null);
        NftFilter filter = NftFilterHolder.getInstance().nftFilter;
        // The single published category comes second, after the prepended "all" entry.
        assertEquals(2, filter.getCategories().size()); // "all" first
        assertEquals("Cards", filter.getCategories().get(1).getName().getDisplayValue());
    }

    /** A keyword searched on the product market becomes its popular tag. */
    @Test
    public void searchedKeywordIsPopular() throws Exception {
        ViewRecorder.online(886912345678L);
        // Records calls made on its view for both callback interfaces; await waits for the named
        // call and returns the argument it received.
        ViewRecorder screen = new ViewRecorder(SearchMarketView.class, PopularTagView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(screen.view);
        presenter.searchMarket("lamp", true, ProductFilter.create(ProductKind.getInventoryFilterList()), Sort.DECREASE_TIME);
        // The search must finish before the filter is loaded, or its keyword could be missing from
        // the tags.
        screen.await("showSearchCache");
        presenter.loadMarketFilter(MarketType.PRODUCT);
        @SuppressWarnings("unchecked")
        List<PopularTag> tags = (List<PopularTag>) screen.await("showPopularTags");
        // On a fresh server, "lamp" is the only keyword searched, so it is expected first.
        assertEquals("lamp", tags.get(0).getName());
    }
}
