/*
 * Round-trips a login request through encryptRequest and decryptResponseGson with a freshly
 * generated RSA key pair. The keys reach the helpers through system properties, which are cleared
 * after the test. The test checks that the sent payload does not show the request's first field in
 * plain text, and that the decrypted object equals the request.
 */
package com.dravibex.fiverse.utils

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.feature_user.data.remote.request.LoginRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.google.gson.reflect.TypeToken
import java.security.KeyPairGenerator
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class EncryptedEnvelopeTest {

    @After
    fun clearKeys() {
        // The keys live in JVM-wide system properties, so they are cleared after the test to keep
        // them from reaching other tests.
        System.clearProperty("rsa_public_key")
        System.clearProperty("rsa_private_key")
    }

    @Test
    fun encryptedRequestComesBackWithTheMatchingPrivateKey() {
        FTTHApplication.appContext = ApplicationProvider.getApplicationContext()
        // A 1024-bit pair is made for each run. The public key's X.509 and the private key's
        // PKCS#8 encodings are stored as Base64.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        System.setProperty("rsa_public_key", Base64.getEncoder().encodeToString(keys.public.encoded))
        System.setProperty("rsa_private_key", Base64.getEncoder().encodeToString(keys.private.encoded))
        val request = LoginRequest("9876543210", "secret", "15-12-2026", "imei-1")

        val sent = encryptRequest(request)
        // The response DTO is built from the request's three parts, with the third taken from
        // inside param3.
        val received = decryptResponseGson(
            CommonEncryptedDto(sent.param1, sent.param2, sent.param3?.param3),
            object : TypeToken<LoginRequest>() {})

        // The encrypted third part must not contain the request's first field as plain text.
        assertFalse(sent.param3!!.param3.contains("9876543210"))
        assertEquals(request, received)
    }
}
