/*
 * Wraps each Section given to accept in an ExpandableSection and appends it to the list it was
 * built with. A forEach over sections therefore yields header models in the same order.
 */
package com.pelnomex.QPP.design.market.exchange.info.adapter;

import com.pelnomex.QPP.database.bean.nfts.Section;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class SectionCollector implements Consumer {

    public final ArrayList sections;

    public SectionCollector(ArrayList sections) {
        this.sections = sections;
    }

    @Override
    public final void accept(Object data) {
        Section section = (Section) data;
        ExchangeMarketNftInfoAdapter.ExpandableSection model = new ExchangeMarketNftInfoAdapter.ExpandableSection(section);
        sections.add(model);
    }
}
