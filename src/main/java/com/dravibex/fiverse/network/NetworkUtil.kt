/*
 * Collects network helpers: file-server URL and GlideUrl builders, OkHttp builders whose TLS
 * checks go through a custom X509TrustManager, the public-endpoint test both interceptors use, and
 * decoding of the encrypted response envelope. File URLs join the file_server_url setting, a fixed
 * route and a URL-encoded file path. Every URL except icon URLs also carries the stored bearer
 * token as a query parameter. The trust manager array is created once and kept in the object,
 * while the SSLContext is rebuilt on every builder call. For unreadable or null bodies,
 * parseCommonResponse substitutes an encrypted error envelope and decrypts that instead.
 */
package com.dravibex.fiverse.network

import timber.log.Timber
import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.R
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.decryptResponseMoshi
import com.dravibex.fiverse.utils.encryptRequest
import com.dravibex.fiverse.utils.utilities.Utility
import java.lang.reflect.ParameterizedType
import java.net.URLEncoder
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.BufferedSource

object NetworkUtil {

    /**
     * The bearer token is appended as a query parameter; fileName is URL encoded before it is
     * inserted.
     */
    fun getFileUrl (context : Context,fileName : String) : String{
        // The setting is concatenated directly before "v2/files", so it must end with "/".
        // URLEncoder uses form encoding, so fileName "a b/c.jpg" becomes filePath=a+b%2Fc.jpg.
        return "${Utility.getSetting(context, R.string.file_server_url)}v2/files?filePath=${URLEncoder.encode(fileName, "UTF-8")}&token=${PersistenceManager(
            context
        ).getBearerToken()}"
    }

    /**
     * Builds the same URL as getFileUrl; images and other files share the v2/files route.
     */
    fun getImageUrl(context: Context, fileName: String): String = getFileUrl(context, fileName)

    fun buildIconRequest(path: String): GlideUrl {
        // Reads the setting through FTTHApplication.appContext, so no caller context is needed. It
        // uses "v2/get-icons" instead of "v2/files" and adds no token.
        val fImage = "${Utility.getSetting(FTTHApplication.appContext, R.string.file_server_url)}v2/get-icons?filePath=${URLEncoder.encode(path, "UTF-8")}"

        // An empty LazyHeaders adds no request headers, and Glide keys its cache on the URL
        // string.
        return GlideUrl(fImage, LazyHeaders.Builder().build())
    }

    fun buildFileRequest(context : Context,fileName : String): GlideUrl {
        // Builds the same URL as getFileUrl. Because the token is part of the URL, a different
        // token gives a different Glide cache key.
        val fImage = "${Utility.getSetting(context, R.string.file_server_url)}v2/files?filePath=${URLEncoder.encode(fileName, "UTF-8")}&token=${PersistenceManager(
            context
        ).getBearerToken()}"

        return GlideUrl(fImage, LazyHeaders.Builder().build())
    }

    /**
     * Filled on the first builder call and reused afterwards; an empty array marks it as not yet
     * built.
     */
    private var trustManagers: Array<TrustManager> = arrayOf()
    /**
     * Public, and replaced on every createUnsafeClientBuilder call, so it holds the context from
     * the latest call.
     */
    var sslContext: SSLContext? = null

    fun createUnsafeClientBuilder(): OkHttpClient.Builder {

        if (trustManagers.size == 0) {
            trustManagers = arrayOf(
                object : X509TrustManager {
                    // Platform trust manager that does the actual certificate validation
                    private val defaultTrustManager: X509TrustManager =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                            .apply { init(null as KeyStore?) }
                            .trustManagers.filterIsInstance<X509TrustManager>().first()

                    // Client and server checks both delegate to the platform manager, which throws
                    // CertificateException on rejection. Logging happens before the check, so it
                    // appears even for chains that are rejected.
                    override fun checkClientTrusted(
                        chain: Array<X509Certificate>,
                        authType: String
                    ) {
                        Timber.i("in checkClientTrusted method")
                        defaultTrustManager.checkClientTrusted(chain, authType)
                    }

                    override fun checkServerTrusted(
                        chain: Array<X509Certificate>,
                        authType: String
                    ) {
                        Timber.d("in checkServerTrusted method ${chain.size}")
                        defaultTrustManager.checkServerTrusted(chain, authType)
                    }

                    // The issuers come from the default trust store, which was loaded when init
                    // received a null KeyStore.
                    override fun getAcceptedIssuers(): Array<X509Certificate> {
                        return defaultTrustManager.acceptedIssuers
                    }

                }
            )
        }

        try {
            // A fresh context is created on every call. If getInstance throws, sslContext keeps
            // whatever an earlier call set, which is still null on the first call.
            sslContext = SSLContext.getInstance("SSL")
            sslContext?.init(null, trustManagers, SecureRandom())

        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Both conditions must hold before the socket factory is attached; otherwise the plain
        // builder uses OkHttp's default TLS setup. trustManagers[0] is the same manager the
        // context was initialised with.
        if (sslContext != null && trustManagers.size != 0) {
            return OkHttpClient.Builder().sslSocketFactory(
                sslContext!!.getSocketFactory(),
                trustManagers[0] as X509TrustManager
            )
        }
        return OkHttpClient.Builder()
    }

    /**
     * Delegates to createUnsafeClientBuilder, so each call rebuilds the SSLContext and returns a
     * new builder; newClientBuilder and getOkHttpClientBuilder below do the same.
     */
    fun createClientBuilder(networkUtil: NetworkUtil): OkHttpClient.Builder {
        return createUnsafeClientBuilder()
    }

    fun newClientBuilder(): OkHttpClient.Builder = createUnsafeClientBuilder()

    fun getOkHttpClientBuilder(): OkHttpClient.Builder = createUnsafeClientBuilder()

    fun isPublicEndpoint(endpoint: String): Boolean {
        // This is a substring match, not equality. For example, "/v2/log-in" also matches
        // "/v2/log-in/extra", so any path containing a listed entry counts as public.
        return ApiEndpoints.publicEndpoints.any { endpoint.contains(it) }
    }

    fun parseCommonResponse(response: Response): CommonResponse<*> {
        // A new Moshi instance is built on each call. The type is assembled by hand because
        // CommonEncryptedDto<String> is generic.
        val moshi = Moshi.Builder().build()
        val encryptRequestType = Types.newParameterizedType(
            CommonEncryptedDto::class.java,
            String::class.java
        )
        val jsonAdapter: JsonAdapter<CommonEncryptedDto<String>> =
            moshi.adapter(encryptRequestType)

        var str: CommonEncryptedDto<String>

        // peekBody with Long.MAX_VALUE copies the whole body into memory, so large replies can
        // reach the OutOfMemoryError branch.
        try {

            // Use peekBody to safely access the body without consuming it
            response.peekBody(Long.MAX_VALUE).use { responseBody ->
                val source: BufferedSource = responseBody.source()
                // A JSON null body makes fromJson return null. The resulting IllegalStateException
                // is then handled by the Exception branch below, like any other parse failure.
                str = jsonAdapter.fromJson(source) ?: throw IllegalStateException("Encrypted response is null")
            }
        } catch (e: OutOfMemoryError) {
            Timber.tag("readAndParseResponse")
            Timber.e("OutOfMemoryError occurred while processing the response")
            // The error message is run through encryptRequest so the fallback follows the same
            // decryption path as a real reply. If fallback.param3 is null, null is passed as the
            // third argument.
            val fallback = encryptRequest(e.message)
            str = CommonEncryptedDto(fallback.param1, fallback.param2, fallback.param3?.param3)
        } catch (e: Exception) {
            Timber.tag("createDecryptedResponse")
            Timber.e("Exception occurred: ${e.message}")
            // Same fallback as the OutOfMemoryError branch, covering malformed JSON and the null
            // case above.
            val fallback = encryptRequest(e.message)
            str = CommonEncryptedDto(fallback.param1, fallback.param2, fallback.param3?.param3)
        }

        // Decrypt the response using the Moshi decryption function
        val objectType: ParameterizedType = Types.newParameterizedType(CommonResponse::class.java, Any::class.java)
        // Errors thrown by decryptResponseMoshi are not caught here and reach the caller;
        // AppUpdateInterceptor catches those that are Exceptions.
        return decryptResponseMoshi<CommonResponse<*>>(str, objectType)
    }


}
