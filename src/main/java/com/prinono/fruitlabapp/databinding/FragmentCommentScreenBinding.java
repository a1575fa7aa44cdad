/*
 * Wraps an inflated comment-screen view tree in an object whose final fields give typed access to
 * its views. inflate turns the layout resource into a view tree and passes the root to bind; bind
 * can also be called on a root obtained elsewhere. bind looks up the required ids under the root
 * one after another and stops at the first one that is absent, turning its id into a resource name
 * for a NullPointerException. When none is absent, it passes the found views to the private
 * constructor, which stores them. The root is kept both as the private rootView field and as the
 * public swipeRefresh field.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentCommentScreenBinding implements ViewBinding {
  /**
   * The root handed to bind, already cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field except swipeRefresh is the view under the root whose id has the same name;
   * after construction none of them is null.
   */
  @NonNull
  public final LinearLayout blockedUserLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnSendMsg;

  @NonNull
  public final Button btnUnblockUser;

  @NonNull
  public final ConstraintLayout clComments;

  @NonNull
  public final ConstraintLayout clCommentsSearch;

  @NonNull
  public final ConstraintLayout clSendMsg;

  @NonNull
  public final ImageView clearPlayerSearch;

  @NonNull
  public final ConstraintLayout editMessageLayout;

  /**
   * editMsg and editSearch are both EditText and are told apart only by their ids, so swapping the
   * ids in the layout would swap what these two fields refer to without any error.
   */
  @NonNull
  public final EditText editMsg;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerCommentsSearch;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnBackSearch;

  @NonNull
  public final ImageView imgEditClose;

  @NonNull
  public final ImageView imgReplyClose;

  @NonNull
  public final ImageView imgStickers;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final ConstraintLayout replyCommentToLayout;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvGIFs;

  @NonNull
  public final RecyclerView rvPlayerSearch;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public final RecyclerView rvStickersCategories;

  @NonNull
  public final View sendMSGBg;

  /**
   * Despite its name, this field is filled with the root view itself rather than a looked-up
   * child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout swipeRefresh;

  @NonNull
  public final TextView tvMessageLayoutSubtitle;

  @NonNull
  public final TextView tvMessageLayoutTitle;

  @NonNull
  public final TextView txtBlockedUserName;

  @NonNull
  public final TextView txtCancelPostEditPageSearch;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCommentsCount;

  @NonNull
  public final TextView txtPostTitle;

  @NonNull
  public final TextView txtReplyToName;

  @NonNull
  public final TextView txtTyping;

  /**
   * Only bind calls this private constructor, after checking every looked-up argument for null, so
   * the assignments below store references without checking them again.
   */
  private FragmentCommentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockedUserLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView btnSendMsg, @NonNull Button btnUnblockUser,
      @NonNull ConstraintLayout clComments, @NonNull ConstraintLayout clCommentsSearch,
      @NonNull ConstraintLayout clSendMsg, @NonNull ImageView clearPlayerSearch,
      @NonNull ConstraintLayout editMessageLayout, @NonNull EditText editMsg,
      @NonNull EditText editSearch, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout headerCommentsSearch, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnBackSearch, @NonNull ImageView imgEditClose,
      @NonNull ImageView imgReplyClose, @NonNull ImageView imgStickers,
      @NonNull LinearLayout llStickers, @NonNull ConstraintLayout replyCommentToLayout,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvGIFs,
      @NonNull RecyclerView rvPlayerSearch, @NonNull RecyclerView rvStickers,
      @NonNull RecyclerView rvStickersCategories, @NonNull View sendMSGBg,
      @NonNull ConstraintLayout swipeRefresh, @NonNull TextView tvMessageLayoutSubtitle,
      @NonNull TextView tvMessageLayoutTitle, @NonNull TextView txtBlockedUserName,
      @NonNull TextView txtCancelPostEditPageSearch, @NonNull TextView txtComment,
      @NonNull TextView txtCommentsCount, @NonNull TextView txtPostTitle,
      @NonNull TextView txtReplyToName, @NonNull TextView txtTyping) {
    this.rootView = rootView;
    this.blockedUserLayout = blockedUserLayout;
    this.bottomLayout = bottomLayout;
    this.btnSendMsg = btnSendMsg;
    this.btnUnblockUser = btnUnblockUser;
    this.clComments = clComments;
    this.clCommentsSearch = clCommentsSearch;
    this.clSendMsg = clSendMsg;
    this.clearPlayerSearch = clearPlayerSearch;
    this.editMessageLayout = editMessageLayout;
    this.editMsg = editMsg;
    this.editSearch = editSearch;
    this.header = header;
    this.headerCommentsSearch = headerCommentsSearch;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnBackSearch = imgBtnBackSearch;
    this.imgEditClose = imgEditClose;
    this.imgReplyClose = imgReplyClose;
    this.imgStickers = imgStickers;
    this.llStickers = llStickers;
    this.replyCommentToLayout = replyCommentToLayout;
    this.rvComments = rvComments;
    this.rvGIFs = rvGIFs;
    this.rvPlayerSearch = rvPlayerSearch;
    this.rvStickers = rvStickers;
    this.rvStickersCategories = rvStickersCategories;
    this.sendMSGBg = sendMSGBg;
    this.swipeRefresh = swipeRefresh;
    this.tvMessageLayoutSubtitle = tvMessageLayoutSubtitle;
    this.tvMessageLayoutTitle = tvMessageLayoutTitle;
    this.txtBlockedUserName = txtBlockedUserName;
    this.txtCancelPostEditPageSearch = txtCancelPostEditPageSearch;
    this.txtComment = txtComment;
    this.txtCommentsCount = txtCommentsCount;
    this.txtPostTitle = txtPostTitle;
    this.txtReplyToName = txtReplyToName;
    this.txtTyping = txtTyping;
  }

  /**
   * Returns the root stored at construction, the same object as swipeRefresh.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the returned root has no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCommentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentCommentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root instead of the parent, which bind
    // needs; passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_comment_screen, parent, false);
    if (attachToParent) {
      // The root is added before binding, so if bind then throws for a missing view, the parent
      // keeps the half-usable tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only views that are present and of the declared class pass; absence breaks out of the block,
   * while a wrong class throws ClassCastException at the assignment. When several ids are missing,
   * the earliest in this sequence is the one reported, e.g. missing clComments and txtTyping gives
   * a message about clComments.
   */
  @NonNull
  public static FragmentCommentScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.blockedUserLayout;
      // findViewById looks through rootView and the views beneath it, giving null when no view has
      // the id; the check below turns that null into a break carrying this id.
      LinearLayout blockedUserLayout = rootView.findViewById(id);
      if (blockedUserLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      ImageView btnSendMsg = rootView.findViewById(id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.btnUnblockUser;
      Button btnUnblockUser = rootView.findViewById(id);
      if (btnUnblockUser == null) {
        break missingId;
      }

      id = R.id.clComments;
      ConstraintLayout clComments = rootView.findViewById(id);
      if (clComments == null) {
        break missingId;
      }

      id = R.id.clCommentsSearch;
      ConstraintLayout clCommentsSearch = rootView.findViewById(id);
      if (clCommentsSearch == null) {
        break missingId;
      }

      id = R.id.clSendMsg;
      ConstraintLayout clSendMsg = rootView.findViewById(id);
      if (clSendMsg == null) {
        break missingId;
      }

      id = R.id.clearPlayerSearch;
      ImageView clearPlayerSearch = rootView.findViewById(id);
      if (clearPlayerSearch == null) {
        break missingId;
      }

      id = R.id.editMessageLayout;
      ConstraintLayout editMessageLayout = rootView.findViewById(id);
      if (editMessageLayout == null) {
        break missingId;
      }

      id = R.id.editMsg;
      EditText editMsg = rootView.findViewById(id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerCommentsSearch;
      ConstraintLayout headerCommentsSearch = rootView.findViewById(id);
      if (headerCommentsSearch == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtnBackSearch;
      ImageButton imgBtnBackSearch = rootView.findViewById(id);
      if (imgBtnBackSearch == null) {
        break missingId;
      }

      id = R.id.imgEditClose;
      ImageView imgEditClose = rootView.findViewById(id);
      if (imgEditClose == null) {
        break missingId;
      }

      id = R.id.imgReplyClose;
      ImageView imgReplyClose = rootView.findViewById(id);
      if (imgReplyClose == null) {
        break missingId;
      }

      id = R.id.imgStickers;
      ImageView imgStickers = rootView.findViewById(id);
      if (imgStickers == null) {
        break missingId;
      }

      id = R.id.llStickers;
      LinearLayout llStickers = rootView.findViewById(id);
      if (llStickers == null) {
        break missingId;
      }

      id = R.id.replyCommentToLayout;
      ConstraintLayout replyCommentToLayout = rootView.findViewById(id);
      if (replyCommentToLayout == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rvGIFs;
      RecyclerView rvGIFs = rootView.findViewById(id);
      if (rvGIFs == null) {
        break missingId;
      }

      id = R.id.rvPlayerSearch;
      RecyclerView rvPlayerSearch = rootView.findViewById(id);
      if (rvPlayerSearch == null) {
        break missingId;
      }

      id = R.id.rvStickers;
      RecyclerView rvStickers = rootView.findViewById(id);
      if (rvStickers == null) {
        break missingId;
      }

      id = R.id.rvStickersCategories;
      RecyclerView rvStickersCategories = rootView.findViewById(id);
      if (rvStickersCategories == null) {
        break missingId;
      }

      id = R.id.sendMSGBg;
      View sendMSGBg = rootView.findViewById(id);
      if (sendMSGBg == null) {
        break missingId;
      }

      // The cast sits between the sendMSGBg and tvMessageLayoutSubtitle lookups, so its outcome
      // depends on order. A root that is not a ConstraintLayout throws ClassCastException only if
      // every lookup above succeeded. If any of them failed first, the missing-view exception is
      // thrown instead.
      ConstraintLayout swipeRefresh = (ConstraintLayout) rootView;

      // Lookups resume here, and each failure still reports its own id, because id is reassigned
      // before each findViewById call.
      id = R.id.tvMessageLayoutSubtitle;
      TextView tvMessageLayoutSubtitle = rootView.findViewById(id);
      if (tvMessageLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMessageLayoutTitle;
      TextView tvMessageLayoutTitle = rootView.findViewById(id);
      if (tvMessageLayoutTitle == null) {
        break missingId;
      }

      id = R.id.txtBlockedUserName;
      TextView txtBlockedUserName = rootView.findViewById(id);
      if (txtBlockedUserName == null) {
        break missingId;
      }

      id = R.id.txtCancelPostEditPageSearch;
      TextView txtCancelPostEditPageSearch = rootView.findViewById(id);
      if (txtCancelPostEditPageSearch == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtCommentsCount;
      TextView txtCommentsCount = rootView.findViewById(id);
      if (txtCommentsCount == null) {
        break missingId;
      }

      id = R.id.txtPostTitle;
      TextView txtPostTitle = rootView.findViewById(id);
      if (txtPostTitle == null) {
        break missingId;
      }

      id = R.id.txtReplyToName;
      TextView txtReplyToName = rootView.findViewById(id);
      if (txtReplyToName == null) {
        break missingId;
      }

      id = R.id.txtTyping;
      TextView txtTyping = rootView.findViewById(id);
      if (txtTyping == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the root is cast a second time for rootView, so
      // rootView and swipeRefresh refer to the same object.
      return new FragmentCommentScreenBinding((ConstraintLayout) rootView, blockedUserLayout,
          bottomLayout, btnSendMsg, btnUnblockUser, clComments, clCommentsSearch, clSendMsg,
          clearPlayerSearch, editMessageLayout, editMsg, editSearch, header, headerCommentsSearch,
          imgBtnBack, imgBtnBackSearch, imgEditClose, imgReplyClose, imgStickers, llStickers,
          replyCommentToLayout, rvComments, rvGIFs, rvPlayerSearch, rvStickers,
          rvStickersCategories, sendMSGBg, swipeRefresh, tvMessageLayoutSubtitle,
          tvMessageLayoutTitle, txtBlockedUserName, txtCancelPostEditPageSearch, txtComment,
          txtCommentsCount, txtPostTitle, txtReplyToName, txtTyping);
    }
    // The integer id is turned into its full resource name for the message. For example, a layout
    // without txtReplyToName yields "Missing required view with ID:
    // com.prinono.fruitlabapp:id/txtReplyToName".
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is set just before each lookup, the name placed in the message is that of the
    // lookup that failed and not of any earlier view that was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
