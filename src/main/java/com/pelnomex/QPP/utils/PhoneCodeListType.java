/*
 * A Gson TypeToken subclass that keeps the element type of List<PhoneCodeData> past erasure.
 */
package com.pelnomex.QPP.utils;

import com.pelnomex.QPP.beans.PhoneCodeData;

import java.util.List;

public final class PhoneCodeListType extends com.google.gson.reflect.TypeToken<List<PhoneCodeData>> {
}
