/*
 * Creates, caches and drops one card identity per install. On its first call, init makes a random
 * 64-bit UID and a 2048-bit RSA pair, commits them to the card_keys preferences, and caches the
 * public key in a static field; later calls only reload that key. rsaEncryptQuiet relies on that
 * cached key, so init must run before it, while aesEncrypt takes whatever key it is given. unlink
 * clears both the store and the cache, so the next init starts over.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This install's card identity: a random card UID, which is also the AES key of the card's data,
 * and an RSA key pair that seals what the card sends. Both are kept in private preferences until
 * unlink.
 */
public final class KeyManager {

    private static final String STORE = "card_keys";
    private static final String CARD_UID = "cardUid";
    private static final String PUBLIC_KEY = "rsaPublic";
    private static final String PRIVATE_KEY = "rsaPrivate";

    private static PublicKey publicKey;

    private KeyManager() {
    }

    /** Returns the card UID, sixteen hex digits, and loads the RSA key once; the first call makes both. */
    public static String init(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        try {
            // The stored UID also marks that keys exist: when it is missing, a whole new identity
            // is made and overwrites any keys left over.
            if (store.getString(CARD_UID, null) == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // All three values are committed together and synchronously before init returns;
                // %016x zero-pads and prints a negative long as unsigned hex, so the UID is always
                // 16 characters, e.g. 255 gives 00000000000000ff.
                store.edit()
                        .putString(CARD_UID, String.format("%016x", new SecureRandom().nextLong()))
                        .putString(PUBLIC_KEY, Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP))
                        .putString(PRIVATE_KEY, Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP))
                        .commit();
                publicKey = pair.getPublic();
            } else if (publicKey == null) {
                // Runs once per process after the first install: only the public key is rebuilt,
                // from its Base64 X.509 form, and the private key stays in the store.
                publicKey = KeyFactory.getInstance("RSA").generatePublic(
                        new X509EncodedKeySpec(Base64.decode(store.getString(PUBLIC_KEY, null), Base64.NO_WRAP)));
            }
        } catch (GeneralSecurityException e) {
            // Generation or decoding failures become unchecked, so callers of init declare
            // nothing.
            throw new IllegalStateException(e);
        }
        return store.getString(CARD_UID, null);
    }

    /**
     * The key's length picks the AES size: the 16 bytes of a UID give AES-128, and 16 bytes of
     * data encrypt to 32 because PKCS5 adds a whole padding block.
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /** Encrypts data with the public key that init loaded; null on any failure. */
    public static byte[] rsaEncryptQuiet(byte[] data) {
        try {
            // With a 2048-bit key and PKCS#1 padding, at most 245 bytes (256 minus 11) fit in one
            // block; longer data makes doFinal throw, and the method returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** Drops the card UID and keys, so that the next init makes a new card identity. */
    public static void unlink(Context context) {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().clear().commit();
        // Clearing the cache as well keeps the dropped public key from sealing anything after
        // unlink.
        publicKey = null;
    }
}
