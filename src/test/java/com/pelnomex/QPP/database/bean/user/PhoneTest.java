package com.pelnomex.QPP.database.bean.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The masked number that screens show: all but the last three digits hidden, signs kept. */
public class PhoneTest {

    @Test
    public void masksAllButTheLastThreeDigits() {
        Phone phone = new Phone();
        phone.setPhoneNumber("+886-912345678");
        assertEquals("+***-******678", phone.getEncodePhoneNumber());
        phone.setPhoneNumber("");
        assertNull(phone.getEncodePhoneNumber());
    }
}
