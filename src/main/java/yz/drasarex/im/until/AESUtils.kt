/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding, keeping one Cipher
 * and one Key in object fields. Each encrypt or decrypt call first rebuilds the key and cipher
 * through init. It then initialises the cipher with the given IV and runs doFinal. Both calls are
 * synchronized because they share those fields. Failures are printed and yield null.
 */
package yz.drasarex.im.until

import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    private const val SHA1PRNG = "SHA1PRNG"
    private var cipher: Cipher? = null
    private var key: Key? = null
    private var KEY_ALGORITHM = "AES"
    private var algorithmStr = "AES/CBC/PKCS7Padding"


    private fun init(keyByte: ByteArray) {
        var keyBytes = keyByte
        // 初始化
        val initLength = keyBytes.size
        // A key whose length is not a multiple of 16 is zero-padded up to the next multiple, so 20
        // bytes become 32, while a 16-byte key is used as is.
        if (initLength % 16 != 0) {
            val length = (initLength / 16 + if (initLength % 16 != 0) 1 else 0) * 16
            val newByte = ByteArray(length)
            Arrays.fill(newByte, 0.toByte())
            System.arraycopy(keyBytes, 0, newByte, 0, initLength)
            keyBytes = newByte
        }

        // 转化成AES专用密钥
        key = SecretKeySpec(keyBytes, KEY_ALGORITHM)
        // 创建密码器
        try {
            // The "BC" provider is tried first. If it or the transformation is missing, the
            // default provider is used instead, which leaves cipher null when that also fails.
            cipher = Cipher.getInstance(algorithmStr, "BC")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            cipher = defaultProviderCipher()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            cipher = defaultProviderCipher()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
            cipher = defaultProviderCipher()
        }
    }

    private fun defaultProviderCipher(): Cipher? {
        return try {
            Cipher.getInstance(algorithmStr)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * aes加密
     */
    // One cipher is shared: frames are ciphered on several threads at once, one at a time here
    @Synchronized
    fun encrypt(content: ByteArray, keyBytes: ByteArray, iv: ByteArray = "0000000000000000".toByteArray()): ByteArray? {
        var result: ByteArray? = null
        init(keyBytes)
        try {
            val ivSpec = IvParameterSpec(iv)
            // A null cipher throws here and the exception is caught below, so encrypt returns
            // null.
            cipher!!.init(Cipher.ENCRYPT_MODE, key, ivSpec)
            result = cipher!!.doFinal(content)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * aes解密
     */
    @Synchronized
    fun decrypt(encryptedData: ByteArray, keyBytes: ByteArray, iv: ByteArray = "0000000000000000".toByteArray()): ByteArray? {
        var result: ByteArray? = null
        init(keyBytes)
        try {
            val ivSpec = IvParameterSpec(iv)
            // Unlike encrypt, a null cipher is skipped by the safe calls, and result stays null.
            cipher?.init(Cipher.DECRYPT_MODE, key, ivSpec)
            result = cipher?.doFinal(encryptedData)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
