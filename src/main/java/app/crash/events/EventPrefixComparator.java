/*
 * Orders event files by the first prefixLength characters of their names, so zero-padded counters
 * sort in ascending numeric order.
 */
package app.crash.events;

import java.io.File;
import java.util.Comparator;

public final class EventPrefixComparator implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        String valueLhs = lhs.getName().substring(0, EventFileStore.prefixLength);
        String valueRhs = rhs.getName().substring(0, EventFileStore.prefixLength);
        return valueLhs.compareTo(valueRhs);
    }

}
