/*
 * Computes MD5 digests as lowercase hex, either of a file through one shared digest or of a string
 * through a new digest per call. It also strips whitespace and upper-cases ASCII letters in a byte
 * range. File digests turn bytes into hex through a lookup table, while string digests use
 * Integer.toHexString with a leading zero added for bytes below 16.
 */
package com.uu.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Md5Util {
    public static final String wanPart = "wan";
    public static final String yaPart = "ya";

    /**
     * Every match is replaced with nothing, so "a b\tc\n" becomes "abc".
     */
    public static String stripWhitespace(String data) {
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(data);
        return m.replaceAll("");
    }

    /**
     * Holds the hex digits.
     */
    protected static char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * The MD5Digest algortihm.
     */
    protected static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Streams in 1024-byte chunks. The shared instance is reset first, so data left by a failed
     * call is dropped.
     */
    public static String md5OfFile(File file) throws IOException {
        md5Digest.reset();
        InputStream is = new FileInputStream(file);
        byte[] bytes = new byte[1024];
        int readSize;
        try {
            // Stops on a read of 0 or -1. The finally block closes the stream even when a read
            // throws, and digest() then resets the shared instance again.
            while ((readSize = is.read(bytes)) > 0) {
                md5Digest.update(bytes, 0, readSize);
            }
        } finally {
            is.close();
        }
        return hexOf(md5Digest.digest());
    }

    private static String hexOf(byte[] bytes) {
        return hexOfRange(bytes, 0, bytes.length);
    }

    private static String hexOfRange(byte[] bytes, int start, int len) {
        StringBuffer hexStringBuffer = new StringBuffer(len * 2);
        for (int dataIndex = start; dataIndex < start + len; dataIndex++) {
            appendHexByte(bytes[dataIndex], hexStringBuffer);
        }
        return hexStringBuffer.toString();
    }

    private static void appendHexByte(byte b, StringBuffer buf) {
        // Masking with 0xf0 before shifting avoids sign extension, so byte -1 (0xff) gives indices
        // 15 and 15, producing "ff" rather than a negative index.
        char high = hexDigits[(b & 0xf0) >> 4];
        char low = hexDigits[b & 0x0f];
        buf.append(high);
        buf.append(low);
    }

    /**
     * Hashes the UTF-8 bytes, so the result does not depend on the platform charset. For example,
     * byte 0x0a becomes "0" plus "a", which keeps every digest at 32 characters.
     */
    public static String md5Hex(String data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }

        byte[] hash = null;
        try {
            hash = md.digest(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }

    /**
     * Produces the same hex form as md5Hex but hashes s.getBytes() in the platform default
     * charset, so non-ASCII input matches md5Hex only where that charset is UTF-8. Returns an
     * empty string if MD5 is unavailable.
     */
    public static String md5Lower(String s) {
        String strSign = "";
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            byte[] bytesOfMessage = md5.digest();
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < bytesOfMessage.length; offset++) {
                int i = bytesOfMessage[offset];
                // Adding 256 maps a negative byte such as -16 to 240, which becomes "f0".
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            strSign = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return strSign;
    }


    /**
     * 转化成大写
     */
    public static String toUpperAscii(byte[] buffer, int offset, int len) {
        // Changes the caller's array in place: each lowercase ASCII byte in the range drops by 32,
        // so 'a' (97) becomes 'A' (65). Multibyte UTF-8 bytes are never in 'a'..'z', so they stay
        // untouched.
        String str = "";
        for (int i = offset; i < offset + len; i++) {
            if (buffer[i] >= 'a' && buffer[i] <= 'z') {
                buffer[i] -= 32;
            }
        }
        try {
            str = new String(buffer, offset, len, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return str;
    }

}
