/*
 * Binds pagers by kind, where kind 0 pairs a ViewPager2 with a RecyclerView adapter and any other
 * kind pairs a ViewPager with a BasePagerAdapter. attach registers a data observer that wraps the
 * listener, createMediator wraps the pager in the matching mediator, and getAttachedAdapter reads
 * the pager's current adapter.
 */
package ui.attach

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.lambda.DispatchLambda
import binding.Binding
import indicator.Mediator
import lifecycle.IoDispatcher
import pager.PagerMediator
import pager2.Pager2Mediator
import paging.BasePagerAdapter
import paging.PagerDataObserver

class PagerBinding(val kind: Int) : Binding() {

    override fun attach(attachable: Any, adapter: Any?, listener: DispatchLambda?) {
        when (kind) {
            0 -> {
                // The cast throws if the adapter is null or does not match the kind, so callers
                // must pass the pairing for this binding's kind.
                val w = adapter as RecyclerView.Adapter<*>
                w.registerAdapterDataObserver(IoDispatcher(listener, 1))
            }

            else -> {
                val a = adapter as BasePagerAdapter
                val observer = PagerDataObserver(listener, 2)
                a.observable.registerObserver(observer)
            }
        }
    }

    override fun createMediator(attachable: Any, adapter: Any?): Mediator {
        return when (kind) {
            0 -> {
                val pager = attachable as ViewPager2
                Pager2Mediator(pager)
            }

            else -> {
                val pager = attachable as ViewPager
                PagerMediator(pager)
            }
        }
    }

    override fun getAttachedAdapter(attachable: Any): Any? {
        return when (kind) {
            0 -> (attachable as ViewPager2).adapter
            else -> (attachable as ViewPager).adapter
        }
    }
}
