/*
 * Holds a Realm-stored user record whose primary key id also carries the phone number with its
 * calling-code prefix, and derives phone, calling code, share links and chat-room keys from that
 * number. Static create factories build users from ids or server responses, hashing the id into
 * hashUid and pointing the photo and wallpaper timestamps at paths built from that hash. The
 * list-returning factories hand lookup and creation to DataBase.edit(). Enum-valued columns are
 * stored as ints and converted in their getters, and several display-name methods choose among
 * name, nickName and contactName by status and verification kind. Public accessors read and write
 * the backing fields through the realmGet$/realmSet$ pairs at the end of the class.
 */
package com.pelnomex.QPP.database.bean.user;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.apis.response.favorites.ContactListSelectResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoSelectResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectFuzzyNameResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;
import com.pelnomex.QPP.beans.BornYear;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.enums.Education;
import com.pelnomex.QPP.enums.Occupation;
import com.pelnomex.QPP.enums.Sex;
import com.pelnomex.QPP.enums.UpdateState;
import com.pelnomex.QPP.enums.UserGroupType;
import com.pelnomex.QPP.enums.UserKind;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.enums.VerificationKind;
import com.pelnomex.QPP.enums.VipStatus;
import com.pelnomex.QPP.utils.KeyCryptoUtils;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoPathUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import config.AppConfig;
import phone.CallingCodeUtils;

public class User extends RealmObject {
    /**
     * Primary key; factories set it to the uid, and getPhone, getCallingCode, getDisplayPhone and
     * the share links all parse or print its decimal digits.
     */
    @PrimaryKey
    private long id;
    /**
     * Result of KeyCryptoUtils.hashUserId(id); the factories use it to build the profile photo and
     * wallpaper paths.
     */
    private String hashUid;
    /**
     * Factories fill this with the decimal string of id; getQueryID returns it.
     */
    private String s_id;// 手机号
    private String name;
    private String nickName;
    private String contactName;
    /**
     * The constructor sets this false; create(UserData) is the factory here that sets it true.
     */
    private boolean isUpload;
    /**
     * getDisplayPublicID zero-pads this to ten digits.
     */
    private long publicID;
    private String info;//个人简介
    /**
     * Stored as the int value of a VerificationKind; a value that maps to OFFICIAL makes
     * isOfficial true, which changes which name the display methods pick.
     */
    private int verifyKind;//验证信息
    private int education;//教育水平
    private int occupation;//职业
    private int sex;//性别
    private int updateState;//更新状态
    /**
     * Stored as the int value of a UserStatus; isSystemProvider and isUnknown compare the raw int,
     * while getStatus converts it back to the enum.
     */
    private int status;//USER_STATUS
    private int bornYear;//出生年份
    private int vipStatus;//VIP状态
    private long statusChangedTimeMills;
    /**
     * Zero means not cached; setCache writes the current time or zero, and isCache tests for a
     * positive value.
     */
    private long writeToCacheTimeMills;
    private long infoSyncTimeMills;//信息拉取时间
    @Ignore
    boolean isSelf;/////当前用户是否是我自己
    @Ignore
    private boolean isSuspended;
    @Ignore
    private boolean isChecked;
    /**
     * When this is null, getPhoto falls back to the built-in user icon.
     */
    private ImageTimestamp photoTimeStamp;
    private ImageTimestamp wallPaperTimeStamp;
    @Ignore
    private LastLoginResult lastLoginResult;
    ///这个用户属于哪种交易类型
    @Ignore
    private Target.Kind tradeUserKind;
    /////是否是跟踪的用户
    @Ignore
    private boolean isTracked;
    @Ignore
    private UserGroupType userGroupType;

    /**
     * Strings start as empty rather than null, and enum columns start at their NONE, NORMAL or MAN
     * values, so a fresh user has status NONE until a factory or caller changes it.
     */
    public User() {
        setName("");
        setNickName("");
        setContactName("");
        setInfo("");
        setVerifyKind(VerificationKind.NORMAL.getValue());
        setEducation(Education.NONE);
        setOccupation(Occupation.NONE);
        setSex(Sex.MAN);
        setUpdateState(UpdateState.NORMAL);
        setStatus(UserStatus.NONE);
        setUpload(false);
        tradeUserKind = Target.Kind.PHONE;
        userGroupType = UserGroupType.NONE;
    }

