/*
 * Checks that both ZipUtil classes compress and restore Chinese JSON, that the medical one also
 * restores the supervise one's output, and that empty text compresses to empty text. It also
 * checks that each demo main prints its success sentence once.
 */
package com.cyvofen.util;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ZipUtilTest {

    private static final String TEXT = "{\"materialName\":\"会删除物资\",\"unit\":\"袋\"}";

    @Test
    public void bothZipUtilsRoundTripChineseText() throws Exception {
        String medical = com.cyvofen.medical.sdk.util.ZipUtil.compress(TEXT);
        String supervise = com.cyvofen.supervise.sdk.utils.ZipUtil.compress(TEXT);
        assertNotEquals(TEXT, medical);
        assertEquals(TEXT, com.cyvofen.medical.sdk.util.ZipUtil.unCompress(medical));
        assertEquals(TEXT, com.cyvofen.supervise.sdk.utils.ZipUtil.unCompress(supervise));
        // The cross-check goes one way only: medical unCompress reads supervise compress output.
        assertEquals(TEXT, com.cyvofen.medical.sdk.util.ZipUtil.unCompress(supervise));
        assertEquals("", com.cyvofen.medical.sdk.util.ZipUtil.compress(""));
    }

    @Test
    public void demosPrintTheirRoundTrip() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            com.cyvofen.medical.sdk.util.ZipUtil.main(new String[0]);
            com.cyvofen.supervise.sdk.utils.ZipUtil.main(new String[0]);
        } finally {
            // Restored in finally, so a throwing main does not leave later tests writing into the
            // buffer.
            System.setOut(stdout);
        }
        // The limit of -1 keeps a trailing empty piece, so the piece count minus one equals the
        // number of occurrences. For example, "aXbX" split on X gives three pieces, a count of
        // two: one line from each main.
        assertEquals(2, out.toString("UTF-8").split("先压缩再解压以后字符串和原来的是一模一样的", -1).length - 1);
    }
}
