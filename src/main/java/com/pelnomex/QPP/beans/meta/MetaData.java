package com.pelnomex.QPP.beans.meta;

/**
 * 該 Bean 拿來當作 MetaDataSpecialCard 的 Parent
 *
 * */
public class MetaData {
}
