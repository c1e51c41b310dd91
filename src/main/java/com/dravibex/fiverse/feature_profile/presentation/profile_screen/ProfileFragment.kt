/*
 * Shows the signed-in user's profile as read-only fields and lets the user log out or export
 * stored event logs by email. onCreateView inflates the binding, starts collecting
 * ProfileViewModel state, locks and wires the views, and only then asks the view model for user
 * details. Logout is confirmed in a dialog and then goes either through the SSO web screen or
 * straight to the view model's logout event. The state collector reacts to a success message or an
 * error by calling Routers. The log export writes one text file on an IO coroutine and hands it to
 * a share chooser on the main thread.
 */
package com.dravibex.fiverse.feature_profile.presentation.profile_screen

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravibex.fiverse.R
import com.dravibex.fiverse.auth.sso.WebViewSSOActivity
import com.dravibex.fiverse.databinding.FragmentProfileBinding
import com.dravibex.fiverse.feature_log_manager.data.LogManager
import com.dravibex.fiverse.feature_user.data.local.entities.UserEntity
import com.dravibex.fiverse.utils.PersistenceManager
import com.dravibex.fiverse.utils.Routers
import com.dravibex.fiverse.utils.showFragmentToastMessage
import com.dravibex.fiverse.utils.toInitials
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached, which is after
     * property initialisation.
     */
    private val persistenceManager: PersistenceManager by lazy {
        PersistenceManager(requireContext())
    }

    /**
     * Registered as a property initialiser so it exists before the fragment is created, as the
     * result API requires. Only RESULT_OK from the SSO screen triggers logout; any other code,
     * including a cancelled screen, shows the error toast.
     */
    private val getResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                profileViewModel.onEvent(ProfileEvent.LogOutUserEvent)
            } else {
                showFragmentToastMessage(
                    "Some Error occurred while logout",
                    false
                )
            }
        }

    /**
     * Set in onCreateView, so every helper that reads binding must run after inflation.
     */
    lateinit var binding: FragmentProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(layoutInflater)
        observeStates()
        disableEditText()
        handleClicks()
        initExportLogView()
        // Requested after observeStates, so the collector launched there handles the resulting
        // state once the view reaches STARTED.
        profileViewModel.onEvent(ProfileEvent.GetUserDetailsEvent)
        return binding.root
    }

    private fun createDialogForExportLogs() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.export_logs))
            .setMessage(getString(R.string.confirmation_message_for_exporting_logs))
            .setPositiveButton(getString(R.string.yes)) { dialogInterface, it ->
                // Respond to positive button press
                lifecycleScope.launch(Dispatchers.IO) {
                    // Starts null, so the first saveData call creates the file and every later
                    // call appends to the file it returned.
                    var file: File?= null
                    LogManager.getAllEventLogs()?.also { list ->
                        list.forEach {
                            // Each event's id is used to look up its API log, and a null result
                            // leaves only the event part in the message.
                            val apiLog = LogManager.getApiLogs(it.id)
                            var message =
                                "Date - ${it.date}, Module - ${it.moduleName}, User Id - ${it.UserId}, Order Id - ${it.UID}, Event -\n ${it.eventType}, \n Event Details - ${it.details}"
                            apiLog?.also { l ->
                                message += "\n API Name - ${l.apiName}\n Method - ${l.methodType}\n Request - ${l.req}\n Response - ${l.response}\n"
                            }
                            // Checks for cancellation before each write, so a destroyed fragment
                            // stops the export between entries.
                            ensureActive()
                            file = saveData(message,file)

                        }
                    }
                    // Stays null when there are no events, and then no chooser is opened.
                    file?.also {
                        // sendEmail starts an activity, so it is called on the main thread.
                        withContext(Dispatchers.Main) { sendEmail(it) }
                    }
                }
                // The dialog closes at once, and the export continues on an IO coroutine that ends
                // when this fragment is destroyed.
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, which ->
                // Respond to negative button press
                dialog.dismiss()
            }
            .create()

        dialog.show()
    }

    private fun createDialogForLogOut() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.log_out))
            .setMessage(getString(R.string.confirmation_dialog_message_for_logout))
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                // Respond to positive button press
                proceedLogout()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, which ->
                // Respond to negative button press
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * These profile fields display data only and cannot be edited.
     */
    private fun disableEditText() {
        binding.apply {
            etFullName.isEnabled = false
            etPhoneNumber.isEnabled = false
            etOlmIdNumber.isEnabled = false
            etEmail.isEnabled = false
            etWorkingRegion.isEnabled = false
        }
    }

    private fun handleClicks() {
        binding.apply {
            btnLogOut.setOnClickListener {
                createDialogForLogOut()
            }

            btnFlushLogs.setOnClickListener {
                createDialogForExportLogs()
            }
        }
    }

    /**
     * The export button starts hidden, but the click listener set in handleClicks stays attached
     * to it.
     */
    private fun initExportLogView() {
        binding.apply {
            btnFlushLogs.visibility = View.GONE
        }
    }

    private fun observeStates() {
        // Tied to the view lifecycle. Collection stops when the view drops below STARTED and
        // restarts from the current state when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileViewModel.profileState.collectLatest {
                    if (it.isLoading) {
                        binding.pbProfile.visibility = View.VISIBLE
                    } else {
                        binding.pbProfile.visibility = View.GONE
                    }
                    // A user counts as loaded only with a non-empty name. A null or empty name
                    // leaves the fields as they are.
                    if (it.userEntity.userName?.isNotEmpty() == true) {
                        setUpUI(it.userEntity)
                    }
                    // A non-empty success message is treated as a finished logout: a toast is
                    // shown, then Routers is notified with the log_out string.
                    if (it.successMessage.isNotEmpty()) {
                        Toast.makeText(requireContext(), it.successMessage, Toast.LENGTH_SHORT)
                            .show()

                        Routers.getUnAuthorizedToken()
                            .onUnAuthorizedToken(getString(R.string.log_out))
                    }

                    if (it.error.isNotEmpty()) {

                        // Routers gets the state's code before the error toast is shown.
                        Routers.getUnAuthorizedToken()
                            .onUnAuthorizedToken(it.code)
                        Toast.makeText(requireContext(), it.error, Toast.LENGTH_SHORT)
                            .show()

                    }
                }
            }
        }
    }

    private fun openSSOLogoutScreen() {
        val ssoIntent = Intent(requireContext(), WebViewSSOActivity::class.java)
        // This extra asks WebViewSSOActivity to run a logout, and its result comes back to
        // getResultLauncher.
        ssoIntent.putExtra("isLogoutOperation", true)
        getResultLauncher.launch(ssoIntent)
    }

    private fun proceedLogout() {
        // A missing "IsSSOLogin" key reads as false, so the plain logout event is sent.
        if (persistenceManager.sharedPreferences.getBoolean("IsSSOLogin", false)) {
            openSSOLogoutScreen()
        } else {
            profileViewModel.onEvent(ProfileEvent.LogOutUserEvent)
        }
    }

    /**
     * Returns the file it wrote so the caller can pass it back in. For example, the first call
     * with null creates logs_attachment.txt and writes from the start, and the second call with
     * that file appends the next entry.
     */
    fun saveData(message:String,textFile:File?): File? {
        var file = textFile
        // Without a file yet, a new one is created in the app's documents folder.
        if(file==null){
            val root: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
             file =
               File(root,"logs_attachment.txt");
        }


        try {
            // Appends to a file passed in, overwrites a newly created one.
            FileWriter(file, textFile!=null).use { writer ->

            // If the file does not exist,
            // it will be automatically
            // created.
            writer.append(System.lineSeparator()+message+System.lineSeparator())
            // Each entry ends with a rule line that separates it from the next one.
            writer.append(System.lineSeparator()+"______________________________________________________________\n"+System.lineSeparator())

            // Flushes the stream.
            writer.flush()

            // Closes the writer object.
            writer.close()
            }
        } catch (e: FileNotFoundException) {
            // A failure to open the file is printed and the file is still returned, so the export
            // loop continues.
            e.printStackTrace()
        }
        catch (e: Exception) {
            e.localizedMessage
        }

        return file
    }

    fun sendEmail(file: File) {
        // The content URI's authority is the package name plus ".provider", which must match a
        // FileProvider declared under that name.
        val bitmapUri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().packageName + ".provider",
            file
        )
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            // The read grant lets the app chosen from the chooser open the attached URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "*/*"
            putExtra(Intent.EXTRA_STREAM, bitmapUri)
            putExtra(Intent.EXTRA_SUBJECT,"Subject")
        }

        // The chooser lists every app that accepts ACTION_SEND with any MIME type.
        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    fun setUpUI(userDetails: UserEntity) {
        binding.apply {

            // Initials are computed only when the name is non-null; otherwise the text is set to
            // null.
            tvUserInitials.text = userDetails.userName?.let { toInitials(it) }
            tvEmpName.text = userDetails.userName
            etFullName.setText(userDetails.userName)
            etEmployeeId.setText(userDetails.roleName)
            etPhoneNumber.setText(userDetails.mobileNumber)
            // A null or empty olmId hides both the field and its label instead of showing a blank.
            if (userDetails.olmId.isNullOrEmpty().not()) {
                etOlmIdNumber.setText(userDetails.olmId)
            } else {
                etOlmIdNumber.visibility = View.GONE
                tvOlmLabel.visibility = View.GONE

            }
            etEmail.setText(userDetails.email)
            // Circle names are joined with null names dropped. For example, North, null and East
            // become "North, East". A null list gives "N/A", while an empty list gives "", which
            // hides the field and its label below.
            val circles = userDetails.circles?.mapNotNull {
                it.name
            }?.joinToString(", ") ?: "N/A"

            if (circles?.isEmpty() == true) {
                etWorkingRegion.visibility = View.GONE
                workingRegionLabel.visibility = View.GONE
            } else {
                etWorkingRegion.setText(circles)
            }
        }
    }

}
