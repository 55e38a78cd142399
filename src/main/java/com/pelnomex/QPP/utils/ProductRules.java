/*
 * Static business rules for drafts and products. isSketchValid checks whether a Sketch is complete
 * and removes empty vote entries from its questionnaire as a side effect. Other methods decide
 * whether a product can be launched or dispatched by a given user and whether it carries a tag or
 * physical tag. There are also phone-number and URL validation and checks against the current
 * owner held by ServerHelper. canUserOperate also looks up the remaining QPP coin balance, so that
 * system product must be findable.
 */
package com.pelnomex.QPP.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;

import java.net.URL;

public final class ProductRules {
	/**
	 * The sketch must be non-null; questionnaire sketches must also have a questionnaire, which is
	 * trimmed before any check.
	 */
	public static boolean isSketchValid(final Sketch sketch) {
		boolean isValid = true;
		final ProductKind kind = sketch.getKind();
		if (kind == ProductKind.QUESTIONNAIRE) {
			sketch.getQuestionnaire().removeEmptyVoteInfo();
		}

		// Regardless of kind, a name that is empty or contains "qpp" in any case is rejected;
		// "MyQPPCard" fails, for example.
		if (TextUtils.isEmpty(sketch.getName())
				|| sketch.getName().toLowerCase().contains("qpp")) {
			isValid = false;
		} else {
			switch (kind) {
			case UNKNOWN:
				isValid = false;
				break;
			case PHYSICAL_VOUCHER:
			case VIRTUAL_TREASURE:
				// Vouchers and treasures need a positive amount, plus a positive expiration date
				// when expiration is enabled.
				if (sketch.isUseExpiration()) {
					isValid = sketch.getExpirationDate() > 0L && sketch.getAmount() > 0L;
				} else {
					isValid =  sketch.getAmount() > 0L;
				}
				break;
			case QUESTIONNAIRE:
				final Questionnaire questionnaire = sketch.getQuestionnaire();
				questionnaire.removeEmptyVoteInfo();
				// A questionnaire needs to be modified, have a positive expire time and a type
				// other than NONE. Every topic needs a title and every vote a name; the first
				// failing topic ends the loop.
				isValid = questionnaire.isModified()
						&& questionnaire.getExpireTimeMills() > 0;
				isValid = isValid && questionnaire.getType() != Questionnaire.QuestionnaireType.NONE;

				for (final Topic topic : questionnaire.getTopics()) {
					if (TextUtils.isEmpty(topic.getTitle())) {
						isValid = false;
						break;
					}
					boolean hasEmptyVote = false;
					for (final VoteInfo voteInfo : topic.getVoteInfoList()) {
						if (TextUtils.isEmpty(voteInfo.getName())) {
							hasEmptyVote = true;
							break;
						}
					}
					if (hasEmptyVote) {
						isValid = false;
						break;
					}
				}
				break;
			case VIRTUAL_COIN:
				isValid = sketch.getAmount() > 0L;
				break;
			// Kinds not listed keep the initial true.
			default:
				break;
			}
		}

		return isValid;
	}

	public static boolean canLaunchProduct(@NonNull final Product product) {
		final TagType tagType = product.getTagType();
		// Self-made products with RANDOM or hidden-voucher tags can never be launched; all others
		// follow the product's own can-launch flag.
		switch (tagType) {
			case RANDOM:
			case HIDDEN_VOUCHER_SERIAL:
			case HIDDEN_VOUCHER_QR_CODE:
				if (product.isSelfMade()) {
					return false;
				}
				break;
			default:
				break;
		}
		return product.isCanLaunch();
	}

	public static boolean isNotRestrictedKind(@NonNull final Product product) {
		boolean notRestrictedKind;
		switch (product.getKind()) {
			// A digit product is unrestricted only when its extras carry no tag type; the tagged
			// voucher, treasure and ID card kinds are always restricted.
			case DIGIT_PRODUCT:
				final DigitExtras digitExtras = product.getDigitExtras();
				notRestrictedKind = digitExtras.getTagType() == TagType.NONE;
				break;
			case VIRTUAL_TREASURE_WITH_TAG:
			case PHYSICAL_VOUCHER:
			case HIDDEN_VOUCHER:
			case ID_CARD:
				notRestrictedKind = false;
				break;
			case QUESTIONNAIRE:
			case VIRTUAL_COIN:
			default:
				notRestrictedKind = true;
				break;
		}

		return notRestrictedKind;
	}

	public static boolean canUserOperate(@NonNull Product product, final long userID) {
		final SystemProductKind systemProductKind = product.getSystemProductKind();
		final boolean isQppCoin = systemProductKind == SystemProductKind.QPP_COIN;
		final ProductKind kind = product.getKind();

		final long remainAmount = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN)
				.getRemainAmount();

		product.getStatus();

    product.getTagsInfo();

		boolean canDispatch;

