/*
 * Bundles many unrelated helpers into one class: the constructor used fixes what value holds, and
 * each method casts value to the type it needs, so a method works only on an instance built with a
 * matching value. The roles shown include a consent-status EnumMap (kind 6), a depth-sorted node
 * set (kind 13), a Parcel writer, an analytics session driver over u1, a leveled logger, queries
 * over a transaction database and accessibility info wrappers (kinds 2 and 3). The session methods
 * share state through host.j(), and both checkAppForeground and checkSessionTimeout can end in
 * startSession.
 */
package analytics

import A1.l_2
import A1.m_2
import A4.D0_2
import A4.G0_2
import A4.H0_2
import A4.J0_2
import A4.O0_2
import A4.Q_2
import A4.S1_2
import A4.T_2
import A4.i0_2
import A4.l0_2
import A4.p0
import A4.r0_2
import A4.u1
import B0.L0_2
import B0.L_2
import D4.h
import D6.J_2
import Y0.o_2
import Y0.p_2
import android.app.ActivityManager
import android.app.Service
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.MediatorLiveData
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import dao.TransactionCallable
import java.util.EnumMap
import kotlin.jvm.internal.Ref
import livedata.Defaults
import livedata.LiveDataMerger
import livedata.ObserverWrapper
import m2.A_2
import m2.G_2
import m2.I_2
import mappers.Mappers

/**
 * kind decides how toString renders value and which default value the one-argument constructor
 * builds; flag is accepted but not kept.
 */
