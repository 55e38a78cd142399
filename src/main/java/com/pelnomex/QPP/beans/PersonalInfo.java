/*
 * Builds a profile summary for an owner from two sources: the matching User loaded from the local
 * database, and five system-product balances picked out of the owner's possession records. Most
 * getters pass straight through to the User. The count getters format the stored longs with
 * separators, and getFuelCost renders a scaled decimal. Every User-based getter except isVIP
 * expects create to have found a user.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class PersonalInfo implements Serializable {
    /**
     * The same object is also attached to the Owner passed to create.
     */
    private User user;
    private long qppCoin;
    private long createCount;
    private long putOnSaleCount;
    private long transferCount;
    private long fuelCost;


    /**
     * Mutates the given Owner: its user is replaced with the one fetched by its user ID, so
     * callers see the loaded user on the owner afterwards.
     */
    public static PersonalInfo create(Owner owner, List<PossessInfo> possessInfoList) {
        User user = DataBase.edit().getUserByID(owner.getUserID());

        owner.setUser(user);

        PersonalInfo info = new PersonalInfo();
        info.user = user;

        // Each record is matched to a system product kind by its product ID. Kinds other than the
        // five cases below are skipped, and when two records share a kind the later one wins.
        for (PossessInfo item : possessInfoList) {
            long productID = item.getProductID();

            SystemProductKind kind = SystemProductKind.findKindByValue(productID);
            switch (kind) {
                case QPP_COIN:
                    info.qppCoin = item.getRemainAmount();
                    break;
                case CREATE:
                    info.createCount = item.getRemainAmount();
                    break;
                case LAUNCHED:
                    info.putOnSaleCount = item.getRemainAmount();
                    break;
                case TRANSFER:
                    info.transferCount = item.getRemainAmount();
                    break;
                case CROSS_BORDER_FUE_COST:
                    info.fuelCost = item.getRemainAmount();
                    break;
            }
        }
        return info;
    }

    public String getCreateCount() {
        return NumberFormatUtils.formatLongWithSeparators(this.createCount);
    }

    public String getDisPlayQppCoin() {
        return NumberFormatUtils.formatLongWithSeparators(this.qppCoin);
    }

    public String getDisplayPublicId() {
        return StringResourcesKt.getLocalizedString(R.string.publicId) + " " + getPublicID();
    }

    /**
     * Zero returns "0" directly. Any other raw value becomes a decimal with six places, with
     * trailing zeros then stripped.
     */
    public String getFuelCost() {
        String result = "0";

        if (this.fuelCost != 0) {
            BigDecimal value = NumberFormatUtils.toScaledDecimal(6, this.fuelCost);

            // A zero result is reset to scale 0 so it prints as "0" and not with trailing decimal
            // zeros.
            if (value.signum() == 0) {
                value = new BigDecimal(BigInteger.ZERO, 0);
            } else {
                value = value.stripTrailingZeros();
            }
            // toPlainString avoids the exponent notation that stripTrailingZeros can produce. For
            // example, a value of 100 strips to 1E+2 but still prints as "100".
            result = value.toPlainString();
        }
        return result;
    }

    public String getInfo() {
        return user.getInfo();
    }

    public String getName() {
        return user.getName();
    }

    /**
     * Returns the user's numeric ID as text.
     */
    public String getPhone() {
        return String.valueOf(user.getId());
    }

    public Photo getPhoto() {
        return user.getPhoto();
    }

    public String getPublicID() {
        return user.getDisplayPublicID();
    }

    public String getPutOnSaleCount() {
        return NumberFormatUtils.formatLongWithSeparators(this.putOnSaleCount);
    }

    public long getQppCoin() {
        return this.qppCoin;
    }

    public String getShareUrl() {
        return user.getShareUrl();
    }

    public String getTransferCount() {
        return NumberFormatUtils.formatLongWithSeparators(this.transferCount);
    }

    public long getUid() {
        return this.user.getId();
    }

    public User getUser() {
        return user;
    }

    public VerificationKind getVerificationKind() {
        return user.getVerifyKind();
    }

    public Photo getWallpaper() {
        return user.getWallpaper();
    }

    /**
     * The only getter that tolerates a missing user; it returns false instead of throwing.
     */
    public boolean isVIP() {
        boolean result = false;

        if (user != null) {
            result = user.isVip();
        }
        return result;
    }
}
