package com.pelnomex.QPP.enums;

public enum DataState {
    NONE,
    PRE_LOAD,
    LOADED,
    FAILED;

    /**
     * 通过 value 找到对应的 DataState 枚举值。
     *
     * @param value 带查找的值
     * @return 找到的枚举值，如果未找到则返回 NONE
     */
    public static DataState findTypeByValue(int value) {
        for (DataState type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return NONE;
    }

    /**
     * 获取对应的数字表示
     *
     * @return 枚举值的数字表示
     */
    public int getValue() {
        // The value is the ordinal, so reordering constants changes which value maps to which
        // state.
        return this.ordinal();
    }}