open class Recorder(
    @JvmField val kind: Int,
    flag: Boolean,
) : S1_2, OnSuccessListener<Void>, Continuation<Any?, Any> {

    /**
     * Only the secondary constructors set this, so an instance made through the primary
     * constructor alone keeps null until something assigns it.
     */
    @JvmField
    var value: Any? = null

    constructor(par: Any?, kind: Int) : this(kind, true) {
        this.value = par
    }

    constructor(obj: List<*>) : this(22, true) {
        value = obj
    }

    /**
     * Copies storage into a fresh EnumMap, so later putConsent or setConsentStatus calls change
     * this copy and leave the caller's map alone.
     */
    constructor(storage: EnumMap<G0_2, A4.g_2>) : this(6, true) {
        value = EnumMap<G0_2, A4.g_2>(G0_2::class.java)
        (value as EnumMap<G0_2, A4.g_2>).putAll(storage)
    }

    constructor(kind: Int) : this(kind, true) {
        // Only kinds 27, 5, 6 and 13 get a dedicated value; any other kind, such as 22 or 7, gets
        // an empty HashSet.
        value = when (kind) {
            27 -> N2.e_2.g(Looper.getMainLooper())
            5 -> m_2(this)
            6 -> EnumMap<G0_2, A4.g_2>(G0_2::class.java)
            13 -> L0_2(B0.g_2.b)
            else -> HashSet<Any>()
        }
    }

    /**
     * findChild, findNode, onEvent and onTransact are overridable hooks; the base versions return
     * null or false, or do nothing.
     */
    open fun findChild(i: Int): l_2? {
        return null
    }

    open fun findNode(i: Int): l_2? {
        return null
    }

    open fun onEvent(i: Int, node: l_2?, str: String?, bundle: Bundle?) {}

    /**
     * The node is expected to be attached (H() true); otherwise y0.a_2.b is called with a message
     * before the set is touched, and the same check guards removeNode.
     */
    fun addNode(node: L_2) {
        if (!node.H()) {
            y0.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (this.value as L0_2).add(node)
    }

    fun removeNode(node: L_2): Boolean {
        if (!node.H()) {
            y0.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (this.value as L0_2).remove(node)
    }

    open fun onTransact(code: Int, flags: Int, data: Bundle?): Boolean {
        return false
    }

    /**
     * Resolves p0 from the Service held in value, takes its E logger and passes it through p0.d
     * before handing it back.
     */
    fun getLogger(): Q_2 {
        val logger = p0.a(value as Service, null, null).E
        p0.d(logger)
        return logger
    }

    fun writeByte2(byte: Byte) {
        val obj = this.value
        (obj as Parcel).writeByte(byte)
    }

    fun writeFloat2(float: Float) {
        val obj = this.value
        (obj as Parcel).writeFloat(float)
    }

    // Writes a type tag (0, 1 or 2) and, unless the tag is 0, the float value.
    fun writeLong(packed: Long) {
        val type = o_2.b(packed)
        writeByte2((if (p_2.a(type, 0L)) 0 else if (p_2.a(type, 4294967296L)) 1 else if (p_2.a(type, 8589934592L)) 2 else 0).toByte())
        if (!p_2.a(o_2.b(packed), 0L)) {
            writeFloat2(o_2.c(packed))
        }
    }

    /**
     * Only a null or empty origin is accepted, and it is reported as an "_err" event with origin
     * "auto" and the current wall-clock time; any other origin throws.
     */
    override fun f(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val client = this.value as O0_2
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        client.D("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * The task's own result is ignored: the list held in value is copied into a new ArrayList, and
     * that copy goes to x5.b_2.m.
     */
    override fun then(task: Task<Any?>): Any {
        val arrayList = ArrayList<Any?>()
        arrayList.addAll(this.value as List<*>)
        return x5.b_2.m(arrayList)
    }

    override fun toString(): String {
        // For kind 6 the text is "1" followed by each G0_2 type's status w in declaration order,
        // with missing types shown as UNSET, so every type always takes one slot.
        return when (kind) {
            6 -> {
                val builder = StringBuilder("1")
                for (type in G0_2.values()) {
                    var status = (value as EnumMap<G0_2, A4.g_2>)[type]
                    if (status == null) {
                        status = A4.g_2.UNSET
                    }
                    builder.append(status.w)
                }
                builder.toString()
            }

            13 -> (value as L0_2).toString()
            else -> super.toString()
        }
    }

    fun setConsentStatus(consentType: G0_2, i: Int) {
        val status: A4.g_2
        // Maps codes to statuses: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30
        // gives INITIALIZATION, and anything else, such as 5, gives UNSET.
        status = if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i != 0) {
                        if (i == 30) {
                            A4.g_2.INITIALIZATION
                        } else {
                            A4.g_2.UNSET
                        }
                    } else {
                        A4.g_2.API
                    }
                } else {
                    A4.g_2.MANIFEST
                }
            } else {
                A4.g_2.API
            }
        } else {
            A4.g_2.TCF
        }
        (value as EnumMap<G0_2, A4.g_2>).put(consentType, status)
    }

    fun checkAppForeground() {
        val host = this.value as u1
        host.l()
        val state = host.j()
        if (state.q(System.currentTimeMillis())) {
            host.j().I.a(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                host.zzj().J.c("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun checkSessionTimeout(l: Long) {
        val host = this.value as u1
        host.l()
        host.s()
        if (host.j().q(l)) {
            host.j().I.a(true)
            (host.w as p0).j().u()
        }
        // M is written on every call, and startSession also writes M when it runs.
        host.j().M.b(l)
        if (host.j().I.b()) {
            startSession(l)
        }
    }

    fun putConsent(consentType: G0_2, status: A4.g_2) {
        (value as EnumMap<G0_2, A4.g_2>).put(consentType, status)
    }

    fun startSession(l: Long) {
        val host = this.value as u1
        host.l()
        val measurement = host.w as p0
        if (!measurement.e()) {
            return
        }
        host.j().M.b(l)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = host.zzj()
        logger.J.a(elapsedRealtime, "Session started, time")
        // Converts milliseconds to whole seconds by truncation, so for example 12_345_678 becomes
        // 12_345.
        val j = l / 1000L
        host.m().t(l, j, "auto", "_sid")
        host.j().N.b(j)
        host.j().I.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", j)
        host.m().s(l, bundle, "auto", "_s")
        val read = host.j().S.o()
        // The "_ssr" event is logged only when S holds a non-empty string, which it carries as
        // "_ffr".
        if (!TextUtils.isEmpty(read)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", read)
            host.m().s(l, bundle2, "auto", "_ssr")
        }
    }

    fun logByLevel(level: Int, str: String?, list: List<*>, primary: Boolean, secondary: Boolean) {
        val holder: D0_2 = value as i0_2
        // The level is mapped through Q.b_2.b into the l0_2.a table. In cases 2 and 3, primary
        // picks the first sink, otherwise secondary false picks the second and secondary true the
        // third.
        val sink: T_2 = when (l0_2.a[Q.b_2.b(level)]) {
            1 -> holder.zzj().I
            2 -> {
                if (primary) holder.zzj().C else if (!secondary) holder.zzj().D else holder.zzj().B
            }
            3 -> {
                if (primary) holder.zzj().F else if (!secondary) holder.zzj().G else holder.zzj().E
            }
            4 -> holder.zzj().J
            else -> holder.zzj().H
        }
        // The argument count picks the sink call: one, two or three items go to a, b or d, and any
        // other size, including zero or four, goes to c with only str, dropping the items.
        val size: Int = list.size
        if (size == 1) {
            sink.a(list[0], str)
        } else if (size != 2) {
            if (size != 3) {
                sink.c(str)
            } else {
                sink.d(str, list[0], list[1], list[2])
            }
        } else {
            sink.b(list[0], str, list[1])
        }
    }

    fun queryTransactions(code: String, path: String): I_2 {
        // An empty path matches every row through "%". For example, code "4" and path "users" give
        // responseCode LIKE "4%" and path or graphQlOperationName LIKE "%users%".
        val pathPattern = if (path.length > 0) r0_2.l("%", path, "%") else "%"
        val dao = (value as ChuckerDatabase).transactionDao()
        val codePattern = code + "%"
        val query = G_2.a(
            3,
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions WHERE responseCode LIKE ? AND (path LIKE ? OR graphQlOperationName LIKE ?) ORDER BY requestDate DESC"
        )
        if (codePattern == null) {
            query.B(1)
        } else {
            query.o(1, codePattern)
        }
        if (pathPattern == null) {
            query.B(2)
        } else {
            query.o(2, pathPattern)
        }
        if (pathPattern == null) {
            query.B(3)
        } else {
            query.o(3, pathPattern)
        }
        val database: A_2 = dao.db
        val tables = arrayOf("transactions")
        val callable = TransactionCallable(dao, query, 0)
        // The same path pattern is bound to both parameters 2 and 3, so a row matches on either
        // its path or its operation name, newest requestDate first.
        return database.e.b(tables, false, callable)
    }

    fun observeTransaction(j: Long): MediatorLiveData<*> {
        val dao = (value as ChuckerDatabase).transactionDao()
        val query = G_2.a(1, "SELECT * FROM transactions WHERE id = ?")
        query.R(1, j)
        val database: A_2 = dao.db
        val tables = arrayOf("transactions")
        val callable = TransactionCallable(dao, query, 1)
        val source = database.e.b(tables, false, callable)
        val mapper = Mappers.DEFAULT
        val executor = n.a_2.c
        val mediatorLiveData = MediatorLiveData<Any?>()
        // Holds the last emitted value, starting from the initial marker.
        val ref = Ref.ObjectRef<Any?>()
        ref.element = Defaults.INITIAL
        // The row observed by id is the source, and the merger feeds each emission to the mediator
        // through the executor and mapper, comparing against ref.
        val merger = LiveDataMerger(executor, ref, mapper, mediatorLiveData)
        mediatorLiveData.addSource(source, ObserverWrapper(merger))
        return mediatorLiveData
    }

    override fun onSuccess(v: Void?) {
        val obj = this.value
        (obj as h).onCanceled()
    }

    fun uploadSession(session: J_2?) {
        // The transport is taken from the provider only when this is called, and the session is
        // sent under "FIREBASE_APPQUALITY_SESSION" with json encoding and a transformer bound to
        // this instance.
        val transport = (value as d6.b_2<*>).get() as K3.g_2
        val encoding = K3.c_2("json")
        val transformer = B1.b_2(this, 1)
        (transport as N3.p_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .E(K3.a_2(session, K3.d_2.DEFAULT, null), D6.l_2(19))
    }

    companion object {
        @JvmField
        @Volatile
        var mInstance: Recorder? = null

        @JvmStatic
        fun ensureEmpty(list: List<*>) {
            // An empty list passes. Otherwise the exception built by r0_2.g from the iterator is
            // thrown, with the iterator already positioned at the first element.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw r0_2.g(iterator)
            }
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): Recorder {
            // The platform info is built with hierarchical false and wrapped under kind 2, and the
            // item variant below is built with heading false under kind 3.
            return Recorder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 2)
        }

        @JvmStatic
        fun obtainCollectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): Recorder {
            return Recorder(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected),
                3
            )
        }

        @JvmStatic
        fun parse(s: String?): Recorder {
            // Only a string of exactly one character is decoded by H0_2.e; null, empty or longer
            // input gives UNINITIALIZED.
            val status: J0_2 = if (!TextUtils.isEmpty(s) && s!!.length <= 1) H0_2.e(s[0]) else J0_2.UNINITIALIZED
            return Recorder(status, 7)
        }
    }
}
