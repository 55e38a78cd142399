/*
 * Holds one process-wide LinkedHashMap of TabManager objects keyed by integer, created lazily on
 * first use. It also matches a phone number against a national-number pattern, using the cached
 * factory when it is a RegexCache.
 */
package app.tabs;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;
import com.google.i18n.phonenumbers.internal.RegexCache;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SharedRegistry {

    public Object factory;

    /**
     * Volatile so a thread that skips the lock still sees a fully built instance.
     */
    public volatile static SharedRegistry instance;

    @SuppressWarnings("unchecked")
    public static LinkedHashMap<Integer, TabManager> getRegistry(ConnectConsoleActivity<?> activity){
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (SharedRegistry.class) {
                if (instance == null) {
                    LinkedHashMap<Integer, TabManager> registry = new LinkedHashMap<>();
                    activity.getApplicationContext();
                    SharedRegistry newInstance = new SharedRegistry();
                    newInstance.factory = registry;
                    instance = newInstance;
                }
            }
        }
        return (LinkedHashMap<Integer, TabManager>) instance.factory;
    }

    public boolean matchesNationalNumber(CharSequence number, PhoneNumberDesc numberDesc) {
        String nationalNumberPattern = numberDesc.getNationalNumberPattern();
        // An empty pattern counts as no match.
        if (nationalNumberPattern.length() == 0) {
            return false;
        }

        Matcher matcher = (factory instanceof RegexCache
                ? ((RegexCache) factory).getPatternForRegex(nationalNumberPattern)
                : Pattern.compile(nationalNumberPattern)).matcher(number);
        // matches requires the whole number to fit the pattern, so digits left after a matching
        // prefix give false.
        return matcher.lookingAt() && matcher.matches();
    }
}
