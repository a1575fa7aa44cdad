/*
 * Displays chat messages from the CometChat SDK in a RecyclerView. Each message is sorted into a
 * left row (another sender) or a right row (the logged-in user), as text, link, sticker, image or
 * deleted, and anything else gets an empty row. onBindViewHolder hands each holder to a set...Data
 * method, which loads avatars and media through GlideApp, styles senders found in the view model's
 * chatModeratorList, and reports long presses to the caller's lambda. Text is passed through
 * getCleanMessage before it is shown, and some failed image loads start a delayed retry chain on
 * the main looper. messageList is shared mutable state: updateList prepends pages, addMessage
 * appends, setUpdatedMessage swaps a message in place, and the receipt methods stamp timestamps
 * and then refresh every row.
 */
package com.prinono.fruitlabapp.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.databinding.RvMessageImageItemBinding
import com.prinono.fruitlabapp.databinding.RvMessageLinkItemBinding
import com.prinono.fruitlabapp.databinding.RvMessageStickerItemBinding
import com.prinono.fruitlabapp.databinding.RvMessageTextItemBinding
import com.prinono.fruitlabapp.model.juice.ChatModerator
import com.prinono.fruitlabapp.utility.GlideApp
import com.prinono.fruitlabapp.utility.Utils
import com.prinono.fruitlabapp.utility.ZoomIv
import com.prinono.fruitlabapp.utility.setUserNameAvatarRankBgColor
import com.prinono.fruitlabapp.view.loader.LazyLoader
import com.prinono.fruitlabapp.viewModel.ChatFragmentViewModel
import timber.log.Timber
import java.util.Locale

/**
 * Binds BaseMessage rows from messageList, which the caller may supply and which this class
 * mutates. The lambda receives the message, two flags and the sender's moderator type, or "" when
 * the sender is not a moderator. Only setTextData can pass true for either flag; the link, image
 * and sticker rows always pass false, false.
 */
