package component;

import com.google.firebase.components.ComponentContainer;

/**
 * create returns Object, so callers cast the result.
 */
public interface ComponentFactory<T> {

    /**
     * Creates an instance of the component that this factory is producing.
     */
    Object create(ComponentContainer container);
}
