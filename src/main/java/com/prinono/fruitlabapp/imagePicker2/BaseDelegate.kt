package com.prinono.fruitlabapp.imagePicker2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

/** An base [AdapterDelegate] for views of type [VH]. */
abstract class BaseDelegate<VH : RecyclerView.ViewHolder, ItemType>(
        val context: Context
) : AdapterDelegate<List<*>>() {

    /**
     * The inflater comes from the delegate's context, not from the parent's.
     */
    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return onCreateViewHolder(inflater, parent)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Null items are skipped, so their holder keeps whatever it showed before. The ItemType
        // cast is unchecked because of erasure. isForViewType must accept only ItemType items, or
        // the mismatch fails later inside the subclass.
        items[position]?.let {
            onBindViewHolder(position = position, item = it as ItemType, holder = holder as VH, payloads = payloads)
        }

    }

    /**
     * Null items are also offered here as isForViewType(null).
     */
    final override fun isForViewType(items: List<*>, position: Int): Boolean {
        return isForViewType(items[position])

    }

    /** Returns true if this delegate renders the specified item, false otherwise. */
    abstract fun isForViewType(item: Any?): Boolean

    /** Creates a new view holder for this type of delegate. */
    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): VH

    /** Renders an item for this delegate at the specified position.
     *
     * @param position The position to render, 0 &le; position < [itemCount]. */
    abstract fun onBindViewHolder(position: Int, item: ItemType, holder: VH, payloads: List<Any>)
}
