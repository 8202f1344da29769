/*
 * Round-trips strings through GZIP and Base64. compress turns the UTF-8 bytes into GZIP data and
 * then into Base64 text, and unCompress undoes those steps in reverse order. Both methods use the
 * charset field, so a string compressed here decompresses to the same text. main runs one sample
 * JSON string through both methods and prints the lengths and their ratio.
 */
package com.cyvofen.medical.sdk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * Description 采用GZIP压缩算法对字符串进行压缩
 */
public class ZipUtil {

    private static String charset= "UTF-8";

    /**
     * 压缩  先采用UTF-8格式对原字符串进行解码，再使用Base64对压缩后的字符串编码
     *
     * @param str 源字符串
     * @return deStr 压缩后的字符串
     * @throws IOException
     */
    public static String compress(String str) throws IOException {
        // Null and empty input are returned unchanged, so unCompress(compress("")) is still "".
        if (null == str || str.length() <= 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes(charset));
        // Closing finishes the GZIP stream and writes its trailer; reading out before this would
        // give incomplete data that unCompress cannot inflate.
        gzip.close();
        // Base64 output is ASCII only, so the default charset used by new String does not alter
        // it.
        String outStr = new String(Base64.encodeBase64(out.toByteArray()));
        return outStr;
    }

    /**
     * 解压  使用Base64对未压缩字符串进行解码，再使用UTF-8格式进行编码
     *
     * @param str 源字符串
     * @return deStr 解压缩后的字符串
     * @throws IOException
     */
    public static String unCompress(String str) throws IOException {
        if (null == str || str.length() <= 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        ByteArrayInputStream in = new ByteArrayInputStream(Base64.decodeBase64(str));
        try (GZIPInputStream gzip = new GZIPInputStream(in)) {
            int n = 0;
            byte[] buffer = new byte[256];
            // read returns -1 only at the end of the stream; each chunk of up to 256 bytes is
            // appended to out.
            while ((n = gzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString(charset);
    }

    public static void main(String[] args) throws IOException {
        String str = "{\"brand\":\"品牌我们\",\"idempotent\":\"-1304361014\",\"ifAccepted\":true,\"materialName\":\"会删除物资sss\",\"model\":\"xx-02-76\",\"oriMaterialCode\":\"M00001858\",\"price\":0.0,\"unifiedOrgCode\":\"HT1000000000000\",\"unit\":\"袋\"}";
        System.out.println("\n原始的字符串为------->" + str);
        float len0 = str.length();
        System.out.println("原始的字符串长度为------->" + len0);
        String ys = ZipUtil.compress(str);
        System.out.println("\n压缩后的字符串为----->" + ys);
        float len1 = ys.length();
        System.out.println("压缩后的字符串长度为----->" + len1);
        String jy = ZipUtil.unCompress(ys);
        System.out.println("\n解压缩后的字符串为--->" + jy);
        System.out.println("解压缩后的字符串长度为--->" + jy.length());
        System.out.println("\n压缩比例为" + len1 / len0);
        if (str.equals(jy)) {
            System.out.println("先压缩再解压以后字符串和原来的是一模一样的");
        }
    }

}
