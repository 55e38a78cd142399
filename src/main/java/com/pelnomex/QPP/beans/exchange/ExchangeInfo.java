/*
 * Holds what is needed to show one exchange: an amount, the user it targets, the product or NFT
 * involved, a description and a list of options. create copies these from an authority result and
 * then picks the exchange type from the product. getDisplayTitle fills a string resource with the
 * product or NFT name, the amount and the creator name. The name getters fall back to placeholder
 * text when the parts they read are null, so the title can always be built.
 */
package com.pelnomex.QPP.beans.exchange;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;

import java.io.Serializable;
import java.util.List;

import com.pelnomex.QPP.utils.StringResourcesKt;

public class ExchangeInfo implements Serializable {

    private String description;
    /**
     * Starts as NONE and stays NONE unless create finds a supported product.
     */
    private ExchangeType type = ExchangeType.NONE;
    private long amount;
    private User creator;
    private Product product;
    private NFT nft;
    private List<Option> options;

    /**
     * The product in the authority result must be non-null, because its id is read directly with
     * no check.
     */
    public static ExchangeInfo create(ExchangeAuthorityResult exchangeAuthorityResult,
                                      String description,
                                      List<Option> options) {
        ExchangeInfo exchangeInfo = new ExchangeInfo();
        exchangeInfo.amount = exchangeAuthorityResult.getExchangeAmount();
        exchangeInfo.creator = exchangeAuthorityResult.getExchangeTarget();
        exchangeInfo.product = exchangeAuthorityResult.getProduct();
        exchangeInfo.nft = exchangeAuthorityResult.getNft();
        exchangeInfo.description = description;
        exchangeInfo.options = options;

        ExchangeType exchangeType = ExchangeType.NONE;
        Product product = exchangeInfo.product;
        // The system NFT product id is checked first, so an NFT exchange is recognised whatever
        // kind that product reports.
        if (product.getId() == SystemProductKind.NFT.getValue()) {
            exchangeType = ExchangeType.NFT;
        } else {
            ProductKind productKind = product.getKind();
            // Only two kinds are handled here; any other product kind leaves the type as NONE.
            switch (productKind) {
                case DIGIT_PRODUCT:
                case VIRTUAL_TREASURE:
                    // The two cases share one branch and map to the ExchangeType of the same name.
                    exchangeType = productKind == ProductKind.DIGIT_PRODUCT ?
                            ExchangeType.DIGIT_PRODUCT :
                            ExchangeType.VIRTUAL_TREASURE;
                    break;
            }
        }

        exchangeInfo.type = exchangeType;
        return exchangeInfo;
    }

    /**
     * Used for the title; if there is no creator it returns a fixed placeholder.
     */
    public String getCreatorName() {
        return creator != null ? creator.getName() : "unKnown";
    }

    public String getDescription() {
        return description;
    }

    /**
     * Arguments are passed in the order the resource expects: product name, amount as a plain
     * decimal string, then creator name.
     */
    public String getDisplayTitle() {
        return StringResourcesKt.getFormattedString(
                R.string.exchange_info_title,
                getProductName(),
                String.valueOf(amount),
                getCreatorName());
    }

    public List<Option> getOptions() {
        return options;
    }

    /**
     * Returns "unknown" only when neither a usable NFT nor a product is present.
     */
    public String getProductName() {
        String name = "unknown";
        switch (type) {
            case NFT:
                // With no break outside this check, an NFT exchange with a null nft falls through
                // to default and uses the product name instead.
                if (nft != null) {
                    name = nft.getName();
                    break;
                }
            default:
                if (product != null) {
                    name = product.getName();
                }
                break;
        }

        return name;
    }

    public ExchangeType getType() {
        return type;
    }

    public enum ExchangeType {
        DIGIT_PRODUCT, VIRTUAL_TREASURE, NFT, NONE
    }
}
