/*
 * Wraps one SharedPreferences file in a process-wide instance whose entries are looked up by
 * encrypted key and decrypted on read. init must run before getInstance, which returns null until
 * then; a later init replaces the instance.
 */
package secure;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference file whose keys and values are stored encrypted by a PreferenceEncryptor.
 */
public class SecurePreferences {

    private static SecurePreferences instance;

    private final SharedPreferences store;
    private final PreferenceEncryptor encryptor;

    private SecurePreferences(SharedPreferences store, PreferenceEncryptor encryptor) {
        this.store = store;
        this.encryptor = encryptor;
    }

    /**
     * A null name opens the app's default secure file.
     */
    public static void init(Context context, String name, String password, byte[] key,
            PreferenceEncryptor encryptor) throws Exception {
        // A non-null password takes precedence over key; either way setKey hashes the bytes it is
        // given.
        encryptor.setKey(password == null ? key : password.getBytes());
        String file = name == null ? context.getPackageName() + "_secure" : name;
        instance = new SecurePreferences(context.getSharedPreferences(file, Context.MODE_PRIVATE), encryptor);
    }

    public static SecurePreferences getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) throws Exception {
        // The key is encrypted to find the stored name; the lookup works because the same text
        // under the same key always encrypts to the same output.
        String value = store.getString(encryptor.encrypt(key), null);
        return value == null ? defValue : encryptor.decrypt(value);
    }

    public boolean getBoolean(String key, boolean defValue) throws Exception {
        // A missing entry parses the default's own text, so the default comes back; stored text
        // other than "true", ignoring case, gives false.
        return Boolean.parseBoolean(getString(key, String.valueOf(defValue)));
    }
}
