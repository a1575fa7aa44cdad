/*
 * Builds and shows the app's modal dialogs and bottom-sheet menus as extension functions on
 * Activity, Fragment and Context. Most dialog functions inflate a layout, fill its views from the
 * arguments, and wire buttons so that a tap dismisses the dialog and then runs the caller's
 * callback. They finish by setting the content view, a transparent window background and, usually,
 * non-cancelable mode before show(). Fragment versions do nothing unless the fragment has a
 * context. The bottom-sheet menus share two private helpers: showOptionClicked paints the tapped
 * row yellow, and dismissAfterDelay closes the sheet 150 ms later on a Timer. The loader functions
 * fill a Dialog the caller owns, and the functions at the end offer the same calls with the
 * receiver passed as a plain first argument.
 */
package com.prinono.fruitlabapp.utility

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.arcade.ChallengeBean
import com.prinono.fruitlabapp.view.arcade.ArcadeUserStatsDialog
import com.prinono.fruitlabapp.view.homepage.HomePageActivity
import com.prinono.fruitlabapp.view.loader.LazyLoader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import java.util.Timer
import kotlin.concurrent.schedule
import timber.log.Timber

/**
 * Shows a full-screen, non-cancelable dialog whose single button leaves this activity for
 * HomePageActivity. No callback is involved, because the navigation itself is the outcome.
 */
fun Activity.showBannedUserErrorDialog() {
    val dialog = Dialog(this, R.style.FullScreenDialogStyle)
    val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_banned_user_error, null)

    val btnBackToHome = dialogView.findViewById<Button>(R.id.btnBackToHome)

    btnBackToHome.setOnClickListener {
        // Navigate to the home page in a fresh task
        val intent = Intent(this, HomePageActivity::class.java)

        // NEW_TASK combined with CLEAR_TASK makes the started activity the root of a fresh task
        // and removes every activity that was in the old task, so back cannot return to the banned
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The EXIT flag travels with the intent for the home page to inspect. This function never
        // reads it.
        intent.putExtra("EXIT", true)
        startActivity(intent)
        // Finishing here also closes the current activity explicitly, so it does not linger while
        // the new task starts.
        finish()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // With cancel disabled, back presses are ignored and the button is the only way out of this
    // dialog.
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Uses a Context receiver so any context can show it. Close only dismisses; the view-challenge
 * button dismisses and then runs the callback, so the callback runs only on that button.
 */
fun Context.challengeSuccessfullyCreatedDialog(function: () -> Unit) {
    val dialog = Dialog(this)

    val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_challenge_created_success, null)
    val tvClose = dialogView.findViewById<TextView>(R.id.tvClose)

    tvClose.setOnClickListener {
        dialog.dismiss()
    }

    val btnViewMyChallenge = dialogView.findViewById<Button>(R.id.btnViewMyChallenge)
    btnViewMyChallenge.setOnClickListener {
        dialog.dismiss()
        // The dialog is dismissed before the callback, so any navigation the callback starts
        // happens with this dialog already closed.
        function.invoke()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Follows the same close-or-continue pattern as challengeSuccessfullyCreatedDialog, with the
 * arcade start layout and an Activity receiver.
 */
fun Activity.readySetGoDialog(function: () -> Unit) {
    val dialog = Dialog(this)

    val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_arcade_get_set_go_play, null)
    val tvClose = dialogView.findViewById<TextView>(R.id.tvClose)

    tvClose.setOnClickListener {
        dialog.dismiss()
    }

    val btnTakeMeThere = dialogView.findViewById<Button>(R.id.btnTakeMeThere)
    btnTakeMeThere.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Shows the arcade confirmation for challengeBean with both players' avatars, borders and stats
 * links. Confirm runs function after dismissing, and close only dismisses. When isPublic is true,
 * the second player slot is filled from getUser(context) rather than from the bean's opponent
 * fields.
 */
fun Fragment.confirmationDialog(challengeBean: ChallengeBean, isPublic: Boolean = false, function: () -> Unit) {
    context?.let { context ->
        val dialog = Dialog(context)

        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_arcade_confirmation, null)
        val txtChallengeName = dialogView.findViewById<TextView>(R.id.txtChallengeName)
        txtChallengeName.text = challengeBean.gameName

        val txtPipsForChallengeValue =
            dialogView.findViewById<TextView>(R.id.txtPipsForChallengeValue)
        // A null pipsToChallenge is shown as "0" instead of leaving the field empty. The same rule
        // applies to pipsForWinning below.
        txtPipsForChallengeValue.text = (challengeBean.pipsToChallenge ?: 0).toString()

        val txtPipsForWinValue = dialogView.findViewById<TextView>(R.id.txtPipsForWinValue)
        txtPipsForWinValue.text = (challengeBean.pipsForWinning ?: 0).toString()

        val txtRefDate = dialogView.findViewById<TextView>(R.id.txtRefDate)
        // The formatted start date is wrapped in parentheses. For example, a formatter result of
        // "05 Mar 2024" is shown as "(05 Mar 2024)".
        txtRefDate.text = String.format(
            "(${
                Utils.dateFormatter(
                    challengeBean.challengeStartDate,
                    "dd MMM yyyy",
                    "yyyy-MM-dd hh:mm:ss"
                )
            })"
        )

        val txtRefValue = dialogView.findViewById<TextView>(R.id.txtRefValue)
        // The reference is "A" followed by the id. An id of 42 shows "A42", and a null id shows
        // "A0".
        txtRefValue.text =
            String.format("A%s", challengeBean.id ?: 0)

        val tvClose = dialogView.findViewById<TextView>(R.id.tvClose)

        tvClose.setOnClickListener {
            dialog.dismiss()
        }

        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            function.invoke()
        }

        // Show Stats
        val imgChallenger1 = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger1)
        val imgChallenger2 = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger2)
        val imgStats1 = dialogView.findViewById<ImageView>(R.id.imgStats1)
        val imgStats2 = dialogView.findViewById<ImageView>(R.id.imgStats2)

        // The first slot always describes the challenger, whatever the value of isPublic.
        imgChallenger1.setOnClickListener {
            showStatsDialog(
                challengeBean.gameId,
                challengeBean.challenger_userid,
                challengeBean.gameName,
                challengeBean.challenger_display_name,
                challengeBean.challenger_user_image,
                challengeBean.challenger_user_type
            )
        }

        imgStats1.setOnClickListener {
            showStatsDialog(
                challengeBean.gameId,
                challengeBean.challenger_userid,
                challengeBean.gameName,
                challengeBean.challenger_display_name,
                challengeBean.challenger_user_image,
                challengeBean.challenger_user_type
            )
        }

        // Each field of the second slot is chosen separately on isPublic. getUser is called again
        // for every field at tap time, so the values reflect its result when tapped, not when the
        // dialog opened.
        imgChallenger2.setOnClickListener {
            showStatsDialog(
                challengeBean.gameId,
                if (isPublic) getUser(context)?.userid else challengeBean.opponentId,
                challengeBean.gameName,
                if (isPublic) getUser(context)?.displayName else challengeBean.opponentDisplayName,
                if (isPublic) getUser(context)?.userImage else challengeBean.opponentImage,
                if (isPublic) getUser(context)?.cutype else challengeBean.opponent_user_type
            )
        }

        imgStats2.setOnClickListener {
            showStatsDialog(
                challengeBean.gameId,
                if (isPublic) getUser(context)?.userid else challengeBean.opponentId,
                challengeBean.gameName,
                if (isPublic) getUser(context)?.displayName else challengeBean.opponentDisplayName,
                if (isPublic) getUser(context)?.userImage else challengeBean.opponentImage,
                if (isPublic) getUser(context)?.cutype else challengeBean.opponent_user_type
            )
        }

        val imgChallenger1Border = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger1Border)
        val imgChallenger2border = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger2border)

        // Building requests from this fragment ties Glide's loads to the fragment's lifecycle, so
        // they stop when the fragment is destroyed.
        val requests = GlideApp.with(this)

        // The default profile drawable shows while loading and replaces the image if the load
        // fails.
        requests.load(challengeBean.challenger_user_image)
            .error(R.drawable.user_profile_normal)
            .placeholder(R.drawable.user_profile_normal)
            .into(imgChallenger1)

        // Uses the same isPublic choice as the stats links, so the avatar matches the user whose
        // stats open.
        requests.load(if (isPublic) getUser(context)?.userImage else challengeBean.opponentImage)
            .error(R.drawable.user_profile_normal)
            .placeholder(R.drawable.user_profile_normal)
            .into(imgChallenger2)

        context.setAvatarBorder(
            imgChallenger1,
            imgChallenger1Border,
            userType = challengeBean.challenger_user_type,
            requestManager = requests
        )
        // The border type follows the same isPublic choice as the second avatar, so the image and
        // its border describe the same user.
        context.setAvatarBorder(
            imgChallenger2,
            imgChallenger2border,
            userType = if (isPublic) getUser(context)?.cutype else challengeBean.opponent_user_type,
            requestManager = requests
        )


        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Disabling cancel means back presses are ignored, so the user must choose confirm or
        // close.
        dialog.setCancelable(false)
        dialog.show()
    }

}

