/*
 * Lets the user write a short text post, or edit an existing one when the arguments carry a "uid",
 * and sends it through UploadViewModel. Typing updates a character counter and a mention
 * highlighter that bolds and colours each '@' word. Typing '@' at the end swaps the form for a
 * player search panel, and picking a result appends its text back into the description. Saving
 * validates the description, turns newlines into spaces, and calls either the create or the update
 * request, depending on isEditMode set in onViewCreated. Response observers are tied to the view
 * lifecycle, and onDestroy publishes an edit event on RxBus when shouldNotifyPostEdited is set.
 */
package com.prinono.fruitlabapp.view.uploadmenu

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinono.fruitlabapp.R
import com.prinono.fruitlabapp.adapter.PlayerSearchEditPostAdapter
import com.prinono.fruitlabapp.databinding.FragmentFactEditPageBinding
import com.prinono.fruitlabapp.model.Status
import com.prinono.fruitlabapp.model.upload.editPhotoPost.UserPhotoPost
import com.prinono.fruitlabapp.model.userPosts.Post
import com.prinono.fruitlabapp.rxBus.RxBus
import com.prinono.fruitlabapp.rxBus.RxEvent
import com.prinono.fruitlabapp.utility.FeedPostUpdate
import com.prinono.fruitlabapp.utility.getToken
import com.prinono.fruitlabapp.utility.hideKeyboard
import com.prinono.fruitlabapp.utility.setError
import com.prinono.fruitlabapp.utility.replaceStyleSpans
import com.prinono.fruitlabapp.viewModel.UploadViewModel
import timber.log.Timber

class FactEditPageFragment : Fragment() {

