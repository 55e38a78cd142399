/*
 * Builds OptionItem lists for pickers. Questionnaire types, open buttons and external links get
 * one row per enum constant. Links and descriptions get one row per stored text, in the texts' own
 * order, with each row's value and label taken from its language.
 */
package picker;

import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.OpenType;

import java.util.ArrayList;
import java.util.List;

/**
 * The option lists the product editors pick from. Language lists hold one row per stored text, in
 * the stored order, checked where that text is not empty.
 */
public final class OptionFactory {

    private OptionFactory() {
    }

    public static ArrayList<OptionItem> questionnaireTypeOptions() {
        ArrayList<OptionItem> options = new ArrayList<>();
        for (Questionnaire.QuestionnaireType type : Questionnaire.QuestionnaireType.values()) {
            // Row values come from each type's own value, not its position.
            options.add(new OptionItem(type.getValue(), type.getTitle()));

        }
        return options;
    }

    public static ArrayList<OptionItem> openButtonOptions() {
        ArrayList<OptionItem> options = new ArrayList<>();
        for (OpenType type : OpenType.values()) {
            // Here the value is the constant's declaration position, so reordering the constants
            // changes which value each row carries.
            options.add(new OptionItem(type.ordinal(), type.getDisplayName()));
        }
        return options;
    }

    /** Listed in value order, so a type's value is also its position. */
    public static ArrayList<OptionItem> externalLinkOptions() {
        ArrayList<OptionItem> options = new ArrayList<>();
        for (ExternalLink.LinkType type : ExternalLink.LinkType.values()) {
            options.add(new OptionItem(type.getValue(), type.getDisplayValue()));
        }
        return options;
    }

    public static ArrayList<OptionItem> linkOptions(LinkInfo linkInfo) {
        return languageOptions(linkInfo.getTexts());
    }

    public static ArrayList<OptionItem> directionOptions(DescriptionInfo descriptionInfo) {
        return languageOptions(descriptionInfo.getTexts());
    }

    private static ArrayList<OptionItem> languageOptions(List<TextData> texts) {
        ArrayList<OptionItem> options = new ArrayList<>();
        // A null list throws here, and duplicate languages give duplicate rows.
        for (TextData text : texts) {
            Language language = text.getLanguage();
            OptionItem option = new OptionItem(language.getValue(), language.getDisplayTitle());
            // Only null and the empty string leave a row unchecked; a text of just spaces counts
            // as filled. For example, English "Hi" and French "" give two rows, with only English
            // checked.
            option.checked = text.getText() != null && !text.getText().isEmpty();
            options.add(option);
        }
        return options;
    }
}
