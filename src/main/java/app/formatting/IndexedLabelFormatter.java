/*
 * Turns an element index into a label that joins the element's name and its descriptor's name.
 * Example: with name id and descriptor name kotlin.Int at index 1, invoke(1) returns id:
 * kotlin.Int.
 */
package app.formatting;

import kotlin.jvm.functions.Function1;

public final class IndexedLabelFormatter implements Function1 {
    public final ElementDescriptor owner;

    public IndexedLabelFormatter(ElementDescriptor descriptor) {
        this.owner = descriptor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a boxed Integer within the bounds of both arrays, or the cast or
        // the index fails.
        int index = ((Integer) obj).intValue();
        ElementDescriptor descriptor = this.owner;
        return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getName();
    }
}
