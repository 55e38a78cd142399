/*
 * Stores extra details for one product id as a Realm record: the product kind, a metadata JSON
 * string, the last update time, and nested DigitExtras and Questionnaire records. Every factory
 * starts from create(long), which builds both nested records. The kind-specific factories then set
 * the kind and replace the matching nested record with one built from API data. isNeedUpdate uses
 * the kind to choose which nested record's data state to check. The parsed MetaData is ignored by
 * Realm, so it must be supplied through setMetaData on each instance.
 */
package com.pelnomex.QPP.database.bean.products;

import com.pelnomex.QPP.apis.beans.ItemExtraData;
import com.pelnomex.QPP.apis.beans.QuestionnaireExtraData;
import com.pelnomex.QPP.beans.meta.MetaData;
import com.pelnomex.QPP.beans.meta.special.MetaDataSpecialCard;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.ProductKind;

import io.realm.RealmObject;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ExtraInfo extends RealmObject {

    @PrimaryKey
    private long id;

    private int kind;/// ProductKind
    private String metaDataJson;
    @Ignore
    private MetaData metaData;
    private long updateTimeMills;
    private DigitExtras digitExtras;
    private Questionnaire questionnaire;

    public ExtraInfo() {
    }

    /**
     * Both nested records are created for every id, so anything built by these factories has a
     * DigitExtras and a Questionnaire whatever its kind.
     */
    public static ExtraInfo create(long id) {
        ExtraInfo info = new ExtraInfo();
        info.realmSet$id(id);
        info.realmSet$digitExtras(DigitExtras.create(id));
        info.realmSet$questionnaire(Questionnaire.create(id));
        return info;
    }

    public static ExtraInfo create(long id, QuestionnaireExtraData qData) {
        ExtraInfo info = create(id);
        info.realmSet$kind(ProductKind.QUESTIONNAIRE.getValue());
        info.realmSet$questionnaire(Questionnaire.create(id, qData));
        return info;
    }

    public static ExtraInfo create(long id, ItemExtraData iData) {
        ExtraInfo info = create(id);
        info.realmSet$kind(ProductKind.DIGIT_PRODUCT.getValue());
        info.realmSet$digitExtras(DigitExtras.create(id, iData));
        return info;
    }

    /**
     * Only the JSON text is stored, and nothing here parses it into metaData.
     */
    public static ExtraInfo create(long id, String metaJson, ProductKind kind) {
        ExtraInfo info = create(id);
        info.realmSet$kind(kind.getValue());
        info.realmSet$metaDataJson(metaJson);
        return info;
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * Falls back to MetaDataSpecialCard.create() when metaData is null or of another type, so the
     * cast is attempted only on a matching instance.
     */
    public MetaDataSpecialCard getSpecialCardMetaData() {
        return this.metaData instanceof MetaDataSpecialCard ? (MetaDataSpecialCard) this.metaData : MetaDataSpecialCard.create();
    }

    /**
     * Only QUESTIONNAIRE and DIGIT_PRODUCT consult a nested data state; other kinds stay at NONE
     * and depend on the time alone. A FAILED state or an update time of 0, meaning never set,
     * always gives true. With an update time of 1000 and todayTimeMills 2000 the result is true;
     * with 3000 and a state other than FAILED it is false.
     */
    public boolean isNeedUpdate(long todayTimeMills) {
        DataState dataState = DataState.NONE;
        switch (getKind()) {
            case QUESTIONNAIRE:
                dataState = this.realmGet$questionnaire().getDataState();
                break;
            case DIGIT_PRODUCT:
                dataState = this.realmGet$digitExtras().getDataState();
                break;
        }
        return dataState == DataState.FAILED
                || realmGet$updateTimeMills() == 0
                || realmGet$updateTimeMills() < todayTimeMills;
    }

    public ProductKind getKind() {
        return ProductKind.findTypeByValue(realmGet$kind());
    }

    public String getMetaDataJson() {
        return realmGet$metaDataJson();
    }

    public void setUpdateTimeMills(long updateTimeMills) {
        this.realmSet$updateTimeMills(updateTimeMills);
    }

    public DigitExtras getDigitExtras() {
        return this.realmGet$digitExtras();
    }

    public Questionnaire getQuestionnaire() {
        return this.realmGet$questionnaire();
    }

    public void setQuestionnaire(Questionnaire questionnaire) {
        this.realmSet$questionnaire(questionnaire);
    }

    public MetaData getMetaData() {
        return this.metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public int realmGet$kind() {
        return this.kind;
    }

    public void realmSet$kind(int kind) {
        this.kind = kind;
    }

    public String realmGet$metaDataJson() {
        return this.metaDataJson;
    }

    public void realmSet$metaDataJson(String metaDataJson) {
        this.metaDataJson = metaDataJson;
    }

    public long realmGet$updateTimeMills() {
        return this.updateTimeMills;
    }

    public void realmSet$updateTimeMills(long updateTimeMills) {
        this.updateTimeMills = updateTimeMills;
    }

    public DigitExtras realmGet$digitExtras() {
        return this.digitExtras;
    }

    public void realmSet$digitExtras(DigitExtras digitExtras) {
        this.digitExtras = digitExtras;
    }

    public Questionnaire realmGet$questionnaire() {
        return this.questionnaire;
    }

    public void realmSet$questionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }
}
