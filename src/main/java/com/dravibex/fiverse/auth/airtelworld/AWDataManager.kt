/*
 * Encrypts a string with PBEWithMD5AndDES. It uses a password read from app settings through the
 * application context, a fixed salt and 19 iterations, then returns the ciphertext as trimmed
 * Base64. Any exception, including one caused by a null input, is logged and gives a null return.
 */
package com.dravibex.fiverse.auth.airtelworld

import android.util.Base64
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.utils.utilities.Utility
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import timber.log.Timber

object AWDataManager {
    private val PBE_SALT = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    /**
     * A getter, so the setting is read again on every encrypt call. It needs
     * FTTHApplication.appContext to be set already.
     */
    private val PBE_KEY get() = Utility.getSetting(FTTHApplication.appContext, R.string.pbe_key)
    private const val PBE_COUNT = 19
    private const val TXT_ENCODING = "UTF8"

    fun encrypt(data: String?): String? {
        try {
            val key = PBE_KEY.toCharArray()
            val keySpec = PBEKeySpec(key, PBE_SALT, PBE_COUNT)
            val factory: SecretKeyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val pbeKey: Key = factory.generateSecret(keySpec)

            val txtEncryptCipher = Cipher.getInstance(pbeKey.algorithm)
            val txtDecryptCipher = Cipher.getInstance(pbeKey.algorithm)
            val pbeParamSpec = PBEParameterSpec(PBE_SALT, PBE_COUNT)
            txtEncryptCipher.init(Cipher.ENCRYPT_MODE, pbeKey, pbeParamSpec)
            txtDecryptCipher.init(Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec)

            // The !! throws on null input, and the catch turns that into a null return.
            val utf8 = data!!.toByteArray(Charset.forName(TXT_ENCODING))

            //encrypt
            val encryptedValue = txtEncryptCipher.doFinal(utf8)

            //encode
            val enc64 = Base64.encodeToString(encryptedValue, Base64.DEFAULT)
            // Base64.DEFAULT ends the output with a newline, which trim removes. Line breaks
            // inside long output are kept.
            return enc64.trim()
        } catch (e: Exception) {
            Timber.tag("AWSSO")
                .e("Exception on encrypting data ${e.message}")
        }
        return null
    }
}
