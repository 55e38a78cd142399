/*
 * Describes one change to a list of toggled items: an operation (add, remove or update) on a
 * toggle type such as favorite or history, with the items carried as a list. Subclasses build
 * instances through create, which instantiates by reflection and sets the type and operation, and
 * then attach items with setData. parse and toString both go through the shared JsonParser, so an
 * instance can be written to JSON and read back. Operation and ToggleType carry integer codes,
 * with UNKNOWN as -1.
 */
package com.pelnomex.QPP.beans.toggles;

import java.io.Serializable;
import java.util.List;

import json.JsonParser;

public abstract class Toggle<Data> implements Serializable {

    private List<Data> data;
    private ToggleType type;
    /**
     * Starts as UNKNOWN, so an instance whose JSON has no operation field still has a value.
     */
    private Operation operation = Operation.UNKNOWN;

    /**
     * toggleClass needs a no-argument constructor. If reflection fails, the trace is printed and null is
     * returned, and the subclass create methods then throw at setData.
     */
    public static <T extends Toggle> T create(Class<T> toggleClass, Operation operation, ToggleType toggleType) {
        Toggle toggle = null;
        try {
            toggle = toggleClass.newInstance();
            toggle.type = toggleType;
            toggle.operation = operation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) toggle;
    }

    /**
     * The type and operation come from the JSON, where toString writes the enums by name through
     * Gson.
     */
    public static <T extends Toggle> T parse(String json, Class<T> classOfGson) {
        return JsonParser.fromJson(classOfGson, json) ;
    }

    public final Data findFirst() {
        return findValueByIndex(0);
    }

    /**
     * Returns null when data is null or the index is past the end; for example, size 2 with index
     * 2 gives null.
     */
    public final Data findValueByIndex(int index) {
        if (data != null && data.size() > index)
            return data.get(index);
        else
            return null;
    }

    public final List<Data> getData() {
        return data;
    }

    public final Operation getOperation() {
        return operation;
    }

    public final int getSize() {
        return data == null ? 0 : data.size();
    }

    public final ToggleType getType() {
        return type;
    }

    public final void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return JsonParser.gson.toJson(this);
    }

    public enum Operation {
        ADD(0), REMOVE(1), UPDATE(2), UNKNOWN(-1);

        int value;

        Operation(int index) {
            value = index;
        }

        /**
         * Scans every constant for a matching code; any code other than 0, 1 or 2 returns UNKNOWN,
         * as -1 does.
         */
        public static Operation findOperationByValue(int value) {
            for (Operation opt : values()) {
                if (opt.value == value) {
                    return opt;
                }
            }
            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ToggleType {
        UNKNOWN(-1), FAVORITE_USER(0), FAVORITE_PRODUCT(1), HISTORY_USER(2), HISTORY_PRODUCT(3), MARKET_TRACKER(4);

        int value;

        ToggleType(int index) {
            value = index;
        }

        public int getValue() {
            return value;
        }
    }
}
