/*
 * Wraps an inflated chat-screen view tree so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers get an instance from inflate, which inflates the layout
 * resource and passes its root to bind, or they call bind directly on a root they already hold.
 * bind resolves the required ids under that root in a fixed order. It returns a populated binding
 * when every lookup succeeds and throws NullPointerException naming the first absent id otherwise.
 * The fields are set once in the private constructor, and getRoot exposes the same root the fields
 * were resolved from.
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

public final class FragmentChatScreenBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it, and bind casts it to ConstraintLayout before
   * construction, so a root of any other class never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a view found under the root by the id of the same name, except
   * clChatFragment; none is null once construction has succeeded.
   */
  @NonNull
  public final LinearLayout blockedUserLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnImageUpload;

  @NonNull
  public final ImageView btnSendMsg;

  @NonNull
  public final Button btnUnblockUser;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView and as getRoot().
   */
  @NonNull
  public final ConstraintLayout clChatFragment;

  @NonNull
  public final ConstraintLayout clLatest;

  @NonNull
  public final ConstraintLayout clSendMsg;

  @NonNull
  public final ConstraintLayout editMessageLayout;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgEditClose;

  @NonNull
  public final ImageView imgStickers;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final RecyclerView rvGIFs;

  @NonNull
  public final RecyclerView rvGrpMember;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public final RecyclerView rvStickersCategories;

  @NonNull
  public final View sendMSGBg;

  @NonNull
  public final TextView tvMessageLayoutSubtitle;

  @NonNull
  public final TextView tvMessageLayoutTitle;

  @NonNull
  public final TextView txtBlockedUserName;

  @NonNull
  public final TextView txtLatest;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTyping;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every looked-up
   * argument; the constructor stores the references without checks of its own.
   */
  private FragmentChatScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blockedUserLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView btnImageUpload, @NonNull ImageView btnSendMsg,
      @NonNull Button btnUnblockUser, @NonNull ConstraintLayout clChatFragment,
      @NonNull ConstraintLayout clLatest, @NonNull ConstraintLayout clSendMsg,
      @NonNull ConstraintLayout editMessageLayout, @NonNull EditText editMsg,
      @NonNull ConstraintLayout header, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView imgEditClose, @NonNull ImageView imgStickers,
      @NonNull LinearLayout llStickers, @NonNull RecyclerView rvGIFs,
      @NonNull RecyclerView rvGrpMember, @NonNull RecyclerView rvMessageList,
      @NonNull RecyclerView rvStickers, @NonNull RecyclerView rvStickersCategories,
      @NonNull View sendMSGBg, @NonNull TextView tvMessageLayoutSubtitle,
      @NonNull TextView tvMessageLayoutTitle, @NonNull TextView txtBlockedUserName,
      @NonNull TextView txtLatest, @NonNull TextView txtStatus, @NonNull TextView txtTyping,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.blockedUserLayout = blockedUserLayout;
    this.bottomLayout = bottomLayout;
    this.btnImageUpload = btnImageUpload;
    this.btnSendMsg = btnSendMsg;
    this.btnUnblockUser = btnUnblockUser;
    this.clChatFragment = clChatFragment;
    this.clLatest = clLatest;
    this.clSendMsg = clSendMsg;
    this.editMessageLayout = editMessageLayout;
    this.editMsg = editMsg;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.imgEditClose = imgEditClose;
    this.imgStickers = imgStickers;
    this.llStickers = llStickers;
    this.rvGIFs = rvGIFs;
    this.rvGrpMember = rvGrpMember;
    this.rvMessageList = rvMessageList;
    this.rvStickers = rvStickers;
    this.rvStickersCategories = rvStickersCategories;
    this.sendMSGBg = sendMSGBg;
    this.tvMessageLayoutSubtitle = tvMessageLayoutSubtitle;
    this.tvMessageLayoutTitle = tvMessageLayoutTitle;
    this.txtBlockedUserName = txtBlockedUserName;
    this.txtLatest = txtLatest;
    this.txtStatus = txtStatus;
    this.txtTyping = txtTyping;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the root resolved in bind, which for this binding is also the object held in
   * clChatFragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout parameters and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the chat layout and binds it; parent may be null only when attachToParent is false,
   * because otherwise parent.addView is called on null.
   */
  @NonNull
  public static FragmentChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because with true the inflater returns the
    // parent rather than the new root, and bind would then receive the parent; the parent still
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_chat_screen, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a tree missing a required view is already added to
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are absent the exception names the
   * earliest. For example, with both blockedUserLayout and txtUserName missing, the first check
   * breaks out and the message names blockedUserLayout.
   */
  @NonNull
  public static FragmentChatScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.blockedUserLayout;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; a view with the right id but a different class fails with ClassCastException
      // instead of the missing-view message.
      LinearLayout blockedUserLayout = rootView.findViewById(id);
      if (blockedUserLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnImageUpload;
      ImageView btnImageUpload = rootView.findViewById(id);
      if (btnImageUpload == null) {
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

      // The root itself fills this field with no id check; a root that is not a ConstraintLayout
      // fails here with ClassCastException, but only after the five earlier lookups have
      // succeeded.
      ConstraintLayout clChatFragment = (ConstraintLayout) rootView;

      id = R.id.clLatest;
      ConstraintLayout clLatest = rootView.findViewById(id);
      if (clLatest == null) {
        break missingId;
      }

      id = R.id.clSendMsg;
      ConstraintLayout clSendMsg = rootView.findViewById(id);
      if (clSendMsg == null) {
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

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgEditClose;
      ImageView imgEditClose = rootView.findViewById(id);
      if (imgEditClose == null) {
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

      id = R.id.rvGIFs;
      RecyclerView rvGIFs = rootView.findViewById(id);
      if (rvGIFs == null) {
        break missingId;
      }

      id = R.id.rvGrpMember;
      RecyclerView rvGrpMember = rootView.findViewById(id);
      if (rvGrpMember == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = rootView.findViewById(id);
      if (rvMessageList == null) {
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

      id = R.id.txtLatest;
      TextView txtLatest = rootView.findViewById(id);
      if (txtLatest == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTyping;
      TextView txtTyping = rootView.findViewById(id);
      if (txtTyping == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for the rootView
      // field, so rootView and clChatFragment end up as one object.
      return new FragmentChatScreenBinding((ConstraintLayout) rootView, blockedUserLayout,
          bottomLayout, btnImageUpload, btnSendMsg, btnUnblockUser, clChatFragment, clLatest,
          clSendMsg, editMessageLayout, editMsg, header, imgBtnBack, imgEditClose, imgStickers,
          llStickers, rvGIFs, rvGrpMember, rvMessageList, rvStickers, rvStickersCategories,
          sendMSGBg, tvMessageLayoutSubtitle, tvMessageLayoutTitle, txtBlockedUserName, txtLatest,
          txtStatus, txtTyping, txtUserName);
    }
    // getResourceName turns the integer id into its full name, e.g.
    // "com.prinono.fruitlabapp:id/editMsg" when editMsg is absent, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that catches that type also catches
    // a missing view; id always holds the value set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