/**
 * Opens ArcadeUserStatsDialog with its arguments packed into a Bundle under fixed keys. The
 * receiving dialog must read the same key strings.
 */
fun Fragment.showStatsDialog(
    gameId: String?,
    userId: String?, gameName: String? = "", userDisplayName: String? = "",
    userImage: String? = "", userType: Int? = 0
) {
    val arcadeUserStatsDialog = ArcadeUserStatsDialog()

    val bundle = Bundle()
    bundle.putString("gameId", gameId)
    bundle.putString("userId", userId)
    bundle.putString("gameName", gameName)
    bundle.putString("user_name", userDisplayName)
    bundle.putString("user_image_link", userImage)
    // A null userType is stored as 0, because Bundle.putInt needs a non-null Int.
    bundle.putInt("corner_type", userType ?: 0)

    arcadeUserStatsDialog.arguments = bundle
    // Showing through childFragmentManager nests the stats sheet under this fragment, so it goes
    // away with the fragment.
    arcadeUserStatsDialog.show(
        childFragmentManager,
        "ArcadeUserDialogFragment"
    )
}

/**
 * Shows the winner dialog for a finished challenge: both avatars with borders, the game logo, an
 * animated background and the formatted pips won. Close is its only control and always runs
 * function after dismissing.
 */
