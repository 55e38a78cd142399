package app.crash.events;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts files by name in descending order.
 */
public final class FileNameDescComparator implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {
        // Arguments are swapped so larger names sort first, giving descending order.
        return rhs.getName().compareTo(lhs.getName());
    }
}
