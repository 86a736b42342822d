/*
 * Encrypts and decrypts bytes with AES in CBC mode with PKCS7 padding, preferring the BouncyCastle
 * provider and falling back to the default ones. Each encrypt or decrypt call asks init for a
 * freshly padded key and a new cipher, so no cipher state is shared between calls. Both return
 * null instead of throwing when the cipher cannot be built, initialised or finished.
 */
package com.wellanix.framework.util

import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.Arrays
import org.bouncycastle.util.encoders.Hex

object AESUtils {
    private var KEY_ALGORITHM = "AES"

    private var algorithmStr = "AES/CBC/PKCS7Padding"

    private var SHA1PRNG = "SHA1PRNG"

    /**
     * 获得密钥和AES加密
     */
    private fun init(keyByte: ByteArray): Pair<Key, Cipher>? {
        var keyByte = keyByte
        // 如果密钥不足16位，那么就补足.  这个if 中的内容很重要
        if (keyByte.size % 16 != 0) {
            // Because this branch already excludes exact multiples, the conditional always adds 1:
            // size 20 gives 1 + 20/16 = 2 blocks.
            val temp = (if (keyByte.size % 16 == 0)
                0
            else
                1) + keyByte.size / 16
            val dest = ByteArray(temp * 16)
            Arrays.fill(dest, 0.toByte())
            System.arraycopy(keyByte, 0, dest, 0, keyByte.size)
            keyByte = dest
        }
        // Security.addProvider returns -1 without adding anything when the provider is already
        // installed, so calling it on every init does not stack providers.
        Security.addProvider(BouncyCastleProvider())
        val secretKey = SecretKeySpec(keyByte, KEY_ALGORITHM)
        try {
            val cipher = Cipher.getInstance(algorithmStr, "BC")
            return Pair(secretKey, cipher)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        }

        // Reached only when the BC lookup threw; it retries the same transformation with the
        // default providers, and null tells the callers that both attempts failed.
        return try {
            Pair(secretKey, Cipher.getInstance(algorithmStr))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @param content  需要加密的内容
     * @param keyBytes 加密密钥
     */
    fun encrypt(content: ByteArray, keyBytes: ByteArray, iv: ByteArray = "0000000000000000".toByteArray()): ByteArray? {
        val initPair = init(keyBytes)
        var bytes: ByteArray? = null
        if (initPair != null) {
            try {
                val ivParameterSpec = IvParameterSpec(iv)
                initPair.second.init(Cipher.ENCRYPT_MODE, initPair.first, ivParameterSpec)
                // A wrong key or damaged input in decrypt usually fails here with a padding
                // exception, which is caught, so the result stays null.
                bytes = initPair.second.doFinal(content)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return bytes
    }

    /**
     * @param encryptedData 待解密内容
     * @param keyBytes      解密密钥
     */
    fun decrypt(encryptedData: ByteArray, keyBytes: ByteArray, iv: ByteArray = "0000000000000000".toByteArray()): ByteArray? {
        val initPair = init(keyBytes)
        var bytes: ByteArray? = null
        if (initPair != null) {
            try {
                val ivParameterSpec = IvParameterSpec(iv)
                initPair.second.init(Cipher.DECRYPT_MODE, initPair.first, ivParameterSpec)
                bytes = initPair.second.doFinal(encryptedData)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return bytes
    }

    @Throws(NoSuchAlgorithmException::class)
    fun generateKey(): String {
        val instance = SecureRandom.getInstance(SHA1PRNG)
        // 1024 / 64 gives 16 random bytes, which hex-encode to a 32-character string.
        val bytes = ByteArray(1024 / 64)
        instance.nextBytes(bytes)
        val encode = Hex.encode(bytes)
        return String(encode)
    }
}
