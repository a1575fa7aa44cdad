/*
 * Shows a fixed list of Menu entries, one RvMenuItemBinding row each; onBindViewHolder passes the
 * entry and the shared click listener to MenuViewHolder.bind, which fills the row and sets its tap
 * handler again on every bind.
 */
package com.prinono.fruitlabapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinono.fruitlabapp.databinding.RvMenuItemBinding
import com.prinono.fruitlabapp.model.homepage.Menu
import com.prinono.fruitlabapp.utility.MenuType

/**
 * The side menu's entries: each shows its icon and title, and a tap hands its MenuType on.
 */
class MenuAdapter(
    private val menus: List<Menu>,
    private val clickListener: (MenuType) -> Unit
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    class MenuViewHolder(private val binding: RvMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: Menu, clickListener: (MenuType) -> Unit) {
            binding.txtMenuTitle.text = menu.title
            // The icon is a drawable resource id, and it is set only when the entry has one.
            menu.icon?.let { binding.imgMenu.setImageResource(it) }
            // An entry without a menuType ignores taps, so the listener only ever receives a
            // non-null MenuType.
            binding.root.setOnClickListener { menu.menuType?.let(clickListener) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = RvMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int = menus.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) =
        holder.bind(menus[position], clickListener)
}
