package com.pelnomex.QPP.utils;

import com.pelnomex.QPP.beans.PhoneCodeData;

import java.util.List;

public final class PhoneCodeListType extends c7.a_2<List<PhoneCodeData>> {
}