class ChatMessageAdapter(
    val context: Context,
    val messageList: MutableList<BaseMessage> = ArrayList(),
    private val chatFragmentViewModel: ChatFragmentViewModel,
    private val onMessageLongPressListener: (BaseMessage, Boolean, Boolean, String) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Read once when the adapter is built. Every later left/right decision compares sender uids
     * against this one user.
     */
    private val loggedInUser = CometChat.getLoggedInUser()

    /**
     * Distinct view-type codes. Only equality between them matters. getItemViewTypes returns -1
     * for any message it cannot classify.
     */
    companion object {
        private val RIGHT_TEXT_MESSAGE = 2;
        private val LEFT_TEXT_MESSAGE = 1;
        private val LEFT_IMAGE_MESSAGE = 89;
        private val LEFT_FILE_MESSAGE = 25;
        private val RIGHT_FILE_MESSAGE = 23;
        private val RIGHT_IMAGE_MESSAGE = 56;
        private val RIGHT_VIDEO_MESSAGE = 78;
        private val LEFT_VIDEO_MESSAGE = 87;
        private val RIGHT_STICKER_MESSAGE = 4;
        private val LEFT_STICKER_MESSAGE = 3;
        private val RIGHT_LINK_MESSAGE = 12;
        private val LEFT_LINK_MESSAGE = 13;
        private val ACTION_MESSAGE = 99
        private val CALL_MESSAGE = 234
        private val LEFT_DELETE_MESSAGE = 551
        private val RIGHT_DELETE_MESSAGE = 552
        private val LEFT_CUSTOM_MESSAGE = 431
        private val RIGHT_CUSTOM_MESSAGE = 432
    }

    /**
     * Delegates to getItemViewTypes, so the view type is recomputed from the message each time
     * RecyclerView asks.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemViewTypes(position)
    }

    /**
     * Maps a view type to a holder. Left and right variants of a kind share one binding class and
     * layout, and the side only decides which constant a message gets. The tag written on each
     * root is not used anywhere in this class; binding dispatches on itemViewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewHolder: ViewHolder
        when (viewType) {
            RIGHT_IMAGE_MESSAGE -> {
                val binding = RvMessageImageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The right image row is tagged with the left constant. onBindViewHolder still
                // sees RIGHT_IMAGE_MESSAGE through itemViewType.
                binding.root.tag = LEFT_IMAGE_MESSAGE
                viewHolder = ImageMessageViewHolder(binding)
            }

            LEFT_IMAGE_MESSAGE -> {
                val binding = RvMessageImageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.root.tag = LEFT_IMAGE_MESSAGE
                viewHolder = ImageMessageViewHolder(binding)

            }
            RIGHT_TEXT_MESSAGE -> {
                val binding = RvMessageTextItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.root.tag = LEFT_TEXT_MESSAGE
                viewHolder = TextMessageViewHolder(binding)

            }

            LEFT_TEXT_MESSAGE -> {
                val binding = RvMessageTextItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.root.tag = LEFT_TEXT_MESSAGE
                viewHolder = TextMessageViewHolder(binding)

            }
            LEFT_STICKER_MESSAGE -> {
                val binding = RvMessageStickerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Sticker rows of both sides are tagged RIGHT_IMAGE_MESSAGE. Binding still goes by
                // the holder's itemViewType.
                binding.root.tag = RIGHT_IMAGE_MESSAGE
                viewHolder = StickerMessageViewHolder(binding)
            }

            RIGHT_STICKER_MESSAGE -> {
                val binding = RvMessageStickerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.root.tag = RIGHT_IMAGE_MESSAGE
                viewHolder = StickerMessageViewHolder(binding)
            }

            LEFT_LINK_MESSAGE -> {
                val binding = RvMessageLinkItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.root.tag = LEFT_LINK_MESSAGE
                viewHolder = LinkMessageViewHolder(binding)
            }

            RIGHT_LINK_MESSAGE -> {
                val binding = RvMessageLinkItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.root.tag = LEFT_LINK_MESSAGE
                viewHolder = LinkMessageViewHolder(binding)
            }


            // Deleted messages of either side use the empty layout with a plain holder.
            // onBindViewHolder has no branch for them, so nothing is bound into these rows.
            LEFT_DELETE_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_message_empty_item,
                    parent,
                    false
                )
                view.tag = LEFT_DELETE_MESSAGE
                viewHolder = EmptyMessageViewHolder(view)
            }
            RIGHT_DELETE_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_message_empty_item,
                    parent,
                    false
                )
                view.tag = RIGHT_DELETE_MESSAGE
                viewHolder = EmptyMessageViewHolder(view)
            }
            else -> {
                // Video, file, action, call, custom and unknown (-1) types all end up here: an
                // empty row tagged -1 that is never bound.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.rv_message_empty_item,
                    parent,
                    false
                )
                view.tag = -1
                viewHolder = EmptyMessageViewHolder(view)
            }
        }
        return viewHolder
    }


    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * Casts each holder to the class that onCreateViewHolder made for the same type. Deleted,
     * video, file, action, call, custom and -1 rows match no branch and are left as inflated.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            LEFT_IMAGE_MESSAGE, RIGHT_IMAGE_MESSAGE -> setImageData(
                viewHolder as ImageMessageViewHolder, position
            )

            LEFT_TEXT_MESSAGE, RIGHT_TEXT_MESSAGE -> setTextData(
                viewHolder as TextMessageViewHolder,
                position
            )

            LEFT_STICKER_MESSAGE, RIGHT_STICKER_MESSAGE -> setStickerData(
                viewHolder as StickerMessageViewHolder, position
            )
            LEFT_LINK_MESSAGE, RIGHT_LINK_MESSAGE -> setLinkData(
                viewHolder as LinkMessageViewHolder, position
            )
        }
    }

    /**
     * Inserts the whole batch at index 0, so a page passed here appears above existing rows in its
     * own order. Then only that range is announced; with an empty list nothing moves.
     */
    private fun setMessageList(messageList: List<BaseMessage>) {
        this.messageList.addAll(0, messageList)
        notifyItemRangeInserted(0, messageList.size)
    }

    /**
     * Public entry point for loading an earlier page into the top of the list.
     */
    fun updateList(baseMessageList: List<BaseMessage>) {
        setMessageList(baseMessageList)
    }

    /**
     * Decides the row kind for the message at position. Deletion wins first, then category, then
     * type. Within "text", a link preview wins over a GIF-like URL, which wins over an isSticker
     * key. For example, a text from another user whose text is a valid URL containing "gif"
     * anywhere, even inside a longer word, and that has no linkPreview, becomes
     * LEFT_STICKER_MESSAGE.
     */
    private fun getItemViewTypes(position: Int): Int {
        val baseMessage = messageList[position]
        // The extension map from Utils.extensionCheck is used for the linkPreview test. The raw
        // JSON metadata read below is used for the isSticker test.
        val metaData = Utils.extensionCheck(baseMessage)
        // Any nonzero deletedAt marks the message deleted, whatever its category or type.
        return if (baseMessage.deletedAt != 0L) {
            if (baseMessage.sender.uid == loggedInUser.uid)
                RIGHT_DELETE_MESSAGE
            else
                LEFT_DELETE_MESSAGE
        } else {
            // Only the "message" category is split by type. Other categories are handled in the
            // else branch below.
            if (baseMessage.category == "message") {
                when (baseMessage.type) {
                    "text" -> {
                        val metadata = baseMessage.metadata
                        if (baseMessage.sender.uid == loggedInUser.uid) {
                            // The key must be present and its value non-null; a present key with a
                            // null value falls through to the GIF test.
                            if (metaData != null && metaData.containsKey("linkPreview") && metaData["linkPreview"] != null) {
                                RIGHT_LINK_MESSAGE
                            } else if (baseMessage is TextMessage && (URLUtil.isValidUrl((baseMessage).text) &&
                                        ((baseMessage).text.contains("gif") || (baseMessage).text.endsWith(
                                            ".gif"
                                        )))
                            ) {
                                RIGHT_STICKER_MESSAGE
                            } else {
                                // Null metadata means plain text. Otherwise only the presence of
                                // an isSticker key turns the row into a sticker; its value is
                                // never read.
                                if (metadata == null) {
                                    RIGHT_TEXT_MESSAGE
                                } else {
                                    if (metadata.has("isSticker")) {
                                        RIGHT_STICKER_MESSAGE
                                    } else {
                                        RIGHT_TEXT_MESSAGE
                                    }
                                }
                            }
                        } else {
                            if (metaData != null && metaData.containsKey("linkPreview") && metaData["linkPreview"] != null) {
                                LEFT_LINK_MESSAGE
                            } else if (baseMessage is TextMessage && (URLUtil.isValidUrl((baseMessage).text) &&
                                        ((baseMessage).text.contains("gif") || (baseMessage).text.endsWith(
                                            ".gif"
                                        )))
                            ) {
                                LEFT_STICKER_MESSAGE
                            } else {
                                if (metadata == null) {
                                    LEFT_TEXT_MESSAGE
                                } else {
                                    if (metadata.has("isSticker")) {
                                        LEFT_STICKER_MESSAGE
                                    } else {
                                        LEFT_TEXT_MESSAGE
                                    }
                                }
                            }
                        }
                    }
                    "image" -> {
                        // Image messages are split by sender only. Sticker-flagged images are told
                        // apart later, in setImageData.
                        if (baseMessage.sender.uid == loggedInUser.uid) {
                            RIGHT_IMAGE_MESSAGE
                        } else {
                            LEFT_IMAGE_MESSAGE
                        }
                    }
                    "video" -> {
                        // Video and file messages get their own codes, but onCreateViewHolder
                        // gives them the empty row.
                        if (baseMessage.sender.uid == loggedInUser.uid) {
                            RIGHT_VIDEO_MESSAGE
                        } else {
                            LEFT_VIDEO_MESSAGE
                        }
                    }
                    "file" -> {
                        if (baseMessage.sender.uid == loggedInUser.uid) {
                            RIGHT_FILE_MESSAGE
                        } else {
                            LEFT_FILE_MESSAGE
                        }
                    }
                    else -> -1
                }
            } else {
                // action and call rows are not split by side; custom rows are, but all three still
                // fall to the empty holder.
                when (baseMessage.category) {
                    "action" -> {
                        ACTION_MESSAGE
                    }
                    "call" -> {
                        CALL_MESSAGE
                    }
                    "custom" -> {
                        if (baseMessage.sender.uid == loggedInUser.uid) {
                            RIGHT_CUSTOM_MESSAGE
                        } else {
                            LEFT_CUSTOM_MESSAGE
                        }
                    }
                    else -> -1
                }
            }
        }
    }


    /**
     * Binds a link-preview row. It fills the text, avatar, sender styling and date, then shows
     * either a GIF card or a preview card from the linkPreview extension. finalUrl and isGif, set
     * along the way, decide what a tap on the row does.
     */
    private fun setLinkData(viewHolder: LinkMessageViewHolder, position: Int) {
        val baseMessage = messageList[position]
        // The cast assumes the message is a TextMessage. getItemViewTypes only gives link types to
        // "text" messages.
        Timber.i("TextMessage ${(baseMessage as TextMessage).text}")
        val text = baseMessage.getText()

        viewHolder.binding.message.text = text
        GlideApp.with(this.context)
            .load(baseMessage.sender.avatar)
            .error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(viewHolder.binding.imgAvatar)
        // Captured by the click listener at the end. Any path that leaves finalUrl null or sets
        // isGif makes a tap do nothing.
        var finalUrl: String? = null
        var isGif = false
        val chatModerator : MutableList<ChatModerator?>  = ArrayList()
        // Moderator ids are lowercased with Locale.ROOT before they are compared, while the sender
        // uid is compared as given. Every match is collected, but only the first is used.
        chatFragmentViewModel.chatModeratorList.forEach {
            if (it?.userId?.lowercase(Locale.ROOT) == baseMessage.sender.uid)
            chatModerator.add(it)
        }
        val userType : ChatModerator? = if (chatModerator.isNotEmpty()){
            chatModerator[0]
        }else{
            null
        }
        // Holders are recycled, so the non-moderator branch has to reset the avatar background,
        // badge and name color that an earlier moderator row may have set.
        if (chatModerator.isNotEmpty()){
            viewHolder.binding.imgUserType.visibility = View.VISIBLE
            context.setUserNameAvatarRankBgColor(viewHolder.binding.txtUserName, viewHolder.binding.imgAvatar, null, viewHolder.binding.imgUserType, null, userType?.cuType, false)
        }else{
            viewHolder.binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.circle)
            viewHolder.binding.imgUserType.visibility = View.GONE
            viewHolder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
        }
        viewHolder.binding.txtUserName.text = baseMessage.sender.name
        // sentAt is multiplied by 1000 before formatting, so it is treated as seconds and passed
        // on as milliseconds.
        viewHolder.binding.txtDateTime.setText(Utils.getHeaderDate(baseMessage.sentAt * 1000))
        val metadata = Utils.extensionCheck(baseMessage)

        // With a preview object, four string fields are read; any field missing makes getString
        // throw, and the outer catch below falls back to plain text.
        if (metadata != null && metadata.containsKey("linkPreview")
        ) {
            val linkDetailsData = metadata["linkPreview"]
            if (linkDetailsData != null) {
                try {
                    // If any of these four reads fails, none of the preview views are touched
                    // here; the outer catch hides both cards.
                    val description: String =
                        linkDetailsData.getString("description")
                    val imageUrl: String =
                        linkDetailsData.getString("image")
                    val title: String =
                        linkDetailsData.getString("title")
                    val url: String =
                        linkDetailsData.getString("url")
                    // Errors while filling the views are swallowed, and finalUrl is still assigned
                    // after this block.
                    try {
                        viewHolder.binding.linkTitle.text = title.replace("\n", "")
                        viewHolder.binding.linkSubtitle.text = description

                        viewHolder.binding.layoutDescription.visibility = View.VISIBLE
                        // The url is checked for "gif" anywhere, but the image is checked only for
                        // the suffix. Either match switches the row to the GIF card and blocks the
                        // tap action.
                        if (url.contains("gif") || imageUrl.endsWith(
                                ".gif"
                            )
                        ) {
                            viewHolder.binding.message.visibility = View.GONE

                            isGif = true

                            viewHolder.binding.loaderGIf.visibility = View.VISIBLE
                            viewHolder.binding.loaderLinkPreview.visibility = View.GONE
                            viewHolder.binding.loaderGIf.startLoading()
                            // Each request has a 1000 ms timeout. The listeners return false, so
                            // Glide still delivers the drawable or the failure to the target.
                            GlideApp.with(this.context).load(imageUrl.toUri()).timeout(1000)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The GIF loader is hidden only on success. On failure it
                                        // stays visible.
                                        viewHolder.binding.loaderGIf.visibility = View.GONE
                                        return false
                                    }
                                })
                                .into(viewHolder.binding.imgGIF)


                            viewHolder.binding.cvLinkPreview.visibility = View.GONE
                            viewHolder.binding.cvGIF.visibility = View.VISIBLE
                        } else {
                            viewHolder.binding.message.visibility = View.VISIBLE
                            viewHolder.binding.loaderGIf.visibility = View.GONE
                            viewHolder.binding.loaderLinkPreview.visibility = View.VISIBLE
                            viewHolder.binding.loaderLinkPreview.startLoading()
                            GlideApp.with(this.context).load(imageUrl.toUri()).timeout(1000)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable?,
                                        model: Any?,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        viewHolder.binding.loaderLinkPreview.visibility = View.GONE
                                        return false
                                    }
                                })
                                .into(viewHolder.binding.linkImg)

                            // The video marker is hidden first, so a recycled holder does not keep
                            // it, and shown again only for urls containing "youtu.be" or
                            // "youtube".
                            viewHolder.binding.videoLink.visibility = View.GONE
                            viewHolder.binding.cvLinkPreview.visibility = View.VISIBLE
                            viewHolder.binding.cvGIF.visibility = View.GONE
                            if (url.contains("youtu.be") || url.contains(
                                    "youtube"
                                )
                            ) {
                                viewHolder.binding.videoLink.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Reached whenever all four fields were read, even if the inner try failed
                    // partway through.
                    finalUrl = url

                } catch (e: Exception) {
                    // Plain-text fallback when the preview fields cannot be read: both cards are
                    // hidden and the message is shown.
                    viewHolder.binding.message.visibility = View.VISIBLE
                    viewHolder.binding.cvLinkPreview.visibility = View.GONE
                    viewHolder.binding.cvGIF.visibility = View.GONE
                }
            } else {
                // A linkPreview key holding null ends binding here, before the click and
                // long-press listeners below are set.
                return
            }
        } else if (metadata != null && (baseMessage.text.contains("gif") || baseMessage.text.endsWith(
                ".gif"
            ))
        ) {

            // Reached when there is no linkPreview key but the text looks like a GIF. This branch
            // starts the loader and loads the raw text into imgGIF, and sets no card or message
            // visibility.
            isGif = true

            viewHolder.binding.loaderGIf.visibility = View.VISIBLE
            viewHolder.binding.loaderLinkPreview.visibility = View.GONE

            viewHolder.binding.loaderGIf.startLoading()
            GlideApp.with(this.context).load(baseMessage.text).timeout(1000)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.binding.loaderGIf.visibility = View.GONE
                        return false
                    }
                })
                .into(viewHolder.binding.imgGIF)
        }

        // Opens finalUrl with ACTION_VIEW only for a non-GIF preview. Exceptions from
        // startActivity, such as no activity to handle the url, are swallowed.
        viewHolder.binding.root.setOnClickListener {
            try {
                if (finalUrl != null && !isGif) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = finalUrl!!.toUri()
                    context.startActivity(i)
                }
            } catch (e: Exception) {

            }
        }
        // The long press always reports both flags false, plus the moderator type or "".
        viewHolder.binding.root.setOnLongClickListener {
            onMessageLongPressListener(baseMessage, false, false, userType?.type ?: "")
            true
        }
    }

    /**
     * Binds an image row. The sticker flag in metadata chooses between the sticker view, which
     * loads once, and the framed image, which retries on failure. Only the framed image opens the
     * zoom dialog on tap.
     */
    private fun setImageData(viewHolder: ImageMessageViewHolder, position: Int) {
        val baseMessage = messageList[position]
        GlideApp.with(this.context)
            .load(baseMessage.sender.avatar)
            .error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(viewHolder.binding.imgAvatar)

        viewHolder.binding.txtUserName.text = baseMessage.sender.name
        viewHolder.binding.txtDateTime.setText(Utils.getHeaderDate(baseMessage.sentAt * 1000))
        // isSticker only checks for the key. A sticker image hides the frame and its loader and
        // shows the sticker view instead.
        if (isSticker(baseMessage)) {
            viewHolder.binding.cvImage.visibility = View.GONE
            viewHolder.binding.imgSticker.visibility = View.VISIBLE
            viewHolder.binding.loaderImage.visibility = View.GONE
            viewHolder.binding.loaderSticker.visibility = View.VISIBLE
            viewHolder.binding.loaderSticker.startLoading()
            // Casts to MediaMessage; getItemViewTypes only gives image types to "image" messages.
            // A null attachment skips the load, and the sticker loader stays visible.
            if ((baseMessage as MediaMessage).attachment != null) {
                GlideApp.with(this.context)
                    .load(setThumbnail(baseMessage))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.loaderSticker.visibility = View.GONE
                            return false
                        }
                    })
                    .into(viewHolder.binding.imgSticker)
            }
        } else {
            viewHolder.binding.cvImage.visibility = View.VISIBLE
            viewHolder.binding.imgSticker.visibility = View.GONE
            viewHolder.binding.loaderImage.visibility = View.VISIBLE
            viewHolder.binding.loaderSticker.visibility = View.GONE
            viewHolder.binding.loaderImage.startLoading()
            // Same cast as above. A null attachment starts no request, and loaderImage is left
            // showing.
            val mediaMessage = baseMessage as MediaMessage
            if (mediaMessage.attachment != null) {
                GlideApp.with(this.context)
                    .load(setThumbnail(baseMessage))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Starts the retry chain at count 1. The handler waits a second and
                            // then tries again with count 2. A null thumbnail url is passed as "".
                            retryImageOnFailedOnHandler(
                            setThumbnail(baseMessage) ?: "",
                            viewHolder,
                                0 + 1
                            )
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.loaderImage.visibility = View.GONE
                            return false
                        }
                    })
                    .into(viewHolder.binding.imgMsg)
            }
        }

        val chatModerator : MutableList<ChatModerator?>  = ArrayList()
        chatFragmentViewModel.chatModeratorList.forEach {
            if (it?.userId?.lowercase(Locale.ROOT) == baseMessage.sender.uid)
                chatModerator.add(it)
        }
        val userType : ChatModerator? = if (chatModerator.isNotEmpty()){
            chatModerator[0]
        }else{
            null
        }
        if (chatModerator.isNotEmpty()){
            viewHolder.binding.imgUserType.visibility = View.VISIBLE
            context.setUserNameAvatarRankBgColor(viewHolder.binding.txtUserName, viewHolder.binding.imgAvatar, null, viewHolder.binding.imgUserType, null, userType?.cuType, false)
        }else{
            viewHolder.binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.circle)
            viewHolder.binding.imgUserType.visibility = View.GONE
            viewHolder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
        }
        // A tap opens the full-screen dialog with the attachment's fileUrl, not the thumbnail
        // shown in the row.
        viewHolder.binding.imgMsg.setOnClickListener {
            displayImage(baseMessage)
        }

        // The image view consumes long presses itself, so the same callback is attached both here
        // and on the root.
        viewHolder.binding.imgMsg.setOnLongClickListener {
            onMessageLongPressListener(baseMessage, false, false, userType?.type ?: "")
            true
        }

        viewHolder.binding.root.setOnLongClickListener {
            onMessageLongPressListener(baseMessage, false, false, userType?.type ?: "")
            true
        }
    }

    /**
     * Waits 1000 ms on the main looper, then retries with the count increased by one. Starting
     * from 1, attempts run with counts 2, 3, 4 and 5, and the check in retryImageOnFailed stops
     * after the attempt at 5 fails. That gives at most four retries about a second apart. A retry
     * is dropped once the holder shows another message.
     */
    internal fun retryImageOnFailedOnHandler(
        url: String,
        viewHolder: ViewHolder,
        retryCount: Int
    ) {

        // The message is captured now, while the holder is still bound to it. If the holder has no
        // adapter position, getOrNull gives null and the delayed run exits.
        val boundMessage = messageList.getOrNull(viewHolder.adapterPosition)
        // A new Handler is made for each call. No reference to the posted Runnable is kept, so it
        // cannot be removed early.
        Handler(Looper.getMainLooper()
        ).postDelayed(object : Runnable {
            override fun run() {
                // Skips the retry if the holder lost its position or now sits at an index holding
                // a different message. Both sides of the comparison are re-read after the delay.
                if (boundMessage == null || messageList.getOrNull(viewHolder.adapterPosition) != boundMessage) return
                retryImageOnFailed(
                    url,
                    viewHolder,
                    retryCount + 1
                )
            }
        }, 1000)
    }

    /**
     * Loads url into the holder's imgMsg once. On failure it asks the handler to schedule the next
     * attempt; on success it hides loaderImage.
     */
    private fun retryImageOnFailed(
        url: String,
        viewHolder: ViewHolder,
        retryCount: Int
    ) {
        try {
            // Only image and sticker holders are handled; any other holder returns without
            // loading, and exceptions are swallowed.
            if (viewHolder is ImageMessageViewHolder || viewHolder is StickerMessageViewHolder) {
                // Sticker holders have their own imgMsg and loaderImage, and the retry targets
                // those, not imgSticker.
                val imgMsg: ImageView = if (viewHolder is ImageMessageViewHolder) viewHolder.binding.imgMsg
                else (viewHolder as StickerMessageViewHolder).binding.imgMsg

                GlideApp.with(context)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // retryCount is the count of the attempt that just failed. The handler
                            // adds one, so a failure at 4 schedules 5, and a failure at 5
                            // schedules nothing.
                            if (retryCount < 5) {
                                retryImageOnFailedOnHandler(url, viewHolder,
                                    retryCount
                                )
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Only loaderImage is hidden on success. The sticker loader, if it is
                            // showing, is left alone.
                            if (viewHolder is ImageMessageViewHolder) viewHolder.binding.loaderImage.visibility = View.GONE
                            else (viewHolder as StickerMessageViewHolder).binding.loaderImage.visibility = View.GONE
                            return false
                        }
                    })
                    .into(imgMsg)
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Binds a sticker row from the cleaned message text. Sticker-flagged text that is not a .gif
     * loads once into imgSticker; everything else goes into the framed imgMsg with the retry
     * chain.
     */
    private fun setStickerData(viewHolder: StickerMessageViewHolder, position: Int) {
        val baseMessage = messageList[position]
        GlideApp.with(this.context)
            .load(baseMessage.sender.avatar)
            .error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(viewHolder.binding.imgAvatar)

        viewHolder.binding.txtUserName.text =
            baseMessage.sender.name
        viewHolder.binding.txtDateTime.setText(Utils.getHeaderDate(baseMessage.sentAt * 1000))

        // A sticker-flagged message whose cleaned text ends in ".gif" is shown in the framed image
        // view instead.
        var showAsSticker = isSticker(baseMessage)
        // getCleanMessage casts to TextMessage. Sticker rows come only from "text" messages in
        // getItemViewTypes.
        val messageStr = getCleanMessage(baseMessage)
        if (showAsSticker && messageStr.endsWith(".gif")) {
            showAsSticker = false
        }

        if (showAsSticker) {
            viewHolder.binding.cvImage.visibility = View.GONE
            viewHolder.binding.imgSticker.visibility = View.VISIBLE
            viewHolder.binding.loaderImage.visibility = View.GONE
            viewHolder.binding.loaderSticker.visibility = View.VISIBLE
            viewHolder.binding.loaderSticker.startLoading()
            // The cleaned text itself is the image model, and there is no retry on this path.
            GlideApp.with(this.context)
                .load(messageStr)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.binding.loaderSticker.visibility = View.GONE
                        return false
                    }
                })
                .into(viewHolder.binding.imgSticker)
        } else {
            viewHolder.binding.cvImage.visibility = View.VISIBLE
            viewHolder.binding.imgSticker.visibility = View.GONE
            viewHolder.binding.loaderImage.visibility = View.VISIBLE
            viewHolder.binding.loaderSticker.visibility = View.GONE
            viewHolder.binding.loaderImage.startLoading()
            GlideApp.with(this.context)
                .load(messageStr)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The same retry chain as image rows, starting at count 1 and aimed at the
                        // sticker holder's imgMsg.
                        retryImageOnFailedOnHandler(messageStr, viewHolder,
                            0 + 1
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.binding.loaderImage.visibility = View.GONE
                        return false
                    }
                })
                .into(viewHolder.binding.imgMsg)
        }

        val chatModerator : MutableList<ChatModerator?>  = ArrayList()
        chatFragmentViewModel.chatModeratorList.forEach {
            if (it?.userId?.lowercase(Locale.ROOT) == baseMessage.sender.uid)
                chatModerator.add(it)
        }
        val userType : ChatModerator? = if (chatModerator.isNotEmpty()){
            chatModerator[0]
        }else{
            null
        }

        if (chatModerator.isNotEmpty()){
            viewHolder.binding.imgUserType.visibility = View.VISIBLE
            context.setUserNameAvatarRankBgColor(viewHolder.binding.txtUserName, viewHolder.binding.imgAvatar, null, viewHolder.binding.imgUserType, null, userType?.cuType, false)
        }else{
            viewHolder.binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.circle)
            viewHolder.binding.imgUserType.visibility = View.GONE
            viewHolder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
        }
        // Long presses on imgMsg and on the root both report false, false and the moderator type
        // or "".
        viewHolder.binding.imgMsg.setOnLongClickListener {
            onMessageLongPressListener(baseMessage, false, false, userType?.type ?: "")
            true
        }
        viewHolder.binding.root.setOnLongClickListener {
            onMessageLongPressListener(baseMessage, false, false, userType?.type ?: "")
            true
        }
    }

    /**
     * Picks a display url for a media message. sendMedium true, the default, prefers url_medium;
     * false prefers url_small. Both fall back to url_large and then to the attachment's fileUrl.
     * Example: with sendMedium true and only url_small and url_large present, url_large is
     * returned.
     */
    internal fun setThumbnail(baseMessage: BaseMessage?, sendMedium: Boolean = true): String? {
        val metaData = baseMessage?.metadata
        // getJSONObject throws if "@injected", "extensions" or "thumbnail-generation" exists but
        // is not a JSON object.
        if (metaData != null && metaData.has("@injected")) {
            val injectedObj =
                metaData.getJSONObject("@injected")
            if (injectedObj.has("extensions")) {
                val extensionObj =
                    injectedObj.getJSONObject("extensions")
                if (extensionObj.has("thumbnail-generation")) {
                    val thumbnailObj =
                        extensionObj.getJSONObject("thumbnail-generation")
                    return when {
                        thumbnailObj.has("url_small") && !sendMedium -> thumbnailObj.getString("url_small")
                        thumbnailObj.has("url_medium") && sendMedium -> thumbnailObj.getString(
                            "url_medium"
                        )
                        thumbnailObj.has("url_large") -> thumbnailObj.getString("url_large")
                        else -> {
                            (baseMessage as MediaMessage).attachment.fileUrl
                        }
                    }
                }
            }
        }
        // Without thumbnail data, the message must be a MediaMessage with an attachment, or this
        // cast or the property read throws.
        return (baseMessage as MediaMessage).attachment.fileUrl
    }

    /**
     * A message is a sticker when its metadata has an isSticker key, whatever the key holds. For
     * example, {"isSticker": false} still gives true, and null metadata gives false.
     */
    private fun isSticker(baseMessage: BaseMessage?): Boolean {
        val metaData = baseMessage?.metadata
        return if (metaData == null) {
            false
        } else {
            metaData.has("isSticker")
        }
    }

    /**
     * Opens a full-screen dialog showing the attachment's full fileUrl as a zoomable bitmap, with
     * the sender name and date. A loader animation stays until the bitmap arrives.
     */
    private fun displayImage(baseMessage: BaseMessage) {
        val builder = Dialog(context, R.style.FullScreenDialogStyle)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_image_zoom, null)
        val imageView = dialogView.findViewById<ZoomIv>(R.id.imageView)
        val ivClose = dialogView.findViewById<ImageButton>(R.id.imgBtnBack)
        val txtUserName = dialogView.findViewById<TextView>(R.id.txtUserName)
        val txtDateTime = dialogView.findViewById<TextView>(R.id.txtDateTime)
        txtUserName.text = baseMessage.sender.name
        txtDateTime.text = Utils.getHeaderDate(baseMessage.sentAt * 1000)

        val loaderLayout = dialogView.findViewById<LazyLoader>(R.id.loader)
        // A LazyLoader is built in code with the yellow, green and errorRed colors and added
        // inside the layout's loader view.
        val lazyLoader = LazyLoader(
            context,
            15,
            5,
            ContextCompat.getColor(context, R.color.yellow),
            ContextCompat.getColor(context, R.color.green),
            ContextCompat.getColor(context, R.color.errorRed)
        )
        lazyLoader.setAnimDuration(500)
        lazyLoader.setFirstDelayDuration(100)
        lazyLoader.setSecondDelayDuration(200)
        lazyLoader.setInterpolator(DecelerateInterpolator())
        loaderLayout.addView(lazyLoader)
        // Loads the full fileUrl, not a thumbnail. The listener hides the loader on success; on
        // failure the loader stays.
        GlideApp.with(context).asBitmap()
            .load(((baseMessage as MediaMessage).attachment).fileUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loaderLayout.visibility = View.GONE
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                // The CustomTarget copies the bitmap into the zoom view. onLoadCleared does
                // nothing, so the view keeps the last bitmap.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        ivClose.setOnClickListener { builder.dismiss() }
        builder.setContentView(dialogView)
        val window = builder.window
        // A transparent window background lets the dialog layout draw its own backdrop.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.show()
    }

    /**
     * Binds a plain text row, or a GIF when the raw text ends in ".gif" and the cleaned text is a
     * valid URL.
     */
    private fun setTextData(viewHolder: TextMessageViewHolder, position: Int) {
        val baseMessage = messageList[position]
        // Text rows always hide the progress bar, so a recycled holder does not show one.
        viewHolder.binding.progressBar.visibility = View.GONE
        GlideApp.with(this.context)
            .load(baseMessage.sender.avatar)
            .error(R.drawable.user_profile_normal)
            .apply(RequestOptions.circleCropTransform())
            .into(viewHolder.binding.imgAvatar)
        val chatModerator : MutableList<ChatModerator?>  = ArrayList()
        chatFragmentViewModel.chatModeratorList.forEach {
            if (it?.userId?.lowercase(Locale.ROOT) == baseMessage.sender.uid)
                chatModerator.add(it)
        }
        val userType : ChatModerator? = if (chatModerator.isNotEmpty()){
            chatModerator[0]
        }else{
            null
        }
        if (chatModerator.isNotEmpty()){
            viewHolder.binding.imgUserType.visibility = View.VISIBLE
            context.setUserNameAvatarRankBgColor(viewHolder.binding.txtUserName, viewHolder.binding.imgAvatar, null, viewHolder.binding.imgUserType, null, userType?.cuType, false)
        }else{
            viewHolder.binding.imgAvatar.background = ContextCompat.getDrawable(context, R.drawable.circle)
            viewHolder.binding.imgUserType.visibility = View.GONE
            viewHolder.binding.txtUserName.setTextColor(ContextCompat.getColor(context, R.color.captionGray2))
        }
        var enabledOptionItems = true
        var isTextMessage = true

        // These resets undo GIF state that a recycled holder may carry, before the GIF test below
        // decides again.
        viewHolder.binding.webView.visibility = View.GONE
        viewHolder.binding.txtMessage.visibility = View.VISIBLE
        viewHolder.binding.loaderGIf.visibility = View.GONE
        val cleanMsg = getCleanMessage(baseMessage)
        // The raw text is checked for the suffix while the cleaned text is checked and loaded. Per
        // getItemViewTypes, raw text with that suffix reaching this layout is never a valid URL, so
        // only text that cleaning makes one (leading spaces trimmed) shows as a GIF; other text
        // stays text. GIF rows pass false for both long-press flags.
        if ((baseMessage as TextMessage).text.endsWith(".gif") && URLUtil.isValidUrl(cleanMsg)) {

            isTextMessage = false
            enabledOptionItems = false
            viewHolder.binding.txtMessage.visibility = View.GONE
            viewHolder.binding.cvGIF.visibility = View.VISIBLE
            viewHolder.binding.loaderGIf.visibility = View.VISIBLE
            viewHolder.binding.loaderGIf.startLoading()
            GlideApp.with(this.context).load(cleanMsg.toUri()).timeout(1000)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewHolder.binding.loaderGIf.visibility = View.GONE
                        return false
                    }
                })
                .into(viewHolder.binding.imgGIF)
            viewHolder.binding.cvGIF.visibility = View.VISIBLE

        } else {
            viewHolder.binding.txtMessage.visibility = View.VISIBLE
            viewHolder.binding.loaderGIf.visibility = View.GONE
            viewHolder.binding.cvGIF.visibility = View.GONE
            // Mention styling starts at index 0 of the cleaned text. The GIF branch skips it.
            val str =
                getColoredUserName(cleanMsg, 0, SpannableString(cleanMsg))
            viewHolder.binding.txtMessage.text = str
        }
        viewHolder.binding.txtUserName.text = baseMessage.sender.name
        viewHolder.binding.txtDateTime.setText(Utils.getHeaderDate(baseMessage.sentAt * 1000))

        // Plain text reports true, true and the moderator type or "". A GIF reports false, false.
        viewHolder.binding.root.setOnLongClickListener {
            onMessageLongPressListener(
                baseMessage,
                enabledOptionItems,
                isTextMessage,
                userType?.type ?: ""
            )
            true
        }

        // The web view is hidden above, but its listener is still attached, and it always passes
        // true as the third argument.
        viewHolder.binding.webView.setOnLongClickListener {
            onMessageLongPressListener(baseMessage, enabledOptionItems, true, userType?.type ?: "")
            true
        }
    }

    /**
     * Returns the message text with chars up to ' ' trimmed from both ends. The profanity-filter
     * extension's message_clean, when present, replaces that trimmed text and is not trimmed
     * itself.
     */
    private fun getCleanMessage(baseMessage: BaseMessage): String {
        val item = baseMessage
        // Throws for non-text messages. Callers reach this only from text, link or sticker rows.
        var msg = (item as TextMessage).text
        val metaData = item.metadata
        // Every char at or below ' ', spaces and control chars included, is stripped from both
        // ends. For example, "  hi\n" becomes "hi".
        msg = msg.trim { it <= ' ' }
        if (metaData != null && metaData.has("@injected")) {
            val injectedObj =
                metaData.getJSONObject("@injected")
            if (injectedObj.has("extensions")) {
                val extensionObj =
                    injectedObj.getJSONObject("extensions")
                if (extensionObj.has("profanity-filter")) {
                    val profanityObj =
                        extensionObj.getJSONObject("profanity-filter")
                    // The swap needs profanity to be exactly "yes" and message_clean to be
                    // present. Otherwise the trimmed original is kept.
                    if (profanityObj.has("profanity")
                        && profanityObj.getString("profanity") == "yes" && profanityObj.has("message_clean")
                    ) {
                        msg = profanityObj.getString("message_clean")
                    }
                }
            }
        }
        return msg
    }

    private fun getColoredUserName(
        message: String,
        position: Int,
        spannableString: SpannableString
    ): SpannableString {
        val atStartingIndex = message.indexOf('@', position)
        // Computed before the -1 check. Its value is only used when an '@' was found.
        var atEndingIndex = message.indexOf(' ', atStartingIndex)
        if (atStartingIndex != -1) {
            if (atEndingIndex == -1) atEndingIndex = message.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                atStartingIndex,
                atEndingIndex,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // look for further @ mentions after this one
            if (message.length > atEndingIndex) {
                // Recursion runs while text remains after the mention. The search starts at the
                // space, which cannot be an '@', so each step moves forward.
                return getColoredUserName(
                    message,
                    atEndingIndex,
                    spannableString
                )
            }
        }
        return spannableString
    }


    /**
     * Copies the receipt's deliveredAt into every message whose deliveredAt is still 0, from last
     * to first. No other receipt field is read. Then every row is redrawn.
     */
    fun setDeliveryReceipts(messageReceipt: MessageReceipt) {
        var position = messageList.size
        while (--position >= 0) {
            val baseMessage = messageList[position]
            if (baseMessage.deliveredAt == 0L) {
                // indexOf returns the first element equal to this message. For an element found by
                // position, that is normally the same slot.
                val index: Int = messageList.indexOf(baseMessage)
                messageList[index].setDeliveredAt(messageReceipt.getDeliveredAt())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Same sweep as setDeliveryReceipts, but for readAt: every message with readAt 0 gets the
     * receipt's readAt, and all rows are redrawn.
     */
    fun setReadReceipts(messageReceipt: MessageReceipt) {
        var position = messageList.size
        while (--position >= 0) {
            val baseMessage = messageList[position]
            if (baseMessage.readAt == 0L) {
                val index: Int = messageList.indexOf(baseMessage)
                messageList[index].setReadAt(messageReceipt.getReadAt())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends at the bottom, opposite to updateList, and refreshes every row. Null is ignored.
     */
    fun addMessage(baseMessage: BaseMessage?) {
        if (baseMessage != null) {
            messageList.add(baseMessage)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the equal element at its own index, so the row keeps its place, and redraws only
     * that row. A message not in the list, null included, changes nothing.
     */
    fun setUpdatedMessage(baseMessage: BaseMessage?) {
        if (messageList.contains(baseMessage)) {
            val index: Int = messageList.indexOf(baseMessage)
            messageList.remove(baseMessage)
            if (baseMessage == null)
                return
            messageList.add(index, baseMessage)
            notifyItemChanged(index)
        }
    }
    /**
     * Holders only carry their view binding. All per-row state is written in the set...Data
     * methods.
     */
    class ImageMessageViewHolder(val binding: RvMessageImageItemBinding) :
        ViewHolder(binding.root)

    class StickerMessageViewHolder(val binding: RvMessageStickerItemBinding) :
        ViewHolder(binding.root)

    class TextMessageViewHolder(val binding: RvMessageTextItemBinding) : ViewHolder(binding.root)

    /**
     * Used for deleted and unsupported rows. It holds no binding, and no bind method reads it.
     */
    class EmptyMessageViewHolder(view: View) : ViewHolder(view)

    class LinkMessageViewHolder(val binding: RvMessageLinkItemBinding) :
        ViewHolder(binding.root)

}
