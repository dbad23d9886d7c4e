/*
 * Binds the onboarding layout to typed fields. inflate loads R.layout.activity_onboarding and
 * hands the root to bind, which looks up each required child by id and builds the binding only
 * when all nine are found. The root itself must be a FrameLayout, because bind casts it. Callers
 * then reach the text, the five indicator dots, the loading overlay, the next button and the image
 * through the public final fields.
 */
package com.solremex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solremex.vpn.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView boardTxt;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView onboardImg;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView, @NonNull TextView boardTxt,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
      @NonNull ImageView dot4, @NonNull ImageView dot5, @NonNull FrameLayout loadingLayout,
      @NonNull TextView nextBtn, @NonNull ImageView onboardImg) {
    this.rootView = rootView;
    this.boardTxt = boardTxt;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.loadingLayout = loadingLayout;
    this.nextBtn = nextBtn;
    this.onboardImg = onboardImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to its own view
    // tree, as setContentView does for an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true and adds the root afterwards. Inflating
    // against a parent still gives the root that parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id holds the id being looked up. When a lookup fails and control breaks out of the labelled
    // block, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.board_txt;
      TextView boardTxt = ViewBindings.findChildViewById(rootView, id);
      if (boardTxt == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      ImageView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.onboard_img;
      ImageView onboardImg = ViewBindings.findChildViewById(rootView, id);
      if (onboardImg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityOnboardingBinding((FrameLayout) rootView, boardTxt, dot1, dot2, dot3,
          dot4, dot5, loadingLayout, nextBtn, onboardImg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id, such as next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
