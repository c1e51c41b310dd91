/*
 * Provides top-level helpers shared across screens: map marker and polyline conversion, parsing of
 * coordinate, layer and survey strings, form validation that puts errors on a TextInputLayout
 * parent, toast, snackbar and dialog helpers, a location-settings check, file cleanup, and
 * encryption of requests and decryption of responses through Utility. Both validation functions
 * share one weakly keyed set, so each field gets its error-clearing watcher only once. Many
 * helpers appear twice, as an extension and as a plain function, and one of each pair carries
 * @JvmName so the two compile to distinct JVM methods. Several parsing helpers fall back to a
 * default, such as LatLng(0.0, 0.0), VISION or NONE, instead of throwing.
 */
package com.dravibex.fiverse.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.dravibex.fiverse.core.data.local.models.AirtelMarkerOptions
import com.dravibex.fiverse.core.enums.EntityType
import com.dravibex.fiverse.core.enums.LayerTransaction
import com.dravibex.fiverse.core.enums.LayerType
import com.dravibex.fiverse.core.enums.Source
import com.dravibex.fiverse.core.enums.SurveyType
import com.dravibex.fiverse.core.utils.RoadDimens
import com.dravibex.fiverse.feature_user.data.remote.request.EncryptedRequest
import com.dravibex.fiverse.feature_user.data.remote.response.CommonEncryptedDto
import com.dravibex.fiverse.feature_user.data.remote.response.CommonResponse
import com.dravibex.fiverse.surveyor.data.local.entities.SurveyorTraversedRoadEntity
import com.dravibex.fiverse.surveyor.data.local.entities.VisionRoad
import com.dravibex.fiverse.surveyor.data.remote.response.DropdownItem
import com.dravibex.fiverse.surveyor.data.remote.response.Road
import com.dravibex.fiverse.utils.utilities.Utility
import com.dravibex.fiverse.utils.validator.ValidationRule
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.WeakHashMap
import org.json.JSONObject
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Copies position, title, icon, draggable and visible into Google Maps MarkerOptions; a null
 * position becomes LatLng(0.0, 0.0), so the marker lands at zero coordinates instead of failing.
 */
fun AirtelMarkerOptions.toMarkerOptions(): MarkerOptions {
    return MarkerOptions().apply {
        position(this@toMarkerOptions.position ?: LatLng(0.0, 0.0))
        title(this@toMarkerOptions.title)
        icon(this@toMarkerOptions.icon)
        draggable(this@toMarkerOptions.draggable)
        visible(this@toMarkerOptions.visible)
    }
}

/**
 * Rebuilds options from a live Polyline so the same line can be drawn again; points, color, width,
 * pattern, joint type, zIndex, geodesic and clickable are copied, while visibility, caps and tag
 * are not.
 */
fun toPolylineOptions(polyline: Polyline): PolylineOptions {
    return PolylineOptions().apply {
        addAll(polyline.points)
        color(polyline.color)
        width(polyline.width)
        pattern(polyline.pattern)
        jointType(polyline.jointType)
        zIndex(polyline.zIndex)
        geodesic(polyline.isGeodesic)
        clickable(polyline.isClickable)
    }
}

/**
 * Reads index 0 of each inner list as latitude and index 1 as longitude, e.g. [[12.5, 77.1]] gives
 * LatLng(12.5, 77.1); each inner list needs at least two numbers.
 */
fun List<List<Number>>.toLatLngList(): ArrayList<LatLng> {
    return this.map { LatLng(it[0].toDouble(), it[1].toDouble()) } as ArrayList<LatLng>
}

/**
 * Expects exactly one comma: "12.5,77.1" gives LatLng(12.5, 77.1), an unparseable half becomes 0.0
 * ("x,77.1" gives 0.0, 77.1), and any other part count, such as "1,2,3" or no comma at all, gives
 * LatLng(0.0, 0.0).
 */