    /**
     * Removes the calling code only when it is a leading prefix of the id's digits; for example,
     * with id 85212345678 and a calling code of 852 this returns 12345678. If the id is only the
     * calling code, the remainder is empty and Long.parseLong throws NumberFormatException.
     */
    public long getPhone() {
        String callCode = String.valueOf(getCallingCode());
        String phone = String.valueOf(getId());
        // 只去掉开头的区号
        if (phone.startsWith(callCode)) {
            phone = phone.substring(callCode.length());
        }
        return Long.parseLong(phone);
    }

    public String getContactName() {
        return realmGet$contactName();
    }

    /**
     * The id must be set before hashUserId runs, because the hash is computed from getId(); status
     * is left at NONE from the constructor.
     */
    public static User create(long uid) {
        User user = new User();
        user.realmSet$id(uid);
        user.realmSet$s_id(String.valueOf(uid));
        String hashUid = KeyCryptoUtils.hashUserId(user.getId());
        user.realmSet$hashUid(hashUid);
        user.realmSet$photoTimeStamp(ImageTimestamp.create(PhotoPathUtils.profilePhotoPath(hashUid)));
        user.realmSet$wallPaperTimeStamp(ImageTimestamp.create(PhotoPathUtils.profileWallpaperPath(hashUid)));
        return user;
    }

    /**
     * Math.random() is in [0, 1), so the cast gives 0 to 999999 and the +1 makes it 1 to 1000000;
     * for example, 0.4567891 gives 456789 + 1, which is "User456790".
     */
    public static String createRandomName() {
        String pre = "User";
        int randomNumber = (int) (Math.random() * 1000000) + 1;
        return pre + randomNumber;
    }

    /**
     * The id is the UserKind's value and the status is SYSTEM_PROVIDER, so getPhoto and
     * getWallpaper return built-in resources even though image timestamps are still created here.
     */
    public static User createSysProvider(UserKind kind) {
        User user = new User();
        user.realmSet$id(kind.getValue());
        user.realmSet$s_id(String.valueOf(user.getId()));
        user.realmSet$status(UserStatus.SYSTEM_PROVIDER.getValue());
        user.realmSet$name(kind.getName());
        String hashUid = KeyCryptoUtils.hashUserId(user.getId());
        user.realmSet$hashUid(hashUid);
        user.realmSet$photoTimeStamp(ImageTimestamp.create(PhotoPathUtils.profilePhotoPath(hashUid)));
        user.realmSet$wallPaperTimeStamp(ImageTimestamp.create(PhotoPathUtils.profileWallpaperPath(hashUid)));
        return user;
    }

    /**
     * Builds through create(uid, status), then overwrites name with a random "User" name and
     * resets info to empty.
     */
    public static User createWithRandomName(long uid, UserStatus status) {
        User user = create(uid, status);
        user.realmSet$name(createRandomName());
        user.realmSet$info("");
        return user;
    }

    /**
     * 构建user
     *
     * @param status 关系类型
     */
    public static User create(long uid, UserStatus status) {
        // Same steps as create(uid), plus setStatus(status), which calls status.getValue(), so
        // status must not be null.
        User user = new User();
        user.realmSet$id(uid);
        user.realmSet$s_id(String.valueOf(uid));
        user.setStatus(status);
        String hashUid = KeyCryptoUtils.hashUserId(user.getId());
        user.realmSet$hashUid(hashUid);
        user.realmSet$photoTimeStamp(ImageTimestamp.create(PhotoPathUtils.profilePhotoPath(hashUid)));
        user.realmSet$wallPaperTimeStamp(ImageTimestamp.create(PhotoPathUtils.profileWallpaperPath(hashUid)));
        return user;
    }

