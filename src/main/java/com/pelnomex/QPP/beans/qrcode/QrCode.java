/*
 * Turns the raw text of a scanned QR code into a typed object. valueOf URL-decodes the text when
 * it is a valid URL and classifies it by host, path and prefix. It then splits comma-separated
 * payloads into uid, pid, amount, user name, keys and token according to the type. Callers may
 * then attach a User, Product or NFT through setters; setUser and setProduct fill uid and pid from
 * them. Later checks such as isEnableScan compare the attached product against the scanned pid,
 * and isWrongScan judges a link against the scanner state.
 */
package com.pelnomex.QPP.beans.qrcode;

import android.net.Uri;
import android.util.Log;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QrCode implements Serializable {

    private QrcodeType type = QrcodeType.OTHER;
    private ScannerState state;
    private String content;

    private long pid;
    private long uid;
    private String userName = "";
    private long amount;
    private String token = "";
    /**
     * Holds the extra comma-separated fields of a voucher (from the fourth on) or the single key
     * field of an identify code.
     */
    private List<String> keys = new ArrayList<>();

    private User user;
    private Product product;
    private AppLinkInfo appLinkInfo;

    /**
     * These three flags are only set and read through their accessors; nothing in this class sets
     * them.
     */
    private boolean isDisplayQrcode;
    private boolean isDisplayComprehensive;
    private boolean isEnablePunchTicket;

    private NFT nft;

    /**
     * Field parsing uses Long.parseLong without a catch, so a voucher or identify code with a
     * non-numeric id or amount field makes valueOf throw NumberFormatException.
     */
    public static QrCode valueOf(String content, ScannerState state) {
        // The undecoded text is kept for the dynamic-link branch, which reads its query parameter
        // from the original encoding.
        String rawContent = content;
        if (ProductRules.isValidUrl(content)) {
            content = Uri.decode(content);
        }

        boolean isAppLink;
        // Text such as "T:12,34" parses as an opaque URI with a null host, so getHost().equals
        // throws and the catch marks it as not an app link.
        try {

            Uri uri = Uri.parse(content);

            isAppLink = (uri.getHost().equals("www.app-host.example") || uri.getHost().equals("app-host.example")) ? uri.getPath().startsWith("/app/") : false;

        } catch (Exception e) {
            isAppLink = false;
        }

        // Order matters: an app link is tested before the generic URL test, so matching URLs
        // become APP_LINK rather than URL_LINK.
        QrcodeType qrcodeType;
        if (isAppLink) {
            qrcodeType = QrcodeType.APP_LINK;
        } else if (content.startsWith("https://links.app-host.example")) {
            qrcodeType = QrcodeType.DYNAMIC_LINK;
        } else if (content.startsWith("T:")) {
            qrcodeType = QrcodeType.VOUCHER;
        } else if (content.startsWith("I:")) {
            qrcodeType = QrcodeType.IDENTIFY;
        } else if (ProductRules.isValidUrl(content)) {
            qrcodeType = QrcodeType.URL_LINK;
        } else {
            qrcodeType = QrcodeType.OTHER;
        }

        QrCode qrCode = new QrCode();
        qrCode.state = state;
        qrCode.type = qrcodeType;
        qrCode.content = content;
        // Comma splitting is done for every type, but only the voucher and identify branches use
        // the pieces.
        String[] keys = content.split(",");

        switch (qrcodeType) {
            case VOUCHER:
                // Expected layout is "T:uid,pid,amount,key...". For example, "T:12,34,500,abc,def"
                // gives uid 12, pid 34, amount 500 and keys [abc, def].
                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    switch (i) {
                        case 0:
                            qrCode.setUid(Long.parseLong(key.replace("T:", "")));
                            break;
                        case 1:
                            qrCode.setPid(Long.parseLong(key));
                            break;
                        case 2:
                            qrCode.setAmount(Long.parseLong(key));
                            break;
                        default:
                            qrCode.addKey(key);
                    }
                }

                // A voucher scanned with no explicit state is treated as a punch-ticket scan.
                if (state == ScannerState.NONE) {
                    qrCode.state = ScannerState.PUNCH_TICKET;
                }
                break;
            case IDENTIFY:
                // Expected layout is "I:uid,name,pid,key,token". Any field past the fifth also
                // goes to setToken, so the last one wins.
                for (int i = 0; i < keys.length; i++) {
                    String key = keys[i];
                    switch (i) {
                        case 0:
                            qrCode.setUid(Long.parseLong(key.replace("I:", "")));
                            break;
                        case 1:
                            qrCode.setUserName(CryptUtils.decodeBase64IfEncoded(key));
                            break;
                        case 2:
                            qrCode.setPid(Long.parseLong(key));
                            break;
                        case 3:
                            qrCode.addKey(key);
                            break;
                        default:
                            qrCode.setToken(key);
                    }
                }
                break;
            case APP_LINK:
                qrCode.setAppLinkInfo(AppLinkInfo.valueOf(content));

                // In trade-product scanning an app link is not handled as a link. The type is set
                // to OTHER and only the uid is taken, and only when the link is comprehensive
                // info.
                if (state == ScannerState.TRADE_PRODUCT) {
                    AppLinkInfo info = qrCode.getAppLinkInfo();
                    qrCode.type = QrcodeType.OTHER;
                    if (info instanceof LinkInfoComprehensive)
                        qrCode.uid = ((LinkInfoComprehensive) info).getUid();
                }

                break;
            case DYNAMIC_LINK:
                // If parsing fails, appLinkInfo stays null and the failure is only logged. getType
                // then keeps reporting DYNAMIC_LINK.
                try {
                    Uri uri = Uri.parse(rawContent);
                    String link = uri.getQueryParameter("link");
                    qrCode.setAppLinkInfo(AppLinkInfo.valueOf(link));
                } catch (Exception e) {
                    Log.e("ParseDynamicLinkFailed", e.getMessage());
                }
                break;
        }

        return qrCode;
    }

    public void addKey(String key) {
        keys.add(key);
    }

    public long getAmount() {
        return amount;
    }

    public AppLinkInfo getAppLinkInfo() {
        return appLinkInfo;
    }

    public String getContent() {
        return content;
    }

    /**
     * Scales the raw integer amount by the product's decimal position before formatting. Without
     * an attached product there is no scale, so it returns an empty string.
     */
    public String getDisplayAmount() {
        if (product == null) return "";
        return NumberFormatUtils.formatDecimalUnlimited(NumberFormatUtils.toScaledDecimal(product.getDefineFloatPosition(), this.amount));
    }

    /**
     * Without a product it returns an empty Photo. Custom special cards load a gallery image
     * chosen by the card's image index. Every other sub kind builds an identity-card path from
     * pid, the creator hash and a hash of the scanned uid.
     */
    public Photo getIdentifyCardPhoto() {
        if (product == null) {
            return new Photo();
        }

        ProductSubKind subKind = product.getSubKind();
        String hashUid = product.getHashCreatorUid();
        ImageTimestamp imageTimestamp;
        switch (subKind) {
            default:
                String uuid = com.pelnomex.QPP.utils.KeyCryptoUtils.hashUserId(uid);
                imageTimestamp = ImageTimestamp.create(PhotoPathUtils.identityCardPath(pid, hashUid, uuid));
                break;
            case CUSTOM_SPECIAL_CARD:
                IdentifyCard identifyCard = product.getIdentifyCard();
                imageTimestamp = ImageTimestamp.create(PhotoPathUtils.galleryImagePath(pid, identifyCard.getImgIndex(), hashUid));
                break;
        }

        return imageTimestamp.getPhoto();
    }

    public List<String> getKeys() {
        return keys;
    }

    public NFT getNft() {
        return nft;
    }

    public long getPid() {
        return pid;
    }

    public Product getProduct() {
        return product;
    }

    public ScannerState getScanState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    /**
     * A dynamic link that resolved to app link info is reported as APP_LINK, so callers can handle
     * both the same way.
     */
    public QrcodeType getType() {
        if (type == QrcodeType.DYNAMIC_LINK && appLinkInfo != null) {
            return QrcodeType.APP_LINK;
        }
        return type;
    }

    public long getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDisplayComprehensive() {
        return isDisplayComprehensive;
    }

    public boolean isDisplayQrcode() {
        return isDisplayQrcode;
    }

    public boolean isEnablePunchTicket() {
        return isEnablePunchTicket;
    }

    /**
     * A scan is allowed when no product is attached, or when the attached product's id equals the
     * pid read from the code.
     */
    public boolean isEnableScan() {
        return product == null || product.getId() == this.pid;
    }

    public boolean isSpecifying() {
        return product != null;
    }

    /**
     * True only when the scanner is in one of the five listed states and the link is anything
     * other than comprehensive info. Every other state accepts any link.
     */
    public boolean isWrongScan(AppLink appLink) {
        boolean isCapture;
        switch (state) {
            case REQUEST_TRANSFER:
            case TRANSFER_COMMODITY:
            case PUNCH_TICKET:
            case DISPLAY_PERSONAL_INFO:
            case DISPLAY_COMMODITY:
                isCapture = true;
                break;
            default:
                isCapture = false;
                break;
        }

        return isCapture && appLink != AppLink.COMPREHENSIVE_INFO;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAppLinkInfo(AppLinkInfo appLinkInfo) {
        this.appLinkInfo = appLinkInfo;
    }

    public void setDisplayComprehensive(boolean displayComprehensive) {
        isDisplayComprehensive = displayComprehensive;
    }

    public void setDisplayQrcode(boolean displayQrcode) {
        isDisplayQrcode = displayQrcode;
    }

    public void setEnablePunchTicket(boolean enablePunchTicket) {
        isEnablePunchTicket = enablePunchTicket;
    }

    /**
     * Replaces the list reference itself, so later addKey calls append to the list passed in.
     */
    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public void setNft(NFT nft) {
        this.nft = nft;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    /**
     * The pid is only filled from the product while it is still 0. A pid parsed from the code is
     * kept, so isEnableScan can detect a mismatch.
     */
    public void setProduct(Product product) {
        this.product = product;

        if (product != null && pid == 0) {
            pid = product.getId();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Unlike setProduct, a non-null user always overwrites uid, even one already parsed from the
     * code.
     */
    public void setUser(User user) {
        this.user = user;
        if (user != null) {
            uid = user.getId();
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public enum QrcodeType {
        VOUCHER, IDENTIFY, APP_LINK, DYNAMIC_LINK, URL_LINK, OTHER
    }
}
