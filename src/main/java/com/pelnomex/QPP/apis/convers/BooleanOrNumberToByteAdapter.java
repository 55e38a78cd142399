/*
 * Lets a Byte field accept either a JSON boolean or a JSON number: true becomes 1, false becomes
 * 0, and numbers are narrowed to a byte.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

public class BooleanOrNumberToByteAdapter implements JsonDeserializer<Byte> {
    @Override
    public final Byte deserialize(final JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json instanceof JsonPrimitive) {
            final JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return (byte) (primitive.getAsBoolean() ? 1 : 0);
            } else if (primitive.isNumber()) {
                // byteValue keeps only the low eight bits, so 300 becomes 44 and 1.9 becomes 1.
                return primitive.getAsNumber().byteValue();
            }
        }
        // String primitives, arrays and objects all give 0 instead of failing.
        return 0;
    }
}