fun Fragment.showWinnerDialog(
    challengeBean: ChallengeBean,
    function: () -> Unit
) {
    context?.let { context ->
        val dialog = Dialog(context)

        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_arcade_winner, null)


        val txtGameValue2 = dialogView.findViewById<TextView>(R.id.txtGameValue2)
        txtGameValue2.text = challengeBean.gameName

        val tvClose = dialogView.findViewById<TextView>(R.id.tvClose)
        // Unlike the other dialogs, close here also runs the callback, so the caller learns when
        // the user leaves the result.
        tvClose.setOnClickListener {
            dialog.dismiss()
            function.invoke()
        }

        val imgChallenger1 = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger1)
        val imgChallenger2 = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger2)
        val imgGame = dialogView.findViewById<ShapeableImageView>(R.id.imgGame)
        val imgAnimatedBg = dialogView.findViewById<ImageView>(R.id.imgAnimatedBg)
        val txtPipWon = dialogView.findViewById<TextView>(R.id.txtPipWon)

        val imgChallenger1Border = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger1Border)
        val imgChallenger2border = dialogView.findViewById<ShapeableImageView>(R.id.imgChallenger2border)

        val requests = GlideApp.with(this)

        requests.load(challengeBean.challenger_user_image)
            .error(R.drawable.user_profile_normal)
            .placeholder(R.drawable.user_profile_normal)
            .into(imgChallenger1)

        requests.load(challengeBean.opponentImage)
            .error(R.drawable.user_profile_normal)
            .placeholder(R.drawable.user_profile_normal)
            .into(imgChallenger2)


        // The winner drawable is loaded through Glide rather than set directly, so Glide handles
        // the animated background image.
        requests
            .load(R.drawable.winner)
            .into(imgAnimatedBg)

        requests
            .load(challengeBean.gameLogo)
            .into(imgGame)

        context.setAvatarBorder(
            imgChallenger1,
            imgChallenger1Border,
            userType = challengeBean.challenger_user_type,
            requestManager = requests
        )
        // Unlike confirmationDialog, this dialog always uses the opponent fields for the second
        // slot, because it has no isPublic switch.
        context.setAvatarBorder(
            imgChallenger2,
            imgChallenger2border,
            userType = challengeBean.opponent_user_type,
            requestManager = requests
        )

        // pipsWon is turned into a string before decimalFormatter applies the display format.
        txtPipWon.text = decimalFormatter(challengeBean.pipsWon.toString())

        dialog.setContentView(dialogView)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

}

/**
 * Activity counterpart of the confirmation layout for cancelling a request. It shows the game
 * name, the bracketed start date and the "A"-prefixed reference, and confirm runs function after
 * dismissing.
 */
fun Activity.cancelRequestDialog(challengeBean: ChallengeBean, function: () -> Unit) {
    val dialog = Dialog(this)

    val dialogView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_arcade_cancel_request, null)


    val txtChallengeName = dialogView.findViewById<TextView>(R.id.txtChallengeName)
    txtChallengeName.text = challengeBean.gameName

    val tvClose = dialogView.findViewById<TextView>(R.id.tvClose)
    tvClose.setOnClickListener {
        dialog.dismiss()
    }

    val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
    btnConfirm.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    val txtRefDate = dialogView.findViewById<TextView>(R.id.txtRefDate)
    txtRefDate.text =
        String.format(
            "(${
                Utils.dateFormatter(
                    challengeBean.challengeStartDate,
                    "dd MMM yyyy",
                    "yyyy-MM-dd hh:mm:ss"
                )
            })"
        )

    val txtRefValue = dialogView.findViewById<TextView>(R.id.txtRefValue)
    // Here the id is interpolated into the string before formatting. An id of 7 yields "A7", and a
    // null id yields "A0".
    txtRefValue.text =
        String.format("A${challengeBean.id ?: 0}")

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Informational dialog before play. Close only dismisses, and confirm dismisses and then runs
 * function.
 */
fun Activity.playInfoDialog(function: () -> Unit) {
    val dialog = Dialog(this)

    val dialogView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_arcade_play_game, null)

    val tvClose = dialogView.findViewById<TextView>(R.id.tvClose)
    tvClose.setOnClickListener {
        dialog.dismiss()
    }

    val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
    btnConfirm.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Shows the final score, with the background and icon styled by type. The back button is the only
 * way out and runs function after dismissing.
 */
fun Activity.showGameOverDialog(
    score: String?,
    type: GameType,
    function: () -> Unit,
) {
    val dialog = Dialog(this)
    val dialogView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_game_over, null)

    val layout = dialogView.findViewById<ConstraintLayout>(R.id.cl_dialog_bg)
    val imageView = dialogView.findViewById<ImageView>(R.id.shapeableImageView)


    // Each branch styles the background and icon for one mode. Any other GameType value keeps the
    // layout's own background and icon.
    when (type) {
        GameType.PRACTICE -> {
            layout.setTintColor(
                ContextCompat.getDrawable(this, R.drawable.game_over_bg_practice)
            )
            // Only the practice branch sets an image tint. The other branches keep the drawable's
            // own colours or the layout's tint.
            imageView.imageTintList = ContextCompat.getColorStateList(this, R.color.black)
            imageView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.purple)
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.practice))
        }

        GameType.XP_FREE_PLAY -> {
            layout.setTintColor(
                ContextCompat.getDrawable(this, R.drawable.game_over_bg_xp_free_play)
            )
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xp_black))
            imageView.backgroundTintList = ContextCompat.getColorStateList(this, R.color.xp_blue)
        }

        GameType.CHALLENGE -> {
            layout.setTintColor(
                ContextCompat.getDrawable(this, R.drawable.game_over_bg_challenge)
            )
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.head_to_head))
        }

        else -> {

        }
    }

    val txtScore = dialogView.findViewById<TextView>(R.id.tv_score)
    // A null score clears the text, because TextView treats null text as empty.
    txtScore.text = score

    val tvBack = dialogView.findViewById<Button>(R.id.tv_back)
    tvBack.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Activity version of the error dialog. The single agree button dismisses the dialog and then runs
 * function, so the caller can react once the user has read errorMsg.
 */
