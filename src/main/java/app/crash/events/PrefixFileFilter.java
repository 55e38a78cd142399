package app.crash.events;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that start with the given prefix.
 */
public final class PrefixFileFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Case-sensitive match; a null prefix makes startsWith throw NullPointerException.
        return name.startsWith(prefix);
    }
}
