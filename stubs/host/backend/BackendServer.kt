/*
 * Stand-in for the app's backend (not on these machines), with its file host, the Google web APIs
 * the app calls and the SSO sign-in page. One HTTP server on loopback answers the paths of the
 * app's Retrofit services in the app's envelope: the headers param1/param2 carry the AES key and IV
 * wrapped with the RSA public key, param3 the AES/CBC payload; replies come back the same way, the
 * key and IV wrapped with the same public key, which the app opens with the private key of the pair.
 * Users, sessions, OTPs, orders, forms, survey data, logs and files live in memory, seeded from
 * seed.json. The REST endpoints themselves are in BackendRoutes.kt.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPair
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class BackendServer(
    val keys: KeyPair,
    seedFile: File = File(System.getProperty("backend.seed") ?: "stubs/host/backend/seed.json")
) {
    val gson = Gson()
    /** Everything the backend holds: the seed, then what the app sends. */
    val db: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    /** The file host: path to bytes. */
    val files = HashMap<String, ByteArray>()
    val sessions = HashMap<String, Session>()
    /** The last OTP sent to each mobile number (what the SMS would carry). */
    val otps = HashMap<String, String>()
    /** One-time codes handed out by the SSO page and, for the AW task app, by [authCode]. */
    val ssoCodes = HashMap<String, JsonObject>()
    val authCodes = HashMap<String, JsonObject>()
    val logs = JsonArray()
    /** The decrypted body of the last request each route ("PUT v2/reset-password") got. */
    private val received = HashMap<String, JsonObject>()
    private val random = SecureRandom()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes: Map<String, (Call) -> Any?> = apiRoutes()
    private val pool = Executors.newFixedThreadPool(4) { Thread(it, "backend").apply { isDaemon = true } }

    class Session(val user: JsonObject, val kind: String, val device: String? = null)
    class Reply(val data: Any?, val message: String = "Success", val code: Int = 200)
    class Fail(val code: Int, message: String) : Exception(message)
    class Part(val name: String, val fileName: String?, val bytes: ByteArray)

    init {
        for (c in db.list("circles")) files["circles/${c.s("id")}.kml"] = kml("main_${c.s("id")}", c.pts("boundary")).toByteArray()
        for (o in db.list("orders")) seedOrder(o)
        http.createContext("/") { ex ->
            try { handle(ex) } catch (e: Throwable) { e.printStackTrace(); send(ex, 500, "text/plain", e.toString().toByteArray()) }
        }
        http.executor = pool
    }

    fun start(): BackendServer = apply { http.start() }
    fun stop() { http.stop(0); pool.shutdown() }
    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"
    fun otp(mobile: String): String? = synchronized(this) { otps[mobile] }
    fun received(route: String): JsonObject? = synchronized(this) { received[route] }
    /** The one-time code the AW task app hands over for the user of this mobile number. */
    fun authCode(mobile: String): String = synchronized(this) { hex(8).also { authCodes[it] = user(mobile) } }

    inner class Call(val ex: HttpExchange, val query: List<Pair<String, String>>, val body: ByteArray) {
        val key = ex.requestHeaders.getFirst("param1")?.let { unwrap(it) }
        val iv = ex.requestHeaders.getFirst("param2")?.let { unwrap(it) }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val session get() = sessions[token]
        val user: JsonObject get() = session?.user ?: throw Fail(401, "Session expired, please log in again")
        /** A value the app encrypted on its own with the request's key and IV, or the plain value. */
        fun open(s: String): String = try {
            String(aes(Cipher.DECRYPT_MODE, key!!, iv!!, Base64.getDecoder().decode(s.trim())))
        } catch (e: Exception) { s }
        fun q(name: String) = query.firstOrNull { it.first == name }?.second?.let { open(it) }
        fun header(name: String) = ex.requestHeaders.getFirst(name)?.let { open(it) }
        /** The decrypted body: param3 of an EncryptedRequest, as JSON. */
        val json: JsonElement by lazy {
            val p3 = runCatching { JsonParser.parseString(String(body)).asJsonObject.s("param3") }.getOrNull()
            p3?.let { runCatching { JsonParser.parseString(open(it)) }.getOrNull() } ?: JsonObject()
        }
        val obj: JsonObject get() = json as? JsonObject ?: JsonObject()
        val parts: List<Part> by lazy { multipart(ex.requestHeaders.getFirst("Content-Type") ?: "", body) }
    }

    // ---- transport ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.trim('/')
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=').let { i -> if (i < 0) it.length else i }
            dec(it.substring(0, i)) to dec(it.substring(minOf(i + 1, it.length)))
        }
        val body = ex.requestBody.readBytes()
        synchronized(this) {
            when {
                path == "v2/files" || path == "v2/get-icons" -> fileHost(ex, path, query)
                path.startsWith("maps/api/") || path == "v1/snapToRoads" -> google(ex, path, query)
                path.startsWith("sso/") -> sso(ex, path, query, body)
                else -> api(Call(ex, query, body), "${ex.requestMethod} $path")
            }
        }
    }

    private fun api(c: Call, route: String) {
        val reply = try {
            val handler = routes[route] ?: throw Fail(404, "No such endpoint: $route")
            received[route] = c.obj
            if (route !in publicRoutes && c.session?.kind != "session") throw Fail(401, "Session expired, please log in again")
            handler(c).let { it as? Reply ?: Reply(it) }
        } catch (e: Fail) { Reply(null, e.message ?: "", e.code) }
        send(c.ex, 200, "application/json", envelope(reply).toByteArray())
    }

    /** Routes that a caller reaches without a signed-in session (they check their own token or code). */
    private val publicRoutes = setOf("POST v2/log-in", "POST v2/forgot-password", "POST v2/otp/verify-otp",
        "POST v2/resend-otp", "POST v2/confirm-login", "PUT v2/reset-password", "DELETE v2/log-out",
        "POST v1/login-by-sso", "POST v2/login-via-airtelworld", "POST v2/validate-authcode")

    fun envelope(r: Reply): String {
        val key = digits(16)
        val iv = digits(16)
        val payload = JsonObject().apply {
            add("data", gson.toJsonTree(r.data))
            addProperty("status", if (r.code in 200..299) "Success" else "Failure")
            addProperty("message", r.message)
            addProperty("code", r.code)
        }
        val p3 = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv, payload.toString().toByteArray()))
        return gson.toJson(mapOf("param1" to wrap(key), "param2" to wrap(iv), "param3" to p3))
    }

    private fun aes(mode: Int, key: String, iv: String, b: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray())); doFinal(b)
        }

    private fun unwrap(s: String): String? = runCatching {
        Cipher.getInstance("RSA/ECB/PKCS1Padding").run { init(Cipher.DECRYPT_MODE, keys.private); String(doFinal(Base64.getDecoder().decode(s))) }
    }.getOrNull()

    private fun wrap(s: String): String = Base64.getEncoder().encodeToString(
        Cipher.getInstance("RSA/ECB/PKCS1Padding").run { init(Cipher.ENCRYPT_MODE, keys.public); doFinal(s.toByteArray()) })

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray, location: String? = null) {
        ex.responseHeaders.add("Content-Type", type)
        location?.let { ex.responseHeaders.add("Location", it) }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    private fun multipart(type: String, body: ByteArray): List<Part> {
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Part(name, Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1), content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    // ---- the file host ----

    private fun fileHost(ex: HttpExchange, path: String, query: List<Pair<String, String>>) {
        val file = query.firstOrNull { it.first == "filePath" }?.second ?: ""
        val token = query.firstOrNull { it.first == "token" }?.second
        if (path == "v2/files" && sessions[token]?.kind != "session") return send(ex, 401, "text/plain", "Unauthorized".toByteArray())
        val bytes = files[file] ?: db.obj("icons").s(file)?.takeIf { path == "v2/get-icons" }?.let { png(24, 24, Color.decode(it)) {} }
            ?: return send(ex, 404, "text/plain", "Not found".toByteArray())
        val type = when (file.substringAfterLast('.').lowercase()) {
            "kml" -> "application/vnd.google-earth.kml+xml"; "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"
            "pdf" -> "application/pdf"; else -> "application/octet-stream"
        }
        send(ex, 200, type, bytes)
    }

    fun kml(name: String, ring: List<DoubleArray>) = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
        "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>$name</name>" +
        "<ExtendedData><Data name=\"id\"><value>$name</value></Data></ExtendedData><Polygon><outerBoundaryIs><LinearRing><coordinates>" +
        (ring + ring.take(1)).joinToString(" ") { "${it[1]},${it[0]},0" } +
        "</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark></Document></kml>"

    fun png(w: Int, h: Int, background: Color, draw: (java.awt.Graphics2D) -> Unit): ByteArray {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply { color = background; fillRect(0, 0, w, h); draw(this); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A map picture of the given paths: each path a colour and its points, scaled into the image. */
    fun mapImage(w: Int, h: Int, paths: List<Pair<Color, List<DoubleArray>>>): ByteArray {
        val all = paths.flatMap { it.second }
        val minLat = all.minOfOrNull { it[0] } ?: 0.0; val maxLat = all.maxOfOrNull { it[0] } ?: 1.0
        val minLng = all.minOfOrNull { it[1] } ?: 0.0; val maxLng = all.maxOfOrNull { it[1] } ?: 1.0
        val scale = minOf((w - 20) / maxOf(maxLng - minLng, 1e-9), (h - 20) / maxOf(maxLat - minLat, 1e-9))
        return png(w, h, Color(0xE8, 0xEA, 0xED)) { g ->
            g.stroke = BasicStroke(4f)
            for ((color, pts) in paths) {
                g.color = color
                val xs = pts.map { (10 + (it[1] - minLng) * scale).roundToInt() }.toIntArray()
                val ys = pts.map { (h - 10 - (it[0] - minLat) * scale).roundToInt() }.toIntArray()
                g.drawPolyline(xs, ys, pts.size)
            }
        }
    }

    // ---- Google web APIs (Places text search, Directions, Roads snap to road) ----

    private fun google(ex: HttpExchange, path: String, query: List<Pair<String, String>>) {
        fun q(n: String) = query.firstOrNull { it.first == n }?.second
        // No API key is read on these paths, while Google's web services reject requests that lack
        // a valid key.
        val reply: Any = when (path) {
            "maps/api/place/textsearch/json" -> {
                // A place matches only when every query word appears in its seeded name or
                // address, and a blank query gives ZERO_RESULTS; the Places Text Search service
                // ranks results by relevance instead of requiring each word.
                val words = (q("query") ?: "").lowercase().split(' ').filter { it.isNotBlank() }
                val results = db.list("places").filter { p ->
                    val text = "${p.s("name")} ${p.s("formatted_address")}".lowercase()
                    words.isNotEmpty() && words.all { it in text }
                }.map { p ->
                    p.deepCopy().apply {
                        add("geometry", jo("location" to jo("lat" to p.d("lat"), "lng" to p.d("lng"))))
                        remove("lat"); remove("lng")
                    }
                }
                mapOf("html_attributions" to emptyList<String>(), "results" to results,
                    "status" to if (results.isEmpty()) "ZERO_RESULTS" else "OK")
            }
            "maps/api/directions/json" -> {
                // Stops are read only as "lat,lng" pairs, so an address or place ID that the
                // Directions API would geocode is dropped here, and a request naming its places by
                // text comes back NOT_FOUND.
                val stops = listOfNotNull(q("origin")) + (q("waypoints") ?: "").split('|').map { it.removePrefix("via:") } +
                    listOfNotNull(q("destination"))
                val pts = stops.mapNotNull { latLng(it) }
                if (pts.size < 2) mapOf("geocoded_waypoints" to emptyList<Any>(), "routes" to emptyList<Any>(), "status" to "NOT_FOUND")
                else {
                    val mode = (q("travelMode") ?: q("mode") ?: "DRIVING").uppercase()
                    // Each pair of consecutive stops becomes one straight step, and all steps sit
                    // in a single leg; the Directions API follows roads, returns one leg per
                    // stop-over, and also gives durations, start and end locations and an overview
                    // polyline, which this reply leaves out.
                    val steps = pts.zipWithNext { a, b ->
                        val m = metres(a, b).roundToInt()
                        mapOf("distance" to mapOf("text" to "$m m", "value" to m), "html_instructions" to "Head to ${b[0]},${b[1]}",
                            "maneuver" to "straight", "polyline" to mapOf("points" to encodePolyline(listOf(a, b))), "travel_mode" to mode)
                    }
                    mapOf("geocoded_waypoints" to pts.map { mapOf("geocoder_status" to "OK", "place_id" to "${it[0]},${it[1]}", "types" to listOf("street_address")) },
                        "routes" to listOf(mapOf("legs" to listOf(mapOf("steps" to steps)))), "status" to "OK")
                }
            }
            else -> {
                val roads = db.list("roads").map { it.pts("points") }
                // Only points within 50 m of a seeded road segment come back, snapped by flat
                // projection onto the nearest segment, with placeId set to "road-" plus the road's
                // index; the Roads API gives Google place IDs instead.
                val snapped = (q("path") ?: "").split('|').mapNotNull { latLng(it) }.mapIndexedNotNull { i, p ->
                    roads.flatMapIndexed { r, road -> road.zipWithNext { a, b -> Triple(r, project(p, a, b), 0) } }
                        .minByOrNull { metres(p, it.second) }?.takeIf { metres(p, it.second) < 50 }
                        ?.let { mapOf("location" to mapOf("latitude" to it.second[0], "longitude" to it.second[1]), "originalIndex" to i, "placeId" to "road-${it.first}") }
                }
                mapOf("snappedPoints" to snapped)
            }
        }
        send(ex, 200, "application/json", gson.toJson(reply).toByteArray())
    }

    // ---- the SSO sign-in page: a form that sends the browser back to redirect_uri with a code ----

    private fun sso(ex: HttpExchange, path: String, query: List<Pair<String, String>>, body: ByteArray) {
        val form = query + String(body).split('&').filter { '=' in it }.map { dec(it.substringBefore('=')) to dec(it.substringAfter('=')) }
        fun f(n: String) = form.lastOrNull { it.first == n }?.second ?: ""
        val back = f("redirect_uri")
        val join = if ('?' in back) '&' else '?'
        if (path == "sso/logout") return send(ex, 302, "text/html", ByteArray(0), "$back${join}logout=true")
        if (ex.requestMethod == "POST") {
            val u = db.list("users").firstOrNull { it.s("mobileNumber") == f("mobile") && it.s("password") == f("password") }
            if (u != null) return send(ex, 302, "text/html", ByteArray(0), "$back${join}code=${hex(8).also { ssoCodes[it] = u }}")
        }
        val error = if (ex.requestMethod == "POST") "<p>Wrong mobile number or password</p>" else ""
        send(ex, 200, "text/html", ("<html><body><h1>Sign in</h1>$error<form method=\"post\" action=\"/sso/login\">" +
            "<input type=\"hidden\" name=\"redirect_uri\" value=\"$back\"><input name=\"mobile\"><input name=\"password\" type=\"password\">" +
            "<button type=\"submit\">Sign in</button></form></body></html>").toByteArray())
    }

    // ---- helpers shared with the routes ----

    fun digits(n: Int) = (1..n).map { '0' + random.nextInt(10) }.joinToString("")
    fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    fun user(mobile: String) = db.list("users").firstOrNull { it.s("mobileNumber") == mobile } ?: throw Fail(404, "No user has this mobile number")
    fun latLng(s: String): DoubleArray? = s.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }?.toDoubleArray()

    fun metres(a: DoubleArray, b: DoubleArray): Double {
        val r = Math.toRadians(1.0)
        val dLat = (b[0] - a[0]) * r; val dLng = (b[1] - a[1]) * r
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(a[0] * r) * cos(b[0] * r) * sin(dLng / 2) * sin(dLng / 2)
        return 6371000 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }

    /** The point of segment a-b nearest to p (flat projection, fine at street scale). */
    fun project(p: DoubleArray, a: DoubleArray, b: DoubleArray): DoubleArray {
        val dx = b[0] - a[0]; val dy = b[1] - a[1]
        val t = if (dx == 0.0 && dy == 0.0) 0.0 else (((p[0] - a[0]) * dx + (p[1] - a[1]) * dy) / (dx * dx + dy * dy)).coerceIn(0.0, 1.0)
        return doubleArrayOf(a[0] + t * dx, a[1] + t * dy)
    }

    fun encodePolyline(pts: List<DoubleArray>): String {
        val out = StringBuilder()
        var last = longArrayOf(0, 0)
        for (p in pts) {
            val e = longArrayOf(Math.round(p[0] * 1e5), Math.round(p[1] * 1e5))
            for (i in 0..1) {
                var v = (e[i] - last[i]).let { if (it < 0) (it shl 1).inv() else it shl 1 }
                while (v >= 0x20) { out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
                out.append((v + 63).toInt().toChar())
            }
            last = e
        }
        return out.toString()
    }
}

// ---- JSON helpers ----

fun JsonObject.s(name: String): String? = get(name)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString
fun JsonObject.d(name: String): Double? = s(name)?.toDoubleOrNull()
fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { add(name, it) }
fun JsonObject.arr(name: String): JsonArray = get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(name, it) }
fun JsonObject.list(name: String): List<JsonObject> = arr(name).filter { it.isJsonObject }.map { it.asJsonObject }
fun JsonObject.pts(name: String): List<DoubleArray> =
    arr(name).mapNotNull { p -> runCatching { p.asJsonArray.let { doubleArrayOf(it[0].asDouble, it[1].asDouble) } }.getOrNull() }
fun JsonObject.first(vararg names: String): String? = names.firstNotNullOfOrNull { s(it)?.takeIf { v -> v.isNotEmpty() } }

fun jo(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) add(k, Gson().toJsonTree(v))
}
