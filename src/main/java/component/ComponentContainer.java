package component;

import java.util.Set;

public interface ComponentContainer {

    /**
     * Finds the provider for the provided Class.
     *
     * @return A provider, or null if no component has been registered for the interface represented by
     * the requested class
     */
    default <T> n6.b_2<T> getProvider(Class<T> anInterface) {
        // Maps the class to its key and defers to findProvider.
        return findProvider(ComponentKey.of(anInterface));
    }

    /**
     * Finds the provider for the provided Key
     *
     * @return A provider, or null if no component has been registered for the interface represented by
     * the requested key
     */
    <T> n6.b_2<T> findProvider(ComponentKey<T> key);

    /**
     * Finds the provider for a set of the provided Key
     */
    <T> n6.b_2<Set<T>> findSetProvider(ComponentKey<T> key);

    /**
     * Returns a deferred instance for the given interface as specified by the {@link
     * ComponentKey}.
     */
    <T> n6.a_2<T> getDeferred(ComponentKey<T> key);

    /**
     * Finds the instance of the provided Class.
     *
     * @return An instance, or null if no component has been registered for the interface represented
     * by the requested class
     */
    default <T> T get(Class<T> anInterface) {
        return resolve(ComponentKey.of(anInterface));
    }

    /**
     * Finds the instance for the provided Key
     *
     * @return An instance, or null if no component has been registered for the interface represented
     * by the requested key
     */
    default <T> T resolve(ComponentKey<T> key) {
        // Returns null when nothing is registered. Each call goes through the provider's get.
        n6.b_2<T> provider = findProvider(key);
        return provider == null ? null : provider.get();
    }

    /**
     * Returns the set of instances registered with the provided key.
     *
     * @return A set with the instances of type T.
     */
    default <T> Set<T> getSet(ComponentKey<T> key) {
        // Unlike resolve, there is no null check. findSetProvider must always return a provider,
        // such as EmptySetProvider.
        return findSetProvider(key).get();
    }
}
