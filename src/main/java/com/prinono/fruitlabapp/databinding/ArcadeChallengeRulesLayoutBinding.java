/*
 * Binds the arcade_challenge_rules_layout layout, which exposes only its ScrollView root and no
 * child views, so bind does no ID lookups and just casts the view it is given.
 */
package com.prinono.fruitlabapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinono.fruitlabapp.R;

public final class ArcadeChallengeRulesLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ArcadeChallengeRulesLayoutBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcadeChallengeRulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcadeChallengeRulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.arcade_challenge_rules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcadeChallengeRulesLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, because with no child lookups nothing else dereferences rootView, and
    // casting null would succeed and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArcadeChallengeRulesLayoutBinding((ScrollView) rootView);
  }
}
