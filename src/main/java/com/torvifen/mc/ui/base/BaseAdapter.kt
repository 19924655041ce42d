/*
 * Keeps a list in which each row is either a real item or a single Empty placeholder, and binds
 * placeholder rows with view type 0 and items with view type 1. updateItems wraps the new items
 * and adds the placeholder when the list is empty and emptyViewEnabled is true. It then diffs the
 * result against the current rows, dispatches the changes and only then replaces the stored list.
 * Events passed to onNext go out through adapterEvents. Partial binds merge BaseAdapterChange
 * payloads and hand them to applyItemChange.
 */
package com.torvifen.mc.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class BaseAdapter<ITEM, EVENT>: RecyclerView.Adapter<RecyclerView.ViewHolder>(), ISubjectAdapter<EVENT> {

    /**
     * Held in Either.Left so that an empty list can still show one placeholder row.
     */
    object Empty

    /**
     * A PublishSubject gives subscribers only the events sent after they subscribe.
     */
    private val eventSubject: PublishSubject<EVENT> =
        PublishSubject.create()

    /**
     * When false, an update with no items leaves the adapter with zero rows.
     */
    open val emptyViewEnabled = true

    /**
     * Replaced only at the end of updateItems, after the diff has been dispatched.
     */
    private val mutableItems: ArrayList<Either<Empty, ITEM>> = ArrayList()

    /**
     * Read-only view of the same list, so it reflects every later replacement.
     */
    val items: List<Either<Empty, ITEM>>
        get() = mutableItems

    /* Events */

    open val adapterEvents: Observable<EVENT>
        get() = eventSubject.toSerialized()


    /* Base Overrides */

    override fun getItemViewType(position: Int): Int =
        when (val element = mutableItems[position]) {
            is Either.Left -> 0
            is Either.Right -> 1
        }

    /**
     * A position outside the list returns without binding anything. A holder that does not match
     * the row kind fails the safe cast and is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return try {
            when (val element = mutableItems.getOrNull(position) ?: return) {
                is Either.Left ->
                    (holder as? BaseViewHolder<EVENT>)?.bind(position)
                is Either.Right ->
                    (holder as? BaseItemViewHolder<ITEM, EVENT>)?.bind(element.value, position)
            }
            Unit
        } catch (e: Throwable) {
            // Any Throwable from binding is swallowed, so the row keeps its previous contents.
            Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 0 matches the placeholder type from getItemViewType. Every other value, normally 1,
            // goes to the subclass.
            0 -> getEmptyViewHolder(parent)
            else -> getItemViewHolder(parent, viewType)
        }
    }

    override fun getItemCount(): Int =
        mutableItems.size

    override fun onNext(event: EVENT) =
        eventSubject.onNext(event)


    /* Default Methods
    * */

    open fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<EVENT> =
        EmptyViewHolder(parent, this)

    // Mandatory
    abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ITEM, EVENT>


    /* Diff
     */

    abstract fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    /**
     * These hooks are called only when both compared rows are real items.
     */
    abstract fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    /**
     * Two placeholders count as the same row, so the placeholder stays in place. A placeholder and
     * an item never match, so switching between them is a removal plus an insertion.
     */
    private fun areItemsTheSame(oldItem: Either<Empty, ITEM>, newItem: Either<Empty, ITEM>): Boolean =
        when (oldItem) {
            is Either.Left ->
                when (newItem) {
                    is Either.Left -> true
                    is Either.Right -> false
                }
            is Either.Right ->
                when (newItem) {
                    is Either.Left -> false
                    is Either.Right -> areItemsTheSame(oldItem.value, newItem.value)
                }
        }

    private fun areContentsTheSame(oldItem: Either<Empty, ITEM>, newItem: Either<Empty, ITEM>): Boolean =
        when (oldItem) {
            is Either.Left ->
                when (newItem) {
                    is Either.Left -> true
                    is Either.Right -> false
                }
            is Either.Right ->
                when (newItem) {
                    is Either.Left -> false
                    is Either.Right -> areContentsTheSame(oldItem.value, newItem.value)
                }
        }


    /* Update items
     */

    open fun updateItems(newItems: List<ITEM>) {
        // For example, no items with the flag on gives [Left(Empty)] of size 1, while three items
        // give three Rights and no placeholder.
        val new = newItems
            .map<ITEM, Either<Empty, ITEM>> { Either.Right(it) }
            .let { newItemsEither ->
                if (newItemsEither.isEmpty() && emptyViewEnabled) {
                    newItemsEither + Either.Left(Empty)
                } else {
                    newItemsEither
                }
            }
        // The callback reads items, which still holds the old list because mutableItems is
        // replaced only after dispatch.
        val diffCallback = object : DiffUtil.Callback() {

            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = new.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return this@BaseAdapter.areItemsTheSame(items[oldItemPosition], new[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return this@BaseAdapter.areContentsTheSame(items[oldItemPosition], new[newItemPosition])
            }

            // Placeholder rows get no payload, so they are rebound in full.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = items[oldItemPosition]
                val newItem = new[newItemPosition]
                return if (oldItem is Either.Right && newItem is Either.Right) {
                    BaseAdapterChange(oldItem.value, newItem.value)
                } else {
                    null
                }
            }
        }

        // Passing true also detects moved rows.
        DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(this)

        mutableItems.clear()
        mutableItems.addAll(new)
    }


    /* Partial update
        */

    abstract fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ITEM, newItem: ITEM)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads, the base class falls through to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            try {
                // Payloads for one position are merged from the first old item to the last new
                // item. For example, A→B and then B→C become A→C.
                val changes = payloads
                    .let { changes ->
                        BaseAdapterChange(
                            (changes.first() as BaseAdapterChange<ITEM>).oldItem,
                            (changes.last() as BaseAdapterChange<ITEM>).newItem
                        )
                    }
                applyItemChange(holder, changes.oldItem, changes.newItem)
            } catch (e: Throwable) {
                // A failed cast or an error in applyItemChange falls back to a full bind.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
}