fun String.parseLatLng():LatLng{
    var latLngParts = this.split(",")
    return if (latLngParts.size == 2) {
        val lat = latLngParts[0].toDoubleOrNull()?.toDouble() ?: 0.0
        val lng = latLngParts[1].toDoubleOrNull()?.toDouble() ?: 0.0
        LatLng(lat, lng)
    } else {
       LatLng(0.0,0.0)
    }
}

/**
 * Returns the first LayerType, in the listed order, whose typeName occurs anywhere in the string,
 * ignoring case, so list order decides when several names occur; no match or an exception yields
 * VISION.
 */
fun String.toLayerType(): LayerType {
    return try {
        listOf(
            LayerType.VISION,
            LayerType.USER_DRIVEN,
            LayerType.MISSING,
            LayerType.GIS,
            LayerType.LEAD_COMP,
            LayerType.FEASIBILITY,
            LayerType.PERMISSION,
            LayerType.CLOSURE_CONFIDENCE,
            LayerType.REQUEST_RAISED
        ).find {
            this.contains(it.typeName, ignoreCase = true)
        } ?: LayerType.VISION
    } catch (ex: Exception) {
        Timber.d(ex)
        LayerType.VISION
    }
}

fun String.toEntityType(): EntityType? {
    return try {
        // Takes the text before the first underscore and compares it, ignoring case, with each
        // EntityType.entityName; with no underscore the whole string is the prefix, and no match
        // returns null.
        val prefix = this.split("_")[0]
        EntityType.entries.find { it.entityName.equals(prefix, ignoreCase = true) }
    } catch (ex: Exception) {
        Timber.e(ex, "Failed to extract EntityType from string: $this")
        null
    }
}

fun Context.getMinTouchSize(): Int {
    return if (this.isTablet()) {
        65
    } else {
        95
    }
}

fun Context.isTablet(): Boolean {
    // Masks out the screen size bits and compares them with SCREENLAYOUT_SIZE_LARGE, so both large
    // and xlarge layouts count as tablets.
    return (this.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * Shows nothing when the fragment is detached, since its context is then null.
 */
fun Fragment.showLongFragmentToast(message: String) {
    this.context?.let { ctx ->
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * Sizes the dialog from the whole device display (Resources.getSystem), not the app window: on a
 * 1080 x 2400 screen with percent 90, the width is 972 px and the height cap at 98% is 2352 px.
 * Call it once the dialog exists, because a null dialog or window leaves everything unchanged.
 */
fun DialogFragment.applyDialogWidthPercent(percent: Int) {
    val displayMetrics = Resources.getSystem().displayMetrics
    val screenBounds = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)

    val targetWidth = (screenBounds.width() * (percent.toFloat() / 100)).toInt()
    val targetHeight = (screenBounds.height() * (98f / 100)).toInt()

    this.dialog?.window?.let { window ->
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Height starts as WRAP_CONTENT so short content stays compact; only the layout listener
        // below applies the 98% cap.
        window.setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Caps the dialog height once its content has been laid out
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // Looks the window up again on each layout pass and stops quietly once the dialog is
            // gone.
            val dialogWindow = this.dialog?.window ?: return@addOnGlobalLayoutListener
            if (dialogWindow.decorView.height > targetHeight) {
                dialogWindow.setLayout(targetWidth, targetHeight)
            }
        }
    }
}

/**
 * updateType 0 shows a dismissible dialog with a Later button, 1 shows a blocking one, and any
 * other value shows nothing; a null message falls back to each case's built-in text.
 */
fun showUpdateDialog(updateType: Int, message: String?, url: String?, context: Context) {
    when (updateType) {
        0 -> {
            MaterialAlertDialogBuilder(context)
                .setTitle("Update Available")
                .setMessage(message ?: "A new update is available. Please update the app.")
                .setPositiveButton("Update") { _, _ -> openUrl(context, url) }
                .setNegativeButton("Later") { dialog, _ -> dialog.dismiss() }
                .show()
        }

        1 -> {
            // With a null positive listener and setCancelable(false), neither back press, outside
            // tap nor the button closes the dialog; the button's handler is replaced in the show
            // listener, after the buttons exist, so pressing it only opens the URL.
            val dialog = MaterialAlertDialogBuilder(context)
                .setTitle("Update Required")
                .setMessage(message ?: "A new update is required to continue using the app.")
                .setPositiveButton("Update", null)
                .setCancelable(false)
                .create()
            // Keeps the dialog open when the update button is pressed
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    openUrl(context, url)
                }
            }
            dialog.show()
        }
    }
}

