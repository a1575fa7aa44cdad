/*
 * Chooses a row type per reply: STICKER for a comment ending in .png in any case, TEXT otherwise.
 * Each row type is bound in its own branch of onBindViewHolder, then bindCommon fills the parts
 * both share: avatar, name, time and the reply control. A text row shows a .gif comment as an
 * image in place of its text, and turns mention names into tappable spans.
 */
package com.prinono.fruitlabapp.adapter

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvRepliesStickerItemBinding
import com.prinono.fruitlabapp.databinding.RvRepliesTextItemBinding
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.comments.CommentMention
import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor

/**
 * The replies under one comment in CommentMessageAdapter, as text (or GIF) and sticker rows. The
 * long-press callback gets the reply, whether it may be edited and copied, and its user type.
 */
class RepliesMessageAdapter(
    val context: Context,
    private val reqManager: RequestManager,
    private val replies: List<CommentModel>,
    private val loggedInUser: User?,
    private val onMessageLongPressListener: (CommentModel, Boolean, Boolean, String?) -> Unit,
    private val onClickListener: (CommentModel, Boolean, Boolean) -> Unit,
    private val onMentionsListener: (CommentMention) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Same rule as the comments: a ".png" comment is a sticker.
    override fun getItemViewType(position: Int) =
        if (replies[position].comment?.endsWith(".png", true) == true) STICKER else TEXT

    override fun getItemCount(): Int = replies.size

    /**
     * viewType is the value getItemViewType returned, so a STICKER row and a TEXT row never share
     * a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == STICKER) StickerViewHolder(RvRepliesStickerItemBinding.inflate(inflater, parent, false))
        else TextViewHolder(RvRepliesTextItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reply = replies[position]
        if (holder is StickerViewHolder) {
            val b = holder.binding
            // For a sticker, the comment string itself is the image to load.
            reqManager.load(reply.comment).into(b.imgSticker)
            bindCommon(reply, b.imgAvatar, b.imgUserType, b.txtUserName, b.txtDateTime, b.txtReplay)
            // A sticker can be neither edited nor copied.
            holder.itemView.setOnLongClickListener {
                onMessageLongPressListener.invoke(reply, false, false, reply.cuTypeName)
                true
            }
        } else if (holder is TextViewHolder) {
            val b = holder.binding
            // The text falls back from comment to message, and to an empty string when both are
            // null, so the row never receives null.
            val comment = reply.comment ?: reply.message ?: ""
            val isGif = reply.comment?.endsWith(".gif") == true
            // ClickableSpans only react to taps once the TextView uses LinkMovementMethod, which
            // is set here.
            if (!reply.mentions.isNullOrEmpty()) {
                val ssb = SpannableString(comment)
                reply.mentions?.forEach { mention -> addClickableMention(comment, ssb, mention) }
                b.txtMessage.text = ssb
                b.txtMessage.movementMethod = LinkMovementMethod.getInstance()
            } else {
                b.txtMessage.text = comment
            }
            b.txtMessage.visibility = if (isGif) GONE else VISIBLE
            b.cvGIF.visibility = if (isGif) VISIBLE else GONE
            // The GIF loader is hidden on every bind, including text rows whose GIF frame is
            // already gone.
            b.loaderGIf.visibility = GONE
            if (isGif) reqManager.load(Uri.parse(reply.comment)).into(b.imgGIF)
            bindCommon(reply, b.imgAvatar, b.imgUserType, b.txtUserName, b.txtDateTime, b.txtReplay)
            // A GIF can be neither edited nor copied; plain text can be both.
            holder.itemView.setOnLongClickListener {
                onMessageLongPressListener.invoke(reply, !isGif, !isGif, reply.cuTypeName)
                true
            }
        }
    }

    /**
     * Fills the parts shared by both row types; the views are passed in because each row type has
     * its own binding class.
     */
    private fun bindCommon(
        reply: CommentModel,
        imgAvatar: android.widget.ImageView,
        imgUserType: android.widget.ImageView,
        txtUserName: android.widget.TextView,
        txtDateTime: android.widget.TextView,
        txtReplay: android.widget.TextView
    ) {
        // Loads the avatar circle-cropped, and shows user_profile_normal when the load fails.
        reqManager.load(reply.displayImage).error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform()).into(imgAvatar)
        context.setUserNameAvatarRankBgColor(txtUserName, imgAvatar, null, imgUserType, null, reply.cuType, false)
        txtUserName.text = reply.displayName
        txtDateTime.text = Utils.getTimeAgo(reply.createdDate)
        // As for comments: reply and profile taps only for a signed-in user on someone else's reply.
        val isReplyAllowed = !(loggedInUser == null || reply.userId.equals(loggedInUser.userid, true))
        // The grey colour only signals the disabled state; the two click handlers below do their
        // own isReplyAllowed check.
        txtReplay.setTextColor(
            ContextCompat.getColor(context, if (isReplyAllowed) R.color.tt_white else R.color.disable_captionGray2)
        )
        // The two boolean flags tell onClickListener which control was tapped: (true, false) for
        // the reply text, (false, true) for the avatar.
        txtReplay.setOnClickListener { if (isReplyAllowed) onClickListener.invoke(reply, true, false) }
        imgAvatar.setOnClickListener { if (isReplyAllowed) onClickListener.invoke(reply, false, true) }
    }

    private fun addClickableMention(comment: String, spannable: SpannableString, mention: CommentMention) {
        val name = mention.text ?: return
        val index = comment.indexOf(name)
        if (index == -1) return
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                onMentionsListener.invoke(mention)
            }

            // The span keeps its link behaviour but is drawn without an underline, in
            // captionGray2.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context, R.color.captionGray2)
            }
        }, index, index + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    class TextViewHolder(val binding: RvRepliesTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    class StickerViewHolder(val binding: RvRepliesStickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These view-type ids only need to differ from each other, since getItemViewType and
     * onCreateViewHolder compare them directly.
     */
    companion object {
        private const val TEXT = 1
        private const val STICKER = 3
    }
}