fun Activity.showErrorDialog(errorMsg: String?, function: () -> Unit) {
    val dialog = Dialog(this)
    val dialogView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_error, null)

    val txtMsg = dialogView.findViewById<TextView>(R.id.txtMsg)
    txtMsg.text = errorMsg

    val btnAgree = dialogView.findViewById<Button>(R.id.btnAgree)
    btnAgree.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Fragment version of the error dialog. If the fragment has no context, nothing is shown and
 * function is never called.
 */
fun Fragment.showErrorDialog(errorMsg: String?, function: () -> Unit) {
    context?.let { context ->

        val dialog = Dialog(context)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_error, null)

        val txtMsg = dialogView.findViewById<TextView>(R.id.txtMsg)
        txtMsg.text = errorMsg

        val btnAgree = dialogView.findViewById<Button>(R.id.btnAgree)
        btnAgree.setOnClickListener {
            dialog.dismiss()
            function.invoke()
        }

        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

    }
}

/**
 * Success dialog with an optional button label. The views are looked up as nullable, so a layout
 * without txtMsg or btnAgree is skipped instead of failing.
 */
fun Activity.showSuccessDialog(
    msg: String?,
    btnName: String? = null,
    function: () -> Unit
) {
    val dialog = Dialog(this)
    val dialogView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_success, null)

    val txtMsg = dialogView.findViewById<TextView?>(R.id.txtMsg)
    txtMsg?.text = msg

    val btnAgree = dialogView.findViewById<Button?>(R.id.btnAgree)
    btnAgree?.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    // When btnName is null, the button keeps the label defined in the layout.
    btnName?.let {
        btnAgree?.text = btnName
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Fragment copy of the Activity success dialog, guarded by the fragment's context in the same way
 * as showErrorDialog.
 */
fun Fragment.showSuccessDialog(
    msg: String?,
    btnName: String? = null,
    function: () -> Unit
) {
    context?.let { context ->

        val dialog = Dialog(context)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_success, null)

        val txtMsg = dialogView.findViewById<TextView?>(R.id.txtMsg)
        txtMsg?.text = msg

        val btnAgree = dialogView.findViewById<Button?>(R.id.btnAgree)
        btnAgree?.setOnClickListener {
            dialog.dismiss()
            function.invoke()
        }

        btnName?.let {
            btnAgree?.text = btnName
        }

        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

    }
}

/**
 * Two-button message dialog. Agree dismisses and runs function, and dismiss only closes. Only the
 * agree button can trigger the callback.
 */
fun Fragment.showMessageDialog(
    msg: String?,
    agreeBtnName: String? = null,
    dismissBtnName: String,
    function: () -> Unit
) {
    context?.let { context ->
        val dialog = Dialog(context)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_message, null)

        val txtMsg = dialogView.findViewById<TextView?>(R.id.txtMsg)
        txtMsg?.text = msg

        val btnAgree = dialogView.findViewById<Button?>(R.id.btnAgree)
        val btnDismiss = dialogView.findViewById<Button?>(R.id.btnDismiss)
        // The agree button is made visible and relabelled only when agreeBtnName is given. Its
        // click listener is attached either way, so whether it can be tapped depends on the
        // layout's own visibility when no name is passed.
        btnAgree?.let { agree ->
            agreeBtnName?.let { agreeName ->
                agree.visibility = View.VISIBLE
                agree.text = agreeName
            }
            agree.setOnClickListener {
                dialog.dismiss()
                function.invoke()
            }
        }

        // The dismiss button always gets dismissBtnName as its label, because that parameter is
        // required.
        btnDismiss?.let { dismissBtn ->
            dismissBtn.text = dismissBtnName
            dismissBtn.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setContentView(dialogView)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

    }
}

/**
 * Shows the earned pips counting up from zero. Closing through the image runs function after
 * dismissing.
 */
fun Context.showPipsEarnedDialog(pipsEarned: Int, function: () -> Unit) {
    val dialog = Dialog(this)
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pips_earned, null)

    val txtPipsCount = dialogView.findViewById<TextView>(R.id.txtPipsCount)

    // The animator steps an Int from 0 to pipsEarned over 400 ms. For example, 50 pips show about
    // 25 halfway through and end exactly at "50".
    val valueAnimator = ValueAnimator.ofInt(0, pipsEarned)
    valueAnimator.duration = 400

    valueAnimator.addUpdateListener {
        txtPipsCount.text = it.animatedValue.toString()
    }

    // The animation starts before show(), but it updates the already inflated TextView, so the
    // count is visible as soon as the dialog appears.
    valueAnimator.start()

    val imageClose = dialogView.findViewById<AppCompatImageView>(R.id.imageClose)
    imageClose.setOnClickListener {
        dialog.dismiss()
        function.invoke()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // This dialog keeps the default cancelable state, so cancelling it with back closes it without
    // calling function.
    dialog.show()
}