fun LatLng.formatLatLng(): String {
    return "${this.latitude}, ${this.longitude}"
}

/**
 * Serialises through a freshly built Moshi with only its built-in adapters, declaring the map as
 * Map<String, Any>, then parses the JSON text again into an org.json JSONObject.
 */
fun Map<*, *>.mapToJson(): JSONObject {
    val moshi = Moshi.Builder().build()
    val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    val jsonAdapter = moshi.adapter<Map<*, *>>(type)

    val json = jsonAdapter.toJson(this)
    return JSONObject(json)
}

fun Location.toLatLng(): LatLng {
    return try {
        // Falls back to LatLng(0.0, 0.0) if reading the coordinates throws.
        LatLng(this!!.latitude, this.longitude)
    } catch (_: Exception) {
        LatLng(0.0, 0.0)
    }
}

/**
 * Trims the text, requires a full match against Patterns.WEB_URL, then starts an ACTION_VIEW
 * intent; a null URL, a non-matching string or a failed start each end in a plain-text toast
 * instead of an exception.
 */
fun openUrl(context: Context, url: String?) {
    if (url != null) {
        val loc = url.trim().toString()

        val pattern = Patterns.WEB_URL
        if (pattern.matcher(loc).matches()) {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(loc))
                context.startActivity(i)
            } catch (e: Exception) {
                context.showToastMessage("Unable to open the URL: ${e.localizedMessage}", false)
            }
        } else {
            context.showToastMessage("Invalid URL format", false)
        }
    } else {
        context.showToastMessage("No URL found", false)
    }
}

/**
 * Looks only at the part after the last underscore and checks, case-sensitively, whether it
 * contains a surveyName, trying MARKETING, PLANNING, then FINAL; a string with no underscore is
 * checked whole, and no match gives NONE.
 */
fun String.toSurveyType(): SurveyType {
    return try {
        val lastToken = this.split('_').last()
        listOf(SurveyType.MARKETING, SurveyType.PLANNING, SurveyType.FINAL).find { surveyType ->
            lastToken.contains(surveyType.surveyName, ignoreCase = false)
        } ?: SurveyType.NONE
    } catch (ex: Exception) {
        Timber.d(ex)
        SurveyType.NONE
    }
}

/**
 * Uses the first character of the first space-separated part plus, when the second part is
 * non-empty, the first character of the last non-empty part: "red green fox" gives "rf", "red"
 * gives "r", and "red  fox" (two spaces) gives "r" because its second part is empty. The name must
 * not be empty or start with a space, since an empty first part has no index 0.
 */
fun toInitials(name: String): String {
    val parts = name.split(" ")
    return if (parts.size > 1 && parts[1].isNotEmpty()) {
        "${parts[0][0]}${parts.last { it.isNotEmpty() }[0]}"
    } else {
        "${parts[0][0]}"
    }
}

fun List<SurveyorTraversedRoadEntity>.toVisionRoad():VisionRoad{
    val coordinatesList = this.map { entity ->
        val startRaw = entity.latLngStart.split(',')
        val endRaw = entity.latLngEnd.split(',')

        val start = LatLng(startRaw[0].toDouble(), startRaw[1].toDouble())
        val end = LatLng(endRaw[0].toDouble(), endRaw[1].toDouble())
        start to end
    }
    val cords = coordinatesList.flatMap { (start, end) ->
        listOf(listOf(start.latitude, start.longitude), listOf(end.latitude, end.longitude))
    } as ArrayList<List<Double>>
    val roadId = this.first().roadID
    val laneID = this.first().laneID
    val road = Road(null, roadId, null, cords, null, null, Source.MISSING_LAYER.layerName)
    return VisionRoad(null, road, null, "missing", 0, true, true, null, laneID)
}

