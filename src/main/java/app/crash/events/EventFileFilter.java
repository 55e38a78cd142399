package app.crash.events;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts event files whose names do not end with the trailing underscore marker.
 */
public final class EventFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        // Names ending in an underscore are fatal events and are excluded from capping.
        return name.startsWith("event") && !name.endsWith("_");
    }
}
