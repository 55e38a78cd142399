/*
 * Persists one blockchain record of an NFT as a Realm object keyed by "key:number". `parse` turns
 * a `BlockchainData` response into a record. The getters turn the stored ints and strings into
 * enums, display text and URLs. State and type are kept as ints and mapped back to `ChainState`
 * and `ChainType` on each read.
 */
package com.pelnomex.QPP.database.bean.nfts;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.BlockchainData;
import com.pelnomex.QPP.enums.ChainState;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;

import io.realm.annotations.PrimaryKey;
import config.AppConfig;

public class BlockChain extends RealmObject {
    private static final String ADDRESS_START_PREFIX = "0x";
    @PrimaryKey
    private String id;
    private String key;

    private int state;
    private int type;
    private String originHash;
    private String hash;
    private String address;

    /**
     * Set only by `parse`; it is not the number used in the primary key.
     */
    private long tokenID;

    /**
     * Defaults keep fresh records non-null, so `getDisplayAddress` on an unparsed record returns
     * "0x" rather than failing.
     */
    public BlockChain(){
        this.state = ChainState.NONE.getValue();
        this.type = ChainType.NONE.getValue();

        this.originHash = "";
        this.hash = "";
        this.address = "";
    }

    public static BlockChain create(String key, long tokenID){
        BlockChain chain = new BlockChain();
        chain.id = createPrimaryKey(key, tokenID);
        chain.key = key;
        return chain;
    }

    public static String createPrimaryKey(String key, long tokenID){
        return key + ":" + tokenID;
    }

    public static BlockChain parse(BlockchainData response){
        // The primary key uses the receipt serial number, while the token ID field is filled
        // separately from `getTokenID`.
        BlockChain chain = create(response.getKey(), response.getReceiptSn());
        chain.type = response.getType();
        chain.address = response.getAddress();
        chain.tokenID = response.getTokenID();
        chain.originHash = response.getHash();

        // The display hash is the text before the first underscore, so "abc_2" gives "abc". A hash
        // made only of underscores splits to an empty array and leaves `hash` as "".
        String[] sp = chain.originHash.split("_");
        if(sp.length > 0){
            chain.hash = sp[0];
        }
        return chain;
    }

    public String getAddress() {
        return address;
    }

    public String getContractAddress(){
        // Only `ETHEREUM` has a contract address string; every other type returns "".
        switch (getType()){
            case ETHEREUM:
                // reading the field makes sure the config class is initialized
                String environment = AppConfig.environment;
                ProductRules.reconnectServer();
                return StringResourcesKt.getLocalizedString(R.string.str_contract_address_ethereum);
            default:
                return "";
        }
    }

    /**
     * The prefix check is case-sensitive: "ab12" becomes "0xab12", and "0Xab12" would also get
     * "0x" added.
     */
    public String getDisplayAddress() {
        if(address.startsWith(ADDRESS_START_PREFIX)){
            return address;
        }
        return ADDRESS_START_PREFIX + address;
    }

    public String getDisplayTokenID(){
        return String.valueOf(tokenID);
    }

    public String getHash() {
        return hash;
    }

    public String getHashUrl(){
        // The URL comes from the chain type, so a record whose type maps to `NONE` gets whatever
        // `NONE` builds.
        return getType().getChainUrlWithHash(hash);
    }

    public String getKey() {
        return key;
    }

    public ChainState getState() {
        return ChainState.findStateByValue(state);
    }

    public void setState(ChainState state){
        this.state = state.getValue();
    }

    public long getTokenID() {
        return tokenID;
    }

    public ChainType getType() {
        return ChainType.findTypeByValue(type);
    }

    public boolean isComplete(){
        return getState() == ChainState.COMPLETE;
    }

    public boolean isUnknown(){
        return getState() == ChainState.NONE;
    }


}