    public static List<User> create(UserSelectFuzzyNameResponse response) {
        // Lookup and creation of the whole list are left to the database helper.
        return DataBase.edit().getOrCreateUsers(response.getUserDataList());
    }

    public static List<User> create(ContactListSelectResponse response) {
        return DataBase.edit().getOrCreateContactUsers(response.getContactList());
    }

    public static List<User> create(List<Long> ids, UserSelectMultiInfoResponse response) {
        // With no response, the ids are still resolved, using an empty info list.
        if (response == null) {
            return DataBase.edit().getOrCreateUsers(ids, new ArrayList<>());
        }
        return DataBase.edit().getOrCreateUsers(ids, response.getUserInfos());
    }

    public static User create(long uid, UserSelectInfoResponse response) {
        // Reuses the stored user when one exists, otherwise builds a new one, then overwrites only
        // name, info and verifyKind from the response.
        User cUser = DataBase.edit().getUserByID(uid);
        if (cUser == null) {
            cUser = User.create(uid);
        }
        /////更新相关信息
        cUser.realmSet$name(response.getName());
        cUser.realmSet$info(response.getInfo());
        cUser.realmSet$verifyKind(response.getVerificationType());
        // An UNKNOWN user is moved to NONE so that the display-name methods stop returning an
        // empty string for it.
        if (cUser.isUnknown()) {
            cUser.setStatus(UserStatus.NONE);
        }
        return cUser;
    }

