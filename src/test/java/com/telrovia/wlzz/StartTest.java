/*
 * Robolectric tests that start the app through its launcher intent and check the privacy gate in
 * front of the game. Agreeing starts the game and skips the dialog on the next launch. Disagreeing
 * starts the game too but asks again. A splash that is not its task's root just finishes. Helpers
 * launch the splash, click a dialog button and drain the main looper, and check the game screen.
 */
package com.telrovia.wlzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uu.sdk.core.SdkConfig;
import com.uu.sdk.util.ContextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the host does: the application, then the launcher activity, into the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolving the launch intent also checks that the manifest names SplashActivity as the
     * launcher; setup drives it through create to resume, after which the dialog is expected.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs any work the click posted, such as starting the next
        // activity, before the asserts look for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertGameStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The game layout's first child must be a TextView showing the app name.
        assertEquals(game.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void agreeStartsTheGameAndIsRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApp);
        // The application must already have done SDKApp's setup, so ContextUtil holds the
        // application itself and debug is still off.
        assertSame(app, ContextUtil.getContext());
        assertFalse(SdkConfig.debug);

        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No game may start while the dialog is still open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertGameStarted(splash);

        SplashActivity again = launch();
        // The latest dialog is still the first one, so the second launch showed none because the
        // agreement was saved.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertGameStarted(again);
    }

    @Test
    public void disagreeStillStartsTheGameButAsksAgain() {
        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertGameStarted(splash);

        launch();
        // A different dialog object proves the disagree choice was not stored.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);
    }

    @Test
    public void notTaskRootFinishesWithoutDialogOrGame() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup so that onCreate already sees an activity that is not the task root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.setup().get();
        assertTrue(splash.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
