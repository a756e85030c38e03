/*
 * Builds a hybrid scheme from random AES keys and IVs, AES-CBC message encryption, and RSA-OAEP
 * for text sent under the server's public key. Each call gets a new Cipher, while the key and IV
 * generators share one SecureRandom. Any exception inside encrypt, decrypt or encryptWithPublicKey
 * is caught by runCatching.
 */
package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/**
 * Keys are 32 random bytes (AES-256) and IVs 16, messages AES/CBC/PKCS5Padding, the session request
 * RSA-OAEP (SHA-256) under the server's public key; keys, IVs and ciphertexts are Base64 without line
 * wraps. A failed encryption or decryption gives null.
 */
class EncryptionService {

    private val random = SecureRandom()

    /**
     * 32 random bytes encode to 44 Base64 characters, the last of which is '='.
     */
    fun generateKey(): String? = encode(randomBytes(32))

    fun generateIv(): String = encode(randomBytes(16))

    fun encrypt(plainText: String, key: String, iv: String): String? = runCatching {
        // PKCS5 always adds padding, so 5 UTF-8 bytes become one 16-byte block and 16 bytes become
        // two.
        encode(aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.toByteArray(Charsets.UTF_8)))
    }.getOrNull()

    fun decrypt(cipherText: String, key: String, iv: String): String? = runCatching {
        String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(decode(cipherText)), Charsets.UTF_8)
    }.getOrNull()

    fun encryptWithPublicKey(plainText: String, publicKey: String): String? = runCatching {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decode(publicKey)))
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        // The explicit spec sets MGF1 to SHA-256 as well, so the padding does not depend on the
        // provider's default for the mask function.
        cipher.init(
            Cipher.ENCRYPT_MODE, key,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
        )
        // With SHA-256 OAEP, a 2048-bit key accepts at most 256 − 66 = 190 plaintext bytes; longer
        // text makes doFinal throw.
        encode(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)))
    }.getOrNull()

    private fun aes(mode: Int, key: String, iv: String): Cipher =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(decode(key), "AES"), IvParameterSpec(decode(iv)))
        }

    private fun randomBytes(size: Int) = ByteArray(size).also { random.nextBytes(it) }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decode(text: String) = Base64.decode(text, Base64.NO_WRAP)
}
