/*
 * Defers a computation over a descriptor. Each invoke passes the captured descriptor and its
 * parameters to DescriptorSupport.compute without keeping the result, so repeated calls compute
 * again.
 */
package app.formatting;

import app.descriptors.DescriptorSupport;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final ElementDescriptor target;

    public ValueSupplier(ElementDescriptor descriptor) {
        this.target = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ElementDescriptor descriptor = this.target;
        return DescriptorSupport.compute(descriptor, descriptor.parameters);
    }
}
