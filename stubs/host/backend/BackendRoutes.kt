/*
 * Stand-in for the app's backend (see BackendServer): the endpoints of the app's Retrofit services
 * (LoginApiService, HomeApiService, OrderApiService, PolygonApiService, SurveyorApiService,
 * SearchService, EventLogApiService, FeasibilityModuleApiService), each doing its work on what the
 * server holds. Orders keep their public fields (OrderResponse) beside internal ones named "_...":
 * history, assignees, form, sub-polygons, BOQ, survey data per user.
 */
package backend

import backend.BackendServer.Call
import backend.BackendServer.Fail
import backend.BackendServer.Reply
import backend.BackendServer.Session
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.Image
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

fun BackendServer.apiRoutes(): Map<String, (Call) -> Any?> {
    val approve: (Call) -> Any? = { c ->
        val b = c.obj
        val o = order(b.s("orderId"))
        val code = b.s("statusCode") ?: throw Fail(400, "statusCode is required")
        val allowed = flowFor(o, c.user).list("actionButtons").any { it.s("statusCode") == code } ||
            (o.s("_createdById") == c.user.s("userId") && db.arr("creatorCodes").any { it.asString == code })
        if (!allowed) throw Fail(400, "This action is not allowed while the order is ${o.s("statusName")}")
        step(o, code, c.user, b)
        Reply(pub(o), "Order updated")
    }
    val assign: (Call) -> Any? = { c ->
        val b = c.obj
        val o = order(b.s("orderId"))
        val to = userById(b.s("userId"))
        // No assign type: the flow's own single step, if it has one
        val button = flowFor(o, c.user).list("actionButtons").let { l -> l.firstOrNull { it.s("type") == b.s("assignType") } ?: l.singleOrNull() }
        o.obj("_assignees").addProperty(to.s("roleCode"), to.s("userId"))
        if (button != null) step(o, button.s("statusCode")!!, c.user, JsonObject(), to)
        else history(o, "Assigned to ${to.s("userName")}", "ORDASN", c.user, now(), JsonObject(), to)
        Reply("Order assigned to ${to.s("userName")}", "Order assigned to ${to.s("userName")}")
    }
    val summary: (Call) -> Any? = { c ->
        val orders = visible(c.user)
        db.list("summary").map { g ->
            val l = orders.filter { it.s("statusType") == g.s("statusType") }
            jo("displayName" to g.s("displayName"), "count" to l.size, "totalCount" to l.size, "orderResponseList" to l.take(10).map { pub(it) })
        }
    }
    return mapOf(
        // ---- sign-in (LoginApiService) ----
        "POST v2/log-in" to { c ->
            val b = c.obj
            val u = db.list("users").firstOrNull { it.s("mobileNumber") == b.first("mobileNumber") && it.s("password") == b.s("password") }
                ?: throw Fail(400, "Invalid mobile number or password")
            val temp = hex(16).also { sessions[it] = Session(u, "login", b.s("imei")) }
            // Signed in on another device: no OTP until the user confirms that this device takes over (confirm-login)
            if (sessions.values.any { it.user === u && it.kind == "session" && it.device != b.s("imei") })
                Reply(jo("temp_token" to temp, "customDate" to b.s("customDate"), "message" to "You are signed in on another device. Sign in here and sign out there?"),
                    "Signed in on another device", 210)
            else {
                otps[u.s("mobileNumber")!!] = digits(4)
                Reply(jo("email" to u.s("email"), "temp_token" to temp, "customDate" to b.s("customDate"), "message" to "OTP sent"),
                    "An OTP has been sent to your registered mobile number")
            }
        },
        "POST v2/otp/verify-otp" to { c ->
            val b = c.obj
            val mobile = b.first("mobileNumber")
            val u = if (mobile != null) user(mobile) else c.session?.takeIf { it.kind == "login" }?.user ?: throw Fail(401, "Session expired, please log in again")
            if (otps[u.s("mobileNumber")] != b.s("otp")) throw Fail(400, "Invalid OTP")
            otps.remove(u.s("mobileNumber"))
            if (mobile != null) Reply(jo("temp_token" to hex(16).also { sessions[it] = Session(u, "reset") }, "mobileNumber" to mobile, "message" to "OTP verified"), "OTP verified")
            else Reply(login(u, null, sessions.remove(c.token)?.device), "Login successful")
        },
        "POST v2/resend-otp" to { c ->
            val u = c.obj.first("mobileNumber")?.let { user(it) } ?: c.session?.user ?: throw Fail(401, "Session expired, please log in again")
            otps[u.s("mobileNumber")!!] = digits(4)
            Reply(jo("email" to u.s("email")), "OTP sent again")
        },
        "POST v2/forgot-password" to { c ->
            val u = user(c.obj.first("mobileNumber") ?: "")
            otps[u.s("mobileNumber")!!] = digits(4)
            Reply(jo("email" to u.s("email")), "An OTP has been sent to your registered mobile number")
        },
        "PUT v2/reset-password" to { c ->
            val b = c.obj
            val s = c.session?.takeIf { it.kind == "reset" } ?: throw Fail(401, "Session expired, please verify the OTP again")
            val password = b.s("newPassword")
            if (password.isNullOrEmpty() || password != b.s("confirmPassword")) throw Fail(400, "Passwords do not match")
            s.user.addProperty("password", password)
            sessions.remove(c.token)
            Reply(jo("message" to "Password changed"), "Password changed, please log in")
        },
        "POST v2/confirm-login" to { c ->
            val u = c.session?.takeIf { it.kind != "session" }?.user ?: throw Fail(401, "Session expired, please log in again")
            // This device takes over: the sessions of the user's other devices end
            sessions.values.removeIf { it.user === u && it.kind == "session" }
            otps[u.s("mobileNumber")!!] = digits(4)
            Reply(jo("otp" to "", "email" to u.s("email")), "An OTP has been sent to your registered mobile number")
        },
        "DELETE v2/log-out" to { c ->
            sessions.remove(c.ex.requestHeaders.getFirst("token")); sessions.remove(c.token)
            Reply(true, "Logged out")
        },
        "POST v1/login-by-sso" to { c ->
            val b = c.obj
            val u = ssoCodes.remove(b.s("code")) ?: throw Fail(400, "This sign-in code is not valid")
            Reply(login(u, b.s("customDate")), "Login successful")
        },
        "POST v2/login-via-airtelworld" to { c ->
            val b = c.obj
            val u = authCodes.remove(b.s("authCode")) ?: throw Fail(400, "This auth code is not valid")
            Reply(login(u, b.s("customDate")), "Login successful")
        },
        "POST v2/validate-authcode" to { c ->
            authCodes[c.obj.s("authCode")] ?: throw Fail(400, "This auth code is not valid")
            Reply("Valid", "Auth code is valid")
        },

        // ---- home, orders and their actions (HomeApiService, OrderApiService) ----
        "GET v1/master-data" to { _ -> db.obj("masterData") },
        "GET v1/order/planning-summary" to summary,
        "GET v1/order/finance-summary" to summary,
        "GET v1/order/marketing-summary" to summary,
        "GET v1/status" to { _ -> db.list("statuses").map { jo("code" to it.s("code"), "name" to it.s("name")) } },
        "GET v1/circle-list" to { _ -> db.list("circles").map { jo("id" to it.s("id"), "name" to it.s("name")) } },
        "POST v1/order/search" to { c -> search(c, false) },
        "POST v1/order/self-order" to { c -> search(c, true) },
        "PUT v1/order/approval/planning" to approve,
        "PUT v1/order/approval/finance" to approve,
        "PUT v1/order/approval/marketing" to approve,
        "POST v1/order/assign-surveyor" to assign,
        "POST v1/order/assign-planning-lead" to assign,
        "POST v2/reassign-order" to { c ->
            val b = c.obj
            val o = order(b.s("orderId"))
            for (r in b.list("reassignedUser")) {
                val role = db.list("roles").firstOrNull { it.s("id") == r.s("roleId") } ?: throw Fail(400, "Unknown role ${r.s("roleId")}")
                val to = userById(r.s("reassignedUserId"))
                o.obj("_assignees").addProperty(role.s("code"), to.s("userId"))
                history(o, "Reassigned to ${to.s("userName")}", "ORDRAS", c.user, now(), JsonObject(), to)
            }
            Reply("Order reassigned", "Order reassigned")
        },
        "POST v1/surveyors" to { c -> leads(c, "SRVR") },
        "POST v1/planning-leads" to { c ->
            val b = c.obj
            // No role code: the caller's own reportees
            if (b.s("isReassign") != "true") b.s("roleCode").let { r -> if (!r.isNullOrEmpty()) leads(c, r)
                else leads(c, null).filter { userById(it.s("id")).s("reportingLeadId") == c.user.s("userId") } }
            else leads(c, b.s("roleCode")).let { all ->
                val page = b.s("pageNumber")?.toIntOrNull() ?: 1
                jo("users" to all.drop((page - 1) * 10).take(10), "usersCount" to all.size)
            }
        },
        "GET v1/order/history" to { c ->
            val o = order(c.q("orderId"))
            jo("orderActionFlow" to flowFor(o, c.user), "orderHistoryDetails" to o.arr("_history"), "roleAndTeamData" to jo(
                "reassign" to db.arr("reassigners").any { it.asString == c.user.s("roleCode") },
                "reassignRoleList" to db.list("roles").map { r ->
                    r.deepCopy().apply {
                        add("existingUser", gson.toJsonTree(listOfNotNull(o.obj("_assignees").s(r.s("code")!!)?.let { userById(it) }
                            ?.let { mapOf("userId" to it.s("userId"), "userName" to it.s("userName"), "reportingLeadId" to it.s("reportingLeadId")) })))
                    }
                },
                "reassignTeamList" to db.arr("teams")))
        },
        "GET v2/order-summary" to { c ->
            val o = order(c.q("orderId"))
            jo("title" to "Survey summary of ${o.s("localityName")}", "resultArray" to db.list("summaryItems").map {
                jo("name" to it.s("name"), "markerIcon" to it.s("markerIcon"), "count" to count(o, it.s("list")!!).toString())
            })
        },
        "GET v1/get-boq-form-data" to { c ->
            val o = order(c.q("orderId"))
            o.get("_boq") ?: jo("isDraft" to true, "boqFormDetailModel" to db.list("boqItems").map { i ->
                val n = count(o, i.s("list")!!)
                jo("fieldId" to i.s("fieldId"), "fieldName" to i.s("fieldName"), "costPerUnit" to i.s("costPerUnit"), "modelGeneratedCount" to n,
                    "totalCost" to n * (i.d("costPerUnit") ?: 0.0), "userGivenCount" to n.toString(), "customField" to false)
            })
        },
        "POST v1/update-boq-form-data" to { c ->
            val b = c.obj
            val o = order(b.s("orderId"))
            val draft = b.s("isDraft") == "true"
            if (!draft && flowFor(o, c.user).list("actionButtons").none { it.s("statusCode") == "BQDONE" }) throw Fail(400, "The BOQ of this order cannot be submitted now")
            o.add("_boq", jo("boqFormDetailModel" to b.arr("updateBoqFormRequest"), "isDraft" to draft, "totalCost" to b.d("totalCost"), "costPerHomePass" to b.d("costPerHomePass")))
            if (!draft) step(o, "BQDONE", c.user)
            Reply(if (draft) "BOQ saved as draft" else "BOQ submitted", if (draft) "BOQ saved as draft" else "BOQ submitted")
        },
        "POST v1/mwo-list-by-order-id" to { c ->
            val id = c.obj.obj("filterCriteria").s("orderId")
            val records = db.list("orders").filter { it.s("_parent") == id }.map { m ->
                pub(m).apply {
                    addProperty("mwoId", m.s("orderId")); addProperty("orderId", id); addProperty("isChildOrder", true); addProperty("platform", "MOBILE")
                    addProperty("historyStatus", m.s("statusCode")); addProperty("historyId", m.arr("_history").size())
                }
            }
            jo("records" to records, "recordsCount" to records.size)
        },
        "POST v2/upload-file" to { c ->
            val o = order(c.q("orderId"))
            val p = c.parts.firstOrNull { it.fileName != null } ?: throw Fail(400, "No file was sent")
            val path = "orders/${o.s("orderId")}/documents/${c.q("documentType") ?: "DOC"}_${p.fileName}"
            files[path] = p.bytes
            jo("path" to path, "file_name" to p.fileName, "size" to p.bytes.size)
        },

        // ---- polygons (PolygonApiService) ----
        "GET v1/circle-url" to { c ->
            val id = c.q("circleId")
            if (db.list("circles").none { it.s("id") == id }) throw Fail(404, "No circle $id")
            "circles/$id.kml"
        },
        "POST v1/order" to { c ->
            val b = c.obj
            val code = b.s("requestUniqueCode")
            val o = db.list("orders").firstOrNull { code != null && it.s("_requestUniqueCode") == code } ?: run {
                val circle = circlesOf(c.user).firstOrNull() ?: throw Fail(400, "No circle is assigned to you")
                newOrder(c.user, circle, b.s("localityName") ?: "", null).also { it.addProperty("_requestUniqueCode", code) }
            }
            created(o)
        },
        "GET v1/order/form" to { c ->
            val o = order(c.q("orderId"))
            o.obj("_form").deepCopy().apply {
                addProperty("orderId", o.s("orderId")); addProperty("localityName", o.s("localityName")); add("subPolygonDetails", o.arr("_subPolygons"))
            }
        },
        "PUT v1/order" to { c ->
            val b = c.parts.firstOrNull { it.name == "updateRequest" }?.let { JsonParser.parseString(String(it.bytes)).asJsonObject }
                ?: throw Fail(400, "updateRequest is required")
            val o = order(b.s("orderId"))
            if (!mine(o, c.user)) throw Fail(403, "This order is not yours to edit")
            val form = o.obj("_form")
            for (k in listOf("houseHoldCount", "homePassCount", "mobilityUserCount", "b2bUserCount", "wifiUserCount", "leadsCount", "competitorInfo"))
                b.get(k)?.takeIf { !it.isJsonNull }?.let { form.add(k, it) }
            b.first("localityName")?.let { o.addProperty("localityName", it) }
            b.s("orderStatus")?.let { o.addProperty("_formStatus", it) }
            val gone = (b.list("deletePolygonDetails") + b.list("subPolygonDetails")).map { it.s("subPolygonId") }.toSet()
            o.add("_subPolygons", JsonArray().apply {
                o.list("_subPolygons").filter { it.s("subPolygonId") !in gone }.forEach { add(it) }
                b.list("subPolygonDetails").forEach { add(it.deepCopy().apply { addProperty("isSynced", true) }) }
            })
            for (p in c.parts.filter { it.fileName != null }) {
                val kml = p.fileName!!.endsWith(".kml", true) || "kml" in p.name.lowercase()
                val path = "orders/${o.s("orderId")}/" + if (kml) "order.kml" else "thumbnail.png"
                files[path] = p.bytes
                o.addProperty(if (kml) "orderKmlFilePath" else "thumbnailFilePath", path)
            }
            o.addProperty("lastUpdatedBy", c.user.s("userName")); o.addProperty("lastUpdatedAt", now())
            Reply(created(o), "Order saved")
        },
        "POST v1/raise-request" to { c ->
            val b = c.parts.firstOrNull { it.name == "mwoRequest" }?.let { JsonParser.parseString(String(it.bytes)).asJsonObject }
                ?: throw Fail(400, "mwoRequest is required")
            val parent = order(b.s("orderId"))
            val circle = db.list("circles").first { it.s("id") == parent.s("circleId") }
            val child = newOrder(c.user, circle, "${parent.s("localityName")} (${b.s("requestType")})", parent.s("orderId"))
            c.parts.firstOrNull { it.fileName != null }?.let { files["orders/${child.s("orderId")}/order.kml"] = it.bytes }
            // The reply's data is the child order's id, which the app keeps the child order under
            Reply(child.s("orderId"), "Request raised")
        },
        "GET v1/competitor-operator" to { _ -> db.arr("competitors") },
        "GET v1/map-filters" to { _ -> db.arr("mapFilters") },

        // ---- survey (SurveyorApiService) ----
        "POST v2/upload-image" to { c ->
            val o = order(c.q("orderId"))
            val p = c.parts.firstOrNull { it.fileName != null } ?: throw Fail(400, "No image was sent")
            val dir = "orders/${o.s("orderId")}/images/${c.q("entityTypeId")}/${c.q("entityId")}"
            val thumb = thumbnail(p.bytes)
            files["$dir/${p.fileName}"] = p.bytes
            files["$dir/thumb_${p.fileName}"] = thumb
            listOf(jo("image_path" to "$dir/${p.fileName}", "thumbnail_path" to "$dir/thumb_${p.fileName}", "isImageSynced" to true,
                "errorMessage" to "", "image_size" to p.bytes.size, "thumbnail_size" to thumb.size))
        },
        "POST v2/save-all-user-driven-data" to { c ->
            val b = c.obj
            val touched = LinkedHashSet<JsonObject>()
            fun walk(src: JsonObject, path: List<String>) {
                for ((k, v) in src.entrySet()) when {
                    k in setOf("config", "deletedItems", "deletedImageItems", "surveySubmit") -> {}
                    v.isJsonObject -> walk(v.asJsonObject, path + k)
                    v.isJsonArray -> for (item in v.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }) {
                        val o = order(item.first("orderID", "orderId"))
                        val target = path.fold(survey(o, c.user)) { acc, p -> acc.obj(p) }.arr(k)
                        val id = idOf(item)
                        val kept = target.filter { id == null || idOf(it.asJsonObject) != id }
                        target.asList().clear(); kept.forEach { target.add(it) }
                        target.add(item.deepCopy().apply { addProperty("isSynced", true) })
                        touched += o
                    }
                }
            }
            walk(b, emptyList())
            for (d in b.list("deletedItems")) {
                val o = order(d.s("orderID")); touched += o
                removeEntity(survey(o, c.user), d.s("entityID") ?: continue, db.obj("entityLists").s(d.s("type") ?: ""))
            }
            for (i in b.list("deletedImageItems")) listOf("networkImagePath", "thumbnailPath").forEach { files.remove(i.s(it)) }
            val data = touched.firstOrNull()?.let { survey(it, c.user).deepCopy() } ?: JsonObject()
            Reply(data.apply { add("config", jo("acknowledge" to true)) }, "Survey data synced")
        },
        "POST v2/save-user-driven-data" to { c ->
            val o = order(c.q("orderId"))
            if (flowFor(o, c.user).list("actionButtons").none { it.s("statusCode") == "SURSUB" }) throw Fail(400, "The survey of this order cannot be submitted now")
            o.obj("_submitted").add(c.user.s("userId"), c.json)
            step(o, "SURSUB", c.user)
            Reply("Survey submitted", "Survey submitted")
        },
        "GET v2/get-user-driven-data" to { c ->
            val o = order(c.q("orderId"))
            val out = JsonObject()
            val assigned = o.obj("_assignees").entrySet().map { it.value.asString }.filter { it !in o.obj("_survey").keySet() }
            for ((uid, data) in o.obj("_survey").entrySet() + assigned.map { java.util.AbstractMap.SimpleEntry(it, JsonObject()) }) {
                val kind = db.obj("surveyKinds").s(userById(uid).s("roleCode")!!) ?: continue
                val flag = mapOf("planningSurveyor" to "planning", "marketingSurveyor" to "marketing", "oltOdfPlanning" to "final")[kind]
                if (c.q(flag ?: "") == "true") out.add(kind, data.deepCopy().asJsonObject.apply { addProperty("userId", uid) })
            }
            out
        },
        "GET v2/get-vision-data" to { c ->
            val o = order(c.q("orderId"))
            val ring = o.pts("_polygon")
            val box = doubleArrayOf(ring.minOf { it[0] }, ring.minOf { it[1] }, ring.maxOf { it[0] }, ring.maxOf { it[1] })
            val vision = db.obj("vision")
            fun layer(flag: String, role: String) = if (c.q(flag) != "true") null else JsonObject().apply {
                addProperty("userId", o.obj("_assignees").s(role))
                for (k in vision.keySet()) add(k, gson.toJsonTree(vision.list(k).filter { inside(it, box) }))
            }
            jo("planning" to layer("planning", "SRVR"), "marketing" to layer("marketing", "MRSR"), "final" to layer("final", "CRPL"))
        },
        "GET v2/api/all-data" to { c ->
            val box = box(c, "min_lat", "min_long", "max_lat", "max_long")
            val gis = db.obj("gis")
            val out = JsonObject()
            for ((key, flag) in listOf("fat" to "fat", "odf" to "odf", "rsu" to "rsu", "iwan" to "iwan", "fourg_site" to "fourg",
                    "fiveg_site" to "fiveg", "dth" to "dth", "lead_users" to "lead_users", "comp_users" to "comp_users"))
                if (c.q(flag) == "true") out.add(key, gson.toJsonTree(gis.list(key).filter { inside(it, box) }))
            out.add("fiber", gson.toJsonTree(gis.list("fiber").filter { f ->
                (c.q("fiber") == "true" || c.q("${f.s("kind")}_fiber") == "true") && inside(f, box)
            }))
            if (c.q("pop") == "true") out.add("pop", JsonObject().apply {
                for (k in gis.obj("pop").keySet()) add(k, gson.toJsonTree(gis.obj("pop").list(k).filter { inside(it, box) }))
            })
            out.add("geometry", gson.toJsonTree(ring(box)))
            out
        },

        // ---- search and logs (SearchService, EventLogApiService) ----
        "GET v2/api/search-data" to { c ->
            val gis = db.obj("gis")
            val here = c.q("current_location")?.let { latLng(it) }
            val limit = c.q("limit")?.toIntOrNull() ?: 50
            fun find(id: String?, items: List<JsonObject>, field: String) = if (id.isNullOrEmpty()) emptyList() else
                items.filter { it.s(field)?.contains(id, true) == true }.map { item ->
                    item.deepCopy().apply {
                        s("circleSiteID")?.let { addProperty("circleSiteId", it) }
                        if (here != null) points(item).firstOrNull()?.let { addProperty("distance", metres(here, it) / 1000) }
                    }
                }.sortedBy { it.d("distance") ?: 0.0 }.take(limit)
            fun pop(k: String) = gis.obj("pop").list(k)
            jo("fat" to find(c.q("fat_id"), gis.list("fat"), "fat"), "odf" to find(c.q("odf_id"), gis.list("odf"), "fdt"),
                "olt" to find(c.q("olt_id"), gis.list("rsu"), "rsu"), "building" to find(c.q("building_id"), db.list("buildings"), "building_id"),
                "mobilityRfsPop" to find(c.q("rfs_id"), pop("mobilityRfsPop"), "circleSiteID"), "mw" to find(c.q("mw_id"), pop("mw"), "circleSiteID"),
                "ftthRfsPop" to find(c.q("ftth_rfs_id"), pop("ftthRfsPop"), "circleSiteID"), "cwip" to find(c.q("cwip_id"), pop("cwip"), "circleSiteID"))
        },
        "POST v2/api/event_logging" to { c ->
            logs.add(c.json.deepCopy().also { (it as? JsonObject)?.addProperty("loggedBy", c.user.s("userId")) })
            jo("message" to "Event logged")
        },

        // ---- feasibility (FeasibilityModuleApiService) ----
        "GET v1/feasibility-data" to { c ->
            val box = box(c, "min_lat", "min_long", "max_lat", "max_long")
            val labels = JsonObject()
            val out = jo("coordinates" to listOf(ring(box)), "centroidValue" to centroid(box))
            for (f in listOf("ftth_feasible", "fwa_feasible", "not_feasible")) if (c.q(f) == "true") {
                val l = db.list("buildings").filter { it.s("category") == f && inside(it, box) }
                out.add(f, gson.toJsonTree(l)); labels.addProperty(f, l.size)
            }
            if (c.q("fwa_grid") == "true") out.add("fwa_grid", gson.toJsonTree(db.list("fwaGrids").filter { inside(it, box) }))
            out.apply { add("labels", labels) }
        },
        "POST v1/target-grids" to { c ->
            val r = c.obj
            val m = r.obj("mapFilters")
            val box = doubleArrayOf(m.d("minLat") ?: 0.0, m.d("minLong") ?: 0.0, m.d("maxLat") ?: 0.0, m.d("maxLong") ?: 0.0)
            val criteria = r.obj("filterCriteria")
            val categories = r.arr("category").filter { !it.isJsonNull }.map { it.asString }
            val grids = db.list("targetGrids").filter { g ->
                inside(g, box) && (categories.isEmpty() || g.s("category") in categories) &&
                    listOf("circleName", "townName", "gridId", "remarks").all { k -> criteria.arr(k).let { v -> v.size() == 0 || v.any { it.asString == g.s(k) } } }
            }
            jo("labels" to grids.groupingBy { it.s("category") ?: "" }.eachCount(), "data" to grids, "coordinates" to listOf(ring(box)), "centroidValue" to centroid(box))
        },
        "POST v1/xfe/unique-values" to { c ->
            val r = c.obj
            JsonObject().apply {
                for (tab in listOf("circleName", "townName", "gridId", "remarks")) {
                    val t = r.obj(tab)
                    val limit = t.s("limit")?.toIntOrNull() ?: 20
                    val page = t.s("page")?.toIntOrNull() ?: 1
                    val all = db.list("targetGrids").mapNotNull { it.s(tab) }.distinct().sorted()
                        .filter { v -> t.s("searchKeyword").let { it.isNullOrEmpty() || v.contains(it, true) } }
                    add(tab, jo("tabName" to tab, "data" to all.drop((page - 1) * limit).take(limit), "limit" to limit,
                        "offset" to (page - 1) * limit, "page" to page, "totalRecords" to all.size))
                }
            }
        },
        "POST v1/xfe/user-listing" to { c ->
            val r = c.obj
            val name = c.header("param3") ?: ""
            val grid = db.list("targetGrids").firstOrNull { it.s("gridId") == name || it.s("grid_name") == name } ?: throw Fail(404, "No grid $name")
            val key = r.s("campaign_key")
            val limit = r.s("limit")?.toIntOrNull() ?: 10
            val page = r.s("page")?.toIntOrNull() ?: 1
            jo("grid_id" to grid.s("id"), "grid_name" to grid.s("grid_name"), "user_list" to db.list("campaigns").map { camp ->
                val users = camp.list("users").filter { it.s("gridId") == grid.s("gridId") }
                jo("page_label" to camp.s("page_label"), "label_key" to camp.s("label_key"), "count" to users.size,
                    "users" to if (key != null && key != camp.s("label_key")) emptyList() else users.drop((page - 1) * limit).take(limit).map { u ->
                        u.deepCopy().apply { add("call_details", gson.toJsonTree(db.list("calls").filter { it.s("reciever") == u.s("id") })) }
                    })
            })
        },
        "POST v1/xfe/call" to { c ->
            val r = c.obj
            val id = db.arr("calls").size() + 1
            db.arr("calls").add(jo("id" to id, "task_id" to "TASK$id", "caller" to c.user.s("userId"), "reciever" to r.s("reciever"),
                "rec_type" to r.s("rec_type"), "source" to r.s("source"), "created_at" to now(), "name" to c.user.s("userName"),
                "role" to c.user.s("roleName"), "mobile_number" to c.user.s("mobileNumber")))
            Reply(jo("task_id" to "TASK$id", "intent_data" to gson.toJson(jo("task_id" to "TASK$id", "reciever" to r.s("reciever"), "extra" to r.get("extra")))), "Call placed")
        },
        "POST v1/xfe/feedback" to { c ->
            val r = c.obj
            val call = db.list("calls").firstOrNull { it.s("task_id") == r.s("task_id") } ?: throw Fail(404, "No call task ${r.s("task_id")}")
            call.addProperty("disposition_code", r.s("disposition_code")); call.addProperty("disposition_remarks", r.s("disposition_remarks"))
            call.add("remarks", r.get("meta_data")); call.addProperty("updated_at", now())
            Reply("Feedback saved", "Feedback saved")
        },
    )
}

