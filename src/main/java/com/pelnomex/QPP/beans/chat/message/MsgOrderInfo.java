/*
 * Carries a shared market order inside a chat message as JSON-exposed fields. It formats the
 * order's amount for display according to the product kind found by pid.
 */
package com.pelnomex.QPP.beans.chat.message;

import com.pelnomex.QPP.beans.chat.MsgInfo;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

import com.google.gson.annotations.Expose;

/**
 * 掛單
 */
public class MsgOrderInfo extends MsgInfo {

    /** A market order (a barter) shared in a chat: its number, item, name, amount and kinds. */
    public static MsgOrderInfo create(com.pelnomex.QPP.database.bean.market.BarterInfo barter) {
        // Kind and subKind are stored as their int values, so the body serializes as plain
        // numbers.
        MsgOrderInfo info = new MsgOrderInfo();
        info.serialNum = barter.getSn();
        info.pid = barter.getPid();
        info.name = barter.getDisplayName();
        info.amount = barter.getAmount();
        info.kind = barter.getKind().getValue();
        info.floatPosition = barter.realmGet$floatPosition();
        info.subKind = barter.getSubKind().getValue();
        return info;
    }

    @Expose
    private long serialNum;
    @Expose
    private long pid;
    @Expose
    private String name;
    @Expose
    private long amount;
    @Expose
    private int kind;
    @Expose
    private int floatPosition;  // 小数点位数
    @Expose
    private int subKind;

    @Override
    public final MsgType getType() {
        return MsgType.ORDER_INFO;
    }

    public final String getAmountText() {
        // The product kind is looked up from pid, not from the stored kind field.
        SystemProductKind kind = SystemProductKind.findKindByValue(pid);
        switch (kind) {
            case QPP_COIN:
            case CREATE:
            case LAUNCHED:
            case TRANSFER:
            case PUSH_NOTIFY:
            case NFT:
                // These kinds show the whole amount with digit grouping and no decimal point.
                return NumberFormatUtils.formatLongWithSeparators(amount);
            case CROSS_BORDER_FUE_COST: {
                // This kind always uses 6 decimal places, whatever floatPosition holds.
                BigDecimal decimal = NumberFormatUtils.toScaledDecimal(6, amount);
                if (decimal.signum() == 0) {
                    // A zero amount is replaced by a zero of scale 0, so the text is plain "0".
                    decimal = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    // Trailing zeros are dropped, so 1.500000 becomes 1.5. toPlainString keeps
                    // whole values such as 100 from showing as 1E+2.
                    decimal = decimal.stripTrailingZeros();
                }
                return decimal.toPlainString();
            }
            default:
                // Other kinds are scaled by the order's own floatPosition before compact
                // formatting.
                return NumberFormatUtils.formatCompact(NumberFormatUtils.toScaledDecimal(floatPosition, amount));
        }
    }

    public final String getName() {
        return name;
    }

    public final long getPid() {
        return pid;
    }
}
