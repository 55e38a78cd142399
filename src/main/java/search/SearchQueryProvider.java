package search;

/**
 * A screen with a search field, asked for the text typed in it.
 */
public interface SearchQueryProvider {

    String getQueryText();
}
