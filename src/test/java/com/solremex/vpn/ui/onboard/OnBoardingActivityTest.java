/*
 * Checks the onboarding walkthrough: the next button moves through five slides, and each slide
 * shows its own text and highlights only its own dot. After the last slide, a loading layout
 * appears and the proxy screen opens after a pause. For a free user an interstitial ad, expected
 * to be loaded when the activity starts, is shown and dismissed before that hand-off. A paid user
 * (purchase "1") reaches the proxy screen after the same pause with no ad. Back is ignored, and an
 * activity destroyed before the pause ends starts nothing.
 */
package com.solremex.vpn.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.solremex.vpn.Host;
import com.solremex.vpn.R;
import com.solremex.vpn.ui.Static;
import com.solremex.vpn.ui.proxy.ProxyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    /**
     * Dot views in slide order, so index i belongs to slide i when assertSlide compares them.
     */
    private static final int[] DOTS = {R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4, R.id.dot5};

    @Before
    public void setUp() {
        Host.freshStart();
    }

    /**
     * Passes only if the dot at index slide is orange and every other dot is not; the cast assumes
     * each dot's background is a ColorDrawable.
     */
    private static void assertSlide(OnBoardingActivity activity, int slide, int text) {
        assertEquals(activity.getString(text), Host.text(activity, R.id.board_txt));
        int selected = activity.getColor(R.color.orange);
        for (int i = 0; i < DOTS.length; i++) {
            int color = ((ColorDrawable) activity.findViewById(DOTS[i]).getBackground()).getColor();
            assertEquals("dot " + (i + 1), i == slide, color == selected);
        }
    }

    @Test
    public void nextWalksFiveSlidesThenTheAdOpensTheProxyScreen() {
        OnBoardingActivity activity = Robolectric.setupActivity(OnBoardingActivity.class);
        assertNotNull("a free user's ad is loaded", Static.interTwoAd);
        View next = activity.findViewById(R.id.next_btn);
        assertSlide(activity, 0, R.string.board_txt_1);
        int[] texts = {R.string.board_txt_2, R.string.board_txt_3, R.string.board_txt_4, R.string.board_txt_5};
        // Four clicks move from slide 0 to slide 4, so texts[slide - 1] pairs slide 1 with
        // board_txt_2.
        for (int slide = 1; slide <= 4; slide++) {
            next.performClick();
            assertSlide(activity, slide, texts[slide - 1]);
        }
        activity.onBackPressed();
        assertFalse("back does nothing", activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());

        // A fifth click on the last slide shows the loading layout instead of another slide.
        next.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_layout).getVisibility());
        Host.idle(13_000);
        // Nothing has started after 13000 ms, but the proxy screen is open after 16000 ms in all,
        // so the pause ends between the two.
        assertNull("the ad waits for its pause", shadowOf(activity).getNextStartedActivity());
        Host.idle(3_000);
        assertNull("the ad was shown and dismissed", Static.interTwoAd);
        Host.opened(ProxyActivity.class);
    }

    @Test
    public void withoutAnAdTheLastSlideOpensTheProxyScreenAfterThePause() {
        // A purchase of "1" makes the user paid, so no ad is expected on the way out.
        Static.mProfile.setPurchase("1");
        OnBoardingActivity activity = Robolectric.setupActivity(OnBoardingActivity.class);
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.next_btn).performClick();
        }
        Host.idle(16_000);
        Host.opened(ProxyActivity.class);
        assertTrue(activity.findViewById(R.id.loading_layout).isShown());
    }

    @Test
    public void onboardingDestroyedBeforeThePauseEndsOpensNothing() {
        Static.mProfile.setPurchase("1");
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        for (int i = 0; i < 5; i++) {
            controller.get().findViewById(R.id.next_btn).performClick();
        }
        // Tearing the activity down before the 16000 ms wait checks that the pending hand-off
        // opens nothing from a destroyed screen; the check asks the application's shadow because
        // the activity is gone.
        controller.pause().stop().destroy();
        Host.idle(16_000);
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }
}