    if (isQppCoin) {
			// The condition holds for any balance above 100: 101 passes and 100 fails.
			canDispatch = remainAmount > 105 || remainAmount > 100;
    } else {
			switch (kind) {
				case VIRTUAL_COIN:
					canDispatch = true;
					break;
				// Dispatchable only when the product is not forbidden and its extras are
				// validated, and either the user is not the creator or the product may be
				// transferred back to its creator.
				case DIGIT_PRODUCT:
					final DigitExtras digitExtras = product.getDigitExtras();
					final boolean validate = digitExtras.isValidate();
					final boolean notCreator = userID != product.getCreatorID();
					final boolean transferable = digitExtras.isTransferableToCreator();
					final boolean isTransferable = transferable || notCreator;
					canDispatch = product.isForbidden();
					canDispatch = !canDispatch && validate && isTransferable;
					break;
				case ID_CARD:
					canDispatch = product.isSelfMade();
					break;
				case QUESTIONNAIRE:
					canDispatch = false;
					break;
				// Self-made tagged treasures and hidden vouchers are blocked; otherwise control
				// falls through to the default rule.
				case VIRTUAL_TREASURE_WITH_TAG:
				case HIDDEN_VOUCHER:
					if (product.isSelfMade()) {
						canDispatch = false;
						break;
					}
				// A product that is not forbidden can be dispatched only by someone other than its
				// creator; a forbidden product can be dispatched only if it is self-made.
				default:
					canDispatch = product.isForbidden();
					if (!canDispatch) {
						canDispatch = userID != product.getCreatorID();
						break;
					} else {
						canDispatch = product.isSelfMade();
						break;
					}
			}
    }

		return canDispatch;
	}

	public static boolean isNftKind(final long systemProductKindVal) {
		final SystemProductKind systemProductKind = SystemProductKind.findKindByValue(systemProductKindVal);
		return systemProductKind == SystemProductKind.NFT;
	}

	public static boolean isValidPhoneNumber(@NonNull final String cellPhone) {
		final PhoneNumberUtil phoneUtils = PhoneNumberUtil.getInstance();
		try {
			String phoneOfTemp = cellPhone;
			// The "+" makes parse with an empty region read the leading digits as a country code,
			// so "44…" is parsed as "+44…".
			if (!phoneOfTemp.startsWith("+")) {
				phoneOfTemp = "+" + phoneOfTemp;
			}
			final Phonenumber.PhoneNumber phoneNumber = phoneUtils.parse(phoneOfTemp, "");
			final boolean isValid = phoneUtils.isValidNumber(phoneNumber);
			// Numbers that libphonenumber considers valid pass; otherwise the number passes when
			// it is possible as a mobile number, including local-only numbers. Any parse error
			// gives false.
			if (isValid) {
				return true;
			}
			final PhoneNumberUtil.ValidationResult result = phoneUtils.isPossibleNumberForTypeWithReason(
					phoneNumber, PhoneNumberUtil.PhoneNumberType.MOBILE);
			return result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE
					|| result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY;
		} catch (NumberParseException e) {
			return false;
		}
	}

	public static boolean isOwnUser(final long id) {
		final Owner owner = ServerHelper.getInstance().getOwner();
		// No owner means not own. Otherwise matches either the owner's user ID or public ID.
		return owner != null && ((owner.getUserID() == id) || (owner.getPublicID() == id));
  }

	public static boolean isOfficialUser() {
		final Owner owner = ServerHelper.getInstance().getOwner();
		// No owner or no user means not official.
		final User user = owner != null ? owner.getUser() : null;
		final boolean isOfficialUser;
		if (user != null) {
			isOfficialUser = user.isOfficial();
		} else {
			isOfficialUser = false;
		}

		return isOfficialUser;
	}

	public static boolean isSystemProductKindValue(final long kind) {
		// Because && binds tighter than ||, this is true for values in the inclusive range
		// CREATE..CROSS_BORDER_FUE_COST, or for the NFT value alone.
		return kind >= SystemProductKind.CREATE.getValue() && kind <= SystemProductKind.CROSS_BORDER_FUE_COST.getValue()
				|| kind == SystemProductKind.NFT.getValue();
	}

	public static boolean hasTagType(@Nullable final Product product) {
		boolean hasTagType = false;
		if (product != null) {
			final ProductKind kind = product.getKind();
			switch (kind) {
			// A digit product has a tag when its extras' tag type is not NONE; otherwise only
			// physical vouchers, hidden vouchers and tagged virtual treasures count.
			case DIGIT_PRODUCT:
				final DigitExtras digitExtras = product.getDigitExtras();
				final boolean isNone = digitExtras.getTagType() == TagType.NONE;
				hasTagType = !isNone;
				break;
			default:
				hasTagType = kind == ProductKind.PHYSICAL_VOUCHER
						|| kind == ProductKind.HIDDEN_VOUCHER
						|| kind == ProductKind.VIRTUAL_TREASURE_WITH_TAG;
				break;
			}
		}

		return hasTagType;
	}

	public static void reconnectServer() {
		ServerHelper.getInstance().reconnect();
	}

	public static boolean isValidUrl(final String url) {
		try {
			// Only the constructor's outcome matters: any exception, including for null, gives
			// false, so text without a protocol the URL class knows is invalid.
			new URL(url);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean hasPhysicalTag(@Nullable final Product product) {
		boolean hasPhysicalTag = false;
		if (product != null) {
			final ProductKind kind = product.getKind();
			switch (kind) {
				// A digit product has a physical tag when its tag type is neither RANDOM nor NONE.
				// Unlike hasTagType, tagged virtual treasures do not count here; only physical and
				// hidden vouchers do.
				case DIGIT_PRODUCT:
					final DigitExtras digitExtras = product.getDigitExtras();
          final TagType tagType = digitExtras.getTagType();
          final boolean isNotDefaultType = tagType != TagType.RANDOM
              && tagType != TagType.NONE;
					hasPhysicalTag = isNotDefaultType;
					break;
				default:
					hasPhysicalTag = kind == ProductKind.PHYSICAL_VOUCHER
						|| kind == ProductKind.HIDDEN_VOUCHER;
					break;
			}
		}

		return hasPhysicalTag;
	}
}