/**
 * Bottom sheet of actions for the user's own message. Copy appears only when canCopy is true, and
 * the edit row responds only when isEditable is true. Remove and cancel are always wired. Each
 * callback is optional.
 */
fun Activity.showSelfMessageOption(
    isEditable: Boolean = false, canCopy: Boolean = true,
    onEdit: (() -> Unit)? = null, onRemove: (() -> Unit)? = null, onCopy: (() -> Unit)? = null
) {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    // The window feature must be requested before content is set, which is why this call comes
    // before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)

    // The layout is set by id, so the rows are then looked up on the dialog itself rather than on
    // an inflated view.
    dialog.setContentView(R.layout.dialog_self_message_option)

    // Copy
    val copyLayout = dialog.findViewById<View?>(R.id.copyLayout)
    // These non-null casts require the layout to contain every text and image id named here, or
    // the cast throws before the sheet is shown.
    val txtCopy = dialog.findViewById<TextView>(R.id.txtCopy) as TextView
    val imgCopy = dialog.findViewById<ImageView>(R.id.imgCopy) as ImageView
    if (canCopy) {
        copyLayout?.isVisible = true
        copyLayout?.setOnClickListener {
            // The click order is: paint the row yellow, schedule the dismissal 150 ms ahead, then
            // run the callback at once. The callback therefore runs while the sheet is still open.
            showOptionClicked(this, imgCopy, txtCopy)
            // 150ms delay to show user feedback on click
            dismissAfterDelay(dialog)
            onCopy?.invoke()
        }
    } else {
        copyLayout?.isVisible = false
    }


    // Edit
    val editLayout = dialog.findViewById<View?>(R.id.editLayout)
    val txtEdit = dialog.findViewById<TextView>(R.id.txtEdit) as TextView
    val imgEdit = dialog.findViewById<ImageView>(R.id.imgEdit) as ImageView
    // When editable, the edit row keeps whatever visibility the layout gives it. Only the
    // non-editable case hides it.
    if (isEditable) {
        editLayout?.setOnClickListener {
            showOptionClicked(this, imgEdit, txtEdit)
            // 150ms delay to show user feedback on click
            dismissAfterDelay(dialog)
            onEdit?.invoke()
        }
    } else {
        editLayout?.isVisible = false

    }

    // Remove Message
    val removeLayout = dialog.findViewById<View?>(R.id.removeLayout)
    val txtRemove = dialog.findViewById<TextView>(R.id.txtRemove) as TextView
    val imgRemove = dialog.findViewById<ImageView>(R.id.imgRemove) as ImageView
    // Remove is offered unconditionally for the user's own messages.
    removeLayout?.setOnClickListener {
        showOptionClicked(this, imgRemove, txtRemove)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onRemove?.invoke()
    }

    // Cancel Button
    val cancelLayout = dialog.findViewById<View?>(R.id.cancelLayout)
    val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel) as TextView
    val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel) as ImageView
    // Cancel only shows the highlight and then closes the sheet. It has no callback.
    cancelLayout?.setOnClickListener {
        showOptionClicked(this, imgCancel, txtCancel)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
    }

    dialog.show()
}

/**
 * Plain dialog offering to edit the upload or send the original. Unlike the bottom sheets, each
 * choice dismisses immediately, with no highlight or delay, before its optional callback runs.
 */
fun Activity.showUploadOption(
    openEditor: (() -> Unit)? = null, uploadOriginal: (() -> Unit)? = null
) {
    val dialog = Dialog(this)
    val dialogView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_upload_option, null)

    // Edit
    val editVideoCl = dialogView.findViewById<ConstraintLayout>(R.id.editVideoCl)
    editVideoCl.setOnClickListener {
        dialog.dismiss()
        openEditor?.invoke()
    }

    // Upload original
    val uploadOriginalCl = dialogView.findViewById<ConstraintLayout>(R.id.uploadOriginalCl)
    uploadOriginalCl.setOnClickListener {
        dialog.dismiss()
        uploadOriginal?.invoke()
    }

    // Cancel Button
    val cancelLayout = dialogView.findViewById<ConstraintLayout>(R.id.cancelLayout)
    cancelLayout.setOnClickListener {
        dialog.dismiss()
    }

    dialog.setContentView(dialogView)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

/**
 * Bottom sheet of actions on another user's message. Rows are shown or hidden by canBanMember,
 * canCopy and enableSendDm, and the block row's label reflects isUserBlockedByMe. Every action row
 * uses the same highlight, delayed close and optional callback sequence.
 */
