/*
 * Checks the confirmation dialog that Exit.exit shows: its negative button must leave JavaScript
 * uncalled and the activity running, while the positive one sends forcePause and finishes the
 * activity.
 */
package com.drarotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitTest extends RunningApp {
    private void answerExit(int button) {
        module(Exit.class).exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs whatever the button click posted to the main looper before the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelDoesNothingAndConfirmPausesJavaScriptAndFinishes() {
        start(null);
        answerExit(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(react.getJSCalls().isEmpty());
        assertFalse(activity.isFinishing());
        answerExit(AlertDialog.BUTTON_POSITIVE);
        assertEquals("forcePause", lastEvent()[0]);
        assertTrue(activity.isFinishing());
    }
}
