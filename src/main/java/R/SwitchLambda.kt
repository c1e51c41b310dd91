/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose invoke branches on
 * caseId and casts the captured object and the argument to whatever that branch needs. Callers
 * choose a branch by passing its caseId, or use the four-argument constructor, which always
 * selects branch 24. Branches cover forwarding to observers, dispatchers and channels, reflection
 * and descriptor lookups, paging load-state updates, tree traversal, and copying painter
 * properties. The only state is the two constructor fields, plus whatever each branch writes into
 * the objects it casts.
 */
package R

import actions.Callback
import android.os.Handler
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import callbacks.NavigatorCallback
import app.collections.ListUtils
import com.google.common.util.concurrent.x_2
import com.dravibex.fiverse.feasibility_module.presentation.xfe_user_listing.adapters.UserLoadStateAdapter
import drawing.NodeScope
import events.DelayedTaskTuner
import filters.Filter
import flow.FlowSink
import graphics.CompositingStrategies
import graphics.Painter
import graphics.PainterState
import host.Owner
import lifecycle.ViewModelLazy
import modifier.Modifier
import nodes.TraversableNode
import paging.ChannelSink
import paging.LoadStateUtils
import paging.LoadStates
import paging.StateHolder
import session.Session
import snapshot.Outlet
import snapshot.StateObjectImpl
import store.Bucket
import store.Dispatcher
import tree.Scope
import tree.Traversal
import tree.TraversalResult
import units.Scale
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.b
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.a
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.f
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.a
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

