/*
 * Decodes a Base64 X.509 public key and uses it to decrypt RSA PKCS#1 v1.5 data block by block,
 * each block the size of the key's modulus. The String variant only Base64-decodes, then
 * delegates.
 */
package com.wellanix.framework.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA：加载 X.509 公钥，用公钥解密服务端用私钥加密的数据
 */
object RSAUtils {
    private const val KEY_ALGORITHM = "RSA"
    private const val CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding"

    /**
     * @param publicKeyStr base64 编码的 X.509 公钥（可含换行）
     */
    @JvmStatic
    fun loadPublicKey(publicKeyStr: String): PublicKey {
        // Base64.DEFAULT skips line breaks; characters outside Base64 make decode throw
        // IllegalArgumentException.
        val keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT)
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(X509EncodedKeySpec(keyBytes))
    }

    /**
     * 公钥解密
     * @param data base64 编码的密文，按密钥长度分块
     */
    @JvmStatic
    fun decryptByteArrayByPublicKey(publicKey: PublicKey, data: String): ByteArray {
        return decryptByPublicKey(publicKey, Base64.decode(data, Base64.DEFAULT))
    }

    @JvmStatic
    fun decryptByPublicKey(publicKey: PublicKey, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        // Rounds the modulus bits up to whole bytes: a 2048-bit key gives (2048+7)/8 = 256, and
        // 1024 bits give 128.
        val blockSize = ((publicKey as RSAKey).modulus.bitLength() + 7) / 8
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            // Each chunk is decrypted on its own and the plaintexts are joined; 512 bytes under a
            // 2048-bit key make two blocks. Empty input gives an empty array.
            val length = minOf(blockSize, data.size - offset)
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
