/*
 * A process-wide registry created on first use through getInstance. It holds a mutable photo list
 * that callers read and assign directly.
 */
package app.photo;

import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;

import java.util.List;

/**
 * Lazily created singleton holding a list of photos.
 */
public final class PhotoRegistry {
    public static PhotoRegistry instance;

    public List<Photo> photos;

    public static PhotoRegistry getInstance() {
        if (instance == null) {
            synchronized (PhotoRegistry.class) {
                // The second check under the lock keeps two threads that both passed the first
                // check from creating two registries.
                if (instance == null) {
                    instance = new PhotoRegistry();
                }
            }
        }
        return instance;
    }
}