    internal lateinit var binding: FragmentFactEditPageBinding
    /**
     * Created on first access, which is in onViewCreated, and scoped to this fragment.
     */
    internal val uploadViewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }
    /**
     * Read by the delete popup for the id to delete; while it is still null, the delete request is
     * sent with an empty id.
     */
    internal var userPhotoPost: UserPhotoPost? = null
    internal var postId: String? = null
    private var messageBoardId: String? = null
    /**
     * Chooses between the update and create requests in createNewPost; it becomes true only when
     * the arguments contain "uid".
     */
    private var isEditMode = false

    lateinit var playerSearchEditPostAdapter: PlayerSearchEditPostAdapter
    /**
     * Checked once in onDestroy; when true, updatedUserPost is published as an EDIT event.
     */
    internal var shouldNotifyPostEdited = false
    internal val updatedUserPost: Post by lazy { Post() }
    /**
     * Holds the position of the last '@' found by showSearchPage, or -1; getColoredUserName uses
     * its own local of the same name instead.
     */
    private var indexOfAT = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFactEditPageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "uid" argument is used as the message board id for loading, updating and deleting
        // the post. The update, delete and open observers are registered only in this branch, so
        // create mode never listens to them.
        if (arguments?.containsKey("uid") == true) {
            messageBoardId = requireArguments().getString("uid")
            isEditMode = true
            binding.imgOption.visibility = View.VISIBLE
            binding.txtSavePostEditPage.visibility = View.INVISIBLE
            uploadViewModel.openUserPhotoPostEdit(
                token = requireActivity().getToken().orEmpty(),
                messageBoardId = messageBoardId.orEmpty()
            )
            observeUpdateUserPostResponse()
            observeDeleteUserPostResponse()
            observeOpenPhotoEditPostResponse()
        } else {
            binding.txtSavePostEditPage.visibility = View.INVISIBLE
        }

        // Shows the raw length, newlines included, against 250; for example "hello" shows "5/250".
        // The limit is only displayed here and is never checked before sending.
        binding.edtPostDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val cleanMsg = editable.toString().replace("\n", " ")

                if (editable.toString().isEmpty()) {
                    binding.txtFactDescriptionCount.text = String.format("0/250")
                } else {
                    binding.txtFactDescriptionCount.text =
                        String.format(editable.toString().length.toString() + "/250")
                }
            }
        })

        // The adapter starts empty. The callback appends the chosen player's text and a space
        // after the existing text, which ends with the '@' that opened the search, then closes the
        // panel; a null text appends only the space.
        playerSearchEditPostAdapter =
            PlayerSearchEditPostAdapter(requireContext(), ArrayList()) { searchPlayer ->
                binding.edtPostDescription.text?.append(searchPlayer?.text ?: "")?.append(" ")
                hideSearchPlayer()
            }

        binding.rvPlayerSearch.adapter = playerSearchEditPostAdapter
        clickListener()

        observeCreateNewFactResponse()
        setEdtPostDescriptionListener()
        setEdtSearchListener()
        observeSearchPlayerResponse()
    }

    private fun clickListener() {
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Both save controls run the same validate-then-send path.
        binding.btnSavePostEdit.setOnClickListener {
            createNewPost()
        }

        binding.txtSavePostEditPage.setOnClickListener {
            createNewPost()
        }

        binding.imgOption.setOnClickListener {
            showDeletePopup(binding.imgOption)
        }

        binding.imgBtnBackSearch.setOnClickListener {
            hideSearchPlayer()
        }

        binding.clearSearch.setOnClickListener {
            binding.editSearch.setText("")
        }

        binding.txtCancelPostEditPageSearch.setOnClickListener {
            hideSearchPlayer()
        }
    }

    private fun hideSearchPlayer() {
        binding.clEditPostSearch.visibility = View.GONE
        binding.clPhotoEditPost.visibility = View.VISIBLE
        // Clearing the search box fires its watcher, which empties the result list and hides the
        // clear button.
        binding.editSearch.setText("")
        hideKeyboard()
    }

    private fun showDeletePopup(view: View) {
        val popup = PopupMenu(context, view)
        popup.inflate(R.menu.post_delete__menu)

        // Deletes using userPhotoPost's id rather than the "uid" argument; the listener returns
        // true for any item, so every click is consumed.
        popup.setOnMenuItemClickListener { item ->
            if (item?.itemId == R.id.deletePost) {
                uploadViewModel.deleteUserPhotoPost(
                    token = activity?.getToken().orEmpty(),
                    messageBoardId = userPhotoPost?.messageBoardId.orEmpty()
                )
            }
            true
        }
        popup.show()
    }

    private fun createNewPost() {
        // The server receives the literal strings "Yes" or "No", not a boolean.
        val allowCommenting = if (binding.checkBoxAllowCommenting.isChecked) "Yes" else "No"
        if (validate()) {
            // For example "a\nb" is sent as "a b"; the text is not trimmed, so leading and
            // trailing spaces are sent as typed.
            val factPostMsg = binding.edtPostDescription.text.toString().replace("\n", " ")

            if (!isEditMode) {
                Timber.d("factPostMsg $factPostMsg")
                uploadViewModel.createNewFactPost(
                    requireActivity().getToken().orEmpty(),
                    factPostMsg,
                    allowCommenting
                )
            }
            else {
                // Tags and status are always sent as empty strings when updating from
                // this screen.
                uploadViewModel.updateUserPost(
                    token = requireActivity().getToken().orEmpty(),
                    messageBoardId = messageBoardId.orEmpty(),
                    message = factPostMsg,
                    allowComment = allowCommenting,
                    tags = "",
                    status = ""
                )
            }
        }
    }

    /**
     * Blank is checked on trimmed text, so "   " fails with the error shown, and a valid entry
     * clears any earlier error.
     */
    private fun validate(): Boolean {
        var isValid = true
        val edtDescription = binding.edtPostDescription.text.toString().trim()
        if (edtDescription.isEmpty()) {
            isValid = false
            binding.edtPostDescription.setError(true, binding.txtErrorDescription, "Facts cannot be blank.")
        } else {
            isValid = true
            binding.edtPostDescription.setError(false, binding.txtErrorDescription, null)
        }
        return isValid
    }

    private fun observeUpdateUserPostResponse() {
        uploadViewModel.observeUpdateUserPostResponse().observe(
            viewLifecycleOwner,
            UpdateUserPostObserver(this)
        )
    }

    private fun observeDeleteUserPostResponse() {
        uploadViewModel.observeDeleteUserPostResponse().observe(
            viewLifecycleOwner,
            DeleteUserPostObserver(this)
        )
    }

    private fun observeCreateNewFactResponse() {
        uploadViewModel.observeCreateNewFactResponse().observe(
            viewLifecycleOwner, CreateNewFactResponseObserver(this)
        )
    }

    private fun observeOpenPhotoEditPostResponse() {
        uploadViewModel.observeOpenPhotoEditPostResponse().observe(
            viewLifecycleOwner, OpenPhotoEditPostResponseObserver(this)
        )
    }

    private fun setEdtPostDescriptionListener() {
        binding.edtPostDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // On every change the mention spans are rebuilt from scratch on a fresh
            // SpannableString, handed to replaceStyleSpans on the live text, and then the text is
            // checked for a trailing '@'.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val spannable = getColoredUserName(s.toString(), spannable = SpannableString(s.toString()))
                (s as? Spannable)?.replaceStyleSpans(spannable)

                showSearchPage(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setEdtSearchListener() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Each non-empty keystroke sends a new search request; an empty box clears the
                // list locally instead of searching.
                if (editable.isNotEmpty()) {
                    uploadViewModel.searchPlayer(requireActivity().getToken().orEmpty(), editable.toString())
                    binding.clearSearch.visibility = View.VISIBLE
                }
                else {
                    playerSearchEditPostAdapter.refreshAdapter(ArrayList())
                    binding.clearSearch.visibility = View.GONE
                }
            }
        })
    }

    internal fun showSearchPage(message: CharSequence) {
        // For example "hi @" has its last '@' at 3, which equals length minus 1, so the search
        // opens; "hi @jo" has its '@' at 3 but length 6, so it does not.
        indexOfAT = message.lastIndexOf('@')
        // Open the player search only when '@' was just typed at the end
        if (indexOfAT != -1 && indexOfAT == message.length - 1) {
            binding.clEditPostSearch.visibility = View.VISIBLE
            binding.clPhotoEditPost.visibility = View.GONE
            binding.editSearch.requestFocus()
        }
    }

    private fun observeSearchPlayerResponse() {
        uploadViewModel.observeSearchPlayerResponse().observe(viewLifecycleOwner) {
            when(it.status) {
                Status.Success -> {
                    // Results that arrive after the search box was emptied are dropped, so a late
                    // response cannot refill a cleared list; other statuses are ignored.
                    if (!binding.editSearch.text.isNullOrEmpty()) it.data?.players?.let { players ->
                        playerSearchEditPostAdapter.refreshAdapter(players)
                    }
                }
                else -> {}
            }
        }
    }

    internal fun getColoredUserName(cleanMsg: String, startIndex: Int = 0, spannable: SpannableString): SpannableString {
        val subStr: CharSequence = cleanMsg
        val indexOfAT = subStr.indexOf('@', startIndex)

        var indexOfSpace = subStr.indexOf(' ', indexOfAT)
        if (indexOfAT != -1) {
            try {
                // A mention with no following space runs to the end of the text, and the recursion
                // stops there because the length is no longer greater than the end.
                if (indexOfSpace == -1) {
                    indexOfSpace = cleanMsg.length
                }

                spannable.setSpan(StyleSpan(Typeface.BOLD), indexOfAT, indexOfSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.yellow
                            )
                        ), indexOfAT, indexOfSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                // Continue with any further mentions after this one
                if (cleanMsg.length > indexOfSpace) {
                    // Restarting at the space means the same '@' is never matched twice, so the
                    // recursion always moves forward.
                    getColoredUserName(cleanMsg, indexOfSpace, spannable)
                }
            } catch (ex: Exception) {
                // Any span failure is logged, and the spans already set are still returned.
                Timber.e(ex)
            }
        }
        return spannable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the event is published at most once per
        // fragment instance.
        if (shouldNotifyPostEdited) {
            RxBus.publish(RxEvent.EventPostUpdate(updatedUserPost, FeedPostUpdate.EDIT))
        }
    }
}