// Fields that already carry their error-clearing watcher
private val viewsWithClearErrorWatcher: MutableSet<View> =
    Collections.newSetFromMap(WeakHashMap<View, Boolean>())

/**
 * Expects the field's grandparent to be its TextInputLayout, otherwise the cast throws. The
 * error-clearing watcher is attached on the first call only, tracked in a set backed by a
 * WeakHashMap so discarded views are not kept alive. Rules run in order on the trimmed text; a
 * predicate returning true means invalid, and the first such rule sets its string resource as the
 * error and stops, so later rules are not checked. A disabled layout is enabled before the error
 * is set.
 */
fun TextInputEditText.validateTextInput(rules: List<ValidationRule>): Boolean {
    val inputLayout = this.parent.parent as TextInputLayout
    var isEnabled = inputLayout.isEnabled
    if (viewsWithClearErrorWatcher.add(this)) {
        this.addTextChangedListener(ClearErrorWatcher(inputLayout))
    }

    val inputText = this.text.toString().trim().toString()

    for (rule in rules) {
        val isInvalid = rule.predicate.test(inputText)
        val message = rule.errorMessage

        if (isInvalid) {
            if (!isEnabled) {
                inputLayout.isEnabled = true
            }
            inputLayout.error = this.context.resources.getString(message)
            return false
        } else {
            continue
        }
    }
    return true
}

fun AutoCompleteTextView.validateAutoCompleteTextView(rules: List<ValidationRule>): Boolean =
    validateRule(this, rules)

/**
 * Same steps as validateTextInput, for an AutoCompleteTextView, but attaches
 * ClearErrorWatcherSecond; both functions record views in the same viewsWithClearErrorWatcher set.
 */
fun validateRule(autoCompleteTV: AutoCompleteTextView, rules: List<ValidationRule>): Boolean {
    val inputLayout = autoCompleteTV.parent.parent as TextInputLayout
    var isEnabled = inputLayout.isEnabled
    if (viewsWithClearErrorWatcher.add(autoCompleteTV)) {
        autoCompleteTV.addTextChangedListener(ClearErrorWatcherSecond(inputLayout))
    }

    val inputText = autoCompleteTV.text.toString().trim().toString()

    for (rule in rules) {
        val isInvalid = rule.predicate.test(inputText)
        val message = rule.errorMessage

        if (isInvalid) {
            if (!isEnabled) {
                inputLayout.isEnabled = true
            }
            inputLayout.error = autoCompleteTV.context.resources.getString(message)
            return false
        } else {
            continue
        }
    }
    return true
}

/**
 * Collapses runs of the space character only, so tabs and newlines stay, and a leading or trailing
 * run keeps one space, e.g. "  a   b " becomes " a b "; the split and join leave the replaced text
 * unchanged.
 */
fun normalizeSpaces(input: String): String {
    return input
        .replace(Regex(" +"), " ") // Multiple spaces ko single space me karega
        .split(" ") // words ki list banayega
        .joinToString(" ") { it } // wapas string me jodega
}

fun AutoCompleteTextView.setDropdownItems(items: List<String?>) {
    // Builds a new ArrayAdapter with the platform dropdown item layout on each call, replacing any
    // adapter set earlier.
    val adapter = ArrayAdapter(this.context, android.R.layout.simple_spinner_dropdown_item, items)
    this.setAdapter(adapter)
}

/**
 * Returns the id, as text, of the first item whose name equals type exactly (case-sensitive), or
 * an empty string when none matches; the receiver view is not used.
 */
fun AutoCompleteTextView.getIdForName(list: List<DropdownItem>, type: String): String {
    for (index in list.indices) {
        val item = list[index]
        if (item.name == type) {
            return item.id.toString()
        }
    }
    return ""
}

