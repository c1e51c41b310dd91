/*
 * Checks that a reply whose encrypted envelope carries a force-update flag ends up as a
 * ForceLogout event on AppUpdateEventBus. The test stores a fresh RSA key pair in system
 * properties, encrypts a CommonResponse with encryptRequest and serves its JSON from an
 * interceptor placed after AppUpdateInterceptor, so the interceptor under test receives it as the
 * network reply. A collector on Dispatchers.Unconfined records every event. The main looper is
 * drained after the call, and clearKeys removes both properties so later tests start without them.
 */
package com.dravibex.fiverse.network

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.encryptRequest
import com.google.gson.Gson
import java.security.KeyPairGenerator
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppUpdateInterceptorTest {

    @After
    fun clearKeys() {
        System.clearProperty("rsa_public_key")
        System.clearProperty("rsa_private_key")
    }

    @Test
    fun forceUpdateInAResponseReachesTheEventBus() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        FTTHApplication.appContext = context
        // A new 1024-bit pair is made on each run, and both keys are stored Base64-encoded under
        // the property names that clearKeys removes.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        System.setProperty("rsa_public_key", Base64.getEncoder().encodeToString(keys.public.encoded))
        System.setProperty("rsa_private_key", Base64.getEncoder().encodeToString(keys.private.encoded))
        // The server's reply, in the encrypted envelope
        val reply = encryptRequest(CommonResponse<Any>(status = "Success", code = 200, force_update = 1,
            force_update_message = "Update required", app_path_url = "https://store.example/fiverse"))
        // The envelope carries param1, param2 and the nested param3 of reply.param3, serialised as
        // the JSON body.
        val body = Gson().toJson(CommonEncryptedDto(reply.param1, reply.param2, reply.param3?.param3))
        // This interceptor does not call proceed, so it answers in place of the network and the
        // localhost request never leaves the process.
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody()).build()
        }
        val client = OkHttpClient.Builder().addInterceptor(AppUpdateInterceptor(context)).addInterceptor(server).build()
        val events = mutableListOf<AppUpdateEvent>()
        // Unconfined runs the collector on this thread until its first suspension, so it is
        // already subscribed when the call is made.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            AppUpdateEventBus.eventFlowRef.collect { events += it }
        }

        client.newCall(Request.Builder().url("http://localhost/v1/master-data").build()).execute().close()
        // Work the call queued on the main looper runs here, before the collector is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        // There must be exactly one event, carrying the force_update value 1, the message and the
        // app path from the reply.
        assertEquals(listOf(AppUpdateEvent.ForceLogout(1, "Update required", "https://store.example/fiverse")), events)
    }
}
