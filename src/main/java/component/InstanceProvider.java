/*
 * Wraps one registrar given at construction and returns that same object from every get call,
 * never creating a new one.
 */
package component;

import com.google.firebase.components.ComponentRegistrar;

public final class InstanceProvider implements com.google.firebase.inject.Provider {

    public final ComponentRegistrar registrar;

    public InstanceProvider(ComponentRegistrar component) {
        registrar = component;
    }

    @Override
    public final Object get() {
        return registrar;
    }
}
