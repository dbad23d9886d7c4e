/*
 * Binds the activity_proxy layout to one object that holds a typed, non-null reference to its
 * FrameLayout root and to 52 views inside it, each found by resource ID. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both inflate paths end in bind, which looks the views up in a fixed order and only then calls
 * the private constructor. Once built, the object holds only final fields, so callers read views
 * straight from them and from getRoot. If any one lookup fails, no object is made and bind throws
 * instead.
 */
package com.solremex.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solremex.vpn.R;
import com.solremex.vpn.TemplateView;

public final class ActivityProxyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to FrameLayout before it is stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout acceptBtn;

  @NonNull
  public final FrameLayout adview;

  @NonNull
  public final FrameLayout amsterdamServer;

  /**
   * Typed as the Lottie library's animation view and found under R.id.animationView, whose ID is
   * written in camelCase unlike most IDs in this layout.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout australiaServer;

  /**
   * The six checkboxes from here to checkboxTaiwan are separate fields with separate IDs. Nothing
   * in this class links one to another or to any of the server frames.
   */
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
  public final FrameLayout chicagoServer;

  @NonNull
  public final ImageView closePremBtn;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView connectServerBtn;

  @NonNull
  public final FrameLayout connectionAnimLayout;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView countryIc;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final FrameLayout fistPlan;

  @NonNull
  public final ImageView homeBtn;

  @NonNull
  public final TextView ipTxt;

  @NonNull
  public final FrameLayout japanServer;

  @NonNull
  public final FrameLayout mainScreen;

  /**
   * Typed as the app's own TemplateView class. If the view with this ID is some other type, bind
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final LinearLayout navigationBottom;

  @NonNull
  public final FrameLayout premAcceptBtn;

  @NonNull
  public final FrameLayout premContainer;

  @NonNull
  public final CheckBox premFirstCheck;

  @NonNull
  public final FrameLayout premPrivacyFrame;

  @NonNull
  public final TextView premTxt;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available on it; the
   * same holds for webView.
   */
  @NonNull
  public final TextView premWebView;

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
  public final ImageView serversBtn;

  @NonNull
  public final FrameLayout serversScreen;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final FrameLayout settingsContaining;

  @NonNull
  public final FrameLayout settingsScreen;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final FrameLayout shareBtnSett;

  @NonNull
  public final FrameLayout singaporeServer;

  @NonNull
  public final ImageView smile;

  @NonNull
  public final TextView speedTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final FrameLayout taiwanServer;

  @NonNull
  public final FrameLayout termsBtn;

  @NonNull
  public final TextView termsPremBtn;

  @NonNull
  public final TextView webView;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type (over
   * twenty are FrameLayout), so the compiler cannot catch two swapped arguments, and the call in
   * bind must list them in exactly this order.
   */
  private ActivityProxyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout acceptBtn,
      @NonNull FrameLayout adview, @NonNull FrameLayout amsterdamServer,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout australiaServer,
      @NonNull CheckBox checkboxAmsterdam, @NonNull CheckBox checkboxAustralia,
      @NonNull CheckBox checkboxChicago, @NonNull CheckBox checkboxJapan,
      @NonNull CheckBox checkboxSingapore, @NonNull CheckBox checkboxTaiwan,
      @NonNull FrameLayout chicagoServer, @NonNull ImageView closePremBtn,
      @NonNull TextView connectBtn, @NonNull TextView connectServerBtn,
      @NonNull FrameLayout connectionAnimLayout, @NonNull TextView continueBtn,
      @NonNull ImageView countryIc, @NonNull TextView countryTxt, @NonNull FrameLayout fistPlan,
      @NonNull ImageView homeBtn, @NonNull TextView ipTxt, @NonNull FrameLayout japanServer,
      @NonNull FrameLayout mainScreen, @NonNull TemplateView myTemplate,
      @NonNull LinearLayout navigationBottom, @NonNull FrameLayout premAcceptBtn,
      @NonNull FrameLayout premContainer, @NonNull CheckBox premFirstCheck,
      @NonNull FrameLayout premPrivacyFrame, @NonNull TextView premTxt,
      @NonNull TextView premWebView, @NonNull FrameLayout premiumScreen,
      @NonNull FrameLayout privacyBtn, @NonNull FrameLayout privacyFrame,
      @NonNull TextView privacyPremBtn, @NonNull TextView rateusBtn, @NonNull ImageView serversBtn,
      @NonNull FrameLayout serversScreen, @NonNull ImageView settingsBtn,
      @NonNull FrameLayout settingsContaining, @NonNull FrameLayout settingsScreen,
      @NonNull ImageView shareBtn, @NonNull FrameLayout shareBtnSett,
      @NonNull FrameLayout singaporeServer, @NonNull ImageView smile, @NonNull TextView speedTxt,
      @NonNull TextView statusTxt, @NonNull FrameLayout taiwanServer, @NonNull FrameLayout termsBtn,
      @NonNull TextView termsPremBtn, @NonNull TextView webView) {
    // Plain stores with no checks: non-null values here rely on bind having tested each lookup
    // first.
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.adview = adview;
    this.amsterdamServer = amsterdamServer;
    this.animationView = animationView;
    this.australiaServer = australiaServer;
    this.checkboxAmsterdam = checkboxAmsterdam;
    this.checkboxAustralia = checkboxAustralia;
    this.checkboxChicago = checkboxChicago;
    this.checkboxJapan = checkboxJapan;
    this.checkboxSingapore = checkboxSingapore;
    this.checkboxTaiwan = checkboxTaiwan;
    this.chicagoServer = chicagoServer;
    this.closePremBtn = closePremBtn;
    this.connectBtn = connectBtn;
    this.connectServerBtn = connectServerBtn;
    this.connectionAnimLayout = connectionAnimLayout;
    this.continueBtn = continueBtn;
    this.countryIc = countryIc;
    this.countryTxt = countryTxt;
    this.fistPlan = fistPlan;
    this.homeBtn = homeBtn;
    this.ipTxt = ipTxt;
    this.japanServer = japanServer;
    this.mainScreen = mainScreen;
    this.myTemplate = myTemplate;
    this.navigationBottom = navigationBottom;
    this.premAcceptBtn = premAcceptBtn;
    this.premContainer = premContainer;
    this.premFirstCheck = premFirstCheck;
    this.premPrivacyFrame = premPrivacyFrame;
    this.premTxt = premTxt;
    this.premWebView = premWebView;
    this.premiumScreen = premiumScreen;
    this.privacyBtn = privacyBtn;
    this.privacyFrame = privacyFrame;
    this.privacyPremBtn = privacyPremBtn;
    this.rateusBtn = rateusBtn;
    this.serversBtn = serversBtn;
    this.serversScreen = serversScreen;
    this.settingsBtn = settingsBtn;
    this.settingsContaining = settingsContaining;
    this.settingsScreen = settingsScreen;
    this.shareBtn = shareBtn;
    this.shareBtnSett = shareBtnSett;
    this.singaporeServer = singaporeServer;
    this.smile = smile;
    this.speedTxt = speedTxt;
    this.statusTxt = statusTxt;
    this.taiwanServer = taiwanServer;
    this.termsBtn = termsBtn;
    this.termsPremBtn = termsPremBtn;
    this.webView = webView;
  }

  /**
   * Returns the exact view passed to bind, narrowed from View to FrameLayout. When the layout was
   * inflated without attaching, this is the view the caller must place in a window or hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout root's own layout_ attributes are
   * therefore not resolved against any parent, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. A null parent reaches parent.addView and
   * throws a NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With false the inflater uses parent only to build
    // layout params and returns the layout root itself, which is what bind needs; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_proxy, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the root joins the parent carrying the layout params the
      // inflater built from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView, in the same order as the fields, and stops at the
   * first one not found. Example: if the tree has accept_btn but lacks adview, id is left at
   * R.id.adview and the break skips every later lookup. The exception message then ends with the
   * resource name of adview, which getResourceName gives in package:type/entry form.
   */
  @NonNull
  public static ActivityProxyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still in scope after a break; that
    // is how the error message knows which lookup failed.
    int id;
    // Labeled block used as a forward jump. Each break lands just past its closing brace, while
    // the success path returns from inside it, so the lines after the block run only when a view
    // is missing.
    missingId: {
      id = R.id.accept_btn;
      // The lookup's return type is inferred from the local it is assigned to. A view that has
      // this ID but a different class fails here with a ClassCastException, not with the
      // missing-view exception.
      FrameLayout acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      // Every block below follows the same steps: set id, look up, break on null. Setting id
      // before the lookup is what keeps the error message pointing at the view that was actually
      // missing.
      id = R.id.adview;
      FrameLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.amsterdam_server;
      FrameLayout amsterdamServer = ViewBindings.findChildViewById(rootView, id);
      if (amsterdamServer == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.australia_server;
      FrameLayout australiaServer = ViewBindings.findChildViewById(rootView, id);
      if (australiaServer == null) {
        break missingId;
      }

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

      id = R.id.chicago_server;
      FrameLayout chicagoServer = ViewBindings.findChildViewById(rootView, id);
      if (chicagoServer == null) {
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

      id = R.id.connect_server_btn;
      TextView connectServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectServerBtn == null) {
        break missingId;
      }

      id = R.id.connection_anim_layout;
      FrameLayout connectionAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionAnimLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.country_ic;
      ImageView countryIc = ViewBindings.findChildViewById(rootView, id);
      if (countryIc == null) {
        break missingId;
      }

      id = R.id.country_txt;
      TextView countryTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      id = R.id.fist_plan;
      FrameLayout fistPlan = ViewBindings.findChildViewById(rootView, id);
      if (fistPlan == null) {
        break missingId;
      }

      id = R.id.home_btn;
      ImageView homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.ip_txt;
      TextView ipTxt = ViewBindings.findChildViewById(rootView, id);
      if (ipTxt == null) {
        break missingId;
      }

      id = R.id.japan_server;
      FrameLayout japanServer = ViewBindings.findChildViewById(rootView, id);
      if (japanServer == null) {
        break missingId;
      }

      id = R.id.main_screen;
      FrameLayout mainScreen = ViewBindings.findChildViewById(rootView, id);
      if (mainScreen == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.navigation_bottom;
      LinearLayout navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.prem_accept_btn;
      FrameLayout premAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (premAcceptBtn == null) {
        break missingId;
      }

      id = R.id.prem_container;
      FrameLayout premContainer = ViewBindings.findChildViewById(rootView, id);
      if (premContainer == null) {
        break missingId;
      }

      id = R.id.prem_first_check;
      CheckBox premFirstCheck = ViewBindings.findChildViewById(rootView, id);
      if (premFirstCheck == null) {
        break missingId;
      }

      id = R.id.prem_privacy_frame;
      FrameLayout premPrivacyFrame = ViewBindings.findChildViewById(rootView, id);
      if (premPrivacyFrame == null) {
        break missingId;
      }

      id = R.id.prem_txt;
      TextView premTxt = ViewBindings.findChildViewById(rootView, id);
      if (premTxt == null) {
        break missingId;
      }

      id = R.id.prem_webView;
      TextView premWebView = ViewBindings.findChildViewById(rootView, id);
      if (premWebView == null) {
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

      id = R.id.servers_btn;
      ImageView serversBtn = ViewBindings.findChildViewById(rootView, id);
      if (serversBtn == null) {
        break missingId;
      }

      id = R.id.servers_screen;
      FrameLayout serversScreen = ViewBindings.findChildViewById(rootView, id);
      if (serversScreen == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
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

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_sett;
      FrameLayout shareBtnSett = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnSett == null) {
        break missingId;
      }

      id = R.id.singapore_server;
      FrameLayout singaporeServer = ViewBindings.findChildViewById(rootView, id);
      if (singaporeServer == null) {
        break missingId;
      }

      id = R.id.smile;
      ImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.speed_txt;
      TextView speedTxt = ViewBindings.findChildViewById(rootView, id);
      if (speedTxt == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.taiwan_server;
      FrameLayout taiwanServer = ViewBindings.findChildViewById(rootView, id);
      if (taiwanServer == null) {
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

      // Last lookup. Adding a view means adding a field, a constructor parameter and a matching
      // argument in the same position, and a block like this one.
      id = R.id.webView;
      TextView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all 52 lookups returned non-null. The root is cast to FrameLayout only at
      // this point, so a root of another type throws a ClassCastException even though every child
      // was found.
      return new ActivityProxyBinding((FrameLayout) rootView, acceptBtn, adview, amsterdamServer,
          animationView, australiaServer, checkboxAmsterdam, checkboxAustralia, checkboxChicago,
          checkboxJapan, checkboxSingapore, checkboxTaiwan, chicagoServer, closePremBtn,
          connectBtn, connectServerBtn, connectionAnimLayout, continueBtn, countryIc, countryTxt,
          fistPlan, homeBtn, ipTxt, japanServer, mainScreen, myTemplate, navigationBottom,
          premAcceptBtn, premContainer, premFirstCheck, premPrivacyFrame, premTxt, premWebView,
          premiumScreen, privacyBtn, privacyFrame, privacyPremBtn, rateusBtn, serversBtn,
          serversScreen, settingsBtn, settingsContaining, settingsScreen, shareBtn, shareBtnSett,
          singaporeServer, smile, speedTxt, statusTxt, taiwanServer, termsBtn, termsPremBtn,
          webView);
    }
    // Reached only through a break. id still holds the ID of the failed lookup, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying that name, never a null return. A layout edited
    // to drop or rename any of these IDs therefore fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
