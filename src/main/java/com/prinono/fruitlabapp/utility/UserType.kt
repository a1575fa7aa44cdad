package com.prinono.fruitlabapp.utility

import com.prinono.fruitlabapp.R

/**
 * The kinds of user (cutype 1 moderator, 2 team, 3 partner, 4 master, 5 organiser, 7 arcade
 * marshal, else normal) with the avatar, rank and player backgrounds, badge and name colour each
 * is shown with.
 */
sealed class UserType(
    val imgAvatar: Int,
    val imgRankBg: Int,
    val imgUserType: Int,
    val imgPlayerBg: Int,
    val color: Int
) {
    class Moderator : UserType(R.drawable.moderator_bg, R.drawable.moderator_bg, R.drawable.type_moderator, R.drawable.moderator_bg, R.color.yellow)
    class Team : UserType(R.drawable.team_bg, R.drawable.team_bg, R.drawable.type_team, R.drawable.team_bg, R.color.green)
    class Partner : UserType(R.drawable.partner_bg, R.drawable.partner_bg, R.drawable.type_partner, R.drawable.partner_bg, R.color.purple)
    class Master : UserType(R.drawable.master_bg, R.drawable.master_bg, R.drawable.type_master, R.drawable.master_bg, R.color.blue)
    class Organiser : UserType(R.drawable.organizer_bg, R.drawable.organizer_bg, R.drawable.type_organizer, R.drawable.organizer_bg, R.color.orange)
    class ArcadeMarshal : UserType(R.drawable.green_rounded_bg, R.drawable.green_rounded_bg, R.drawable.green_rounded_bg, R.drawable.green_rounded_bg, R.color.green2)
    class Normal : UserType(R.drawable.circle, R.drawable.circle, R.drawable.circle, R.drawable.circle, R.color.white)
}
