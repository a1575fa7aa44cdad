/*
 * Renders a row of sticker category labels and keeps one of them highlighted. The adapter tracks
 * the selected position, and each holder gets a callback that moves that selection. A tap reports
 * the category to the caller, then rebinds only the old and new selected rows.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvStickersCategoryBinding
import com.prinono.fruitlabapp.model.comments.StickersCategory
import com.prinono.fruitlabapp.utility.animateAlpha

class StickersCategoriesAdapter(private val context: Context, private val stickersCategories: List<StickersCategory>?,
                                private val clickListener: (StickersCategory?) -> Unit) :
    RecyclerView.Adapter<StickersCategoriesAdapter.CategoryViewHolder>() {

    /**
     * Starts at 0, so the first category is highlighted before any tap. It is public, but setting
     * it from outside does not rebind any rows.
     */
    var selectedCategory: Int = 0
    private var previousSelectedCategory: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        RvStickersCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    /**
     * A null category list shows as an empty row instead of failing.
     */
    override fun getItemCount() = stickersCategories?.size?:0

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.onBind(context, stickersCategories?.get(position), clickListener,
            selectedCategory == position) {
            // Example: with 2 selected, tapping 5 sets previous to 2 and selected to 5, then
            // rebinds rows 2 and 5. Tapping the row that is already selected just rebinds that row
            // twice.
            previousSelectedCategory = selectedCategory
            selectedCategory = position
            notifyItemChanged(previousSelectedCategory)
            notifyItemChanged(selectedCategory)
        }
    }


    class CategoryViewHolder(private val binding: RvStickersCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(context: Context, stickersCategory: StickersCategory?, clickListener: (StickersCategory?) -> Unit,
                   isSelectedCat: Boolean, function: () -> Unit) {
            binding.txtCategoryName.text = stickersCategory?.name

            if (isSelectedCat)
                binding.txtCategoryName.background = ContextCompat.getDrawable(context, R.drawable.category_selected)
            else
                binding.txtCategoryName.background = ContextCompat.getDrawable(context, R.drawable.category_unselected)

            binding.root.setOnClickListener {
               it.animateAlpha()
                // The caller is told first, then function() moves the highlight. So while the
                // caller's callback runs, selectedCategory still holds the old position.
                clickListener(stickersCategory)
                function()
            }
        }
    }



}