fun Activity.showOtherUserMessageOption(
    isUserBlockedByMe: Boolean,
    canCopy: Boolean = false,
    canBanMember: Boolean = false,
    onBlock: (() -> Unit)? = null,
    onSendDm: (() -> Unit)? = null,
    onViewProfile: (() -> Unit)? = null,
    onBan: (() -> Unit)? = null,
    onCopy: (() -> Unit)? = null,
    onRemove: (() -> Unit)? = null,
    enableSendDm: Boolean = true
) {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)

    dialog.setContentView(R.layout.dialog_user_message_option)

    // Remove
    val removeLayout = dialog.findViewById<View?>(R.id.removeLayout)
    val txtRemove = dialog.findViewById<TextView>(R.id.txtRemove) as TextView
    val imgRemove = dialog.findViewById<ImageView>(R.id.imgRemove) as ImageView
    // The remove row is controlled by canBanMember, the same flag as the ban row, so a caller who
    // may ban also sees remove.
    if (canBanMember) {
        removeLayout?.isVisible = true
        removeLayout?.setOnClickListener {
            showOptionClicked(this, imgRemove, txtRemove)
            // 150ms delay to show user feedback on click
            dismissAfterDelay(dialog)
            onRemove?.invoke()
        }
    } else {
        removeLayout?.isVisible = false
    }

    // Copy
    val copyLayout = dialog.findViewById<View?>(R.id.copyLayout)
    val txtCopy = dialog.findViewById<TextView>(R.id.txtCopy) as TextView
    val imgCopy = dialog.findViewById<ImageView>(R.id.imgCopy) as ImageView
    if (canCopy) {
        copyLayout?.isVisible = true
        copyLayout?.setOnClickListener {
            showOptionClicked(this, imgCopy, txtCopy)
            // 150ms delay to show user feedback on click
            dismissAfterDelay(dialog)
            onCopy?.invoke()
        }
    } else {
        copyLayout?.isVisible = false
    }

    // Block
    val blockLayout = dialog.findViewById<View?>(R.id.blockLayout)
    val txtBlock = dialog.findViewById<TextView>(R.id.txtBlock) as TextView
    val imgBlock = dialog.findViewById<ImageView>(R.id.imgBlock) as ImageView
    // The same row serves both directions. Only its label changes with isUserBlockedByMe, and
    // onBlock receives no hint of which action was shown.
    if (isUserBlockedByMe) {
        txtBlock.text = resources.getString(R.string.unblock)
    } else {
        txtBlock.text = resources.getString(R.string.block)
    }
    blockLayout?.setOnClickListener {
        showOptionClicked(this, imgBlock, txtBlock)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onBlock?.invoke()
    }
    if (blockLayout != null) {
        blockLayout.setOnClickListener {
            showOptionClicked(this, imgBlock, txtBlock)
            // 150ms delay to show user feedback on click
            dismissAfterDelay(dialog)
            onBlock?.invoke()
        }
    }


    //Ban
    val banLayout = dialog.findViewById<View?>(R.id.banLayout)
    val txtBan = dialog.findViewById<TextView>(R.id.txtBan) as TextView
    val imgBan = dialog.findViewById<ImageView>(R.id.imgBan) as ImageView
    // Only the ban row's visibility depends on canBanMember. Its listener is attached in both
    // cases.
    if (canBanMember) {
        banLayout?.isVisible = true
    } else {
        banLayout?.isVisible = false
    }
    banLayout?.setOnClickListener {
        showOptionClicked(this, imgBan, txtBan)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onBan?.invoke()
    }

    // Send DM
    val sendDMLayout = dialog.findViewById<View?>(R.id.sendDMLayout)
    val txtSendDm = dialog.findViewById<TextView>(R.id.txtSendDm) as TextView
    val imgSendDm = dialog.findViewById<ImageView>(R.id.imgSendDm) as ImageView
    // Send DM is hidden only when explicitly disabled. Otherwise it keeps the layout's visibility.
    if (!enableSendDm) {
        sendDMLayout?.isVisible = false
    }
    sendDMLayout?.setOnClickListener {
        showOptionClicked(this, imgSendDm, txtSendDm)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onSendDm?.invoke()
    }

    // View Profile
    val viewProfileLayout = dialog.findViewById<View?>(R.id.viewProfileLayout)
    val txtViewProfile = dialog.findViewById<TextView>(R.id.txtViewProfile) as TextView
    val imgViewProfile = dialog.findViewById<ImageView>(R.id.imgViewProfile) as ImageView
    viewProfileLayout?.setOnClickListener {
        showOptionClicked(this, imgViewProfile, txtViewProfile)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onViewProfile?.invoke()
    }

    // Cancel Button
    val cancelLayout = dialog.findViewById<View?>(R.id.cancelLayout)
    val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel) as TextView
    val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel) as ImageView
    cancelLayout?.setOnClickListener {
        showOptionClicked(this, imgCancel, txtCancel)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
    }

    dialog.show()
}

/**
 * Smaller bottom sheet for another user's comment, offering copy when canCopy is true, view
 * profile, and cancel, with the same click sequence as the message menus.
 */
