/*
 * Binds the R.layout.fragment_setting layout to 34 typed, final view fields: containers, a
 * divider, a ConstraintLayout Group, a back button, nine Switches and twenty TextViews. Control
 * runs one way: an inflate overload creates the tree, bind resolves every id under its root in a
 * fixed order, and the private constructor stores the results. A binding exists only when every
 * lookup succeeded; otherwise bind throws and names the first id it failed to find. The object
 * keeps no state beyond these references, so each bind call yields a new binding, and two bindings
 * made from the same root point at the same views.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyNotification;

  /**
   * Typed as plain View, so the layout element with this id may be of any view class and the
   * lookup in bind cannot fail on type.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views it
   * references; here it is looked up and stored like any other view.
   */
  @NonNull
  public final Group groupPreferencesSettings;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * The nine Switch fields use android.widget.Switch, so each matching layout element must be that
   * class or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchArcade;

  @NonNull
  public final Switch switchGainingFollower;

  @NonNull
  public final Switch switchJuiceSound;

  @NonNull
  public final Switch switchLikeOnPost;

  @NonNull
  public final Switch switchNewPostUploaded;

  @NonNull
  public final Switch switchNotifications;

  @NonNull
  public final Switch switchReceivingComment;

  @NonNull
  public final Switch switchReceivingDonation;

  @NonNull
  public final Switch switchUpdatesFromPrinono;

  @NonNull
  public final TextView txtArcade;

  @NonNull
  public final TextView txtArcadeTips;

  /**
   * Spelled exactly as the R.id.txtCommtent lookup in bind, so the layout element must carry that
   * same id.
   */
  @NonNull
  public final TextView txtCommtent;

  @NonNull
  public final TextView txtGainingFollower;

  @NonNull
  public final TextView txtGainingFollowerTips;

  @NonNull
  public final TextView txtJuiceSound;

  @NonNull
  public final TextView txtJuiceSoundTips;

  @NonNull
  public final TextView txtLikeOnPost;

  @NonNull
  public final TextView txtLikeOnPostTips;

  @NonNull
  public final TextView txtNewPostUploaded;

  @NonNull
  public final TextView txtNewPostUploadedTips;

  /**
   * A different id from txtNotifications below; both are looked up separately and both must exist.
   */
  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtNotificationTips;

  @NonNull
  public final TextView txtNotifications;

  @NonNull
  public final TextView txtReceivingComment;

  @NonNull
  public final TextView txtReceivingCommentTips;

  @NonNull
  public final TextView txtReceivingDonation;

  @NonNull
  public final TextView txtReceivingDonationTips;

  @NonNull
  public final TextView txtUpdatesFromPrinono;

  @NonNull
  public final TextView txtUpdatesFromPrinonoTips;

  /**
   * Takes 35 views in the same order bind finds them; because many parameters share a type,
   * swapping two of them in the call would still compile, so the argument list in bind must keep
   * this order.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyNotification, @NonNull View divider,
      @NonNull Group groupPreferencesSettings, @NonNull ConstraintLayout header,
      @NonNull ImageButton imgBtnBack, @NonNull Switch switchArcade,
      @NonNull Switch switchGainingFollower, @NonNull Switch switchJuiceSound,
      @NonNull Switch switchLikeOnPost, @NonNull Switch switchNewPostUploaded,
      @NonNull Switch switchNotifications, @NonNull Switch switchReceivingComment,
      @NonNull Switch switchReceivingDonation, @NonNull Switch switchUpdatesFromPrinono,
      @NonNull TextView txtArcade, @NonNull TextView txtArcadeTips, @NonNull TextView txtCommtent,
      @NonNull TextView txtGainingFollower, @NonNull TextView txtGainingFollowerTips,
      @NonNull TextView txtJuiceSound, @NonNull TextView txtJuiceSoundTips,
      @NonNull TextView txtLikeOnPost, @NonNull TextView txtLikeOnPostTips,
      @NonNull TextView txtNewPostUploaded, @NonNull TextView txtNewPostUploadedTips,
      @NonNull TextView txtNotification, @NonNull TextView txtNotificationTips,
      @NonNull TextView txtNotifications, @NonNull TextView txtReceivingComment,
      @NonNull TextView txtReceivingCommentTips, @NonNull TextView txtReceivingDonation,
      @NonNull TextView txtReceivingDonationTips, @NonNull TextView txtUpdatesFromPrinono,
      @NonNull TextView txtUpdatesFromPrinonoTips) {
    this.rootView = rootView;
    this.clEmptyNotification = clEmptyNotification;
    this.divider = divider;
    this.groupPreferencesSettings = groupPreferencesSettings;
    this.header = header;
    this.imgBtnBack = imgBtnBack;
    this.switchArcade = switchArcade;
    this.switchGainingFollower = switchGainingFollower;
    this.switchJuiceSound = switchJuiceSound;
    this.switchLikeOnPost = switchLikeOnPost;
    this.switchNewPostUploaded = switchNewPostUploaded;
    this.switchNotifications = switchNotifications;
    this.switchReceivingComment = switchReceivingComment;
    this.switchReceivingDonation = switchReceivingDonation;
    this.switchUpdatesFromPrinono = switchUpdatesFromPrinono;
    this.txtArcade = txtArcade;
    this.txtArcadeTips = txtArcadeTips;
    this.txtCommtent = txtCommtent;
    this.txtGainingFollower = txtGainingFollower;
    this.txtGainingFollowerTips = txtGainingFollowerTips;
    this.txtJuiceSound = txtJuiceSound;
    this.txtJuiceSoundTips = txtJuiceSoundTips;
    this.txtLikeOnPost = txtLikeOnPost;
    this.txtLikeOnPostTips = txtLikeOnPostTips;
    this.txtNewPostUploaded = txtNewPostUploaded;
    this.txtNewPostUploadedTips = txtNewPostUploadedTips;
    this.txtNotification = txtNotification;
    this.txtNotificationTips = txtNotificationTips;
    this.txtNotifications = txtNotifications;
    this.txtReceivingComment = txtReceivingComment;
    this.txtReceivingCommentTips = txtReceivingCommentTips;
    this.txtReceivingDonation = txtReceivingDonation;
    this.txtReceivingDonationTips = txtReceivingDonationTips;
    this.txtUpdatesFromPrinono = txtUpdatesFromPrinono;
    this.txtUpdatesFromPrinonoTips = txtUpdatesFromPrinonoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which for the inflate overloads is the root they inflated.
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent type to turn the root element's layout
    // attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root get layout parameters from parent
    // while leaving it detached.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching here rather than through the inflater keeps root as the view handed to bind;
    // inflating with attachToRoot true would return parent instead, and bind would then search
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate; findViewById checks
   * rootView itself and then its descendants, and returns the first match if an id occurs twice.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing id is
      // reported per call: if both divider and txtArcade are absent, the exception names divider,
      // and txtArcade is reported only once divider is present.
      id = R.id.clEmptyNotification;
      ConstraintLayout clEmptyNotification = rootView.findViewById(id);
      if (clEmptyNotification == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupPreferencesSettings;
      // If the id exists but belongs to a view of another class, the assignment to Group throws
      // ClassCastException instead of reaching the missing-id message.
      Group groupPreferencesSettings = rootView.findViewById(id);
      if (groupPreferencesSettings == null) {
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

      // Nine Switch lookups follow, one for each Switch field, and each ends in the same break on
      // null.
      id = R.id.switchArcade;
      Switch switchArcade = rootView.findViewById(id);
      if (switchArcade == null) {
        break missingId;
      }

      id = R.id.switchGainingFollower;
      Switch switchGainingFollower = rootView.findViewById(id);
      if (switchGainingFollower == null) {
        break missingId;
      }

      id = R.id.switchJuiceSound;
      Switch switchJuiceSound = rootView.findViewById(id);
      if (switchJuiceSound == null) {
        break missingId;
      }

      id = R.id.switchLikeOnPost;
      Switch switchLikeOnPost = rootView.findViewById(id);
      if (switchLikeOnPost == null) {
        break missingId;
      }

      id = R.id.switchNewPostUploaded;
      Switch switchNewPostUploaded = rootView.findViewById(id);
      if (switchNewPostUploaded == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      Switch switchNotifications = rootView.findViewById(id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switchReceivingComment;
      Switch switchReceivingComment = rootView.findViewById(id);
      if (switchReceivingComment == null) {
        break missingId;
      }

      id = R.id.switchReceivingDonation;
      Switch switchReceivingDonation = rootView.findViewById(id);
      if (switchReceivingDonation == null) {
        break missingId;
      }

      id = R.id.switchUpdatesFromPrinono;
      Switch switchUpdatesFromPrinono = rootView.findViewById(id);
      if (switchUpdatesFromPrinono == null) {
        break missingId;
      }

      // Twenty TextView lookups follow; most labels have a matching Tips id, and both ids of each
      // pair must be present.
      id = R.id.txtArcade;
      TextView txtArcade = rootView.findViewById(id);
      if (txtArcade == null) {
        break missingId;
      }

      id = R.id.txtArcadeTips;
      TextView txtArcadeTips = rootView.findViewById(id);
      if (txtArcadeTips == null) {
        break missingId;
      }

      id = R.id.txtCommtent;
      TextView txtCommtent = rootView.findViewById(id);
      if (txtCommtent == null) {
        break missingId;
      }

      id = R.id.txtGainingFollower;
      TextView txtGainingFollower = rootView.findViewById(id);
      if (txtGainingFollower == null) {
        break missingId;
      }

      id = R.id.txtGainingFollowerTips;
      TextView txtGainingFollowerTips = rootView.findViewById(id);
      if (txtGainingFollowerTips == null) {
        break missingId;
      }

      id = R.id.txtJuiceSound;
      TextView txtJuiceSound = rootView.findViewById(id);
      if (txtJuiceSound == null) {
        break missingId;
      }

      id = R.id.txtJuiceSoundTips;
      TextView txtJuiceSoundTips = rootView.findViewById(id);
      if (txtJuiceSoundTips == null) {
        break missingId;
      }

      id = R.id.txtLikeOnPost;
      TextView txtLikeOnPost = rootView.findViewById(id);
      if (txtLikeOnPost == null) {
        break missingId;
      }

      id = R.id.txtLikeOnPostTips;
      TextView txtLikeOnPostTips = rootView.findViewById(id);
      if (txtLikeOnPostTips == null) {
        break missingId;
      }

      id = R.id.txtNewPostUploaded;
      TextView txtNewPostUploaded = rootView.findViewById(id);
      if (txtNewPostUploaded == null) {
        break missingId;
      }

      id = R.id.txtNewPostUploadedTips;
      TextView txtNewPostUploadedTips = rootView.findViewById(id);
      if (txtNewPostUploadedTips == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      TextView txtNotification = rootView.findViewById(id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtNotificationTips;
      TextView txtNotificationTips = rootView.findViewById(id);
      if (txtNotificationTips == null) {
        break missingId;
      }

      // This id differs from the txtNotification one found just above, so a layout that holds only
      // one of the two stops at whichever lookup comes first to fail.
      id = R.id.txtNotifications;
      TextView txtNotifications = rootView.findViewById(id);
      if (txtNotifications == null) {
        break missingId;
      }

      id = R.id.txtReceivingComment;
      TextView txtReceivingComment = rootView.findViewById(id);
      if (txtReceivingComment == null) {
        break missingId;
      }

      id = R.id.txtReceivingCommentTips;
      TextView txtReceivingCommentTips = rootView.findViewById(id);
      if (txtReceivingCommentTips == null) {
        break missingId;
      }

      id = R.id.txtReceivingDonation;
      TextView txtReceivingDonation = rootView.findViewById(id);
      if (txtReceivingDonation == null) {
        break missingId;
      }

      id = R.id.txtReceivingDonationTips;
      TextView txtReceivingDonationTips = rootView.findViewById(id);
      if (txtReceivingDonationTips == null) {
        break missingId;
      }

      id = R.id.txtUpdatesFromPrinono;
      TextView txtUpdatesFromPrinono = rootView.findViewById(id);
      if (txtUpdatesFromPrinono == null) {
        break missingId;
      }

      id = R.id.txtUpdatesFromPrinonoTips;
      TextView txtUpdatesFromPrinonoTips = rootView.findViewById(id);
      if (txtUpdatesFromPrinonoTips == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null; the cast then needs rootView itself to
      // be a ConstraintLayout, or ClassCastException is thrown instead of the NullPointerException
      // below.
      return new FragmentSettingBinding((ConstraintLayout) rootView, clEmptyNotification, divider,
          groupPreferencesSettings, header, imgBtnBack, switchArcade, switchGainingFollower,
          switchJuiceSound, switchLikeOnPost, switchNewPostUploaded, switchNotifications,
          switchReceivingComment, switchReceivingDonation, switchUpdatesFromPrinono, txtArcade,
          txtArcadeTips, txtCommtent, txtGainingFollower, txtGainingFollowerTips, txtJuiceSound,
          txtJuiceSoundTips, txtLikeOnPost, txtLikeOnPostTips, txtNewPostUploaded,
          txtNewPostUploadedTips, txtNotification, txtNotificationTips, txtNotifications,
          txtReceivingComment, txtReceivingCommentTips, txtReceivingDonation,
          txtReceivingDonationTips, txtUpdatesFromPrinono, txtUpdatesFromPrinonoTips);
    }
    // Gives the full resource name, for example "com.prinono.fruitlabapp:id/txtCommtent", so the
    // message names the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to catch a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
