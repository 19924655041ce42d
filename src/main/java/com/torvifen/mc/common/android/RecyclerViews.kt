/*
 * RecyclerView setup pieces. They cover a builder block for adapter, layout manager and scroll
 * listener, and a scroll listener that signals when more items should be loaded. They also include
 * decorations that put dp spacing between rows, columns and grid cells, and a left-swipe helper.
 * The swipe helper passes the swiped position to view holders that implement ISwipingViewHolder.
 * The decorations add space only between items, never before the first one, so the outer edges of
 * a list stay unchanged.
 */
package com.torvifen.mc.common.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A mutable holder filled by the init block; any field left null is set on the RecyclerView as
 * null.
 */
class RecyclerViewInit {
    var adapter: RecyclerView.Adapter<*>? = null
    var layoutManager: RecyclerView.LayoutManager? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
}

/**
 * The layout manager is set before the adapter. The scroll listener is added beside any already
 * attached, so calling init twice stacks listeners.
 */
fun RecyclerView.init(block: RecyclerViewInit.() -> Unit) {
    val init = RecyclerViewInit().apply(block)
    layoutManager = init.layoutManager
    adapter = init.adapter
    init.scrollListener?.let { addOnScrollListener(it) }
}

/** Emits [loadMore] when the list is scrolled to within [threshold] items of its end. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.updateItems(items: List<T>) {
    (adapter as? BaseAdapter<T, *>)?.updateItems(items)
}

/**
 * Fires loadMore on every scroll callback while the last visible position is within threshold of
 * the end, so subscribers must ignore repeats. With 20 items and threshold 3 it fires once
 * position 16 (20 - 1 - 3) is visible. In an empty list, NO_POSITION (-1) is already at least -4,
 * so any callback fires. It works only with a LinearLayoutManager or a subclass.
 */
class PagingScrollListener(private val threshold: Int = 3) : RecyclerView.OnScrollListener() {
    private val subject = PublishSubject.create<Unit>()
    val loadMore: Observable<Unit> = subject

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (manager.findLastVisibleItemPosition() >= manager.itemCount - 1 - threshold) subject.onNext(Unit)
    }
}

class DividerItemDecorator(context: Context) : DividerItemDecoration(context, VERTICAL)

/**
 * Converts dp to px with the screen density and truncates the result; for example, 3 dp at density
 * 2.625 gives 7 px.
 */
private fun View.px(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/** [space] dp between the items of a vertical list. */
class ListItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1, for a view being removed) get no top offset, so space
        // appears only between rows.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = view.px(space)
    }
}

/** [space] dp between the items of a horizontal list. */
class ListItemDecorationHorizontal(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = view.px(space)
    }
}

/** [space] dp around the cells of a grid. */
class GridItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a GridLayoutManager the list counts as a single column.
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        val px = view.px(space)
        // Rows after the first get top space, and cells after the first column get left space.
        // With 3 columns, position 4 sits in row 1, column 1, so it gets both.
        if (position >= columns) outRect.top = px
        if (position % columns > 0) outRect.left = px
    }
}

/**
 * Implemented by view holders that take part in swipe-to-delete. swipeEnabled gates the swipe,
 * foregroundView is the view that moves, and onSwipe receives the adapter position.
 */
interface ISwipingViewHolder {
    fun swipeEnabled(): Boolean
    val foregroundView: View?
    fun onSwipe(position: Int)
}

// swiping a row to the left hands its position to the view holder, which turns it into a delete
fun RecyclerView.addSwipeToDeleteCallback() {
    // Drag directions are 0 and only left swipes are allowed.
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        // View holders that do not implement the interface, or that return false, get 0 and cannot
        // be swiped.
        override fun getSwipeDirs(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int =
            if ((vh as? ISwipingViewHolder)?.swipeEnabled() == true) super.getSwipeDirs(rv, vh) else 0

        // adapterPosition can be NO_POSITION (-1) if the item changed during the swipe; the value
        // is passed on as it is.
        override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
            (vh as? ISwipingViewHolder)?.onSwipe(vh.adapterPosition)
        }

        // Only the foreground view is translated, so the holder's background stays in place behind
        // it; without a foreground the whole item moves.
        override fun onChildDraw(c: Canvas, rv: RecyclerView, vh: RecyclerView.ViewHolder, dX: Float, dY: Float, state: Int, active: Boolean) {
            val foreground = (vh as? ISwipingViewHolder)?.foregroundView
            if (foreground != null) getDefaultUIUtil().onDraw(c, rv, foreground, dX, dY, state, active)
            else super.onChildDraw(c, rv, vh, dX, dY, state, active)
        }

        // Resets the same view that onChildDraw moved, so a recycled holder does not keep its
        // offset.
        override fun clearView(rv: RecyclerView, vh: RecyclerView.ViewHolder) {
            val foreground = (vh as? ISwipingViewHolder)?.foregroundView
            if (foreground != null) getDefaultUIUtil().clearView(foreground) else super.clearView(rv, vh)
        }
    }).attachToRecyclerView(this)
}
