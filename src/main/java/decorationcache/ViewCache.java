package decorationcache;

import java.util.HashMap;

/**
 * Views kept by key, so a decoration inflates and lays out each header once.
 */
public final class ViewCache<V> {
    public final HashMap<String, V> views = new HashMap<>();

    public V get(String key) {
        return views.get(key);
    }

    public void put(String key, V view) {
        views.put(key, view);
    }

    public void clear() {
        views.clear();
    }
}
