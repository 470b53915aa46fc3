/*
 * Derives an AES key from the given bytes and turns strings into Base64 ciphertext and back.
 * setKey must run before encrypt or decrypt, because keySpec is null until then.
 */
package secure;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES over the entries of the secure preference store, with a key made from the store's key bytes.
 */
public class PreferenceEncryptor {

    private SecretKeySpec keySpec;

    void setKey(byte[] key) throws Exception {
        // SHA-256 gives 32 bytes for a key of any length; only the first 16 are taken, so the key
        // is always AES-128.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        keySpec = new SecretKeySpec(digest, 0, 16, "AES");
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // NO_WRAP keeps the Base64 on one line, and decrypt decodes with the same flag.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