fun AutoCompleteTextView.getNameForId(list: List<DropdownItem>, id: String): String {
    // An item with a null id counts as 0; toLong throws on a non-numeric id, including the empty
    // string getIdForName returns when nothing matches.
    val filtered = list.filter { (it.id ?: 0L) == id.toLong() }
    return filtered.firstOrNull()?.name ?: ""
}

fun Fragment.showFragmentToastMessage(message: String, isResId: Boolean) {
    this.context?.showToastMessage(message, isResId)
}

@JvmName("showFragmentToastMessageOf")
fun showFragmentToastMessage(fragment: Fragment, message: String, isSuccess: Boolean) = fragment.showFragmentToastMessage(message, isSuccess)

@JvmName("showToastMessageOf")
fun showToastMessage(context: Context, message: String, isSuccess: Boolean) = context.showToastMessage(message, isSuccess)

@JvmName("applyDialogWidthPercentOf")
fun applyDialogWidthPercent(fragment: DialogFragment, percent: Int) = fragment.applyDialogWidthPercent(percent)

@JvmName("isTabletOf")
fun isTablet(context: Context) = context.isTablet()

@JvmName("getMinTouchSizeOf")
fun getMinTouchSize(context: Context) = context.getMinTouchSize()

@JvmName("isDevelopmentSettingsEnabledOf")
fun isDevelopmentSettingsEnabled(activity: AppCompatActivity) = activity.isDevelopmentSettingsEnabled()

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View, context: Context) = view.hideKeyboard(context)

@JvmName("formatLatLngOf")
fun formatLatLng(latLng: LatLng) = latLng.formatLatLng()

@JvmName("getIdForNameOf")
fun getIdForName(view: AutoCompleteTextView, list: List<DropdownItem>, type: String) = view.getIdForName(list, type)

@JvmName("getNameForIdOf")
fun getNameForId(view: AutoCompleteTextView, list: List<DropdownItem>, id: String) = view.getNameForId(list, id)

/**
 * Here the extension is the one renamed, because it clashes with the plain toInitials(String)
 * above.
 */
@JvmName("toInitialsOf")
fun String.toInitials() = toInitials(this)

/**
 * An unknown resource name shows no toast at all, unlike showSnackbar, which falls back to the raw
 * text; both branches use LENGTH_SHORT.
 */
