package app.provider;

/**
 * Provider for scoped bindings: asks the delegate once and caches the result.
 *
 * @param <T> The type of object provided by the provider.
 *
 * @see Provider2
 */
public final class ScopedProvider<T> implements Provider2<T> {
  /**
   * Uninitialized objects are represented with the uninitialized instance.
   *
   * To handle nullability, we want the sentinel to be a different object.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Factory method for scoped providers.
   *
   * @param delegate The delegate that provides the instance for this scope.
   * @return the delegate itself if it is already scoped, else a caching provider around it.
   */
  @SuppressWarnings("unchecked")
  public static Provider2 create(UnscopedProvider delegate) {
    // A delegate that is already scoped is returned as is, so there is only one cache. The cast to
    // Object lets this check compile even though the declared types are unrelated.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider<Object> provider = new ScopedProvider<>();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  public volatile UnscopedProvider delegate;
  public volatile Object instance;

  @Override
  public final T get() {
    // Double-checked locking: once a value is cached, this volatile read skips the lock.
    T value = (T) instance;
    // A cached null is distinct from UNINITIALIZED, so a null result is also computed only once.
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = (T) instance;
        if (value == UNINITIALIZED) {
          value = (T) delegate.get();
          // delegate.get() may re-enter get() on this thread and store a value. If that value
          // differs from this one, the scope would hold two instances.
          final Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != value) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + value
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = value;
          /*
           * The delegate is no longer needed once the instance is cached
           */
          delegate = null;
        }
      }
    }
    return value;
  }
}
