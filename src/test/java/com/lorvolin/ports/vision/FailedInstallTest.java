/*
 * The failing install, on a second resource package whose listing matches no file: the failure
 * dialog with its reason, Retry and Close, and the existing incomplete game folder.
 */
package com.lorvolin.ports.vision;

import static com.lorvolin.ports.vision.LauncherTest.files;
import static com.lorvolin.ports.vision.LauncherTest.finishPreparation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Every test in this class runs under BadListingRunner, so each LauncherActivity it builds reads
 * its resources from the swapped package.
 */
@RunWith(FailedInstallTest.BadListingRunner.class)
public class FailedInstallTest
{
    /** Runs the app from target/bad-listing.apk, which the build makes beside target/app.apk. */
    public static class BadListingRunner extends RobolectricTestRunner
    {
        public BadListingRunner(final Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Copies the build system's properties and rewrites only android_resource_apk. The replace
         * swaps the file name and keeps the directory, so target/app.apk becomes
         * target/bad-listing.apk. If the property were absent, getProperty would return null and
         * replace would throw.
         */
        @Override
        protected Properties getBuildSystemApiProperties() {
            final Properties properties = new Properties();
            properties.putAll(super.getBuildSystemApiProperties());
            properties.setProperty("android_resource_apk", properties.getProperty("android_resource_apk").replace("app.apk", "bad-listing.apk"));
            return properties;
        }
    }

    /**
     * Polls the install to its end through finishPreparation, then checks the newest alert
     * dialog's title. It returns that dialog so a caller can read its message and press its
     * buttons.
     */
    static AlertDialog failure() throws InterruptedException {
        finishPreparation();
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game preparation failed", shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void failedInstallGivesTheReasonWithRetryAndClose() throws Exception {
        final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        final AlertDialog dialog = failure();
        // The reason names manifest.toml, and no coffee2 folder is left once the install fails.
        assertEquals("Game file verification failed: manifest.toml", shadowOf(dialog).getMessage());
        assertFalse(files("coffee2").exists());

        // Retry is the positive button. Idling the main looper lets the retry run. The second
        // failure must come as a new dialog, and the launcher must stay open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog again = failure();
        assertNotSame(dialog, again);
        assertFalse(launcher.isFinishing());

        // Close is the negative button, and pressing it finishes the launcher.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void anExistingIncompleteGameFolderIsNotInstalledOver() throws Exception {
        // A coffee2 folder that holds only a data folder and no manifest.toml has to be refused.
        // manifest.toml must still be missing afterwards, so nothing is written into that folder.
        files("coffee2/data").mkdirs();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals("Existing game folder is incomplete. Remove it through the launcher and try again.", shadowOf(failure()).getMessage());
        assertFalse(files("coffee2/manifest.toml").exists());
    }
}
