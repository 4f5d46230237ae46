/*
 * Starts the app under Robolectric, its Android host here, doing the home screen's part and no
 * more: it resolves the launcher intent, starts that activity, runs the main looper and prints what
 * the screen shows. Surefire's default includes leave it out of the tests; run it with
 * mvn -q test -Dtest=StartApp.
 */
package com.lorvolin.ports.vision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import io.avm.r7.LauncherSetup;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // The package manager answers with the activity the manifest marks as the launcher entry;
        // if none is declared this is null and the next line throws NullPointerException.
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("home screen starts " + launch.getComponent().getClassName());
        // The activity class is loaded by the name the intent carries, which makes the cast
        // unchecked; setup() drives it through create, start, post-create and resume and makes it
        // visible.
        final ActivityController<Activity> launcher = Robolectric.buildActivity((Class<Activity>)Class.forName(launch.getComponent().getClassName()), launch).setup();
        // Runs only after the launcher activity is fully set up and before the shown dialogs are
        // read.
        LauncherTest.finishPreparation();
        for (final Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
            if (dialog instanceof ProgressDialog) {
                System.out.println("  " + shadowOf((ProgressDialog)dialog).getMessage() + "\n  progress " + ((ProgressDialog)dialog).getProgress() + "/" + ((ProgressDialog)dialog).getMax());
            }
            else {
                // Every dialog that is not a ProgressDialog is taken to be an AlertDialog with
                // both a positive and a negative button; another dialog type fails the cast, and a
                // missing button fails at getText.
                final Button retry = ((AlertDialog)dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                final Button close = ((AlertDialog)dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                System.out.println("  " + shadowOf((AlertDialog)dialog).getMessage() + "\n  [" + retry.getText() + "] [" + close.getText() + "]");
            }
        }
        // Lists the tree under coffee2 in the app's files directory; if it does not exist, only
        // its name with a slash is printed.
        printFiles(new File(app.getFilesDir(), "coffee2"), "");
        // The badge is the view inside the content frame whose tag equals the LauncherSetup class
        // object; it must be an ImageView holding a BitmapDrawable.
        final ImageView badge = launcher.get().findViewById(android.R.id.content).findViewWithTag(LauncherSetup.class);
        if (badge != null) {
            final BitmapDrawable image = (BitmapDrawable)badge.getDrawable();
            System.out.println("badge: " + image.getBitmap().getWidth() + " x " + image.getBitmap().getHeight() + " image");
        }
        // Advancing the main looper's clock by one second runs messages posted with a delay of up
        // to that long, so an activity started from a delayed post is recorded before the check
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Takes the next intent the launcher passed to startActivity, or null if it started none.
        final Intent started = shadowOf(launcher.get()).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getComponent().getClassName());
            Robolectric.buildActivity(GameActivity.class, started).setup();
            System.out.println("game screen opened on the game-engine stand-in");
        }
    }

    /**
     * Prints depth first, two more spaces per level: a file as its name and byte length, a
     * directory as its name and a slash. listFiles returns null for a plain file or an unreadable
     * directory, which ends the recursion there, and sibling order is whatever listFiles gives.
     */
    static void printFiles(final File file, final String indent) {
        System.out.println(indent + file.getName() + (file.isFile() ? " (" + file.length() + " bytes)" : "/"));
        final File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            printFiles(children[i], indent + "  ");
        }
    }
}