// ---- users and sessions ----

private fun BackendServer.userById(id: String?) = db.list("users").firstOrNull { it.s("userId") == id } ?: throw Fail(404, "No user $id")
private fun BackendServer.circlesOf(u: JsonObject) = db.list("circles").filter { c -> u.arr("circles").any { it.asString == c.s("id") } }

private fun BackendServer.login(u: JsonObject, customDate: String?, device: String? = null): JsonObject = u.deepCopy().apply {
    remove("password")
    add("circles", gson.toJsonTree(circlesOf(u).map { mapOf("id" to it.s("id"), "name" to it.s("name"), "url" to "circles/${it.s("id")}.kml") }))
    if (!has("navigations")) add("navigations", db.arr("navigations"))
    addProperty("bearerToken", hex(16).also { sessions[it] = Session(u, "session", device) })
    addProperty("refreshToken", hex(16))
    addProperty("expiryTime", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
    addProperty("customDate", customDate)
}

// ---- orders ----

private fun BackendServer.order(id: String?) = db.list("orders").firstOrNull { it.s("orderId") == id } ?: throw Fail(404, "No order $id")
private fun pub(o: JsonObject) = JsonObject().apply { o.entrySet().filter { !it.key.startsWith("_") }.forEach { add(it.key, it.value) } }
private fun created(o: JsonObject) = jo("orderId" to o.s("orderId"), "localityName" to o.s("localityName"), "circleName" to o.s("circleName"),
    "createdDate" to o.s("createdDate"), "statusName" to o.s("statusName"), "displayName" to o.s("displayStatusName"))
private fun BackendServer.visible(u: JsonObject) = db.list("orders").filter { o -> o.s("_parent") == null && u.arr("circles").any { it.asString == o.s("circleId") } }
private fun mine(o: JsonObject, u: JsonObject) =
    o.s("_createdById") == u.s("userId") || o.obj("_assignees").entrySet().any { it.value.asString == u.s("userId") }

private fun BackendServer.newOrder(u: JsonObject, circle: JsonObject, locality: String, parent: String?): JsonObject {
    val id = ((db.list("orders").maxOfOrNull { it.s("orderId")!!.toInt() } ?: 1000) + 1).toString()
    return jo("orderId" to id, "uniqueOrderId" to (if (parent == null) "ORD" else "MWO") + id, "circleId" to circle.s("id"), "circleName" to circle.s("name"),
        "localityName" to locality, "createdDate" to now(), "createdBy" to u.s("userName"), "_createdById" to u.s("userId"), "_parent" to parent)
        .also { db.arr("orders").add(it); step(it, "ORDCRT", u) }
}

/** A seed order: its files drawn from its polygon (its KML ids the main polygon by its file, as the app's KML does), its history replayed from its steps. */
fun BackendServer.seedOrder(o: JsonObject) {
    val id = o.s("orderId")
    val ring = o.pts("_polygon")
    files["orders/$id/order.kml"] = kml("main_c.txt", ring).toByteArray()
    files["orders/$id/thumbnail.png"] = mapImage(200, 150, listOf(Color.RED to ring + ring.take(1)))
    o.addProperty("orderKmlFilePath", "orders/$id/order.kml")
    o.addProperty("thumbnailFilePath", "orders/$id/thumbnail.png")
    o.addProperty("uniqueOrderId", "ORD$id")
    o.addProperty("circleName", db.list("circles").first { it.s("id") == o.s("circleId") }.s("name"))
    o.addProperty("createdBy", userById(o.s("_createdById")).s("userName"))
    val start = LocalDateTime.parse(o.s("createdDate"))
    for ((i, s) in o.arr("_steps").map { it.asJsonArray }.withIndex()) {
        val to = if (s.size() > 2) userById(s[2].asString) else null
        to?.let { o.obj("_assignees").addProperty(it.s("roleCode"), it.s("userId")) }
        step(o, s[0].asString, userById(s[1].asString), JsonObject(), to, start.plusHours(i.toLong()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
    }
    o.remove("_steps")
}

/** Moves the order to a status and writes the step into its history. */
private fun BackendServer.step(o: JsonObject, code: String, by: JsonObject, extra: JsonObject = JsonObject(), to: JsonObject? = null, at: String = now()) {
    val st = db.list("statuses").firstOrNull { it.s("code") == code } ?: throw Fail(400, "Unknown status $code")
    o.addProperty("statusCode", code)
    o.addProperty("statusName", st.s("name"))
    o.addProperty("displayStatusName", st.s("display"))
    o.addProperty("statusType", st.s("type"))
    o.addProperty("lastUpdatedBy", by.s("userName")); o.addProperty("lastUpdatedAt", at); o.addProperty("lastUpdatedRole", by.s("roleName"))
    history(o, st.s("name")!!, code, by, at, extra, to)
}

private fun BackendServer.history(o: JsonObject, action: String, code: String, by: JsonObject, at: String, extra: JsonObject, to: JsonObject?) {
    val h = o.arr("_history")
    val docs = listOfNotNull(extra.s("documentPath")?.let {
        mapOf("documentPath" to it, "documentName" to extra.s("documentName"), "documentSize" to extra.s("documentSize"), "documentType" to extra.s("documentType"))
    })
    h.add(jo("action" to action, "actionCode" to code, "actionStatus" to "Done", "approvalStatus" to (extra.s("remarkCode") ?: "Approved"),
        "actionDate" to at, "assignedOn" to at, "assignedByName" to by.s("userName"), "assignedByMobile" to by.s("mobileNumber"),
        "assignedByOlmId" to by.s("olmId"), "assignedToName" to to?.s("userName"), "assignedToMobile" to to?.s("mobileNumber"),
        "assignedToOlmId" to to?.s("olmId"), "remarks" to extra.s("remarks"), "reason" to extra.s("reason"), "orderHistoryId" to (h.size() + 1).toString(),
        "roleName" to by.s("roleName"), "final" to (o.s("statusType") == "COMPLETED"), "dropDown" to docs.isNotEmpty(),
        "bqupdate" to (code == "BQDONE"), "documentDetails" to docs))
}

/** The action buttons the user has on the order now: its status's flow, if the user's role acts there. */
private fun BackendServer.flowFor(o: JsonObject, u: JsonObject): JsonObject {
    val f = db.obj("flows").get(o.s("statusCode") ?: "")?.asJsonObject
    val acts = f != null && f.arr("roles").any { r ->
        r.asString == "CREATOR" && o.s("_createdById") == u.s("userId") ||
            r.asString == u.s("roleCode") && (o.obj("_assignees").s(r.asString)?.let { it == u.s("userId") } ?: true)
    }
    return if (acts) jo("actionLabel" to f!!.s("actionLabel"), "flowType" to f.s("flowType"), "actionButtons" to f.arr("actionButtons"))
    else jo("actionLabel" to "", "flowType" to "", "actionButtons" to emptyList<Any>())
}

private fun BackendServer.search(c: Call, self: Boolean): JsonObject {
    val b = c.obj
    val f = b.obj("filterCriteria")
    val p = b.obj("paginationCriteria")
    fun strs(n: String) = f.arr(n).filter { !it.isJsonNull }.map { it.asString }.filter { it.isNotEmpty() }
    fun day(s: String?) = s?.let { Regex("""(\d{2})[-/](\d{2})[-/](\d{4})""").matchEntire(it.take(10))?.destructured?.let { (d, m, y) -> "$y-$m-$d" } ?: it.take(10) }
    val kw = f.s("searchKeyword")
    val list = visible(c.user).filter { o ->
        (!self || mine(o, c.user)) &&
            (f.s("circleId").isNullOrEmpty() || o.s("circleId") == f.s("circleId")) &&
            (f.s("orderId").isNullOrEmpty() || o.s("orderId") == f.s("orderId")) &&
            (f.s("userId").isNullOrEmpty() || mine(o, userById(f.s("userId")))) &&
            strs("statusType").let { it.isEmpty() || o.s("statusType") in it } &&
            strs("stage").let { it.isEmpty() || o.s("statusCode") in it } &&
            strs("historyStatus").let { s -> s.isEmpty() || o.s("statusType") in s || o.list("_history").any { it.s("actionCode") in s } } &&
            f.s("statusTypeNotIn")?.split(',')?.contains(o.s("statusType")) != true &&
            f.s("stageNotIn")?.split(',')?.contains(o.s("statusCode")) != true &&
            (kw.isNullOrEmpty() || listOf("orderId", "uniqueOrderId", "localityName").any { o.s(it)?.contains(kw, true) == true }) &&
            (f.s("createdOnFrom").isNullOrEmpty() || day(o.s("createdDate"))!! >= day(f.s("createdOnFrom"))!!) &&
            (f.s("createdOnTo").isNullOrEmpty() || day(o.s("createdDate"))!! <= day(f.s("createdOnTo"))!!)
    }.sortedByDescending { it.s("createdDate") }.let { if (b.obj("sortingCriteria").s("direction").equals("ASC", true)) it.reversed() else it }
    val limit = p.s("limit")?.toIntOrNull() ?: 20
    val page = if (p.s("isPaginationRequired") != "true") list else list.drop(((p.s("page")?.toIntOrNull() ?: 1) - 1) * limit).take(limit)
    return jo("recordsCount" to list.size.toString(), "records" to page.map { pub(it) })
}

private fun BackendServer.leads(c: Call, role: String?): List<JsonObject> {
    val b = c.obj
    val kw = b.s("searchKeyword")
    return db.list("users").filter { u ->
        (role == null || u.s("roleCode") == role) && (b.s("circleId").isNullOrEmpty() || u.arr("circles").any { it.asString == b.s("circleId") }) &&
            (kw.isNullOrEmpty() || listOf("userName", "mobileNumber", "olmId").any { u.s(it)?.contains(kw, true) == true })
    }.map { u ->
        val theirs = db.list("orders").filter { mine(it, u) }
        jo("id" to u.s("userId"), "name" to u.s("userName"), "olmId" to u.s("olmId"), "mobileNumber" to u.s("mobileNumber"),
            "ongoingOrderCount" to theirs.count { it.s("statusType") == "IN_PROGRESS" }.toString(), "assignedOrderCount" to theirs.size.toString())
    }
}

// ---- survey data ----

private fun survey(o: JsonObject, u: JsonObject) = o.obj("_survey").obj(u.s("userId")!!)
private fun idOf(o: JsonObject) = o.first("id", "entityID", "imageID")

/** Every object in a survey list, however deep its groups (buildings.missing.residential...). */
private fun flat(e: JsonElement?): List<JsonObject> = when {
    e == null || e.isJsonNull -> emptyList()
    e.isJsonArray -> e.asJsonArray.flatMap { if (it.isJsonObject) listOf(it.asJsonObject) else flat(it) }
    e.isJsonObject -> e.asJsonObject.entrySet().flatMap { flat(it.value) }
    else -> emptyList()
}

private fun count(o: JsonObject, list: String) = o.obj("_survey").entrySet().sumOf { flat(it.value.asJsonObject.get(list)).size }

/** Drops the entity with this id (its row id or its own id field) from the survey, in one list or in all. */
private fun removeEntity(e: JsonElement, id: String, list: String?) {
    if (e.isJsonObject) for ((k, v) in e.asJsonObject.entrySet()) if (list == null || k == list || !v.isJsonArray) {
        if (v.isJsonArray) v.asJsonArray.asList().removeIf { item ->
            item.isJsonObject && item.asJsonObject.entrySet().any { (n, x) -> (n == "id" || n.endsWith("ID") && n != "orderID" && n != "userID") && x.isJsonPrimitive && x.asString == id }
        } else removeEntity(v, id, list)
    }
}

private fun thumbnail(bytes: ByteArray): ByteArray {
    val image = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() ?: return bytes
    val scale = 128.0 / maxOf(image.width, image.height, 128)
    val small = BufferedImage(maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), BufferedImage.TYPE_INT_RGB)
    small.createGraphics().apply { drawImage(image.getScaledInstance(small.width, small.height, Image.SCALE_SMOOTH), 0, 0, null); dispose() }
    return ByteArrayOutputStream().also { ImageIO.write(small, "jpg", it) }.toByteArray()
}

// ---- places and bounds ----

private fun BackendServer.box(c: Call, vararg names: String) =
    names.map { c.q(it)?.toDoubleOrNull() ?: throw Fail(400, "$it is required") }.let { doubleArrayOf(it[0], it[1], it[2], it[3]) }
/** The outline of a requested box, as the app reads a reply's coordinates: [lng, lat] pairs. */
private fun ring(b: DoubleArray) = listOf(listOf(b[1], b[0]), listOf(b[3], b[0]), listOf(b[3], b[2]), listOf(b[1], b[2]), listOf(b[1], b[0]))
private fun centroid(b: DoubleArray) = jo("centroidLatitude" to (b[0] + b[2]) / 2, "centroidLongitude" to (b[1] + b[3]) / 2)

/** The places of a layer item: its lat/long fields, its "lat,lng" texts and its coordinate lists ([lat, lng] pairs). */
private fun BackendServer.points(o: JsonObject): List<DoubleArray> {
    val out = ArrayList<DoubleArray>()
    for ((la, ln) in listOf("lat" to "long", "lat" to "lon", "lat" to "lng", "latitude" to "longitude", "building_lat" to "building_lon",
            "grid_centroid_lat" to "grid_centroid_long", "btsLat" to "btsLong"))
        if (o.d(la) != null && o.d(ln) != null) out += doubleArrayOf(o.d(la)!!, o.d(ln)!!)
    for ((k, v) in o.entrySet()) {
        if ((k.endsWith("lat_long", true) || k == "latLng") && v.isJsonPrimitive) latLng(v.asString)?.let { out += it }
        if (v.isJsonArray) out += o.pts(k)
    }
    return out
}

private fun BackendServer.inside(o: JsonObject, b: DoubleArray) = points(o).any { it[0] in b[0]..b[2] && it[1] in b[1]..b[3] }
