/*
 * Drives MainActivity as the launcher would start it, on a phone with NFC and host card emulation
 * turned on, then checks the screens through their views. start builds the activity and idles the
 * main looper, because fragment commits run later; startWithPin writes the PIN preferences first,
 * so the app starts locked. enter, menu and clickPreference each idle after acting, so the next
 * assertion sees the screen that results. The two shadows are opt-in per test: one makes this app
 * the default card service, the other stands in for GIF decoding.
 */
package com.torrelin.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCardEmulation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;

import app.nfc.screens.GifView;
import app.nfc.screens.HomeFragment;
import app.nfc.screens.PinFragment;
import app.nfc.screens.SettingsFragment;
import app.nfc.screens.TermsFragment;
import app.nfc.screens.TourFragment;
import app.security.KeyManager;

/** The app as the launcher starts it on a phone with NFC card emulation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The phone's NFC settings name this app the default service for its AID. */
    @Implements(CardEmulation.class)
    public static class DefaultService extends ShadowCardEmulation {
        /**
         * Answers true for every service and AID, so Home sees itself as the default service;
         * tests without this shadow see the warning instead.
         */
        @Implementation
        protected boolean isDefaultServiceForAid(ComponentName service, String aid) {
            return true;
        }
    }

    /** A decoded one-frame GIF: a movie with no timing (its native duration is 0 here). */
    @Implements(Movie.class)
    public static class OneFrameMovie {
        @Implementation
        protected static Movie decodeStream(InputStream is) {
            // Every decodeStream call under this shadow returns a Movie built through its
            // long-taking constructor, so no real GIF data is decoded.
            return ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        }
    }

    private NFC_Me app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = (NFC_Me) RuntimeEnvironment.getApplication();
        // NFC, card emulation and an enabled adapter are the baseline; single tests turn the
        // adapter off to reach other Home states.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    }

    private void start() {
        // Using the package's launch intent checks that the manifest sends the launcher to this
        // activity; setup runs create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        activity = controller.get();
        idle();
    }

    private void startWithPin(String pin) {
        // Must run before start: NFC_Me builds AppSettings on first use, and that is the only
        // moment the lock is decided.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("prefPassword", true).putString("pin", pin).commit();
        start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    private <T extends View> T view(int id) {
        return shown().getView().findViewById(id);
    }

    private void menu(int item) {
        assertTrue(shadowOf(activity).clickMenuItem(item));
        idle();
    }

    private void enter(String digits) {
        for (char digit : digits.toCharArray())
            view(activity.getResources().getIdentifier("button" + digit, "id", activity.getPackageName())).performClick();
        idle();
    }

    /** Clicks a row of the Settings list: 0 is the PIN, 1 is Unlink. */
    private void clickPreference(int position) {
        ListView list = view(android.R.id.list);
        // A null view is enough, since the list item click listener is driven by position.
        list.performItemClick(null, position, 0);
        idle();
    }

    @Test
    public void launcherStartsOnHomeAndMenuScreensGoOnTheBackStack() {
        start();
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        assertTrue(shown() instanceof HomeFragment);
        // True because setup ran onResume; the pause at the end must turn it off.
        assertTrue(NFC_Me.isActivityVisible());
        menu(R.id.action_settings);
        assertTrue(shown() instanceof SettingsFragment);
        // Robolectric makes Back finish the activity; on a phone it pops the back stack first
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        assertTrue(shown() instanceof HomeFragment);
        controller.pause();
        assertFalse(NFC_Me.isActivityVisible());
    }

    @Test
    public void homeWarnsUntilNfcIsOnAndThisServiceIsTheDefault() {
        // With NFC off, Home must show the activate-NFC warning and the settings button.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
        start();
        TextView warning = view(R.id.textViewWarning);
        assertEquals(app.getString(R.string.activate_nfc), warning.getText().toString());
        assertEquals(View.VISIBLE, view(R.id.NFC_Settings).getVisibility());

        view(R.id.NFC_Settings).performClick();
        // Two toasts: clicking the settings button must add the Back hint as the latest one while
        // opening the system NFC settings.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.describe_back), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // Without DefaultService this app is not the default for its AID, so once NFC is on, the
        // resume must switch the warning to the default-method text.
        controller.pause().resume();
        assertEquals(app.getString(R.string.set_standard_nfc_method_to_android), warning.getText().toString());
        assertEquals(View.VISIBLE, warning.getVisibility());
    }

    @Test
    @Config(shadows = DefaultService.class)
    public void homeSpinsWithoutWarningWhenAllIsWell() {
        start();
        assertEquals(View.INVISIBLE, view(R.id.textViewWarning).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.NFC_Settings).getVisibility());
        // Invisible rather than gone keeps the layout in place; the home animation runs only when
        // nothing needs fixing.
        assertTrue(((AnimationDrawable) view(R.id.imageview_home).getBackground()).isRunning());
    }

    @Test
    public void padMasksTheDigitsAndDeletesTheLast() {
        startWithPin("1234");
        // Two digits fill and enable boxes 0 and 1, while box 2 stays disabled for the next digit.
        enter("12");
        TextView[] boxes = {view(R.id.pinBox0), view(R.id.pinBox1), view(R.id.pinBox2)};
        assertTrue(boxes[0].isEnabled() && boxes[1].isEnabled() && !boxes[2].isEnabled());
        // The box keeps the digit as text but must draw it as an asterisk through its
        // transformation method.
        assertEquals('*', boxes[1].getTransformationMethod().getTransformation(boxes[1].getText(), boxes[1]).charAt(0));
        // Delete must clear the last filled box, 1, and disable it again.
        view(R.id.buttonDeleteBack).performClick();
        assertEquals("", boxes[1].getText().toString());
        assertFalse(boxes[1].isEnabled());
    }

    @Test
    public void lockedAppOpensOnlyWithTheSavedPin() {
        startWithPin("1234");
        assertTrue(shown() instanceof PinFragment);
        assertTrue(app.getSettings().isLocked());

        // A wrong four-digit PIN replaces the pad with a warning pad and keeps the lock.
        enter("1111");
        assertTrue(shown() instanceof PinFragment);
        assertEquals(app.getString(R.string.wrong_pin), ((TextView) view(R.id.statusMessage)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.warning).getVisibility());
        assertTrue(app.getSettings().isLocked());

        enter("1234");
        // The right PIN leads to Home, and the shared settings object must report unlocked.
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(app.getSettings().isLocked());
    }

    @Test
    public void pinTurnedOnInSettingsIsSavedAndTurnedOffIsDropped() {
        start();
        menu(R.id.action_settings);
        // Row 0 toggles the PIN on, which must push the new-PIN pad over Settings.
        clickPreference(0);
        assertTrue(shown() instanceof PinFragment);
        enter("2468");
        // Four digits must save the PIN and pop back to Settings; unlock then checks the saved
        // value.
        assertTrue(shown() instanceof SettingsFragment);
        assertTrue(app.getSettings().isPinEnabled());
        assertTrue(app.getSettings().unlock("2468"));

        // Toggling off removes the saved PIN, so the same digits must no longer match.
        clickPreference(0);
        assertFalse(app.getSettings().isPinEnabled());
        assertFalse(app.getSettings().unlock("2468"));
    }

    @Test
    public void cancelledNewPinLeavesThePinOff() {
        start();
        menu(R.id.action_settings);
        clickPreference(0);
        // Exit on the new-PIN pad must pop back to Settings and leave the PIN off.
        view(R.id.buttonExit).performClick();
        idle();
        assertTrue(shown() instanceof SettingsFragment);
        assertFalse(app.getSettings().isPinEnabled());
    }

    @Test
    public void unlinkInSettingsMakesANewCardIdentityAndTurnsThePinOff() {
        // The identity is made before the app starts, so unlink has one to drop; a new random
        // 64-bit UID must then differ.
        String cardUid = KeyManager.init(app);
        startWithPin("1234");
        enter("1234");
        menu(R.id.action_settings);
        // Row 1 is Unlink, which must replace the card identity and also turn the PIN off.
        clickPreference(1);
        assertNotEquals(cardUid, KeyManager.init(app));
        assertFalse(app.getSettings().isPinEnabled());
    }

    @Test
    @Config(shadows = OneFrameMovie.class)
    public void tourPlaysTheAnimationAndShowsTheInstructions() {
        start();
        menu(R.id.action_tour);
        assertTrue(shown() instanceof TourFragment);
        // The GifView is expected as the third child of the tour's layout.
        View animation = ((LinearLayout) view(R.id.sendnfc_linearlayout)).getChildAt(2);
        assertTrue(animation instanceof GifView);
        // Drawing onto a 10 by 10 bitmap runs the view's draw path against the shadowed movie
        // without failing.
        animation.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        view(R.id.button_instruction).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WebView page = (WebView) shadowOf(dialog).getView();
        // The instruction dialog must show a WebView that loaded the bundled asset page.
        assertEquals("file:///android_asset/instruction.html", shadowOf(page).getLastLoadedUrl());
        // The negative button must dismiss the dialog once the looper runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void termsShowTheBundledPage() {
        start();
        menu(R.id.action_terms);
        assertTrue(shown() instanceof TermsFragment);
        WebView page = view(R.id.webviewTermsAndConditions);
        // The terms screen must load its page from the app's assets, not from the network.
        assertEquals("file:///android_asset/terms_and_conditions.html", shadowOf(page).getLastLoadedUrl());
    }
}