fun Context.showToastMessage(message: String, isResId: Boolean) {
    when (isResId) {
        true -> {
            // It's a string resource name
            val resId = resources.getIdentifier(message, "string", packageName)
            if (resId != 0) { // Check if resource exists
                val resolvedString = getString(resId)
                Toast.makeText(this, resolvedString, Toast.LENGTH_SHORT).show()
            }
        }

        false -> {
            // It's a direct string, show it directly
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Hides the line and stops it taking taps together, so a hidden road cannot be clicked.
 */
fun Polyline.setRoadLineEnabled(enabled: Boolean) {
    isVisible = enabled
    isClickable = enabled
}

/**
 * Acts only for roads drawn at exactly RoadDimens.wideRoadWidth: it reuses the same options with
 * dividerWidth and white to draw a second line, tagged "duplicate_" plus tag and not clickable,
 * and records it in list so the caller can remove it later. The caller's PolylineOptions are
 * changed in place, so reusing them afterwards draws the divider style.
 */
fun addDuplicateRoadLine(
    list: ArrayList<Polyline>,
    googleMap: GoogleMap,
    tag: String,
    roadLine: PolylineOptions
) {
    if (roadLine.width == RoadDimens.wideRoadWidth) {
        roadLine.width(RoadDimens.dividerWidth)
        roadLine.color(Color.WHITE)

        val polyline = googleMap.addPolyline(roadLine)
        polyline.tag = "duplicate_$tag"
        polyline.isClickable = false
        list.add(polyline)
    }
}

/**
 * Each call adds another CallbackTextWatcher and none are removed, so calling it repeatedly on one
 * field runs every callback on each edit.
 */
fun EditText.afterTextChanged(callback: (String) -> Unit) {
    this.addTextChangedListener(CallbackTextWatcher(callback))
}

/**
 * Only checks whether the device location settings satisfy a high-accuracy request (1 s interval,
 * 10 m minimum distance); it starts no updates. The Play services task reports success as (true,
 * null) and failure as (false, exception), so the caller can act on the exception, for example to
 * prompt the user.
 */
fun FragmentActivity.requestLocationUpdates(onResult: (isEnabled: Boolean, exception: Exception?) -> Unit) {

    val request = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        1000L
    ).apply {
        setMinUpdateDistanceMeters(10F)
        setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
        setWaitForAccurateLocation(true)
    }.build()

    val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(request)
        .build()

    LocationServices.getSettingsClient(this)
        .checkLocationSettings(settingsRequest)
        .addOnSuccessListener {
            onResult(true, null)
        }.addOnFailureListener {
            onResult(false, it)
        }
}

/**
 * Empties the cache directory but keeps the directory itself; failures are printed, not thrown.
 */
fun AppCompatActivity.clearCacheDir() {
    try {
        val dir = this.cacheDir
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles()?.forEach { it.deleteRecursively() } // deletes recursively
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.deleteFilesDir() {
    try {
        val filesDir = this.filesDir
        // Unlike clearCacheDir, this removes filesDir itself along with its contents.
        filesDir.deleteRecursively() // Yeh poora folder aur andar ka content delete kar dega
        // Timber.tag applies only to the next log call, so it must stay directly before Timber.e.
        Timber.tag("DeleteTempFolders")
        Timber.e("All files deleted.")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.deleteExternalFilesDir() {
    try {
        val externalFilesDir: File? = this.getExternalFilesDir(null)
        // Nothing is deleted when getExternalFilesDir returns null, e.g. with external storage
        // unavailable.
        externalFilesDir?.deleteRecursively()
        Timber.tag("DeleteTempFolders")
        Timber.e("All External files deleted.")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A missing setting reads as the default 0, so the result is false unless a non-zero value is
 * stored.
 */
fun AppCompatActivity.isDevelopmentSettingsEnabled(): Boolean {
    return Settings.Secure.getInt(
        contentResolver,
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
        0
    ) != 0
}

/**
 * Uses this view's window token, so the view must be attached for the keyboard to close.
 */
fun View.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Set<LayerTransaction>.filterByEntityTypes(
    entityTypes: List<EntityType>
): ArrayList<LayerTransaction> {
    // Strips underscores from each enum name before a case-insensitive contains check, so a name
    // like A_B matches entityName "ab" or "b"; a transaction is kept if any listed type matches,
    // and an empty type list keeps none.
    return this.filter { transaction ->
        entityTypes.any { type ->
            transaction.name.replace("_", "").contains(type.entityName, true)
        }
    } as ArrayList<LayerTransaction>
}

/**
 * Passes param1 and param2 through Utility.decryptWithPrivateKey and uses the results as key and
 * IV for Utility.decryptAes on param3, then parses that text with Gson into type. A null param3
 * gives null JSON, which Gson turns into null. Only OutOfMemoryError is caught, returning an error
 * CommonResponse with code 500 through an unchecked cast to T; other decryption or parse
 * exceptions reach the caller.
 */
fun <T> decryptResponseGson(
    response: CommonEncryptedDto<String>,
    type: TypeToken<T>
): T {

    val secretKey = response.param1?.let { Utility.decryptWithPrivateKey(it) }
    val IV = response.param2?.let { Utility.decryptWithPrivateKey(it) }
    try {
        val decryptedJson =
            response.param3?.let { Utility.decryptAes(secretKey ?: "", IV ?: "", it) }
        val gson = Gson()
        return gson.fromJson(decryptedJson, type.type)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        Timber.tag("createDecryptedResponse")
        Timber.e("OutOfMemoryError occurred while processing the response")
        return CommonResponse<Any>(
            status = "error",
            message = "OutOfMemoryError occurred during processing.",
            code = 500
        ) as T
    }
}

@JvmName("decryptResponseGsonOf")
fun <T> CommonEncryptedDto<String>.decryptResponseGson(type: TypeToken<T>): T = decryptResponseGson(this, type)

/**
 * Same decryption as decryptResponseGson, but parses with a Moshi built on each call with
 * KotlinJsonAdapterFactory for Kotlin classes. A missing param3 hands an empty string to the
 * adapter, and a JSON null result is replaced by an error CommonResponse, also cast to T.
 */
fun <T> decryptResponseMoshi(
    response: CommonEncryptedDto<String>,
    type: ParameterizedType
): T {
    val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    val secretKey = response.param1?.let { Utility.decryptWithPrivateKey(it) }
    val IV = response.param2?.let { Utility.decryptWithPrivateKey(it) }

    try {
        val decryptedJson =
            response.param3?.let { Utility.decryptAes(secretKey ?: "", IV ?: "", it) }
        val adapter = moshi.adapter<T>(type)
        return adapter.fromJson(decryptedJson ?: "") ?: CommonResponse<Any>(
            status = "error",
            message = "Failed to parse response.",
            code = 500
        ) as T
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        Timber.tag("createDecryptedResponse")
        Timber.e("OutOfMemoryError occurred while processing the response")
        return CommonResponse<Any>(
            status = "error",
            message = "OutOfMemoryError occurred during processing.",
            code = 500
        ) as T
    }
}

/**
 * Makes a new key and IV on each call with Utility.generateSixteenDigitId, passes each through
 * Utility.encryptWithPublicKey into param1 and param2, and encrypts the body into param3 with
 * Utility.encryptAes. A String is encrypted as is; a java.util.ArrayList has each element
 * encrypted on its own (data classes as Gson JSON, others via toString) and the ciphertexts joined
 * by List.toString, e.g. "[c1, c2]"; anything else, including other List types and null, is
 * encrypted once as Gson JSON. List elements must not be null.
 */
fun encryptRequest(request: Any?): CommonEncryptedDto<EncryptedRequest> {
    val secretKey = Utility.generateSixteenDigitId()
    val IV = Utility.generateSixteenDigitId()
    val keyParam1 = Utility.encryptWithPublicKey(secretKey)
    val keyParam2 = Utility.encryptWithPublicKey(IV)
    
    return when (request) {
        is String -> {
            val param3 = Utility.encryptAes(secretKey, IV, request)
            CommonEncryptedDto(
                param1 = keyParam1, param2 = keyParam2, param3 = EncryptedRequest(param3)
            )
        }
        is ArrayList<*> -> {
            val encryptedList = request.map { item ->
                val _addresses = if (item!!::class.isData) Gson().toJson(item).trim().toString() else item.toString().trim().toString()
                Utility.encryptAes(secretKey, IV, _addresses)
            }
            CommonEncryptedDto(
                param1 = keyParam1, param2 = keyParam2, param3 = EncryptedRequest(encryptedList.toString().trim().toString())
            )
        }
        else -> {
            val json = Gson().toJson(request)
            CommonEncryptedDto(
                param1 = keyParam1, param2 = keyParam2, param3 = EncryptedRequest(Utility.encryptAes(secretKey, IV, json))
            )
        }
    }
}

/**
 * Returns null instead of letting NavHostFragment's exception escape when the fragment is not
 * inside a navigation host.
 */
fun Fragment.findNavController(): NavController? {
    return try {
        NavHostFragment.findNavController(this)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Navigates only if the current destination resolves the action id, so a second tap after
 * navigation has already moved on is ignored instead of throwing; with no current destination
 * nothing happens.
 */
fun NavController.navigateSafely(action: NavDirections) {
    val currentDest = this.currentDestination
    if (currentDest?.getAction(action.actionId) != null) {
        navigate(action.actionId, action.arguments)
    }
}

/**
 * On focus gain, hides the keyboard using the given context, opens the dropdown and sets a
 * do-nothing item-selected listener; this repeats on every focus gain, and losing focus does
 * nothing.
 */
fun AutoCompleteTextView.setupACTV(context: Context) {
    this.setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            v.hideKeyboard(context)
            val dropdown = v as AutoCompleteTextView
            dropdown.showDropDown()
            dropdown.onItemSelectedListener = NoOpItemSelectedListener()
        }
    }
}

/**
 * -1 means no selection and leaves the text alone; otherwise the index must be valid for a
 * non-null adapter. Passing false to setText keeps the new text from triggering filtering.
 */
fun AutoCompleteTextView.setSelectedItem(integer: Int) {
    if (integer != -1) {
        this.setText(this.adapter.getItem(integer).toString(), false)
    }
}

/**
 * Turns the field off for input: disabled, not focusable, TYPE_NULL so no soft keyboard appears,
 * no clicks and no cursor.
 */
fun TextInputEditText.makeReadOnly() {
    isEnabled = false
    isFocusable = false
    inputType = InputType.TYPE_NULL
    isClickable = false
    isCursorVisible = false
}

// The helpers above under the names and call forms other callers use

fun AutoCompleteTextView.setDropdownOnFocus(context: Context) = setupACTV(context)

@JvmName("setDropdownOnFocusOf")
fun setDropdownOnFocus(autoCompleteTV: AutoCompleteTextView, context: Context) = autoCompleteTV.setupACTV(context)

/**
 * These aliases all go through setSafeClickListener, while bindClickListener and bindClick below
 * set the listener directly.
 */
fun View.setOnClick(onClick: (View) -> Unit) = setSafeClickListener(onClick)

@JvmName("setOnClickOf")
fun setOnClick(view: View, onClick: (View) -> Unit) = view.setSafeClickListener(onClick)

fun View.setOnSafeClickListener(onClick: (View) -> Unit) = setSafeClickListener(onClick)

fun View.setClickListener(onClick: (View) -> Unit) = setSafeClickListener(onClick)

fun View.bindClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.bindClick(listener: View.OnClickListener) = setOnClickListener(listener)

fun EditText.addAfterTextChangedListener(callback: (String) -> Unit) = afterTextChanged(callback)

fun getDialogWidthPercent(context: Context): Int = context.getMinTouchSize()

/**
 * Collects the flow in the owner's scope, so collecting stops when the owner is destroyed.
 */
fun <T> LifecycleOwner.launchAndCollect(flow: Flow<T>, action: suspend (T) -> Unit) {
    // Each call launches a new coroutine; lifecycleScope keeps collecting while the owner is
    // stopped and cancels only on destruction.
    lifecycleScope.launch { flow.collect { action(it) } }
}

fun <T> Flow<T>.launchAndCollect(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    owner.launchAndCollect(this, action)

/**
 * When isResId is true, message is a string resource name, as for showToastMessage.
 */
fun Fragment.showSnackbar(message: String, isResId: Boolean) {
    // Returns silently when the fragment has no view, e.g. before onCreateView or after
    // onDestroyView; an unknown resource name falls back to showing message as given.
    val view = this.view ?: return
    val resId = if (isResId) resources.getIdentifier(message, "string", requireContext().packageName) else 0
    Snackbar.make(view, if (resId != 0) getString(resId) else message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Runs action at once when the view is pressed, then every 100 ms until it is released.
 */
fun View.repeatClick(action: (View, MotionEvent) -> Unit) {
    // Holds a copy of the down event, because the system recycles the original after dispatch; the
    // copy is recycled on release or cancel.
    var pressEvent: MotionEvent? = null
    val repeat = object : Runnable {
        override fun run() {
            pressEvent?.let { action(this@repeatClick, it) }
            // Reposts itself; postDelayed and removeCallbacks here are the View's, so only
            // removeCallbacks on release or cancel ends the loop.
            postDelayed(this, 100)
        }
    }
    // Returning true consumes every touch, so the view's normal click and long-click handling
    // never run; action always receives the down-event copy, not later moves.
    setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { pressEvent = MotionEvent.obtain(event); repeat.run() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { removeCallbacks(repeat); pressEvent?.recycle(); pressEvent = null }
        }
        true
    }
}
