package yz.drasarex.im.encryption

import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider
import yz.drasarex.im.until.AESUtils

/**
 * socket 帧的加解密。
 *
 * 每帧两层: 外层按位异或 (以 key 的字节循环异或, key 为空时原样), 连接握手 ("opened" 通知)
 * 只有外层; 内层是 AES/CBC/PKCS7Padding, 密钥和 IV 取自握手下发的 msg_key
 * (前 32 字符为密钥, 即 AES-256, 后 16 字符为 IV)。上行帧只有内层。
 */
object BitEncryption {

    init {
        // AESUtils 指定 "BC" 提供者; Android 自带, JVM 上需要注册
        if (Security.getProvider("BC") == null) {
            Security.addProvider(BouncyCastleProvider())
        }
    }

    /**
     * 外层: 与 key 的 UTF-8 字节循环异或, 空 key 时返回原数据的副本。
     */
    fun decode(data: ByteArray, key: String): ByteArray? {
        val k = key.toByteArray(Charsets.UTF_8)
        if (k.isEmpty()) return data.copyOf()
        return ByteArray(data.size) { (data[it].toInt() xor k[it % k.size].toInt()).toByte() }
    }

    /**
     * 内层解密, 得到 UTF-8 文本; 密钥为空或解密失败时抛出异常。
     */
    fun decode(data: ByteArray, key: String, iv: String): String {
        val plain = AESUtils.decrypt(data, key.toByteArray(Charsets.UTF_8), iv.toByteArray(Charsets.UTF_8))
            ?: throw IllegalStateException("frame decrypt failed")
        return String(plain, Charsets.UTF_8)
    }

    /**
     * 内层加密 UTF-8 文本; 密钥为空或加密失败时抛出异常。
     */
    fun encrypt(text: String, key: String, iv: String): ByteArray {
        return AESUtils.encrypt(text.toByteArray(Charsets.UTF_8), key.toByteArray(Charsets.UTF_8), iv.toByteArray(Charsets.UTF_8))
            ?: throw IllegalStateException("frame encrypt failed")
    }
}