fun Activity.showOtherUserCommentOption(
    canCopy: Boolean = false, onViewProfile: (() -> Unit)? = null,
    onCopy: (() -> Unit)? = null
) {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)

    dialog.setContentView(R.layout.dialog_user_commnet_option)

    // Copy
    val copyLayout = dialog.findViewById<View?>(R.id.copyLayout)
    val txtCopy = dialog.findViewById<TextView>(R.id.txtCopy) as TextView
    val imgCopy = dialog.findViewById<ImageView>(R.id.imgCopy) as ImageView
    if (canCopy) {
        copyLayout?.isVisible = true
        copyLayout?.setOnClickListener {
            showOptionClicked(this, imgCopy, txtCopy)
            // 150ms delay to show user feedback on click
            dismissAfterDelay(dialog)
            onCopy?.invoke()
        }
    } else {
        copyLayout?.isVisible = false
    }

    // View Profile
    val viewProfileLayout = dialog.findViewById<View?>(R.id.viewProfileLayout)
    val txtViewProfile = dialog.findViewById<TextView>(R.id.txtViewProfile) as TextView
    val imgViewProfile = dialog.findViewById<ImageView>(R.id.imgViewProfile) as ImageView
    viewProfileLayout?.setOnClickListener {
        showOptionClicked(this, imgViewProfile, txtViewProfile)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onViewProfile?.invoke()
    }

    // Cancel Button
    val cancelLayout = dialog.findViewById<View?>(R.id.cancelLayout)
    val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel) as TextView
    val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel) as ImageView
    cancelLayout?.setOnClickListener {
        showOptionClicked(this, imgCancel, txtCancel)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
    }

    dialog.show()
}

/**
 * Reuses the other-user message layout for the direct-message list. Only block, send DM, view
 * profile and cancel are touched, so the remove, copy and ban rows keep the visibility defined in
 * the layout.
 */
fun Activity.showDirectMessagesListOption(
    isUserBlockedByMe: Boolean,
    onBlock: (() -> Unit)? = null,
    onSendDm: (() -> Unit)? = null,
    onViewProfile: (() -> Unit)? = null,
    enableSendDm: Boolean = true
) {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)

    dialog.setContentView(R.layout.dialog_user_message_option)

    // Block
    val blockLayout = dialog.findViewById<View?>(R.id.blockLayout)
    val txtBlock = dialog.findViewById<TextView>(R.id.txtBlock) as TextView
    val imgBlock = dialog.findViewById<ImageView>(R.id.imgBlock) as ImageView
    if (isUserBlockedByMe) {
        txtBlock.text = resources.getString(R.string.unblock)
    } else {
        txtBlock.text = resources.getString(R.string.block)
    }

    blockLayout?.setOnClickListener {
        showOptionClicked(this, imgBlock, txtBlock)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onBlock?.invoke()
    }

    // Send DM
    val sendDMLayout = dialog.findViewById<View?>(R.id.sendDMLayout)
    val txtSendDm = dialog.findViewById<TextView>(R.id.txtSendDm) as TextView
    val imgSendDm = dialog.findViewById<ImageView>(R.id.imgSendDm) as ImageView
    if (!enableSendDm) {
        sendDMLayout?.isVisible = false
    }
    sendDMLayout?.setOnClickListener {
        showOptionClicked(this, imgSendDm, txtSendDm)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onSendDm?.invoke()
    }

    // View Profile
    val viewProfileLayout = dialog.findViewById<View?>(R.id.viewProfileLayout)
    val txtViewProfile = dialog.findViewById<TextView>(R.id.txtViewProfile) as TextView
    val imgViewProfile = dialog.findViewById<ImageView>(R.id.imgViewProfile) as ImageView
    viewProfileLayout?.setOnClickListener {
        showOptionClicked(this, imgViewProfile, txtViewProfile)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
        onViewProfile?.invoke()
    }

    // This variant always hides the view-profile row after wiring it.
    viewProfileLayout?.isVisible = false

    // Cancel Button
    val cancelLayout = dialog.findViewById<View?>(R.id.cancelLayout)
    val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel) as TextView
    val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel) as ImageView
    cancelLayout?.setOnClickListener {
        showOptionClicked(this, imgCancel, txtCancel)
        // 150ms delay to show user feedback on click
        dismissAfterDelay(dialog)
    }

    dialog.show()
}

/**
 * Timer(name, false) starts a non-daemon background thread, and the scheduled task runs once after
 * 150 ms. Each call creates its own Timer.
 */
private fun dismissAfterDelay(dialog: BottomSheetDialog) {
    Timer("", false).schedule(150) {
        dialog.dismiss()
    }
}

/**
 * SRC_IN replaces the colour of every opaque pixel in the icon with yellow while keeping its
 * shape, and the title text turns the same yellow. Null views are skipped.
 */
private fun showOptionClicked(context: Context, icon: ImageView?, title: TextView?) {
    icon?.setColorFilter(
        ContextCompat.getColor(context, R.color.yellow),
        PorterDuff.Mode.SRC_IN
    )
    title?.setTextColor(ContextCompat.getColor(context, R.color.yellow))
}

/**
 * Fills a caller-owned Dialog with the animated loader and shows it. An already showing dialog is
 * left untouched, so repeated calls do not rebuild or reshow it.
 */
fun Activity.showLoaderDialog(dialog: Dialog?) {
    if (dialog?.isShowing == true) return

    dialog?.setCancelable(false)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // setContentView inflates the loader layout again on each call, so the container found next is
    // new and holds only the loader added below.
    dialog?.setContentView(R.layout.dialog_loader)
    // The cast requires a non-null dialog whose layout holds a LazyLoader at R.id.loader, or it
    // throws.
    val loader = dialog?.findViewById<LazyLoader>(R.id.loader) as LazyLoader

    // A second LazyLoader is built in code with the three theme colours and timing settings, then
    // nested inside the one from the layout.
    val customlody = LazyLoader(
        this, 15, 5,
        ContextCompat.getColor(this, R.color.yellow),
        ContextCompat.getColor(this, R.color.green),
        ContextCompat.getColor(this, R.color.errorRed)
    )

    customlody.setAnimDuration(500)
    customlody.setFirstDelayDuration(100)
    customlody.setSecondDelayDuration(200)
    customlody.setInterpolator(DecelerateInterpolator())

    // Adding the configured loader as a child lets the layout's LazyLoader act as its container.
    loader.addView(customlody)

    dialog?.show()
}

