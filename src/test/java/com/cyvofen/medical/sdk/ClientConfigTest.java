/*
 * Checks URL building in ClientConfig for both modes, date parsing in Converter including under
 * parallel load, and SysConfig's lookup and boolean rules.
 */
package com.cyvofen.medical.sdk;

import com.cyvofen.medical.entity.SysConfig;
import com.cyvofen.medical.sdk.bean.Converter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClientConfigTest {

    @Test
    public void debugUrlsComeFromTheProperties() {
        ClientConfig config = new ClientConfig();
        // init(true) takes its addresses from the properties; the expected ones point to a local
        // port, 18080.
        config.init(true);
        assertEquals("http://localhost:18080/api/open/initSupervise", config.getSdkInitURL());
        assertEquals("http://localhost:18080/api/open/doQuery", config.getSdkQueryURL());
        // getDoURL appends the service code to the do path, for example ".../do/1004.01".
        assertEquals("http://localhost:18080/api/open/do/1004.01", config.getDoURL("1004.01"));
    }

    @Test
    public void normalUrlsFallBackToTheBuiltInAddress() {
        ClientConfig config = new ClientConfig();
        // init(false) with no override uses the built-in host on port 80.
        config.init(false);
        assertEquals("http://api.service.example:80/api/open/doProcess", config.getProcessURL());
        assertEquals("http://api.service.example:80/api/open/doUnified", config.getUnifiedURL());
    }

    @Test
    public void toDateReadsTheLeadingEightDigits() {
        // Only the leading eight digits count: the trailing time is ignored, while a dashed date
        // and null both give null.
        assertEquals("20261217", new SimpleDateFormat("yyyyMMdd").format(Converter.toDate("20261217 101500")));
        assertNull(Converter.toDate("2026-12-17"));
        assertNull(Converter.toDate(null));
    }

    @Test
    public void toDateGivesEachThreadItsOwnDate() {
        // Each of 20000 parallel calls must round-trip its own date (i=5 gives "20050606"), so any
        // state shared across threads in toDate would show as a mismatch.
        assertTrue(IntStream.range(0, 20000).parallel().allMatch(i -> {
            String day = String.format("20%02d%02d%02d", i % 100, i % 12 + 1, i % 28 + 1);
            return day.equals(new SimpleDateFormat("yyyyMMdd").format(Converter.toDate(day)));
        }));
    }

    @Test
    public void sysConfigTakesTheFirstMatchAndStrictBooleans() {
        // The first entry for a code wins: zip=1 followed by zip=0 yields "1". A missing code or a
        // null list yields null.
        assertEquals("1", SysConfig.getValue(Arrays.asList(config("zip", "1"), config("zip", "0")), "zip"));
        assertNull(SysConfig.getValue(Collections.singletonList(config("zip", "1")), "encrypt"));
        assertNull(SysConfig.getValue(null, "zip"));
        assertTrue(SysConfig.getBoolean("1") && SysConfig.getBoolean("true"));
        // Only the exact strings "1" and "true" are true; case and spaces are not forgiven, and
        // null is false.
        assertFalse(SysConfig.getBoolean("TRUE") || SysConfig.getBoolean(" 1") || SysConfig.getBoolean(null));
    }

    private static SysConfig config(String code, String value) {
        SysConfig config = new SysConfig();
        config.setSysConfigCode(code);
        config.setSysConfigValue(value);
        return config;
    }
}
