/*
 * Stores an NFT's exchange settings in Realm under the NFT key as two ints. The nested enums turn
 * those ints back into values by ordinal, with `NONE` as the fallback.
 */
package com.pelnomex.QPP.database.bean.nfts;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ExchangeData;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;

import io.realm.annotations.PrimaryKey;

public class NftExchangeInfo extends RealmObject {
    @PrimaryKey
    private String key;
    private int type;
    private int textType;

    public NftExchangeInfo() {

    }

    public static NftExchangeInfo create(String key,
                                         ExchangeData exchangeData){
        NftExchangeInfo bean = new NftExchangeInfo();
        bean.key = key;
        // A null `exchangeData` leaves both ints at 0, which maps to `NONE`.
        if (exchangeData != null){
            bean.type = exchangeData.getTypeInt();
            bean.textType = exchangeData.getTextIndex();
        }
        return bean;
    }

    public TextType getTextType() {
        return TextType.findTypeByValue(textType);
    }

    public NftExchangeInfo.Type getType(){
        return NftExchangeInfo.Type.findTypeByValue(type);
    }

    public enum Type{
        NONE,
        NORMAL;

        /**
         * Matches by ordinal, so 1 gives `NORMAL` and any unknown value such as 5 gives `NONE`.
         * Reordering the constants changes what stored ints mean.
         */
        public static NftExchangeInfo.Type findTypeByValue(int value){
            for(NftExchangeInfo.Type type :values() ){
                if(type.ordinal() == value){
                    return type;
                }
            }
            return NONE;
        }
    }

    public enum TextType{
        NONE;

        /**
         * With only `NONE` declared, every stored value maps to `NONE`.
         */
        public static NftExchangeInfo.TextType findTypeByValue(int value){
            for(NftExchangeInfo.TextType type :values() ){
                if(type.ordinal() == value){
                    return type;
                }
            }
            return NONE;
        }

        public int getDisplayStringResId(){
            switch (this){
                case NONE:
                default:
                    return R.string.str_exchange;
            }
        }

        public String getDisplayValue(){
            return StringResourcesKt.getLocalizedString(getDisplayStringResId());
        }

        public int getValue(){
            return ordinal();
        }
    }
}
