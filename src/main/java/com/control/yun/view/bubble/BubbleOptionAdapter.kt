/*
 * Backs a RecyclerView of TextView rows inflated from item_bubble_option. It holds the items and
 * one checked item; setData and setCheckedItem replace them and rebind every row. Binding sets
 * each row's text and selected state and installs the click listener that calls onItemClick.
 */
package com.control.yun.view.bubble

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tooltip.NamedItem
import com.control.yun.R

/**
 * Option grid of a bubble popup (item_bubble_option). Each row shows NamedItem.getName() (else
 * toString()); the checked item is shown selected. A click reports the item and its position.
 */
class BubbleOptionAdapter<T>(
    private val onItemClick: (T, Int) -> Unit
) : RecyclerView.Adapter<BubbleOptionAdapter.Holder>() {

    private var items: List<T> = emptyList()
    private var checkedItem: T? = null

    fun setData(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setCheckedItem(item: T?) {
        checkedItem = item
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bubble_option, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A NamedItem whose name is null also falls back to toString.
        holder.text.text = (item as? NamedItem)?.name ?: item.toString()
        // Items are compared with equals, so every item in the list equal to the checked one shows
        // as selected.
        holder.text.isSelected = item == checkedItem
        holder.text.setOnClickListener {
            // The position is read at click time, so a row that has shifted reports its current
            // item. NO_POSITION, such as while the row is being removed, sends nothing.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick(items[pos], pos)
        }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