    /**
     * 构建user
     */
    public static User create(UserData user_data) {
        // Status becomes SELF only when ProductRules.isOwnUser accepts the id; otherwise it stays
        // at the constructor's NONE.
        User user = new User();
        user.realmSet$id(user_data.getId());
        user.realmSet$s_id(String.valueOf(user_data.getId()));
        user.setUpload(true);
        user.realmSet$info(user_data.getInfo());
        user.realmSet$name(user_data.getName());
        user.realmSet$verifyKind(user_data.getVerificationType());
        if (ProductRules.isOwnUser(user_data.getId())) {
            user.setStatus(UserStatus.SELF);
        }
        String hashUid = KeyCryptoUtils.hashUserId(user.getId());
        user.realmSet$hashUid(hashUid);
        user.realmSet$photoTimeStamp(ImageTimestamp.create(PhotoPathUtils.profilePhotoPath(hashUid)));
        user.realmSet$wallPaperTimeStamp(ImageTimestamp.create(PhotoPathUtils.profileWallpaperPath(hashUid)));
        return user;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getInfo() {
        return realmGet$info();
    }

    public void setInfo(String info) {
        this.realmSet$info(info);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public boolean isUpload() {
        return realmGet$isUpload();
    }

    public void setUpload(boolean upload) {
        this.realmSet$isUpload(upload);
    }

    public String getNickName() {
        return realmGet$nickName();
    }

    public void setNickName(String nickName) {
        this.realmSet$nickName(nickName);
    }

    /**
     * Returns the full id digits, including the calling-code prefix, unlike getPhone.
     */
    public String getDisplayPhone() {
        String phoneNumber = String.valueOf(getId());
        return phoneNumber;
    }

    public void setContactName(String contactName) {
        realmSet$contactName(contactName);

    }

    /**
     * An UNKNOWN user gets ""; otherwise the result is name when it is non-empty, or the localized
     * unknown placeholder.
     */
    @Deprecated
    public String getDisplayName() {
        String name = StringResourcesKt.getLocalizedString(R.string.string_parameter_unknown);
        if (isUnknown()) {
            name = "";
            return name;
        }
        // 如果用户有名字就用名字
        if (!TextUtils.isEmpty(realmGet$name())) {
            name = realmGet$name();
        }
        return name;
    }

    /**
     * An UNKNOWN user gets ""; otherwise nickName wins over name, and the localized unknown
     * placeholder is used when both are empty.
     */
    @Deprecated
    public String getDisplayNameForContact() {
        String name = StringResourcesKt.getLocalizedString(R.string.string_parameter_unknown);
        if (isUnknown()) {
            name = "";
            return name;
        }
        // 玩家信息
        // 如果用户有昵称就用昵称
        if (!TextUtils.isEmpty(realmGet$nickName())) {
            name = realmGet$nickName();
        } else if (!TextUtils.isEmpty(realmGet$name())) {
            name = realmGet$name();
        }
        return name;
    }

    /**
     * Official users show their name; every other user shows the id digits.
     */
    @Deprecated
    public String getTradeProcessDisplayName() {
        if (isOfficial()) {
            return getName();
        } else {
            return String.valueOf(getId());
        }

    }

    /**
     * 官方用户只用name字段
     */
    public String getDisplayNameNew() {
        // For non-official users the order is nickName, then name, then contactName, and
        // contactName is consulted only when both are empty and the status is CONTACT or
        // CONTACT_FAVORITE; in all other empty cases the localized placeholder remains.
        String name = StringResourcesKt.getLocalizedString(R.string.string_parameter_unknown);
        if (isUnknown()) {
            name = "";
            return name;
        }
        if (isOfficial()) {
            if (!TextUtils.isEmpty(realmGet$name())) {
                name = realmGet$name();
            }

        } else {
            // 玩家信息
            // 如果用户有昵称就用昵称
            if (!TextUtils.isEmpty(realmGet$nickName())) {
                name = realmGet$nickName();
            } else if (!TextUtils.isEmpty(realmGet$name())) {
                name = realmGet$name();

            } else if (isContact()) {
                name = realmGet$contactName();
            }
        }

        return name;
    }

    public String getHashUid() {
        return realmGet$hashUid();
    }

    public ImageTimestamp getPhotoTimeStamp() {
        return realmGet$photoTimeStamp();
    }


    public ImageTimestamp getWallPaperTimeStamp() {
        return realmGet$wallPaperTimeStamp();
    }

    /**
     * Passes the full id string to CallingCodeUtils; getPhone, getLocalNotifyLocale and
     * getShareUrl all rely on this value.
     */
    public int getCallingCode() {
        String callCode = String.valueOf(getId());
        return CallingCodeUtils.getCallingCode(callCode);
    }

    public UserStatus getStatus() {
        return UserStatus.findTypeByValue(realmGet$status());
    }

    public void setStatus(UserStatus status) {
        this.realmSet$status(status.getValue());
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    public void setSuspended(boolean isSuspended) {
        this.isSuspended = isSuspended;
    }

    public VipStatus getVipStatus() {
        return VipStatus.fromValue(realmGet$vipStatus());
    }

    public void setVipStatus(int vipStatus) {
        this.realmSet$vipStatus(vipStatus);
    }

    public long getStatusChangedTimeMills() {
        return realmGet$statusChangedTimeMills();
    }

    public void setStatusChangedTimeMills(long statusChangedTimeMills) {
        this.realmSet$statusChangedTimeMills(statusChangedTimeMills);
    }

    /**
     * The null check runs before the system-provider check, so a missing timestamp never reaches
     * getPhoto() on it.
     */
    public Photo getPhoto() {
        if ((null == realmGet$photoTimeStamp())) {
            return Photo.fromResource(R.mipmap.main_ic_user);
        }
        if (isSystemProvider()) {
            return Photo.fromResource(R.mipmap.main_ic_user);
        }
        return realmGet$photoTimeStamp().getPhoto();
    }

    public String getPhotoUrl() {
        return getPhoto().getString();
    }

    /**
     * System providers and users without a wallpaper timestamp get a built-in drawable instead of
     * the stored wallpaper. Whichever photo is returned has its degree set to -90.
     */
    public Photo getWallpaper() {
        Photo photo;
        if (isSystemProvider() || null == realmGet$wallPaperTimeStamp()) {
            photo = Photo.fromResource(R.drawable.im_chat_connecting_radar);
        } else {
            photo = realmGet$wallPaperTimeStamp().getPhoto();
        }
        photo.rotation = -90.0F;
        return photo;
    }

    public String getWallpaperUrl() {
        return getWallpaper().getString();
    }

    /**
     * True once setCache(true) has stored a timestamp, and false again after setCache(false)
     * writes zero.
     */
    public boolean isCache() {
        return realmGet$writeToCacheTimeMills() > 0;
    }

    public void setCache(boolean isCache) {
        realmSet$writeToCacheTimeMills(isCache ? System.currentTimeMillis() : 0);
    }

    public String getQueryID() {
        return realmGet$s_id();
    }

    public void setBornYear(BornYear bornYear) {
        realmSet$bornYear(bornYear.getYear());
    }

    public void setInfoSyncTimeMills(long infoSyncTimeMills) {
        this.realmSet$infoSyncTimeMills(infoSyncTimeMills);
    }

    /**
     * Returns false for any serverTimeMills; the argument is not read.
     */
    public boolean isPersonalInfoChanged(long serverTimeMills) {
        return false;
    }

    /**
     * Sex and bornYear are copied as raw ints, while occupation and education go through their
     * enum parse and are stored back as getValue().
     */
    public void setPersonalInfoData(PersonalInfoSelectResponse resp) {
        realmSet$sex(resp.getSex());
        setOccupation(Occupation.parse(resp.getOccupation()));
        Education education = Education.parse(resp.getEducation());
        setEducation(education);
        realmSet$bornYear(resp.getBornYear());
    }

    public BornYear getBornYear() {
        return BornYear.parse(realmGet$bornYear());
    }

    public Education getEducation() {
        return Education.findTypeByValue(realmGet$education());
    }

    public void setEducation(Education education) {
        this.realmSet$education(education.getValue());
    }

    public Occupation getOccupation() {
        return Occupation.findTypeByValue(realmGet$occupation());
    }

    public void setOccupation(Occupation occupation) {
        this.realmSet$occupation(occupation.getValue());
    }

    public Sex getSex() {
        return Sex.findTypeByValue(realmGet$sex());
    }

    public void setSex(Sex sex) {
        this.realmSet$sex(sex.getValue());
    }

    public void setVerifyKind(int verifyKind) {
        this.realmSet$verifyKind(verifyKind);
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * 获取V认证类型
     */
    public VerificationKind getVerifyKind() {
        return VerificationKind.findKindByValue(this.realmGet$verifyKind());
    }

    /**
     * 是否是官方类型的用户
     */
    public boolean isOfficial() {
        return getVerifyKind() == VerificationKind.OFFICIAL;
    }

    /**
     * True only when both info and name are empty; TextUtils.isEmpty counts null as empty.
     */
    public boolean isDetailEmpty() {
        return TextUtils.isEmpty(realmGet$info()) && TextUtils.isEmpty(realmGet$name());
    }

    /**
     * Compares the raw stored int, so no enum lookup is involved.
     */
    public boolean isSystemProvider() {
        return realmGet$status() == UserStatus.SYSTEM_PROVIDER.getValue();
    }

    public boolean isUnknown() {
        return realmGet$status() == UserStatus.UNKNOWN.getValue();
    }

    /**
     * CONTACT_FAVORITE makes both isContact and isFavorite true.
     */
    public boolean isContact() {
        switch (getStatus()) {
            case CONTACT:
            case CONTACT_FAVORITE:
                return true;
        }
        return false;
    }

    public boolean isFavorite() {
        switch (getStatus()) {
            case FAVORITE:
            case CONTACT_FAVORITE:
                return true;
        }
        return false;
    }

    /**
     * Only VERIFIED counts; every other VipStatus value gives false.
     */
    public boolean isVip() {
        return realmGet$vipStatus() == VipStatus.VERIFIED.getValue();
    }

    public UpdateState getUpdateState() {
        return UpdateState.findTypeByValue(realmGet$updateState());
    }

    public void setUpdateState(UpdateState updateState) {
        this.realmSet$updateState(updateState.getValue());
    }

    public void setLastLoginResult(LastLoginResult lastLoginResult) {
        this.lastLoginResult = lastLoginResult;
    }

    /**
     * Maps the id itself to a UserKind; createSysProvider uses UserKind values as ids, so those
     * users map back to their kind.
     */
    public UserKind getUserKind() {
        return UserKind.findTypeByValue(getId());
    }

    /**
     * Returns the stored copy for this id when the database has one, otherwise this object;
     * nothing is written.
     */
    public User ensureUserIsNew() {
        User cacheUser = DataBase.edit().getUserByID(getId());
        if (cacheUser != null) {
            return cacheUser;
        }
        return this;
    }

    public String getInviteCode() {
        return String.valueOf(getId());
    }

    /**
     * The smaller id always goes first, so both participants build the same key; for example, ids
     * 100 and 200 give "100_200" from either side. Equal ids give "x_x".
     */
    public String getChatRoomID() {
        // 比较一下大小，然后把小的放前面，大的放后面
        long mine = getId();
        long mid = ServerHelper.getInstance().getUserId();
        if (mid < mine) {
            return mid + "_" + mine;
        } else {
            return mine + "_" + mid;
        }
    }

    /**
     * 是否是我自己用户类型
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * Calling codes 852, 853 and 886 select Traditional Chinese; any other code, including zero,
     * selects English.
     */
    public Locale getLocalNotifyLocale() {
        return getCallingCode() == 852 || getCallingCode() == 853 || getCallingCode() == 886 ? Locale.TRADITIONAL_CHINESE : Locale.ENGLISH;
    }

    public Target.Kind getTradeUserKind() {
        return tradeUserKind;
    }

    public void setTradeUserKind(Target.Kind tradeUserKind) {
        this.tradeUserKind = tradeUserKind;
    }

    //是否是跟踪的用户

    public boolean isTracked() {
        return isTracked;
    }

    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }

    // 展示用户详情身份码
    public String getDisplayProductInfoName() {
        // UNKNOWN users get ""; SYSTEM users get their display name plus " QPP"; everyone else
        // gets the full id, a space, and the official or nickname-first name, for example
        // "85212345678 Ann".
        if (isUnknown()) {
            return "";
        }
        if (getUserKind() == UserKind.SYSTEM) {
            return getDisplayName() + " QPP";
        }
        return getDisplayPhone() + " " + (isOfficial() ? getDisplayName() : getDisplayNameForContact());
    }

    public String getDisplayProductInfoPublicId() {
        // The same cases as getDisplayProductInfoName, but ordinary users get the localized label,
        // the ten-digit public id, a space, and the nickname-first name.
        if (isUnknown()) {
            return "";
        }
        if (getUserKind() == UserKind.SYSTEM) {
            return getDisplayName() + " QPP";
        }
        return StringResourcesKt.getLocalizedString(R.string.string_parameter_publicid) + getDisplayPublicID() + " " + getDisplayNameForContact();
    }


    public long getPublicID() {
        return realmGet$publicID();//用户公用id
    }

    public void setPublicID(long publicID) {
        this.realmSet$publicID(publicID);
    }

    public String getDisplayPublicID() {
        // Pads with leading zeros to at least ten digits, so 12345 becomes "0000012345"; longer
        // values keep all of their digits.
        DecimalFormat decimalFormat = new DecimalFormat("0000000000");
        return decimalFormat.format(getPublicID());
    }

    //我的市场分享链接
    public String getMarketShareUrl() {
        // The query argument is "sharer=" followed by the full id, which is passed with the link
        // value and language code into the configured share-URL format.
        String sharer = "sharer=";
        sharer += String.valueOf(getId());
        return StringResourcesKt.format(AppConfig.getShareUrlFormat(), AppLink.USER_MARKET_INFO.getValue(), sharer, MiscUtils.getLanguageCode());
    }

    ///我的分享链接
    public String getShareUrl() {
        // phoneNumber is the full id including its prefix, and areaCode is appended only for a
        // non-zero calling code; for example, id 85212345678 with code 852 gives
        // "phoneNumber=85212345678&areaCode=852".
        String url = AppLink.USER_INFO.getValue();
        long uid = getId();
        int callingCode = getCallingCode();
        String args = "phoneNumber=" + uid;
        if (callingCode != 0) {
            args += "&areaCode=" + callingCode;
        }
        return StringResourcesKt.format(AppConfig.getShareUrlFormat(), url, args, MiscUtils.getLanguageCode());
    }

    public LastLoginResult getLastLoginResult() {
        return lastLoginResult;
    }

    public UserGroupType getUserGroupType() {
        return userGroupType;
    }

    public void setUserGroupType(UserGroupType userGroupType) {
        this.userGroupType = userGroupType;
    }

    /**
     * Copies only the three name fields from the other user; every other field is left as it was.
     */
    public void updateName(User user) {
        realmSet$name(user.getName());
        realmSet$nickName(user.getNickName());
        realmSet$contactName(user.getContactName());

    }


    /**
     * The realmGet$/realmSet$ pairs read and write the backing fields directly, and all public
     * getters and setters above go through them.
     */
    public String realmGet$hashUid() {
        return hashUid;
    }

    public void realmSet$hashUid(String hashUid) {
        this.hashUid = hashUid;
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public ImageTimestamp realmGet$photoTimeStamp() {
        return photoTimeStamp;
    }

    public void realmSet$photoTimeStamp(ImageTimestamp photoTimeStamp) {
        this.photoTimeStamp = photoTimeStamp;
    }

    public ImageTimestamp realmGet$wallPaperTimeStamp() {
        return wallPaperTimeStamp;
    }

    public void realmSet$wallPaperTimeStamp(ImageTimestamp wallPaperTimeStamp) {
        this.wallPaperTimeStamp = wallPaperTimeStamp;
    }


    public String realmGet$s_id() {
        return s_id;
    }

    public void realmSet$s_id(String sid) {
        this.s_id = sid;
    }

    public String realmGet$nickName() {
        return nickName;
    }

    public void realmSet$nickName(String nickName) {
        this.nickName = nickName;
    }

    public String realmGet$contactName() {
        return contactName;
    }

    public void realmSet$contactName(String contactName) {
        this.contactName = contactName;
    }

    public long realmGet$publicID() {
        return publicID;
    }

    public void realmSet$publicID(long publicID) {
        this.publicID = publicID;
    }

    public String realmGet$info() {
        return info;
    }

    public void realmSet$info(String info) {
        this.info = info;
    }

    public int realmGet$verifyKind() {
        return verifyKind;
    }

    public void realmSet$verifyKind(int verifyKind) {
        this.verifyKind = verifyKind;
    }

    public int realmGet$education() {
        return education;
    }

    public void realmSet$education(int education) {
        this.education = education;
    }

    public int realmGet$occupation() {
        return occupation;
    }

    public void realmSet$occupation(int occupation) {
        this.occupation = occupation;
    }

    public int realmGet$sex() {
        return sex;
    }

    public void realmSet$sex(int sex) {
        this.sex = sex;
    }

    public int realmGet$updateState() {
        return updateState;
    }

    public void realmSet$updateState(int updateState) {
        this.updateState = updateState;
    }

    public int realmGet$status() {
        return status;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public int realmGet$bornYear() {
        return bornYear;
    }

    public void realmSet$bornYear(int bornYear) {
        this.bornYear = bornYear;
    }

    public int realmGet$vipStatus() {
        return vipStatus;
    }

    public void realmSet$vipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public long realmGet$statusChangedTimeMills() {
        return statusChangedTimeMills;
    }

    public void realmSet$statusChangedTimeMills(long statusChangedTimeMills) {
        this.statusChangedTimeMills = statusChangedTimeMills;
    }

    public long realmGet$writeToCacheTimeMills() {
        return writeToCacheTimeMills;
    }

    public void realmSet$writeToCacheTimeMills(long writeToCacheTimeMills) {
        this.writeToCacheTimeMills = writeToCacheTimeMills;
    }

    public long realmGet$infoSyncTimeMills() {
        return infoSyncTimeMills;
    }

    public void realmSet$infoSyncTimeMills(long infoSyncTimeMills) {
        this.infoSyncTimeMills = infoSyncTimeMills;
    }

    public boolean realmGet$isUpload() {
        return isUpload;
    }

    public void realmSet$isUpload(boolean upload) {
        isUpload = upload;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
