/*
 * Holds the deposit address for one chain type, persisted by Realm with the type's int as primary
 * key. It also holds an export fee and a load state, which are `@Ignore`d and so live only in
 * memory. Fee checks compare that fee with the remaining amount of the system product
 * `CROSS_BORDER_FUE_COST`, looked up fresh on each call.
 */
package com.pelnomex.QPP.database.bean.nfts;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;

import java.math.BigDecimal;
import java.math.BigInteger;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ChainDepositInfo extends RealmObject {
    @PrimaryKey
    private int type;
    private String address;

    /**
     * Not persisted; it must be set with `setExportFee` after each load, or it reads 0.
     */
    @Ignore
    private long exportFee;
    /**
     * Not persisted; records read back from Realm do not get the constructor default, so this can
     * be null.
     */
    @Ignore
    private DataState state;

    public ChainDepositInfo(){
        this.state = DataState.NONE;
    }

    public static ChainDepositInfo create(ChainType type,
                                          String address){
        ChainDepositInfo info = new ChainDepositInfo();
        info.type = type.getValue();
        info.address = address;
        return info;
    }

    public String getAddress() {
        return address;
    }

    public DataState getDataState() {
        return state;
    }

    public String getDisplayExportFee(){
        // Zero is replaced by a plain unscaled zero so it prints "0". Non-zero values have
        // trailing zeros stripped, and `toPlainString` avoids exponent form: a stripped 100 would
        // be 1E+2 but prints "100".
        BigDecimal exportFeeDecimal = NumberFormatUtils.toScaledDecimal(6, exportFee);
        return StringResourcesKt.getFormattedString(R.string.str_chain_export_fee_hint,
                (exportFeeDecimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : exportFeeDecimal.stripTrailingZeros()).toPlainString());
    }

    public String getDisplayRemainFueCostAmount(){
        Product product = ProductUtils.findSystemProduct(SystemProductKind.CROSS_BORDER_FUE_COST);
        return product != null ? product.getDisplayRemainAmount() : "";
    }

    public long getExportFee() {
        return exportFee;
    }

    public long getRemainFueCost(){
        // Returns 0 when the system product is not found, which makes `isFeeEnough` false for any
        // non-negative fee.
        Product product = ProductUtils.findSystemProduct(SystemProductKind.CROSS_BORDER_FUE_COST);
        return product != null ? product.getRemainAmount() : 0;
    }

    public ChainType getType(){
        return ChainType.findTypeByValue(type);
    }

    public boolean isAddressEmpty(){
        return TextUtils.isEmpty(address);
    }

    public boolean isFeeEnough() {
        // The comparison is strict: a remaining amount equal to the fee counts as not enough.
        return getRemainFueCost() > exportFee;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDataState(DataState state) {
        this.state = state;
    }

    public void setExportFee(long exportFee) {
        this.exportFee = exportFee;
    }
}
