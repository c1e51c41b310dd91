/*
 * Checks that AWDataManager.encrypt produces Base64 text the task app can decrypt. The test sets
 * the key through the pbe_key system property and encrypts a task JSON. It then decrypts with
 * PBEWithMD5AndDES, using the same key, salt and iteration count, and expects the JSON back
 * unchanged.
 */
package com.dravibex.fiverse.auth

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.auth.airtelworld.AWDataManager
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AWDataManagerTest {

    @After
    fun clearKey() {
        // The property is cleared after each test so the key does not carry over to other tests in
        // the same JVM.
        System.clearProperty("pbe_key")
    }

    @Test
    fun callResultForTheTaskAppOpensWithTheSharedKey() {
        FTTHApplication.appContext = ApplicationProvider.getApplicationContext<Context>()
        System.setProperty("pbe_key", "task-app-shared-key")
        val json = """{"task_id":"T-7","task_status":"DONE"}"""

        val sent = AWDataManager.encrypt(json)

        // The task app's side: the same key, an all-zero salt and 19 rounds
        val salt = ByteArray(8)
        val key = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            .generateSecret(PBEKeySpec("task-app-shared-key".toCharArray(), salt, 19))
        val cipher = Cipher.getInstance(key.algorithm)
        // The parameter spec repeats the salt and iteration count, so decryption derives the same
        // key and IV that encryption used.
        cipher.init(Cipher.DECRYPT_MODE, key, PBEParameterSpec(salt, 19))
        assertEquals(json, String(cipher.doFinal(Base64.decode(sent, Base64.DEFAULT)), Charsets.UTF_8))
    }
}
