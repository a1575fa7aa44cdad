/*
 * Binds the rv_my_facts_post_item layout, whose root is a CardView, to a Barrier, a Group and
 * eight TextViews. inflate passes the inflated root to bind. bind looks up each id under the root
 * and throws a NullPointerException naming the first id it does not find. cardMyPost is not
 * searched for like the other views: it is the root itself, so cardMyPost and getRoot return the
 * same CardView.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class RvMyFactsPostItemBinding implements ViewBinding {
  /**
   * Same object as cardMyPost; both refer to the inflated root CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardMyPost;

  /**
   * A ConstraintLayout Group; setting its visibility applies to the views it references, and those
   * references are set in the layout.
   */
  @NonNull
  public final Group groupOriginalPost;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCommentsValue;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusValue;

  @NonNull
  public final TextView txtUploaded;

  @NonNull
  public final TextView txtUploadedValue;

  /**
   * bind passes the root for both rootView and cardMyPost, so the two fields always hold the same
   * instance.
   */
  private RvMyFactsPostItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull CardView cardMyPost, @NonNull Group groupOriginalPost, @NonNull TextView txtComments,
      @NonNull TextView txtCommentsValue, @NonNull TextView txtEdit, @NonNull TextView txtMessage,
      @NonNull TextView txtStatus, @NonNull TextView txtStatusValue, @NonNull TextView txtUploaded,
      @NonNull TextView txtUploadedValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardMyPost = cardMyPost;
    this.groupOriginalPost = groupOriginalPost;
    this.txtComments = txtComments;
    this.txtCommentsValue = txtCommentsValue;
    this.txtEdit = txtEdit;
    this.txtMessage = txtMessage;
    this.txtStatus = txtStatus;
    this.txtStatusValue = txtStatusValue;
    this.txtUploaded = txtUploaded;
    this.txtUploadedValue = txtUploadedValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMyFactsPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMyFactsPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.rv_my_facts_post_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static RvMyFactsPostItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below, with id left on the view that was missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is cast, so it must be a CardView, or a
      // ClassCastException is thrown before any later view is checked.
      CardView cardMyPost = (CardView) rootView;

      id = R.id.groupOriginalPost;
      Group groupOriginalPost = rootView.findViewById(R.id.groupOriginalPost);
      if (groupOriginalPost == null) {
        break missingId;
      }

      id = R.id.txtComments;
      TextView txtComments = rootView.findViewById(R.id.txtComments);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtCommentsValue;
      TextView txtCommentsValue = rootView.findViewById(R.id.txtCommentsValue);
      if (txtCommentsValue == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = rootView.findViewById(R.id.txtEdit);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(R.id.txtStatus);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusValue;
      TextView txtStatusValue = rootView.findViewById(R.id.txtStatusValue);
      if (txtStatusValue == null) {
        break missingId;
      }

      id = R.id.txtUploaded;
      TextView txtUploaded = rootView.findViewById(R.id.txtUploaded);
      if (txtUploaded == null) {
        break missingId;
      }

      id = R.id.txtUploadedValue;
      TextView txtUploadedValue = rootView.findViewById(R.id.txtUploadedValue);
      if (txtUploadedValue == null) {
        break missingId;
      }

      // (CardView) rootView repeats the cast made for cardMyPost, so the first two view arguments
      // are the same object.
      return new RvMyFactsPostItemBinding((CardView) rootView, barrier, cardMyPost,
          groupOriginalPost, txtComments, txtCommentsValue, txtEdit, txtMessage, txtStatus,
          txtStatusValue, txtUploaded, txtUploadedValue);
    }
    // Example: with barrier and groupOriginalPost found but txtComments absent, id was last set to
    // R.id.txtComments, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
