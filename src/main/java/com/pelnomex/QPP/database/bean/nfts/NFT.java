/*
 * Represents one NFT's metadata as a Realm object keyed by its metadata key. There are three
 * `parse` entry points. The marketplace and receipt-tag paths give temporary records. The
 * `UnknownNFT` path fills every field from an `NFTMetaResponse` and builds the linked
 * `BlockChain`, `ExternalLink`, `NftExchangeInfo` and `Section` objects. The block chain,
 * publisher user, read flag and possession flag are `@Ignore`d, so callers must set them again
 * after each Realm load.
 */
package com.pelnomex.QPP.database.bean.nfts;

import android.graphics.Color;
import android.text.TextUtils;

import com.pelnomex.QPP.apis.beans.MarketTrade;
import com.pelnomex.QPP.apis.response.nfts.NFTMetaResponse;
import com.pelnomex.QPP.beans.receipts.UnknownNFT;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import config.AppConfig;

public class NFT extends RealmObject {
    @PrimaryKey
    private String key;
    private String tokenID;

    private String name;
    private String description;
    private String tag;
    private String photo;
    private String backgroundColor;
    private String externalUrl;
    private String publisherCode;
    private long publisherID;

    /**
     * True for records built from partial data; only the `UnknownNFT` path with a non-null
     * response leaves it false.
     */
    private boolean isTemp;

    private ExternalLink externalLink;
    private NftExchangeInfo exchangeInfo;

    @Ignore
    private boolean isRead;
    @Ignore
    private boolean isPossessed;
    /**
     * Only set by `parse` or `setBlockChain`; a record read from Realm has it null.
     */
    @Ignore
    private BlockChain blockChain;
    @Ignore
    private User user;

    private RealmList<Section> sections;

    public NFT(){
        // Created here so `parse` can `addAll` sections and `addSection` works before the record
        // is managed.
        this.sections = new RealmList<>();
    }

    public static NFT parse(MarketTrade marketTrade){
        // Non-NFT trades return null. The temporary NFT has only key, name, image and background,
        // so `getTokenID` falls back to parsing the key.
        if(marketTrade.isNft()){
            NFT nft = new NFT();
            nft.key = marketTrade.getNftKey();
            nft.name = marketTrade.getName();
            nft.photo = marketTrade.getNftImage();
            nft.backgroundColor = marketTrade.getNftBackground();
            nft.isTemp = true;
            return nft;
        }else {
            return null;
        }
    }

    public static NFT parse(Receipt receipt, Tag tag){
        if(tag != null){
            NFTMetaResponse response = NFTMetaResponse.parse(tag);
            UnknownNFT unknownNFT = UnknownNFT.create(tag.getKey(), receipt);
            // Delegates to the full parser, then forces `isTemp` true whatever that parser set.
            NFT nft = parse(unknownNFT, response);
            nft.isTemp = true;
            return nft;
        }else {
            return null;
        }
    }

    public static NFT parse(UnknownNFT model, NFTMetaResponse response){
        NFT nft = new NFT();
        nft.key = model.getKey();
        nft.tokenID = parseTokenID(nft.key);
        // With a null response only the key and token ID are filled and the record is temporary.
        nft.isTemp = response == null;

        if(response != null){
            nft.name = response.getName();
            nft.tag = response.getTag();
            nft.description = response.getDescription();
            nft.externalUrl = response.getExternal_url();
            nft.photo = response.getImage();
            nft.publisherCode = response.getPublisher();
            nft.backgroundColor = response.getBackground_color();
            nft.sections.addAll(Section.create(nft, response));

            nft.blockChain = BlockChain.parse(model.getNftBlockchainData());

            nft.externalLink = ExternalLink.create(nft.key, response.getLinkData());
            nft.exchangeInfo = NftExchangeInfo.create(nft.key, response.getExchangeData());

            String publisher = nft.publisherCode;
            // `publisherID` is derived from the publisher code text; `getDisplayPublisher` and
            // `isSelf` use this number.
            nft.publisherID = NumberFormatUtils.parseLongOrZero(publisher);
        }

        return nft;
    }

    public static String parseTokenID(String key){
        // Takes the segment after the last colon: "abc:7" gives "7", a key with no colon is
        // returned whole, and ":" splits to an empty array and gives "".
        String[] split = key.split(":");
        if(split.length > 0){
            return split[split.length - 1];
        }
        return "";
    }

    public void addSection(int index, Section section){
        this.sections.add(index, section);
    }

    public int getBackgroundColor(){
        try {
            // Unparseable or null colour text raises an exception here, and 0 is returned instead,
            // which is fully transparent.
            return Color.parseColor(backgroundColor);
        }catch (Exception e){
            return 0;
        }
    }

    public BlockChain getBlockChain(){
        return blockChain;
    }

    public String getDescription(){
        return description;
    }


    public String getDisplayPublisher(){
        // Gives "123 name" once a publisher user is attached, otherwise only "123".
        if(user != null){
            return publisherID + " " + user.getDisplayNameNew();
        }
        return String.valueOf(publisherID);
    }

    public NftExchangeInfo getExchangeInfo(){
        return exchangeInfo;
    }

    public ExternalLink getExternalLink(){
        return externalLink;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Photo getPhoto(){
        Photo.DataKind kind = Photo.DataKind.URL;
        Photo result = new Photo();
        // The image URL serves as both the data and the key of the photo.
        result.data = photo;
        result.kind = kind;
        result.key = photo;
        result.backgroundColor = getBackgroundColor();
        return result;
    }

    public User getPublisher(){
       return user;
    }

    public long getPublisherID() {
        return publisherID;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getShareInfoUrl(){
        String shareUrl = AppLink.NFT_INFO.getValue();
        String metaID = "metadataID=" + getKey();
        String format = AppConfig.getShareUrlFormat();
        String language = MiscUtils.getLanguageCode();
        // Argument order must match the configured format: link base, then "metadataID=<key>",
        // then language code.
        return StringResourcesKt.format(format,
                shareUrl, metaID, language);
    }

    public String getTag() {
        return tag;
    }

    public String getTokenID() {
        // A stored token ID wins; records without one, such as marketplace ones, derive it from
        // the key.
        if(TextUtils.isEmpty(tokenID)){
            return parseTokenID(key);
        }
        return tokenID;
    }

    public boolean isPossessed(){
        return isPossessed;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSelf(){
        return ProductRules.isOwnUser(publisherID);
    }

    public boolean isTemp(){
        return isTemp;
    }

    public void setBlockChain(BlockChain blockChain) {
        this.blockChain = blockChain;
    }

    public void setPossessed(boolean possessed) {
        this.isPossessed = possessed;
    }

    public void setPublisher(User user) {
        this.user = user;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
