/*
 * Test helper for the stand-in of the app's backend: starts BackendServer on a free loopback port
 * with the key pair made for this run, and points the app's settings (res/values/settings.xml,
 * read through Utility.getSetting, where a system property of the same name wins) at it.
 */
package backend

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64

object Backend {
    val keys: KeyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

    fun start(): BackendServer {
        val server = BackendServer(keys).start()
        val base64 = Base64.getEncoder()
        mapOf(
            "base_url" to server.url, "file_server_url" to server.url, "maps_url" to server.url,
            "sso_login_url" to "${server.url}sso/login", "sso_logout_url" to "${server.url}sso/logout",
            "rsa_public_key" to base64.encodeToString(keys.public.encoded), "rsa_private_key" to base64.encodeToString(keys.private.encoded),
            "file_api_key" to server.hex(16), "pbe_key" to server.hex(16)
        ).forEach { (name, value) -> System.setProperty(name, value) }
        return server
    }
}
