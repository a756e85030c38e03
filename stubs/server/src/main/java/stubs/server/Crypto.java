// Stand-in for the app's backend, written for local runs and tests: the fixed crypto scheme shared with the app
// (AES-256/CBC/PKCS5 with a fresh 16-byte IV, RSA-OAEP SHA-256/MGF1-SHA-256 for the session request, Base64 without wraps).
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();
    static final OAEPParameterSpec OAEP =
            new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

    private Crypto() {}

    static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static byte[] unb64(String s) {
        return Base64.getMimeDecoder().decode(s.replace('-', '+').replace('_', '/'));
    }

    static String randomId() {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(random(18));
    }

    /** Returns {ciphertext, iv}, both Base64. */
    static String[] encrypt(String keyB64, String plain) throws GeneralSecurityException {
        byte[] iv = random(16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(unb64(keyB64), "AES"), new IvParameterSpec(iv));
        return new String[] {b64(c.doFinal(plain.getBytes(StandardCharsets.UTF_8))), b64(iv)};
    }

    static String decrypt(String keyB64, String ivB64, String cipherB64) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(unb64(keyB64), "AES"), new IvParameterSpec(unb64(ivB64)));
        return new String(c.doFinal(unb64(cipherB64)), StandardCharsets.UTF_8);
    }

    static PrivateKey privateKey(String pkcs8B64) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(unb64(pkcs8B64.trim())));
    }

    static String rsaDecrypt(PrivateKey key, String cipherB64) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        c.init(Cipher.DECRYPT_MODE, key, OAEP);
        return new String(c.doFinal(unb64(cipherB64)), StandardCharsets.UTF_8);
    }

    /** PBKDF2-HMAC-SHA256 of the password with the given salt, Base64. */
    static String hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return b64(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
