/*
 * Parses strings that start with eight digits into a Date using a per-thread yyyyMMdd formatter,
 * returning null for empty, non-matching or unparseable input.
 */
package com.cyvofen.medical.sdk.bean;

import com.cyvofen.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class Converter {
	
	private static final ThreadLocal<SimpleDateFormat> dateFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));
	
	private static final String datePattern = "\\d{8}.*";
	
	/**
	 * 待转换日期串必须为yyyyMMdd开头
	 */
	public static Date toDate(final String dateStr){
		Date retDate = null;
		if(!StringUtils.isEmpty(dateStr) && Pattern.matches(datePattern, dateStr)){
			try {
				// Only the first eight characters are parsed, so any trailing text such as a time
				// is ignored and the result falls at the start of that day.
				retDate = dateFormat.get().parse(dateStr.substring(0, 8));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		return retDate;
	}

}
