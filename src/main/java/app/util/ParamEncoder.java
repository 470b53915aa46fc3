package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes the signed request parameters into the "s" header: the lower-case hex MD5 of their
 * UTF-8 JSON, 32 characters however large the body is.
 */
public class ParamEncoder {

    public static String encode(String json) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(json.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
