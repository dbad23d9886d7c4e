/*
 * Gives typed access to the child views of the `test` layout, so callers never look views up by id
 * themselves. The `inflate` overloads build the view tree and pass its root to `bind`. `bind`
 * looks up each required child by id in a fixed order, and only when every lookup succeeds does it
 * call the private constructor. All fields are final and set once, so a binding always points at
 * the tree it was built from. A missing child makes `bind` throw rather than return a partly
 * filled binding.
 */
package com.solremex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solremex.vpn.R;

/**
 * The constructor is private, so instances come only from `bind`, directly or through `inflate`.
 * Holding one keeps references to every bound view for as long as the binding lives.
 */
public final class TestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`. It is the exact view that was passed to
   * `bind`, cast to `FrameLayout`.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is a child found by id in `bind`. None can be null, because `bind`
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final FrameLayout acceptBtn;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CheckBox checkboxAmsterdam;

  @NonNull
  public final CheckBox checkboxAustralia;

  @NonNull
  public final CheckBox checkboxChicago;

  @NonNull
  public final CheckBox checkboxJapan;

  @NonNull
  public final CheckBox checkboxSingapore;

  @NonNull
  public final CheckBox checkboxTaiwan;

  @NonNull
  public final ImageView closePremBtn;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final FrameLayout connectionAnimLayout;

  @NonNull
  public final ImageView continueBtn;

  @NonNull
  public final CheckBox premFirstCheck;

  @NonNull
  public final CheckBox premSecondCheck;

  @NonNull
  public final FrameLayout premiumScreen;

  @NonNull
  public final FrameLayout privacyBtn;

  @NonNull
  public final FrameLayout privacyFrame;

  @NonNull
  public final TextView privacyPremBtn;

  @NonNull
  public final TextView rateusBtn;

  @NonNull
  public final FrameLayout restoreBtn;

  @NonNull
  public final TextView restorePremBtn;

  @NonNull
  public final FrameLayout settingsContaining;

  @NonNull
  public final FrameLayout settingsScreen;

  @NonNull
  public final FrameLayout shareBtnSett;

  @NonNull
  public final FrameLayout termsBtn;

  @NonNull
  public final TextView termsPremBtn;

  @NonNull
  public final WebView webView;

  /**
   * Stores each argument as given, with no checks of its own. The non-null promise of the fields
   * therefore rests on `bind`, its only caller, having already rejected null lookups.
   */
  private TestBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout acceptBtn,
      @NonNull LottieAnimationView animationView, @NonNull CheckBox checkboxAmsterdam,
      @NonNull CheckBox checkboxAustralia, @NonNull CheckBox checkboxChicago,
      @NonNull CheckBox checkboxJapan, @NonNull CheckBox checkboxSingapore,
      @NonNull CheckBox checkboxTaiwan, @NonNull ImageView closePremBtn,
      @NonNull TextView connectBtn, @NonNull FrameLayout connectionAnimLayout,
      @NonNull ImageView continueBtn, @NonNull CheckBox premFirstCheck,
      @NonNull CheckBox premSecondCheck, @NonNull FrameLayout premiumScreen,
      @NonNull FrameLayout privacyBtn, @NonNull FrameLayout privacyFrame,
      @NonNull TextView privacyPremBtn, @NonNull TextView rateusBtn, @NonNull FrameLayout restoreBtn,
      @NonNull TextView restorePremBtn, @NonNull FrameLayout settingsContaining,
      @NonNull FrameLayout settingsScreen, @NonNull FrameLayout shareBtnSett,
      @NonNull FrameLayout termsBtn, @NonNull TextView termsPremBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.animationView = animationView;
    this.checkboxAmsterdam = checkboxAmsterdam;
    this.checkboxAustralia = checkboxAustralia;
    this.checkboxChicago = checkboxChicago;
    this.checkboxJapan = checkboxJapan;
    this.checkboxSingapore = checkboxSingapore;
    this.checkboxTaiwan = checkboxTaiwan;
    this.closePremBtn = closePremBtn;
    this.connectBtn = connectBtn;
    this.connectionAnimLayout = connectionAnimLayout;
    this.continueBtn = continueBtn;
    this.premFirstCheck = premFirstCheck;
    this.premSecondCheck = premSecondCheck;
    this.premiumScreen = premiumScreen;
    this.privacyBtn = privacyBtn;
    this.privacyFrame = privacyFrame;
    this.privacyPremBtn = privacyPremBtn;
    this.rateusBtn = rateusBtn;
    this.restoreBtn = restoreBtn;
    this.restorePremBtn = restorePremBtn;
    this.settingsContaining = settingsContaining;
    this.settingsScreen = settingsScreen;
    this.shareBtnSett = shareBtnSett;
    this.termsBtn = termsBtn;
    this.termsPremBtn = termsPremBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the XML root's layout parameters against a
    // container. The returned root is left detached for the caller to add or set as content.
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it
   * directly. With a parent and false, the parent only supplies layout parameters and the tree
   * stays detached.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand below makes the inflater return the
    // layout's own root rather than the parent. `bind` needs that root to search for children and
    // to cast to `FrameLayout`.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this throw even after the root was added to `parent`, so the parent
    // keeps the added view.
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each check sets `id` before its lookup, so on break `id` holds the first id whose lookup
    // failed. For example, if both `close_prem_btn` and `webView` are absent, the error names
    // `close_prem_btn`, since its check comes earlier and breaks out first.
    missingId: {
      id = R.id.accept_btn;
      // `findChildViewById` returns null when no descendant has the id. Its generic result is
      // assigned straight to the typed local, so a view of another class under this id fails with
      // `ClassCastException` here instead of taking the missing-id path.
      FrameLayout acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The six city checkboxes are looked up one by one like every other child. A missing one is
      // reported by its own id, not as a group.
      id = R.id.checkbox_amsterdam;
      CheckBox checkboxAmsterdam = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAmsterdam == null) {
        break missingId;
      }

      id = R.id.checkbox_australia;
      CheckBox checkboxAustralia = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAustralia == null) {
        break missingId;
      }

      id = R.id.checkbox_chicago;
      CheckBox checkboxChicago = ViewBindings.findChildViewById(rootView, id);
      if (checkboxChicago == null) {
        break missingId;
      }

      id = R.id.checkbox_japan;
      CheckBox checkboxJapan = ViewBindings.findChildViewById(rootView, id);
      if (checkboxJapan == null) {
        break missingId;
      }

      id = R.id.checkbox_singapore;
      CheckBox checkboxSingapore = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSingapore == null) {
        break missingId;
      }

      id = R.id.checkbox_taiwan;
      CheckBox checkboxTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTaiwan == null) {
        break missingId;
      }

      id = R.id.close_prem_btn;
      ImageView closePremBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePremBtn == null) {
        break missingId;
      }

      id = R.id.connect_btn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connection_anim_layout;
      FrameLayout connectionAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionAnimLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      ImageView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // Lookups for the premium-related ids follow the same pattern. Reordering these checks only
      // changes which id is named when several are missing at once.
      id = R.id.prem_first_check;
      CheckBox premFirstCheck = ViewBindings.findChildViewById(rootView, id);
      if (premFirstCheck == null) {
        break missingId;
      }

      id = R.id.prem_second_check;
      CheckBox premSecondCheck = ViewBindings.findChildViewById(rootView, id);
      if (premSecondCheck == null) {
        break missingId;
      }

      id = R.id.premium_screen;
      FrameLayout premiumScreen = ViewBindings.findChildViewById(rootView, id);
      if (premiumScreen == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      FrameLayout privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_frame;
      FrameLayout privacyFrame = ViewBindings.findChildViewById(rootView, id);
      if (privacyFrame == null) {
        break missingId;
      }

      id = R.id.privacy_prem_btn;
      TextView privacyPremBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPremBtn == null) {
        break missingId;
      }

      id = R.id.rateus_btn;
      TextView rateusBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateusBtn == null) {
        break missingId;
      }

      id = R.id.restore_btn;
      FrameLayout restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.restore_prem_btn;
      TextView restorePremBtn = ViewBindings.findChildViewById(rootView, id);
      if (restorePremBtn == null) {
        break missingId;
      }

      id = R.id.settings_containing;
      FrameLayout settingsContaining = ViewBindings.findChildViewById(rootView, id);
      if (settingsContaining == null) {
        break missingId;
      }

      id = R.id.settings_screen;
      FrameLayout settingsScreen = ViewBindings.findChildViewById(rootView, id);
      if (settingsScreen == null) {
        break missingId;
      }

      id = R.id.share_btn_sett;
      FrameLayout shareBtnSett = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnSett == null) {
        break missingId;
      }

      id = R.id.terms_btn;
      FrameLayout termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.terms_prem_btn;
      TextView termsPremBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsPremBtn == null) {
        break missingId;
      }

      // Last of the 27 child lookups. Passing it is what lets control reach the constructor call
      // below.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only if none of the 27 lookups broke out. The cast assumes the root itself is a
      // `FrameLayout`, and a root of any other type fails here with `ClassCastException`.
      return new TestBinding((FrameLayout) rootView, acceptBtn, animationView, checkboxAmsterdam,
          checkboxAustralia, checkboxChicago, checkboxJapan, checkboxSingapore, checkboxTaiwan,
          closePremBtn, connectBtn, connectionAnimLayout, continueBtn, premFirstCheck,
          premSecondCheck, premiumScreen, privacyBtn, privacyFrame, privacyPremBtn, rateusBtn,
          restoreBtn, restorePremBtn, settingsContaining, settingsScreen, shareBtnSett, termsBtn,
          termsPremBtn, webView);
    }
    // Reached only through a break. `getResourceName` turns the saved id into its
    // `package:type/entry` name, and it throws `Resources.NotFoundException` if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means `bind` and both `inflate` overloads never return null, so callers need
    // no null check on the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
