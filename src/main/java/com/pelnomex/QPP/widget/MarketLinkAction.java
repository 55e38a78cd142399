/*
 * A tappable underlined span that records an analytics event and hands its URL to the presenter's
 * resolve method on each tap.
 */
package com.pelnomex.QPP.widget;

import com.raltarex.others.UnderlinedClickableSpan;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.AnalyticsHelper;

public final class MarketLinkAction extends UnderlinedClickableSpan {

    private final MemberPresenter presenter;
    private final String url;

    public MarketLinkAction(MemberPresenter presenter,String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public final void onSpanClick() {
        AnalyticsHelper.logFromSource("UniversalLink","OpenMarketExchangePage");
        // The presenter decides where the URL leads; the span only carries it.
        presenter.resolve(url);
    }
}
