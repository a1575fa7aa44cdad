/*
 * Shows a list of comments in a RecyclerView and picks, for each row, either a text layout or a
 * sticker layout based on the comment string. Binding a row builds a nested RepliesMessageAdapter
 * over that comment's replies. The nested adapter's long-press, click and mention callbacks are
 * wrapped so they reach this adapter's own listeners, and the parent commentId is attached to each
 * reply. updateList inserts new batches at the front of the backing list, and setUpdatedMessage
 * rebinds one comment in place. When a bind reaches the row named by itemChangedPositionForReply,
 * that row opens its replies once and the field goes back to -1.
 */
package com.prinono.fruitlabapp.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.model.User
import com.prinono.fruitlabapp.model.comments.CommentMention
import com.prinono.fruitlabapp.model.comments.CommentModel
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.view.loader.LazyLoader

import timber.log.Timber

/**
 * The long-press callback receives the comment, an editable flag, a copyable flag, a type name,
 * the parent comment id and an is-reply flag. Top-level rows pass null and false for the last two.
 * Replies pass the parent commentId and true. The click callback's two flags are (true, false) for
 * the reply button, (false, true) for an avatar tap and (false, false) when a replies list is
 * expanded.
 */
class CommentMessageAdapter(
    val context: Context,
    private val reqManager: RequestManager,
    private val messageList: MutableList<CommentModel> = mutableListOf(),
    private val loggedInUser: User?,
    private val onMessageLongPressListener: (CommentModel, Boolean, Boolean, String?, String?, Boolean) -> Unit,
    private val onClickListener: (CommentModel, Boolean, Boolean) -> Unit,
    private val onMentionsListener: (CommentMention) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is pending. A bind whose position matches this value shows that row's
     * replies and then resets the field, so only the first bind after it is set opens the list.
     */
    var itemChangedPositionForReply = -1

    override fun getItemViewType(position: Int) = getItemViewTypes(position)

    /**
     * Text holders are tagged with their view type, and the fallback empty holder is tagged -1.
     * Both sticker types share one untagged layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LEFT_TEXT_MESSAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_comments_text_item, parent, false)
                view.tag = LEFT_TEXT_MESSAGE
                TextMessageViewHolder(view)
            }

            RIGHT_TEXT_MESSAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_comments_text_item, parent, false)
                view.tag = RIGHT_TEXT_MESSAGE
                TextMessageViewHolder(view)
            }

            LEFT_STICKER_MESSAGE, RIGHT_STICKER_MESSAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_comments_sticker_item, parent, false)
                ImageMessageViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_message_empty_item, parent, false)
                view.tag = -1
                EmptyMessageViewHolder(view)
            }
        }
    }


    override fun getItemCount(): Int = messageList.size


    /**
     * Rows of any other view type, such as those using EmptyMessageViewHolder, bind nothing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            LEFT_STICKER_MESSAGE, RIGHT_STICKER_MESSAGE -> {
                setStickerData(viewHolder as ImageMessageViewHolder, position)
            }

            LEFT_TEXT_MESSAGE, RIGHT_TEXT_MESSAGE -> {
                setTextData(viewHolder as TextMessageViewHolder, position)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setMessageList(newMessageList: List<CommentModel>) {
        // Inserting at index 0 keeps the new batch in its given order ahead of the existing rows.
        // For example, adding 2 items to a list of 3 moves the old first item to position 2, and
        // the range notification lets RecyclerView shift those rows without a full rebind. An
        // empty batch inserts nothing and notifies a range of zero.
        messageList.addAll(0, newMessageList)
        notifyItemRangeInserted(0, newMessageList.size)
    }

    /**
     * Returns the backing list itself. Changes made through it reach the adapter's data but send
     * no notification.
     */
    val commentList: MutableList<CommentModel>?
        get() = messageList

    /**
     * Forwards to setMessageList, so every update is a prepend, not a replacement.
     */
    fun updateList(baseMessageList: List<CommentModel>) {
        setMessageList(baseMessageList)

    }

    /**
     * Only comments ending in ".png" (any case) become sticker rows; null comments and ".gif" URLs
     * stay text rows.
     */
    private fun getItemViewTypes(position: Int): Int {
        // The suffix check runs on the whole string, so "x.png?size=2" stays a text row.
        return if (messageList[position].comment?.endsWith(".png", true) == true) {
           LEFT_STICKER_MESSAGE
        } else {
          LEFT_TEXT_MESSAGE
        }
    }

    private fun setStickerData(viewHolder: ImageMessageViewHolder, position: Int) {
        val commentModel = messageList[position]
        // A new layout manager is created on every bind, so the nested list's scroll position is
        // not kept when a holder is rebound.
        viewHolder.rvReplies.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val replies = commentModel.replies
        if (!replies.isNullOrEmpty()) {
            // The long-press wrapper reports the reply's own cuTypeName and the parent commentId.
            // The click wrapper writes the parent commentId onto the reply model before forwarding
            // it.
            viewHolder.repliesMessageAdapter = RepliesMessageAdapter(
                context, reqManager, replies, loggedInUser,
                onMessageLongPressListener = { replyCommentModel, isEditable, isCopy, userType ->
                    onMessageLongPressListener.invoke(
                        replyCommentModel,
                        isEditable,
                        isCopy,
                        replyCommentModel.cuTypeName,
                        commentModel.commentId,
                        true
                    )
                },
                onClickListener = { repliesMessageModel, isReply, isShowUserDetails ->
                    repliesMessageModel.commentId = commentModel.commentId
                    onClickListener.invoke(repliesMessageModel, isReply, isShowUserDetails)
                }
            ) { commentMentions ->
                onMentionsListener.invoke(commentMentions)
            }
            viewHolder.rvReplies.adapter = viewHolder.repliesMessageAdapter
            viewHolder.repliesMessageAdapter?.notifyDataSetChanged()
        } else {
            // Clearing the adapter stops a recycled holder from showing another comment's replies.
            viewHolder.repliesMessageAdapter = null
            viewHolder.rvReplies.adapter = viewHolder.repliesMessageAdapter
        }
        // Only the row the caller marked expands and scrolls its replies to the top. Resetting to
        // -1 here means later rebinds collapse it again.
        if (position == itemChangedPositionForReply) {
            viewHolder.rvReplies.visibility = VISIBLE
            try {
                commentModel.replies?.let {
                    viewHolder.rvReplies.layoutManager?.scrollToPosition(0)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            itemChangedPositionForReply = -1
        } else {
            // Every other row is collapsed and its count color is reset, because a recycled holder
            // may still carry the expanded state.
            viewHolder.rvReplies.visibility = GONE
            viewHolder.txtReplayCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.txt_color_selector_white_to_gray
                )
            )
        }

        // Loads the avatar with a circular crop and falls back to user_profile_normal if the load
        // fails.
        GlideApp.with(context).load(commentModel.displayImage).error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform()).into(viewHolder.imgAvatar)

        // The comment string itself is the sticker's image URL.
        GlideApp.with(context).load(commentModel.comment).listener(StickerLoadListener())
            .into(viewHolder.imgSticker)

        viewHolder.txtUserName.text = commentModel.displayName
        viewHolder.txtDateTime.text = Utils.getTimeAgo(commentModel.createdDate)

        // Both views are made visible first, because a recycled holder may have hidden them for a
        // zero count. A count of 1 reads "1 Reply", 5 reads "5 Replies", and 0 hides the dot and
        // the count.
        viewHolder.txtDot.visibility = VISIBLE
        viewHolder.txtReplayCount.visibility = VISIBLE
        when (val replyCount = commentModel.replyCount) {
            0 -> {
                viewHolder.txtDot.visibility = GONE
                viewHolder.txtReplayCount.visibility = GONE
            }

            1 -> {
                viewHolder.txtReplayCount.text =
                    String.format("$replyCount Reply")
            }

            else -> {
                viewHolder.txtReplayCount.text =
                    String.format("$replyCount Replies")
            }
        }
        viewHolder.txtReplayCount.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.txt_color_selector_white_to_gray
            )
        )

        viewHolder.imgUserType.visibility = VISIBLE
        // The helper receives the author's cuType and styles the name, avatar and user-type badge.
        context.setUserNameAvatarRankBgColor(
            viewHolder.txtUserName,
            viewHolder.imgAvatar,
            null,
            viewHolder.imgUserType,
            null,
            commentModel.cuType,
            false
        )
        // Stickers are never offered as editable or copyable, and they are reported as top-level
        // comments with no parent id.
        viewHolder.itemView.setOnLongClickListener {
            onMessageLongPressListener.invoke(
                commentModel,
                false,
                false,
                commentModel.cuTypeName,
                null,
                false
            )
            true
        }
        val replies1 = commentModel.replies
        if (!replies1.isNullOrEmpty()) {
            // This adapter replaces the one set earlier in this method. Replies long-pressed in
            // sticker rows therefore report the userType supplied by the nested adapter, not the
            // reply's cuTypeName.
            viewHolder.repliesMessageAdapter = RepliesMessageAdapter(
                context, reqManager, replies1, loggedInUser,
                onMessageLongPressListener = { replyCommentModel, isEditable, isCopy, userType ->
                    onMessageLongPressListener.invoke(
                        replyCommentModel,
                        isEditable,
                        isCopy,
                        userType,
                        commentModel.commentId,
                        true
                    )
                },
                onClickListener = { replycommentModel, isReplay, isShowUser ->
                    replycommentModel.commentId = commentModel.commentId
                    onClickListener.invoke(replycommentModel, isReplay, isShowUser)
                }
            ) { commentMentions ->
                onMentionsListener.invoke(commentMentions)
            }
            viewHolder.rvReplies.adapter = viewHolder.repliesMessageAdapter
            viewHolder.repliesMessageAdapter?.notifyDataSetChanged()
        } else {
            viewHolder.repliesMessageAdapter = null
            viewHolder.rvReplies.adapter = viewHolder.repliesMessageAdapter
        }

        val isReplayAllowed =
            !(loggedInUser == null || commentModel.userId.equals(loggedInUser.userid, true))
        if (isReplayAllowed) {
            viewHolder.txtReplay.setTextColor(ContextCompat.getColor(context, R.color.tt_white))
        } else {
            viewHolder.txtReplay.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.disable_captionGray2
                )
            )
        }
        // The listener is always attached, but taps do nothing unless replying is allowed. The
        // button color set above reflects the same flag.
        viewHolder.txtReplay.setOnClickListener {
            if (isReplayAllowed) {
                onClickListener.invoke(commentModel, true, false)
            }
        }
        // An avatar tap follows the same rule and asks the caller to show user details through the
        // (false, true) flags.
        viewHolder.imgAvatar.setOnClickListener {
            if (isReplayAllowed) {
                onClickListener.invoke(commentModel, false, true)
            }
        }

        // Tapping the count toggles the replies list. Only the expanding tap notifies the caller,
        // with both flags false; collapsing just restores the count color.
        viewHolder.txtReplayCount.setOnClickListener {
            if (viewHolder.rvReplies.isVisible) {
                viewHolder.rvReplies.visibility = GONE
                viewHolder.txtReplayCount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.txt_color_selector_white_to_gray
                    )
                )
            } else {
                viewHolder.rvReplies.visibility = VISIBLE
                viewHolder.txtReplayCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                onClickListener.invoke(commentModel, false, false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTextData(viewHolder: TextMessageViewHolder, position: Int) {
        // Both flags start true and are cleared only for GIF comments. The long-press lambda set
        // later reads their final values.
        var isEditable = true
        var canCopy = true
        val commentModel = messageList[position]

        val replies = commentModel.replies
        if (!replies.isNullOrEmpty()) {
            // Unlike sticker rows, this adapter is built once per bind and forwards the nested
            // adapter's userType together with the parent commentId.
            viewHolder.repliesMessageAdapter = RepliesMessageAdapter(
                context, reqManager, replies, loggedInUser,
                onMessageLongPressListener = { replyCommentModel, isEditable, isCopy, userType ->
                    onMessageLongPressListener.invoke(
                        replyCommentModel,
                        isEditable,
                        isCopy,
                        userType,
                        commentModel.commentId,
                        true
                    )
                },
                onClickListener = { replyCommentModel, isReply, isShowUserDetails ->
                    replyCommentModel.commentId = commentModel.commentId
                    onClickListener.invoke(replyCommentModel, isReply, isShowUserDetails)
                }
            ) { commentMention ->
                onMentionsListener.invoke(commentMention)
            }
            viewHolder.rvReplies.adapter = viewHolder.repliesMessageAdapter
            viewHolder.repliesMessageAdapter?.notifyDataSetChanged()
        } else {
            viewHolder.repliesMessageAdapter = null
            viewHolder.rvReplies.adapter = viewHolder.repliesMessageAdapter
        }
        // Same one-time expansion rule as in sticker rows: the marked row opens and scrolls to the
        // top, and every other row collapses.
        if (position == itemChangedPositionForReply) {
            viewHolder.rvReplies.visibility = VISIBLE
            try {
                commentModel.replies?.let {
                    viewHolder.rvReplies.layoutManager?.scrollToPosition(0)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            itemChangedPositionForReply = -1
        } else {
            viewHolder.rvReplies.visibility = GONE
            viewHolder.txtReplayCount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.txt_color_selector_white_to_gray
                )
            )
        }
        GlideApp.with(context).load(commentModel.displayImage).error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform()).into(viewHolder.imgAvatar)

        context.setUserNameAvatarRankBgColor(
            viewHolder.txtUserName,
            viewHolder.imgAvatar,
            null,
            viewHolder.imgUserType,
            null,
            commentModel.cuType,
            false
        )
        viewHolder.txtMessage.visibility = VISIBLE

        // Falls back from comment to message and then to an empty string, so the text view is
        // never given null.
        val comment = commentModel.comment ?: commentModel.message ?: ""

        // Each non-null mention gets a clickable span. LinkMovementMethod is required so
        // ClickableSpan receives taps. Without mentions the plain string is set.
        if (commentModel.mentions != null && commentModel.mentions!!.isNotEmpty()) {
            val ssb = SpannableString(comment)
            for (commentMentions in commentModel.mentions!!) {
                if (commentMentions != null) {
                    addClickableMentions(comment, ssb, commentMentions)
                }
            }
            viewHolder.txtMessage.text = ssb
            viewHolder.txtMessage.movementMethod = LinkMovementMethod.getInstance();
        } else {
            viewHolder.txtMessage.text = comment
        }

        //  get/load gif url
        if (commentModel.comment?.endsWith(".gif") == true) {
            // Unlike the ".png" check, this suffix match is case-sensitive. GIF rows cannot be
            // edited or copied, and the text view is hidden in favor of the card.
            isEditable = false
            canCopy = false
            viewHolder.txtMessage.visibility = GONE
            viewHolder.cvGIF.visibility = VISIBLE
            viewHolder.loaderGIf.visibility = VISIBLE
            // The loader starts before the request and is hidden by TextGifLoadListener whether
            // the load succeeds or fails.
            viewHolder.loaderGIf.startLoading()

            // The request times out after 1000 ms.
            GlideApp.with(context).load(Uri.parse(commentModel.comment)).timeout(1000)
                .listener(TextGifLoadListener(viewHolder)).into(viewHolder.imgGIF)

            viewHolder.cvGIF.visibility = VISIBLE
        } else {
            // Restores the text view and hides the GIF card, which a recycled holder may still be
            // showing.
            viewHolder.txtMessage.visibility = VISIBLE
            viewHolder.cvGIF.visibility = GONE
        }

        // A null display name shows as empty text.
        viewHolder.txtUserName.text = commentModel.displayName ?: ""
        viewHolder.txtDateTime.text = Utils.getTimeAgo(commentModel.createdDate)

        viewHolder.txtDot.visibility = VISIBLE
        viewHolder.txtReplayCount.visibility = VISIBLE
        when (val replyCount = commentModel.replyCount) {
            0 -> {
                viewHolder.txtDot.visibility = GONE
                viewHolder.txtReplayCount.visibility = GONE
            }

            1 -> {
                viewHolder.txtReplayCount.text =
                    String.format("$replyCount Reply")
            }

            else -> {
                viewHolder.txtReplayCount.text =
                    String.format("$replyCount Replies")
            }
        }

        val isReplayAllowed =
            !(loggedInUser == null || commentModel.userId.equals(loggedInUser.userid, true))
        if (isReplayAllowed) {
            viewHolder.txtReplay.setTextColor(ContextCompat.getColor(context, R.color.tt_white))
        } else {
            viewHolder.txtReplay.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.disable_captionGray2
                )
            )
        }
        viewHolder.itemView.setOnLongClickListener {
            // Passes the editable and copyable flags computed above, so GIF comments are reported
            // with both false.
            onMessageLongPressListener.invoke(
                commentModel,
                isEditable,
                canCopy,
                commentModel.cuTypeName,
                null,
                false
            )
            true
        }
        viewHolder.txtReplay.setOnClickListener {
            if (isReplayAllowed) {
                onClickListener.invoke(commentModel, true, false)
            }
        }
        viewHolder.imgAvatar.setOnClickListener {
            if (isReplayAllowed) {
                onClickListener.invoke(commentModel, false, true)
            }
        }
        viewHolder.txtReplayCount.setOnClickListener {
            if (viewHolder.rvReplies.isVisible) {
                viewHolder.rvReplies.visibility = GONE
                viewHolder.txtReplayCount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.txt_color_selector_white_to_gray
                    )
                )
            } else {
                viewHolder.rvReplies.visibility = VISIBLE
                viewHolder.txtReplayCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                onClickListener.invoke(commentModel, false, false)
            }
        }
    }

    private fun getColoredUserName(cleanMsg: String, startIndex: Int = 0, spannable: SpannableString): SpannableString {
        var start = cleanMsg.indexOf('@', startIndex)
        var end = cleanMsg.indexOf(' ', start)
        if (start != -1) {
            if (end == -1) {
                end = cleanMsg.length
            }
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (cleanMsg.length > end) {
                getColoredUserName(cleanMsg, end, spannable)
            }
        }
        return spannable
    }

    private fun addClickableMentions(
        comment: String?,
        spannableComment: SpannableString,
        commentMention: CommentMention
    ): SpannableString {
        val mentionedName: String = commentMention.text.toString()
        if (comment != null) {
            if (comment.contains(commentMention.text.toString())) {
                val indexOfMention = comment.indexOf(mentionedName)
                if (indexOfMention != -1) {
                    // Tapping forwards the mention object to onMentionsListener.
                    val runnableClickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(v: View) {
                            onMentionsListener.invoke(commentMention)
                        }
                        @SuppressLint("ResourceAsColor")
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Removes the default link underline. Both branches below set
                            // captionGray2, so tags and other mention types look the same.
                            ds.isUnderlineText = false

                            if (commentMention.type?.equals("tag", true) == true) {
                                ds.color =
                                    ContextCompat.getColor(context, R.color.captionGray2)
                            } else {
                                ds.color = ContextCompat.getColor(context, R.color.captionGray2)
                            }
                        }
                    }
                    spannableComment.setSpan(
                        runnableClickableSpan,
                        indexOfMention,
                        indexOfMention + mentionedName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableComment
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUpdatedMessage(
        commentModel: CommentModel?
    ) {
        // Matches by equals and puts the passed instance back at the same index, so an equal but
        // newer object replaces the stored one. remove drops the first equal element, which is the
        // one at indexOf, so the index stays valid. A comment not in the list changes nothing.
        if (messageList.contains(commentModel)) {
            val indexOf = messageList.indexOf(commentModel)
            messageList.remove(commentModel)
            messageList.add(indexOf, commentModel!!)
            notifyItemChanged(indexOf)
        }
    }

    /**
     * Returning false from both callbacks lets Glide handle the result or the error itself. The
     * listener has no side effects.
     */
    private class StickerLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean = false
    }

    // Hides the GIF loader once the GIF has loaded or failed
    private class TextGifLoadListener(private val viewHolder: TextMessageViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false still lets Glide apply its normal failure handling to the target.
            viewHolder.loaderGIf.visibility = GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            viewHolder.loaderGIf.visibility = GONE
            return false
        }
    }

    /**
     * Used for unknown view types. It holds no views and is never bound.
     */
    class EmptyMessageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class TextMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtMessage: TextView = view.findViewById(R.id.txtMessage)
        /**
         * Holds the nested adapter so each rebind can replace or clear it.
         */
        var repliesMessageAdapter: RepliesMessageAdapter? = null
        var txtDateTime: TextView = view.findViewById(R.id.txtDateTime)
        var txtUserName: TextView = view.findViewById(R.id.txtUserName)
        var imgAvatar: ImageView = view.findViewById(R.id.imgAvatar)
        var imgUserType: ImageView = view.findViewById(R.id.imgUserType)
        var txtReplay: TextView = view.findViewById(R.id.txtReplay)
        var txtDot: TextView = view.findViewById(R.id.txtDot)
        var txtReplayCount: TextView = view.findViewById(R.id.txtReplayCount)
        var rvReplies: RecyclerView = view.findViewById(R.id.rvReplies)

        //  GIF
        var cvGIF: CardView = view.findViewById(R.id.cvGIF)
        /**
         * Started in setTextData for GIF comments and hidden by TextGifLoadListener.
         */
        val loaderGIf: LazyLoader = view.findViewById(R.id.loaderGIf)
        var imgGIF: ImageView = view.findViewById(R.id.imgGIF)
    }

    /**
     * The sticker layout has no message text view and shows the comment URL in imgSticker instead.
     */
    class ImageMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtDateTime: TextView = view.findViewById(R.id.txtDateTime)
        var txtUserName: TextView = view.findViewById(R.id.txtUserName)
        var imgAvatar: ImageView = view.findViewById(R.id.imgAvatar)
        var imgUserType: ImageView = view.findViewById(R.id.imgUserType)
        val imgSticker: ImageView = view.findViewById(R.id.imgSticker)
        var txtReplay: TextView = view.findViewById(R.id.txtReplay)
        var txtDot: TextView = view.findViewById(R.id.txtDot)
        var txtReplayCount: TextView = view.findViewById(R.id.txtReplayCount)
        var rvReplies: RecyclerView = view.findViewById(R.id.rvReplies)
        var repliesMessageAdapter: RepliesMessageAdapter? = null
    }

    /**
     * Left and right types share the same layouts, and getItemViewTypes only returns the LEFT
     * values.
     */
    companion object {
        private const val LEFT_TEXT_MESSAGE = 1
        private const val RIGHT_TEXT_MESSAGE = 2
        private const val LEFT_STICKER_MESSAGE = 3
        private const val RIGHT_STICKER_MESSAGE = 4
    }


}
