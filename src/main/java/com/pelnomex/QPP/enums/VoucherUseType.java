package com.pelnomex.QPP.enums;

/**
 * Plain constants with no data; NONE has ordinal 0.
 */
public enum VoucherUseType {

    NONE,             // 无使用方式
    DISPLAY_QRCODE,   // 直接展示 Q 码
    DISPLAY_QRCODE_AFTER_ASK, // 询问后展示 Q 码
    DISPLAY_SERIAL,   // 直接展示序列号
    DISPLAY_SERIAL_AFTER_ASK, //询问后展示序列号
    DISPLAY_AFTER_CHOOSE,

    ;
}