fun Fragment.showLoaderDialog(dialog: Dialog?) {
    // Because let is inline, the return inside this block exits showLoaderDialog itself, not only
    // the lambda. If there is no context, nothing happens at all.
    context?.let { context ->
        if (dialog?.isShowing == true) return

        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setContentView(R.layout.dialog_loader)
        val loader = dialog?.findViewById<LazyLoader>(R.id.loader) as LazyLoader

        val customlody = LazyLoader(
            context, 15, 5,
            ContextCompat.getColor(context, R.color.yellow),
            ContextCompat.getColor(context, R.color.green),
            ContextCompat.getColor(context, R.color.errorRed)
        )

        customlody.setAnimDuration(500)
        customlody.setFirstDelayDuration(100)
        customlody.setSecondDelayDuration(200)
        customlody.setInterpolator(DecelerateInterpolator())

        loader.addView(customlody)

        dialog?.show()

    }
}

/**
 * Dialog with radio options for reporting content. Submit passes the text of the chosen option to
 * onClick and then closes the dialog.
 */
fun Activity.showReportDialog(
    onClick: (String) -> Unit
) {
    val dialog = Dialog(this)
    val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_report, null)

    // Requesting no title must happen before setContentView, which is why it comes first.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(dialogView)
    val close = dialogView.findViewById<ImageView>(R.id.ivClose)
    close.setOnClickListener { dialog.dismiss() }

    val submitReport = dialogView.findViewById<Button>(R.id.btnSubmitReport)

    submitReport.setOnClickListener {
        // If no radio button is checked, or the checked id is not one of rb1 to rb5,
        // selectedOption keeps its initial value and is passed on as is.
        var selectedOption = ""
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radioGroup)
        // The mapping from button id to string resource fixes which label reaches onClick, so a
        // new option needs both a button and a branch here.
        when(radioGroup.checkedRadioButtonId){
            R.id.rb1 -> selectedOption = getString(R.string.inappropriate_for_prinono)
            R.id.rb2 -> selectedOption = getString(R.string.inappropriate_profile_picture_or_name)
            R.id.rb3 -> selectedOption = getString(R.string.spam_scam_or_duplicate)
            R.id.rb4 -> selectedOption = getString(R.string.stolen_content_or_rights_infringement)
            R.id.rb5 -> selectedOption = getString(R.string.offensive_or_adult_content)
        }

        // The callback runs before the dismiss, so it still runs while the dialog is on screen.
        onClick.invoke(selectedOption)
        dialog.dismiss()

        Timber.d("Selected id: $selectedOption")
    }
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(false)
    dialog.show()
}

// The same functions in the form some callers use: the receiver passed as the first argument.
@JvmName("confirmationDialogWith")
fun confirmationDialog(fragment: Fragment, challengeBean: ChallengeBean, isPublic: Boolean = false, function: () -> Unit) = fragment.confirmationDialog(challengeBean = challengeBean, isPublic = isPublic, function = function)
@JvmName("showStatsDialogWith")
fun showStatsDialog(fragment: Fragment, gameId: String?, userId: String?, gameName: String? = "", userDisplayName: String? = "", userImage: String? = "", userType: Int? = 0) = fragment.showStatsDialog(gameId = gameId, userId = userId, gameName = gameName, userDisplayName = userDisplayName, userImage = userImage, userType = userType)
@JvmName("playInfoDialogWith")
fun playInfoDialog(activity: Activity, function: () -> Unit) = activity.playInfoDialog(function = function)
@JvmName("showErrorDialogWith")
fun showErrorDialog(activity: Activity, errorMsg: String?, function: () -> Unit) = activity.showErrorDialog(errorMsg = errorMsg, function = function)
/**
 * This shares its JVM name with the Activity wrapper above, but the first parameter types differ,
 * so the two remain distinct overloads.
 */
@JvmName("showErrorDialogWith")
fun showErrorDialog(fragment: Fragment, errorMsg: String?, function: () -> Unit) = fragment.showErrorDialog(errorMsg = errorMsg, function = function)
@JvmName("showPipsEarnedDialogWith")
fun showPipsEarnedDialog(context: Context, pipsEarned: Int, function: () -> Unit) = context.showPipsEarnedDialog(pipsEarned = pipsEarned, function = function)
@JvmName("showLoaderDialogWith")
fun showLoaderDialog(activity: Activity, dialog: Dialog?) = activity.showLoaderDialog(dialog = dialog)
/**
 * Forwards to the Fragment loader, so the same context check and already-showing check apply.
 */
@JvmName("showLoaderDialogWith")
fun showLoaderDialog(fragment: Fragment, dialog: Dialog?) = fragment.showLoaderDialog(dialog = dialog)
/**
 * onClick is passed positionally, because it is the only parameter of showReportDialog.
 */
@JvmName("showReportDialogWith")
fun showReportDialog(activity: Activity, onClick: (String) -> Unit) = activity.showReportDialog(onClick)
