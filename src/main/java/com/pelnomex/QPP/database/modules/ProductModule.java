/*
 * Bundles twenty product-side model classes into one Realm library module. They cover the product
 * itself, its tags, descriptions, links, possession, extra and text data, questionnaires, votes,
 * topics, identify cards and publication details, plus Receipt and Sundry from the transactions
 * package. RecentProduct sits in the products package but is registered by MetaModule instead.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;

import io.realm.annotations.RealmModule;

/**
 * The class list runs over three lines; a model class belongs to this module only if it is named
 * here.
 */
@RealmModule(classes = {Product.class, Tag.class, DescriptionInfo.class, LinkInfo.class, ExternalLink.class, PossessInfo.class, Receipt.class, Sundry.class
, ExtraInfo.class, TextData.class, Element.class, TagsInfo.class, Questionnaire.class, VoteInfo.class, DigitExtras.class, Topic.class, IdentifyCard.class
, PublicationInfo.class, OpenButtonInfo.class, VoteRecord.class}, library = true)
public class ProductModule {
}
