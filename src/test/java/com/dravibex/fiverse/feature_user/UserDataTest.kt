/*
 * Tests user data storage over an in-memory Room database that each test gets fresh and close()
 * shuts. loginApi builds a fake LoginApiService as a dynamic proxy: every call answers with the
 * given reply, encrypted by the app's encryptRequest. It first stores a newly generated RSA key
 * pair in system properties, which close() removes again. The tests cover an OTP sign-in that
 * stores the user and their circles, a too-short OTP that stores nothing, and master data that is
 * saved and then read through AppController.
 */
package com.dravibex.fiverse.feature_user

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dravibex.fiverse.FTTHApplication
import com.dravibex.fiverse.feature_user.data.local.AirtelFtthDbSchema
import com.dravibex.fiverse.feature_user.data.local.entities.SurveyorMasterEntity
import com.dravibex.fiverse.feature_user.data.remote.LoginApiService
import com.dravibex.fiverse.feature_user.data.remote.request.VerifyOtpRequest
import com.dravibex.fiverse.feature_user.data.remote.response.Circles
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.feature_user.data.remote.response.LoginResponse
import com.dravibex.fiverse.feature_user.data.repository_impl.LoginRepositoryImpl
import com.dravibex.fiverse.feature_user.data.repository_impl.UserRepositoryImpl
import com.dravibex.fiverse.feature_user.domain.usecase.VerifyOtpUseCase
import com.dravibex.fiverse.surveyor.data.remote.response.DataValidation
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.data.remote.response.RaiseRequestType
import com.dravibex.fiverse.utils.AppController
import com.dravibex.fiverse.utils.ResponseState
import com.dravibex.fiverse.utils.encryptRequest
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.util.Base64
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UserDataTest {
    /**
     * JUnit builds a new test instance for every test, so each test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), AirtelFtthDbSchema::class.java
    ).build()
    private val users = UserRepositoryImpl(db.userDao())

    @After
    fun close() {
        db.close()
        // The key properties are removed so that keys from one test cannot carry over into the
        // next.
        System.clearProperty("rsa_public_key")
        System.clearProperty("rsa_private_key")
    }

    /** A login API whose every call answers with [reply] in the app's encrypted envelope. */
    private fun loginApi(reply: Any): LoginApiService {
        FTTHApplication.appContext = ApplicationProvider.getApplicationContext()
        // A new 1024-bit pair is made on each call; the public key's encoded form is X.509 and the
        // private key's is PKCS#8, each stored as Base64 text.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        System.setProperty("rsa_public_key", Base64.getEncoder().encodeToString(keys.public.encoded))
        System.setProperty("rsa_private_key", Base64.getEncoder().encodeToString(keys.private.encoded))
        // The handler ignores the proxy, the method and its arguments, so every method of the
        // interface returns the same sealed reply, encrypted again on each call.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginApiService::class.java)) { _, _, _ ->
            val sealed = encryptRequest(reply)
            // The encrypted request's fields are copied into the response DTO; param3 is itself an
            // object, so its inner param3 is taken.
            CommonEncryptedDto(sealed.param1, sealed.param2, sealed.param3?.param3)
        } as LoginApiService
    }

    @Test
    fun otpSignInStoresTheUserAndTheirCircles() = runBlocking {
        val signedIn = LoginResponse(userId = "42", userName = "Asha", bearerToken = "token-1", roleCode = "CRPL",
            navigations = listOf("HOME", "SYNC"), circles = listOf(Circles("C1", "North", "https://files/c1.kml")))
        // The reply wraps the login response with a "Success" message and code 200, in the
        // envelope that the repository decrypts.
        val verifyOtp = VerifyOtpUseCase(LoginRepositoryImpl(loginApi(CommonResponse(signedIn, "Success", code = 200))), users)

        // toList collects every state the flow emits until it completes; only the last one has to
        // be Success.
        val states = verifyOtp(VerifyOtpRequest("1234", "login", "9876543210")).toList()

        assertTrue(states.last() is ResponseState.Success)
        val user = users.getUserById()!!
        assertEquals(listOf("42", "Asha", "token-1"), listOf(user.userId, user.userName, user.bearerToken))
        assertEquals(listOf("HOME", "SYNC"), user.navigations)
        assertEquals("CRPL", users.getRoleCodeById())
        val circle = users.getUserCircles().single()
        assertEquals(listOf("C1", "North"), listOf(circle.id, circle.name))
        // The stored circle gets a timestamp, so the value only needs to be present here.
        assertNotNull(circle.timeStamp)

        // The circle's KML, once downloaded, is recorded against it
        users.updateUserSyncTime("C1", "/files/circles/C1.kml")
        assertEquals("/files/circles/C1.kml", users.getUserCircles().single().path)
    }

    @Test
    fun wrongOtpLengthStoresNothing() = runBlocking {
        // The reply is an empty CommonResponse, and the OTP "12" has only two digits.
        val states = VerifyOtpUseCase(LoginRepositoryImpl(loginApi(CommonResponse<LoginResponse>())), users)(
            VerifyOtpRequest("12", "login", "9876543210")).toList()

        // single() also checks that the error is the only state emitted.
        assertEquals("Invalid OTP!", (states.single() as ResponseState.Error).message)
        assertEquals(null, users.getUserById())
    }

    @Test
    fun masterDataIsStoredAndReadByAppController() = runBlocking {
        // Two dropdown items, one validation rule and one request type are stored, with
        // lastUpdatedOn held as text.
        users.insertSurveyorMasterData(SurveyorMasterEntity(
            dropdownItem = listOf(DropdownItem(3, "Tower"), DropdownItem(4, "Villa")),
            dataValidations = listOf(DataValidation(key = "UPIMAP", validation = 7.5, message = "Too far")),
            permissionTrackingModule = listOf(RaiseRequestType(2)),
            lastUpdatedOn = "1765792800000"))

        // getUserCount returns the stored master entity, whose lists are checked as they were
        // inserted.
        val master = users.getUserCount()!!
        assertEquals(listOf(DropdownItem(3, "Tower"), DropdownItem(4, "Villa")), master.dropdownItem)
        assertEquals(listOf(RaiseRequestType(2)), master.permissionTrackingModule)
        val controller = AppController(users)
        // getDBMasterData returns true here, where a master row exists.
        assertTrue(controller.getDBMasterData())
        // The stored text "1765792800000" comes back as a Long.
        assertEquals(1765792800000L, controller.lastUpdatedOn)
        // A known key returns its stored limit and message in place of the default 5.0; the
        // unknown key on the next line gets the default back with a null message.
        assertEquals(Pair(7.5, "Too far"), controller.getValidation("UPIMAP", 5.0))
        assertEquals(Pair(5.0, null), controller.getValidation("AREFIL", 5.0))
    }
}