// One lambda class shared by several call sites; caseId selects the body that runs.
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Drops substitution, type and attributes and captures only the descriptor, so branch 24 later
     * sees it as a possibly null ClassDescriptor.
     */
    constructor(
        descriptor: ClassDescriptor?,
        substitution: RawSubstitution?,
        type: SimpleType?,
        attributes: JavaTypeAttributes?,
    ) : this(descriptor, 24)

    /**
     * Each branch casts captured and p1 unchecked, so pairing a caseId with a captured object of
     * another type throws ClassCastException. Side-effect branches return Unit, 4 and 24 return
     * null, and the rest return the value they compute.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> run {
            (captured as Observer).onChanged(p1)
            Unit
        }
        1 -> run {
            if (p1 is StateObjectImpl) {
                // Records the read before the value reaches the dispatcher, so the read is noted
                // even if add fails.
                p1.recordReadIn(4)
            }
            (captured as Dispatcher).add(p1)
            Unit
        }
        2 -> run {
            val fqName = p1 as FqName
            val notFoundClasses = captured as NotFoundClasses
            EmptyPackageFragmentDescriptor(notFoundClasses.b, fqName)
        }
        3 -> run {
            val module = p1 as ModuleDescriptor
            val builtIns = captured as KotlinBuiltIns
            module.u().g(builtIns.t())
        }
        4 -> run {
            val kotlinTypeRefiner = p1 as KotlinTypeRefiner
            val deserializedTypeAliasDescriptor = captured as DeserializedTypeAliasDescriptor
            kotlinTypeRefiner.d(deserializedTypeAliasDescriptor)
            // The refiner call runs only for its effect; the result is always null.
            null
        }
        5 -> run {
            val type = p1 as UnwrappedType
            // When type.a() holds the answer is false; otherwise it is true only for a
            // type-parameter descriptor whose h_3() is not the captured alias descriptor.
            if (type.a()) false
            else {
                val descriptor = type.U0().c()
                descriptor is TypeParameterDescriptor &&
                    descriptor.h_3() != (captured as AbstractTypeAliasDescriptor)
            }
        }
        6 -> run {
            val fqName = p1 as FqName
            val impl = captured as ModuleDescriptorImpl
            impl.B.a(impl, fqName, impl.y)
        }
        7 -> run {
            val predicate = (captured as Filter).predicate
            // With a null predicate every value is accepted.
            val parent = if (predicate != null) predicate.test(p1) else true
            parent
        }
        8 -> run {
            val evt = captured as Outlet
            // The lock guards the whole lookup-create-record sequence, so two concurrent reads in
            // one scope cannot each create a separate bucket.
            synchronized(evt.lock) {
                // currentMap and currentScope must both be set before this runs; if either is
                // null, !! throws.
                val listenerPtr = evt.currentMap!!
                val parentPtr = listenerPtr.currentScope!!
                val key = listenerPtr.currentToken
                var bucket = listenerPtr.currentScopeReads
                // The bucket is created lazily on the first read in a scope and stored both as
                // currentScopeReads and under the scope in scopeToValues, so later reads in the
                // same scope reuse it.
                if (bucket == null) {
                    bucket = Bucket()
                    listenerPtr.currentScopeReads = bucket
                    listenerPtr.scopeToValues.set(parentPtr, bucket)
                }
                listenerPtr.recordRead(p1, key, parentPtr, bucket)
            }
            Unit
        }
        9 -> run {
            val method = p1 as Method
            when {
                // Synthetic methods are always rejected. On an enum class, only values() with no
                // parameters and valueOf(String) are rejected, so valueOf(String) gives true
                // inside and false after the negation. Every other method is accepted.
                method.isSynthetic -> false
                (captured as ReflectJavaClass).a.isEnum -> !when (method.name) {
                    "values" -> method.parameterTypes.size == 0
                    "valueOf" -> Arrays.equals(
                        method.parameterTypes,
                        arrayOf(String::class.java)
                    )
                    else -> false
                }
                else -> true
            }
        }
        10 -> run {
            (captured as x_2).cancel(false)
            Unit
        }
        11 -> run {
            val fqName = p1 as FqName
            val states = (captured as NullabilityAnnotationStatesImpl).b as Map<*, *>
            // The LinkedHashMap keeps the source map's iteration order, which decides ties below.
            val matching = LinkedHashMap<FqName, Any?>()
            for ((key, value) in states) {
                key as FqName
                // Keep entries for this package or its direct parent.
                if (fqName == key || (if (fqName.d()) null else fqName.e()) == key) {
                    matching[key] = value
                }
            }
            // No match yields null. Among matches, the entry whose key.a(fqName).b() string is
            // shortest wins, and minByOrNull keeps the first of equal lengths.
            matching.takeIf { it.isNotEmpty() }
                ?.entries
                ?.minByOrNull { it.key.a(fqName).b().length }
                ?.value
        }
        12 -> run {
            val entry = p1 as NavBackStackEntry
            val navigator = captured as FragmentNavigator
            // Defers the work to a NavigatorCallback on branch 1, holding this navigator and
            // entry.
            NavigatorCallback(1, navigator, entry)
        }
        13 -> run {
            val loadStates = p1 as LoadStates
            val holder = captured as StateHolder
            // Without the handler flag, listeners run synchronously in list order on the calling
            // thread.
            if (!(holder.postsToHandler.value as Boolean)) {
                holder.listeners.forEach { it.invoke(loadStates) }
            } else {
                val handler = holder.handler.value as Handler
                val record = holder.dispatchRunnable
                // Removing the queued runnable before storing the new state and reposting means
                // several updates that arrive before the handler runs collapse into one post,
                // which delivers only the latest LoadStates.
                handler.removeCallbacks(record)
                (record.pending as AtomicReference<Any?>).set(loadStates)
                handler.post(record)
            }
            Unit
        }
        14 -> run {
            ((captured as ViewModelLazy).target as FlowSink).complete(null)
            Unit
        }
        15 -> run {
            (captured as ChannelSink).channel.close(null, false)
            Unit
        }
        16 -> run {
            val loadStates = p1 as LoadStates
            val adapter = captured as UserLoadStateAdapter
            // Only the append state affects the footer row at position 0.
            val newState = loadStates.append
            if (adapter.loadState != newState) {
                val wasLoading = LoadStateUtils.isLoading(adapter.loadState)
                val hasInsertion = LoadStateUtils.isLoading(newState)
                // Loading to not-loading removes the row, not-loading to loading inserts it, and
                // loading to a different loading state changes it. When neither state is loading,
                // nothing is notified but the state is still stored.
                when {
                    wasLoading && !hasInsertion -> adapter.notifyItemRemoved(0)
                    !wasLoading && hasInsertion -> adapter.notifyItemInserted(0)
                    wasLoading && hasInsertion -> adapter.notifyItemChanged(0)
                }
                // Assigned only after the comparison, because wasLoading must read the previous
                // state.
                adapter.loadState = newState
            }
            Unit
        }
        17 -> run {
            val j = captured as LazyJavaAnnotations
            JavaAnnotationMapper.b(j.w, p1 as JavaAnnotation, j.y)
        }
        18 -> run {
            val parameter = p1 as JavaTypeParameter
            val resolver = captured as LazyJavaTypeParameterResolver
            // Returns null for a parameter absent from resolver.d. Otherwise the looked-up value
            // is added to resolver.c, so c = 2 and a stored 1 pass 3.
            resolver.d.get(parameter)?.let {
                val lazyJavaResolverContext = LazyJavaResolverContext(
                    resolver.a.a,
                    resolver,
                    resolver.a.c
                )
                LazyJavaTypeParameterDescriptor(
                    lazyJavaResolverContext.b(resolver.b.annotations),
                    parameter,
                    resolver.c + it,
                    resolver.b
                )
            }
        }
        19 -> run {
            val node = p1 as TraversableNode
            // A detached element's subtree is skipped entirely.
            if (!node.element.isAttached) TraversalResult.SkipSubtreeAndContinueTraversal
            else {
                val firstChild = node.pendingChild
                if (firstChild != null) {
                    val owner = captured as Owner
                    val child = firstChild as TraversableNode
                    // The pending child is visited by a fresh branch-19 lambda on the same owner,
                    // and its descendants are walked only if visiting the child returned
                    // ContinueTraversal.
                    val visitor = SwitchLambda(owner, 19)
                    if (visitor.invoke(child) == TraversalResult.ContinueTraversal) {
                        Traversal.traverseDescendants(child, visitor)
                    }
                }
                // Both pending fields are cleared whether or not a child existed, so each pending
                // child is processed at most once.
                node.pendingChild = null
                node.pendingTarget = null
                TraversalResult.ContinueTraversal
            }
        }
        20 -> run {
            val index = captured as ClassDeclaredMemberIndex
            val method = p1 as JavaMethod
            // Accepted members, minus toString/hashCode/equals(Object) declared on interfaces.
            (index.b as (JavaMethod) -> Boolean)(method) && !(method.s().a.isInterface && when (method.name.f()) {
                "toString" -> method.l().isEmpty()
                "hashCode" -> method.l().isEmpty()
                "equals" -> ((ListUtils.singleOrNull(method.l()) as JavaValueParameter?)?.b() as? JavaClassifierType)
                    ?.h()?.let {
                        it is JavaClass && it.e().b() == "java.lang.Object"
                    } ?: false
                else -> false
            })
        }
        21 -> run {
            val j = captured as LazyJavaClassDescriptor
            LazyJavaClassMemberScope(
                j.G,
                j,
                j.E,
                j.F != null,
                j.N
            )
        }
        22 -> run {
            val scope = p1 as Scope
            (captured as Callback).invoke(scope)
            // finish runs after the callback, and only if the callback returns normally.
            scope.finish()
            Unit
        }
        23 -> run {
            val scope = p1 as Painter
            val element = captured as ShadowGraphicsLayerElement
            val factor = Scale.factor
            // Elevation is the density scaled by Scale.factor; for example, density 2 with factor
            // 4 gives 8.
            scope.setShadowElevation(scope.density.getDensity() * factor)
            scope.setShape(element.a)
            scope.setClip(element.b)
            scope.setAmbientShadowColor(element.c)
            scope.setSpotShadowColor(element.d)
            Unit
        }
        24 -> run {
            val kotlinTypeRefiner = p1 as KotlinTypeRefiner
            val classDescriptor = captured as ClassDescriptor?
            classDescriptor?.let {
                // Nothing is refined when the descriptor or its f() is null; the branch always
                // returns null.
                it.f()?.let { id ->
                    kotlinTypeRefiner.b(id)
                }
            }
            null
        }
        25 -> run {
            ((p1 as CallableMemberDescriptor).l().get(
                (captured as ValueParameterDescriptor).index
            )).b()
        }
        26 -> run {
            val scope = p1 as Painter
            val state = captured as PainterState
            scope.setScaleX(state.scaleX)
            scope.setScaleY(state.scaleY)
            scope.setAlpha(state.alpha)
            scope.setShadowElevation(state.shadowElevation)
            // Each changed property sets its bit in flags.
            val rotationZ = state.rotationZ
            // rotationZ and cameraDistance are assigned directly rather than through setters, so
            // their flag bits are set only when the value actually differs.
            if (scope.rotationZ != rotationZ) {
                scope.flags = scope.flags or 0x400
                scope.rotationZ = rotationZ
            }
            val cameraDistance = state.cameraDistance
            if (scope.cameraDistance != cameraDistance) {
                scope.flags = scope.flags or 0x800
                scope.cameraDistance = cameraDistance
            }
            scope.setTransformOrigin(state.transformOrigin)
            scope.setShape(state.shape)
            scope.setClip(state.clip)
            if (null as Any? != null) {
                scope.flags = scope.flags or 0x20000
            }
            scope.setAmbientShadowColor(state.ambientShadowColor)
            scope.setSpotShadowColor(state.spotShadowColor)
            if (!CompositingStrategies.isDefault(0)) {
                scope.flags = scope.flags or 0x8000
            }
            Unit
        }
        27 -> run {
            val scope = p1 as NodeScope
            val obj = captured as Modifier
            val drawable = obj.clipPath
            if (obj.clip && obj.clipToPath && drawable != null) {
                // The size is saved before drawing and put back in the finally block, along with
                // the canvas restore, so a throwing draw still leaves the canvas unclipped and the
                // size unchanged.
                val previousConfig = scope.getSession()
                val config = previousConfig.getSize()
                previousConfig.getCanvas().save()
                try {
                    ((previousConfig.owner as Owner).session as Session).getCanvas().clipPath(drawable)
                    obj.draw(scope)
                } finally {
                    previousConfig.getCanvas().restore()
                    previousConfig.setSize(config)
                }
            } else {
                // Without clipping enabled or a path, drawing proceeds on the unmodified canvas.
                obj.draw(scope)
            }
            Unit
        }
        28 -> run {
            (captured as SmartSet<Any?>).add(p1)
            Unit
        }
        else -> run {
            // Every caseId outside 0..28, including negatives, lands here. The handler runs first,
            // then the optional onEvent callback if one is set.
            val event = p1 as DelayedTaskTuner
            val handler = captured as events.Handler
            handler.handle(event)
            handler.onEvent?.invoke(event)
            Unit
        }
    }
}
