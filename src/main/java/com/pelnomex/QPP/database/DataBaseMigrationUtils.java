/*
 * Builds and patches Realm schemas during migration by reflecting over entity classes.
 * createOrUpdateSchema adds each missing declared field of a class to the table named after its
 * simple name. For linked classes and list element classes it recurses first, so their tables
 * exist before the link is added. Each updateVersion method adds the tables and fields for one
 * schema step, then reshapes stored data through the DynamicRealm, for example by removing fields,
 * moving a primary key or filling new links. Fields already present are left alone, so running
 * createOrUpdateSchema against an up-to-date table adds nothing.
 */
package com.pelnomex.QPP.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.RealmLong;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.chat.Message;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.user.User;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户数据库升级帮组类
 */
public class DataBaseMigrationUtils {

    /**
     * 创建或更新数据库模式
     *
     * @param schemaCache 数据库模式
     * @param clazz       要更新的数据库模块实例
     * @return 相应表的模式。
     */
    public static RealmObjectSchema createOrUpdateSchema(RealmSchema schemaCache, @NonNull Class<?> clazz) {

        // Only fields declared on the class itself are read, so inherited fields are not added.
        // The table is keyed by simple name, so two classes with the same simple name in different
        // packages map to one table.
        Field[] declaredFields = clazz.getDeclaredFields();//获取实例中所有字段值 属性等
        String className = clazz.getSimpleName();//返回该实例的简单名
        RealmObjectSchema tableSchema;
        if (schemaCache.contains(className)) {//判断该表名是否存在,存在在取出
            tableSchema = schemaCache.get(className);//获取已有的表模式
        } else {//不存在，新生成
            // The new table is registered before its fields are walked, so later lookups of the
            // same name through contains find it instead of creating it again.
            tableSchema = schemaCache.create(className);//新建表模式
        }
        if (null != tableSchema) {//判断当前建起的DatebaseTable 是否为空

            for (Field field : declaredFields) {//遍历字段数组
                String fieldName = field.getName();//获取字段名称
                Class<?> fieldType = field.getType();//获取字段数据类型
                boolean isIgnore = field.isAnnotationPresent(Ignore.class);//判断字段是否包含Ignore属性
                if (isIgnore) continue;//如果包含当前字段变量继续循环 不执行后面条件
                boolean isPrimaryKey = field.isAnnotationPresent(PrimaryKey.class);//判断当前是否是主键
                // Existing fields are skipped before any type check, so their types and attributes
                // are never changed here and no field is removed; removals happen in the
                // updateVersion methods.
                if (tableSchema.hasField(fieldName)) continue;//字段已存在则跳过

                if (isPrimaryKey) {//判断当前是否是主键
                    tableSchema
                            .addField(fieldName, fieldType, FieldAttribute.PRIMARY_KEY);//创建主键

                } else {//非主键字段
                    boolean isRealmList = fieldType.equals(RealmList.class);//判断字段变量是否为 RealmList
                    // Only direct subclasses of RealmObject count as links; a class that reaches
                    // RealmObject through an intermediate parent, or implements RealmModel
                    // instead, takes the plain addField branch.
                    boolean isRealmModel = fieldType.getSuperclass()!=null && fieldType.getSuperclass().equals(RealmObject.class);;//判断字段变量是否为 RealmObject 子类

                    if (isRealmList) {//如果变量为 RealmList类数据

                        final Type type = field.getGenericType();//获取字段泛型类型
                        // The cast needs the field to be declared with a type argument. For
                        // RealmList<RealmLong>, the RealmLong table is built or extended first and
                        // then used as the list's element schema.
                        Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();//获取实际类型变量
                        if(actualTypeArguments.length>0) {
                            Class<?> subClass = (Class<?>) actualTypeArguments[0];//获取RealmList元素类型
                            tableSchema.addRealmListField(fieldName, createOrUpdateSchema(schemaCache, subClass));//创建或更新单个数据库模式
                        }

                    } else if (isRealmModel) {//如果变量为 RealmModel类数据 接受实体类
                        tableSchema
                                .addRealmObjectField(fieldName
                                        , createOrUpdateSchema(schemaCache
                                                , fieldType));

                    } else {//当变量为原始数据类型
                        // Any other type goes to addField with its Java class, so it must be a
                        // type Realm accepts for a plain column.
                        tableSchema.addField(fieldName, fieldType);//将字段名称转换成对应的类型保存在表数据库对应字段

                    }


                }

            }
        }

        return tableSchema;
    }

