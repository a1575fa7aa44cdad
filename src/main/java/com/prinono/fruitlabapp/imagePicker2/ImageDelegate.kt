package com.prinono.fruitlabapp.imagePicker2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prinono.fruitlabapp.databinding.ItemImageBinding

/**
 * A square gallery cell of the picker grid. A picked image is tinted; in multiple-select mode it
 * also shows its pick number. Taps go to [ClickListener.onClick], or to
 * [ClickListener.onMultipleSelectClick] in multiple-select mode.
 */
class ImageDelegate(
    context: Context,
    private val requestManager: RequestManager,
    private val size: Int,
    private val clickListener: ClickListener
) : BaseDelegate<ImageDelegate.ViewHolder, ImageDelegate.Image>(context) {

    var isMultipleSelect = false

    /** A gallery image by file path; selectedNumber is its pick order, 0 when not picked. */
    data class Image(val path: String, var selectedNumber: Int = 0)

    interface ClickListener {
        fun onClick(position: Int)

        fun onMultipleSelectClick(position: Int)
    }

    class ViewHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(item: Any?): Boolean = item is Image

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemImageBinding.inflate(layoutInflater, parent, false)
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = size
            height = size
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(position: Int, item: Image, holder: ViewHolder, payloads: List<Any>) {
        requestManager.load(item.path).centerCrop().into(holder.binding.imageViewPhoto)
        holder.binding.viewTint.visibility = if (item.selectedNumber > 0) View.VISIBLE else View.GONE
        holder.binding.textViewCounter.visibility =
            if (isMultipleSelect && item.selectedNumber > 0) View.VISIBLE else View.GONE
        holder.binding.textViewCounter.text = item.selectedNumber.toString()
        holder.itemView.setOnClickListener {
            if (isMultipleSelect) clickListener.onMultipleSelectClick(position) else clickListener.onClick(position)
        }
    }
}
