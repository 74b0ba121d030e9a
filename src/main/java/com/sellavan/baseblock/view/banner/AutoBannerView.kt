/*
 * Shows a list of IBannerItem covers in a ViewPager2 and turns the page on a timer. The items list
 * is the adapter's only data source, and each change to it is followed by a notify. A single
 * Runnable, turnPage, advances the page and posts itself again every INTERVAL_MILLIS.
 * restartTurning, onAttachedToWindow and onDetachedFromWindow start and stop that loop.
 */
package com.sellavan.baseblock.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Image banner that turns to the next page every few seconds while shown (when it has more than one
 * item). Covers are loaded with Glide unless setImageLoader gives another loader; a tap on a page
 * goes to the click listener.
 */
class AutoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val pager = ViewPager2(context)
    private val items = mutableListOf<IBannerItem>()
    /**
     * The default loader is Glide; setImageLoader replaces it and rebinds the existing pages.
     */
    private var imageLoader: (ImageView, IBannerItem) -> Unit = { iv, item ->
        Glide.with(iv).load(item.getBannerCoverUrl()).into(iv)
    }
    private var clickListener: ((item: IBannerItem, position: Int) -> Unit)? = null
    private val turnPage = object : Runnable {
        override fun run() {
            if (items.size > 1) {
                // The page wraps to the first one after the last: with 3 items, page 2 gives (2 +
                // 1) % 3 = 0. The size check also keeps the modulo away from zero.
                pager.currentItem = (pager.currentItem + 1) % items.size
            }
            // The runnable posts itself again whatever the item count, so the loop only ends
            // through removeCallbacks.
            postDelayed(this, INTERVAL_MILLIS)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val iv = ImageView(parent.context)
                iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                return object : RecyclerView.ViewHolder(iv) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                imageLoader(holder.itemView as ImageView, item)
                // The position is read at tap time, so it is the page's current adapter position,
                // while item is the one captured at bind.
                holder.itemView.setOnClickListener { clickListener?.invoke(item, holder.bindingAdapterPosition) }
            }

            override fun getItemCount(): Int = items.size
        }
    }

    /** Shows these items from the first one; null or empty shows nothing. */
    fun setBannerData(data: List<IBannerItem>?) {
        items.clear()
        data?.let { items.addAll(it) }
        pager.adapter?.notifyDataSetChanged()
        // The page is set without animation, so new data starts on page 0 at once.
        pager.setCurrentItem(0, false)
        restartTurning()
    }

    fun setImageLoader(loader: (imageView: ImageView, item: IBannerItem) -> Unit) {
        imageLoader = loader
        pager.adapter?.notifyDataSetChanged()
    }

    fun setOnBannerClickListener(listener: ((item: IBannerItem, position: Int) -> Unit)?) {
        clickListener = listener
    }

    private fun restartTurning() {
        // Removing first ensures repeated calls never queue a second runnable, which would turn
        // the pages twice as often.
        removeCallbacks(turnPage)
        // A view that is not attached yet starts the loop later, from onAttachedToWindow.
        if (isAttachedToWindow && items.size > 1) {
            postDelayed(turnPage, INTERVAL_MILLIS)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartTurning()
    }

    override fun onDetachedFromWindow() {
        // The loop is stopped here so that a detached view stops changing pages.
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL_MILLIS = 3000L
    }
}