    @SuppressWarnings("unchecked")

    public static LinkedHashMap<Class<?>, RealmObjectSchema> createOrUpdateSchemas(RealmSchema schemaCache, Class<?>... classes) {
        // LinkedHashMap keeps the argument order. A class passed twice keeps a single entry.
        // Tables created for nested links exist in the schema but are not in the map.
        LinkedHashMap<Class<?>, RealmObjectSchema> schemasMap = new LinkedHashMap<>();
        for (Class<?> clazz : classes) {
            schemasMap.put(clazz, createOrUpdateSchema(schemaCache, clazz));//创建或更新单个数据库模式
        }
        return schemasMap;
    }

    /**
     * {@link User}
     */
    @Nullable
    private static DynamicRealmObject findOwnerUser(DynamicRealm realm) {
        // Only the first Owner row is read; the result is its user link, or null when there is no
        // Owner row or the link is empty.
        DynamicRealmObject owner = realm.where("Owner").findFirst();//获取 Owner 对象
        if (null != owner) {
            return owner.getObject("user");
        }
        return null;
    }

    /**
     * 更新当前版本的升级保存
     */
    public static void updateVersion_1(RealmSchema schemaCache, final DynamicRealm realm) {
        createOrUpdateSchemas(schemaCache, TextData.class);
        RealmObjectSchema suggestionSchema = schemaCache.get("Suggestion");
        if (null != suggestionSchema) {
            // The current primary key is dropped, query is indexed and made the key unless it
            // already is, and then the id column is removed if it exists.
            suggestionSchema
                    .removePrimaryKey()//删除主键
                    .addIndex("query");
            if (!"query".equals(suggestionSchema.getPrimaryKey())) {
                suggestionSchema.addPrimaryKey("query");//添加主键
            }
            if (suggestionSchema.hasField("id")) {//如果该表存在 id
                suggestionSchema.removeField("id");
            }
        }

    }

    /**
     * 版本_ 2
     */
    public static void updateVersion_2(RealmSchema schemaCache, DynamicRealm realm) {
        // RealmLong and ReadBadge tables are created or extended before the ReadBadge cleanup
        // below, so the lookup that follows finds the table.
        createOrUpdateSchemas(schemaCache, RealmLong.class, ReadBadge.class);

        RealmObjectSchema readBadgeSchema = schemaCache.get("ReadBadge");
        if (null != readBadgeSchema) {
            if (readBadgeSchema.hasField("isRead")) {
                readBadgeSchema.removeField("isRead");
            }

            // Every stored ReadBadge row is deleted after isRead is dropped, so the table is empty
            // when the migration ends.
            realm.where("ReadBadge")
                    .findAll()
                    .deleteAllFromRealm();
        }

    }

    /**
     * 当前版本更新保存
     */
    public static void updateVersion_3(RealmSchema schemaCache, DynamicRealm realm) {
        createOrUpdateSchemas(schemaCache, ExtraInfo.class, IdentifyCard.class);
    }

