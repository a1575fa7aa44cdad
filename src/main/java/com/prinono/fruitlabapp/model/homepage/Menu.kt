/*
 * Builds the fixed list of menu entries. Each entry pairs a MenuType with a drawable resource id
 * and a localized title. The entries are plain holders that getMenu fills. getMenu creates all
 * twelve anew on every call and returns them in display order. Titles are read through the context
 * that is passed in, so that context must be able to resolve string resources when getMenu runs.
 */
package com.prinono.fruitlabapp.model.homepage

import android.content.Context
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.utility.MenuType

/**
 * icon holds a drawable resource id, not a view. Every field is nullable and reassignable, though
 * getMenu sets all three.
 */
class Menu(var menuType: MenuType?, var icon: Int?, var title: String?) {
    companion object {
        /**
         * Builds a new list of 12 entries on each call. The titles are read from the given
         * context's resources, so they follow that context's locale.
         */
        fun getMenu(context: Context): List<Menu> {
            val menuList = ArrayList<Menu>()
            val editPost =
                Menu(
                    MenuType.EditPost,
                    R.drawable.edit_posts_menu,
                    context.resources.getString(R.string.edit_posts)
                )
            val editProfile =
                Menu(
                    MenuType.EditProfile,
                    R.drawable.edit_profile_menu,
                    context.resources.getString(R.string.edit_profile)
                )
            // The title comes from edit_social, but the entry is typed EditAbout and uses the
            // about icon, so anything keyed on menuType treats it as the about editor.
            val editSocial =
                Menu(
                    MenuType.EditAbout,
                    R.drawable.edit_about_menu,
                    context.resources.getString(R.string.edit_social)
                )
            val playlist =
                Menu(
                    MenuType.Playlist,
                    R.drawable.playlist_menu,
                    context.resources.getString(R.string.playlists)
                )

            val donate =
                Menu(
                    MenuType.Donate,
                    R.drawable.donate_menu,
                    context.resources.getString(R.string.donate)
                )

            // Typed MenuType.Player rather than a partner-specific value, so anything that
            // switches on menuType treats this entry as Player.
            val partnerProgram =
                Menu(
                    MenuType.Player,
                    R.drawable.partners_menu_icon,
                    context.resources.getString(R.string.partner_program)
                )

            val referral =
                Menu(
                    MenuType.Referral,
                    R.drawable.referral_menu,
                    context.resources.getString(R.string.referral)
                )

            val games =
                Menu(
                    MenuType.Games,
                    R.drawable.games_menu,
                    context.resources.getString(R.string.games)
                )

            val transaction =
                Menu(
                    MenuType.Transaction,
                    R.drawable.transaction_menu,
                    context.resources.getString(R.string.transactions)
                )

            val analytics =
                Menu(
                    MenuType.Analytics,
                    R.drawable.analytics_menu,
                    context.resources.getString(R.string.analytics)
                )

            // The title comes from the prinono500 string, not from a string named after the
            // leaderboard.
            val leaderBoard =
                Menu(
                    MenuType.LeaderBoard,
                    R.drawable.leader_board_menu,
                    context.resources.getString(R.string.prinono500)
                )

            val logout =
                Menu(
                    MenuType.Logout,
                    R.drawable.logout_menu,
                    context.resources.getString(R.string.logout_s)
                )

            // The add order is the display order, not the order the entries were built in. Partner
            // program appears after transactions.
            menuList.add(editPost)
            menuList.add(editProfile)
            menuList.add(editSocial)
            menuList.add(playlist)
            menuList.add(donate)
            menuList.add(referral)
            menuList.add(games)
            menuList.add(transaction)
            // Lands at index 8 of 0..11, which puts analytics at 9, the leader board at 10 and
            // logout at 11.
            menuList.add(partnerProgram)
            menuList.add(analytics)
            menuList.add(leaderBoard)
            menuList.add(logout)

            // Returned as a read-only List type, though the object is the ArrayList built above.
            return menuList
        }
    }
}