    /**
     * 当前版本更新保存
     */
    public static void updateVersion_4(final RealmSchema schemaCache, final DynamicRealm realm) {
        // The returned map supplies the ChatSetting and ChatInfo schemas used as link targets
        // below; both classes are in this list, so those lookups are not null.
        Map<Class<?>, RealmObjectSchema> schemasMap = createOrUpdateSchemas(schemaCache
                , BarterReceipt.class
                , BarterInfo.class
                , PopularTagInfo.class
                , PopularTag.class
                , ChatInfo.class
                , ChatSetting.class
                , ChatRoom.class
                , Message.class
                , Sundry.class
                , Receipt.class
                , NFTFilterInfo.class
                , NFT.class
                , Note.class
                , RequestInfo.class);

        RealmObjectSchema popularTagSchema = schemaCache.get("PopularTag");
        RealmObjectSchema chatSettingSchema = schemasMap.get(ChatSetting.class);//获取得到的模式
        RealmObjectSchema chatInfoSchema = schemasMap.get(ChatInfo.class);//获取得到的模式

        if(popularTagSchema!=null){
            if(popularTagSchema.hasField("name")) {
                popularTagSchema.removeField("name");//删除名字
            }
        }

        RealmObjectSchema settingSchema = schemaCache.get("Setting");//遍历查找给定的表
        if (null != settingSchema) {//如果当前表（数据库）已经存在
            // Adds a chatSetting link to Setting and fills it on every existing Setting row with a
            // new object from ChatSetting.createDynamicObject, so old rows do not keep an empty
            // link.
            settingSchema.addRealmObjectField("chatSetting", chatSettingSchema)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("chatSetting", ChatSetting.createDynamicObject(realm));
                        }
                    });
        }

        RealmObjectSchema ownerSchema = schemaCache.get("Owner");
        if (null != ownerSchema) {
            ownerSchema
                    .addRealmObjectField("chatInfo", chatInfoSchema)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // The lookup runs for each Owner row and always reads the first Owner,
                            // so every Owner row gets a ChatInfo built from that one user's id; if
                            // that user is missing, chatInfo stays null.
                            DynamicRealmObject owner = findOwnerUser(realm);//获取得到的数据库对象
                            if (null != owner) {
                                obj.set("chatInfo",
                                       //将给定的属性名称的值设置为给定的值。
                                        ChatInfo.createDynamicObject(realm
                                                , //获取聊天信息的动态对象
                                                        owner.getLong("id")
                                                ));
                            }
                        }
                    });

        }
    }

    /**
     * 当前版本更新保存
     */
    public static void updateVersion_5(RealmSchema schemaCache, DynamicRealm realm) {
        // Only adds the DigitExtras table or its new fields; no stored rows are changed.
        createOrUpdateSchemas(schemaCache, DigitExtras.class);
    }

    /**
     * 更新当前版本保存
     */
    public static void updateVersion_6(RealmSchema schemaCache, DynamicRealm realm) {
        createOrUpdateSchemas(schemaCache, TagsInfo.class);
    }

    /**
     * 更新当前版本保存
     */
    public static void updateVersion_7(final RealmSchema schemaCache, final DynamicRealm realm) {
        createOrUpdateSchemas(schemaCache, SecuritySetting.class);
        RealmObjectSchema settingSchema = schemaCache.get("SecuritySetting");
        if (null != settingSchema) {
            // Every SecuritySetting row present during migration gets isStoreRemind set to true,
            // rather than the false that a newly added boolean column holds.
            settingSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                  obj.setBoolean("isStoreRemind", true);
                }
            });

        }
    }

    /**
     * 版本更新
     */
    public static void updateVersion_8(RealmSchema schemaCache, DynamicRealm realm) {

        // Rerunning the schema builder on existing entity classes adds only the fields the classes
        // now declare that the tables lack; existing columns stay as they are.
        createOrUpdateSchemas(schemaCache, Product.class
                ,User.class);
    }

    /**
     * 更新当前版本保存
     */
    public static void updateVersion_9(RealmSchema schemaCache, DynamicRealm realm) {
        // Same pattern as the previous step, picking up newly declared fields of Setting and
        // SecuritySetting.
        createOrUpdateSchemas(schemaCache, Setting.class,SecuritySetting.class);
    }

}
