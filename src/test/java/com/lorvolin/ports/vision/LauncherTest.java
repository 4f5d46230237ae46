/*
 * The launcher's jobs, from the app's own start: English whatever the device's locale, the first
 * launch that installs the bundled game, the installed launch with its badge and the delayed start
 * of the game screen, which opens on the engine's stand-in.
 */
package com.lorvolin.ports.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import app.boot.AppBootstrap;
import io.avm.r7.LauncherSetup;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * FailedInstallTest imports finishPreparation, files and installedLauncher statically, so a change
 * to these helpers changes both test classes.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
    /** Runs the main looper until the install thread's result step has run. */
    static void finishPreparation() throws InterruptedException {
        // Each round sleeps 10 ms so the install thread can move on, then runs whatever it posted
        // to the main looper. That gives at most 1000 × 10 ms = 10 s of sleep before the assertion
        // below fails the test.
        for (int i = 0; AppBootstrap.preparing && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AppBootstrap.preparing);
        // The result step posts the launcher's recreation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Names resolve under the application's files directory; for example, "coffee2/manifest.toml"
     * is the manifest inside the game folder.
     */
    static File files(final String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static ActivityController<LauncherActivity> installedLauncher() throws Exception {
        // Creates a coffee2 folder with an empty manifest.toml. The tests below rely on this to
        // make the launcher take its installed path, with the badge and the delayed game start.
        files("coffee2").mkdirs();
        files("coffee2/manifest.toml").createNewFile();
        // Only up to the resume that posts the launch: setup() moves the clock on after it.
        return Robolectric.buildActivity(LauncherActivity.class).create().start().resume();
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void appStartIsEnglishWhateverTheDeviceLocale() throws Exception {
        // The locale is already English when the test body runs, even though the qualifiers ask
        // for French, so the app's start has set it.
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        // The device turns French again after the app's start; each new activity stays English.
        RuntimeEnvironment.setQualifiers("fr-rFR");
        final LauncherActivity launcher = installedLauncher().get();
        // A launcher made after the device turns French again still gets an English configuration
        // from its own resources.
        assertEquals(Locale.ENGLISH, launcher.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void firstLaunchInstallsTheGameUnderAProgressDialog() throws Exception {
        final ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class);
        // The first launcher is kept before setup so it can be compared with the one that replaces
        // it.
        final LauncherActivity first = controller.get();
        controller.setup();
        // The newest dialog is the preparation dialog, which can't be cancelled.
        final ProgressDialog dialog = (ProgressDialog)ShadowDialog.getLatestDialog();
        assertEquals("PORTLIGHT \u00b7 Preparing game", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        finishPreparation();
        assertEquals(100, dialog.getProgress());
        assertFalse(dialog.isShowing());
        // The av-pack-files.json asset maps each file name to its size and SHA-256. Every
        // installed file under coffee2 must match both the byte count and the lowercase hex
        // digest.
        final JSONObject listing = new JSONObject(new String(first.getAssets().open("av-pack-files.json").readAllBytes(), "UTF-8"));
        for (final Iterator<String> names = listing.keys(); names.hasNext(); ) {
            final String name = names.next();
            final byte[] data = Files.readAllBytes(files("coffee2/" + name).toPath());
            assertEquals(listing.getJSONObject(name).getLong("bytes"), data.length);
            assertEquals(listing.getJSONObject(name).getString("sha256"), HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(data)));
        }
        // No .av-coffee2-121 entry may be left in the files directory after the install.
        assertFalse(files(".av-coffee2-121").exists());
        // After the recreation that finishPreparation ran, the controller holds a new launcher.
        assertNotSame(first, controller.get());
    }

    @Test
    public void installedLaunchShowsTheBadgeOnceAndStartsTheGameOnce() throws Exception {
        final ActivityController<LauncherActivity> controller = installedLauncher();
        final ShadowActivity launcher = shadowOf(controller.get());
        // Nothing starts after 699 ms, and the game starts at 699 + 1 = 700 ms, which pins the
        // delay at exactly 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertNull(launcher.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(GameActivity.class.getName(), launcher.getNextStartedActivity().getComponent().getClassName());

        // A second resume of the same launcher and a second launcher follow. A whole second later
        // no further start is recorded, so the game screen starts once.
        controller.pause().resume();
        final LauncherActivity other = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(launcher.getNextStartedActivity());
        final ViewGroup content = (ViewGroup)controller.get().findViewById(android.R.id.content);
        // The launcher has no views of its own, so one child means the badge was not added again
        // on the second resume.
        assertEquals(1, content.getChildCount());
        // The second launcher gets its own badge, because the check is made per content view.
        assertNotNull(other.findViewById(android.R.id.content).findViewWithTag(LauncherSetup.class));

        // A tap on the badge must start an ACTION_VIEW intent for the site's address.
        content.findViewWithTag(LauncherSetup.class).performClick();
        final Intent site = launcher.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://portlight.example/", site.getDataString());
    }

    /** Keeps the last canvas made on a bitmap, whose shadow tells what was drawn on it. */
    @Implements(Canvas.class)
    public static class ShadowBadgeCanvas extends ShadowLegacyCanvas
    {
        static ShadowBadgeCanvas last;

        @Override
        @Implementation
        protected void __constructor__(final Bitmap bitmap) {
            // Each new Canvas on a bitmap overwrites last. After badge() it holds the badge's
            // canvas, as long as badge() makes no later canvas.
            super.__constructor__(bitmap);
            ShadowBadgeCanvas.last = this;
        }
    }

    @Test
    @Config(shadows = ShadowBadgeCanvas.class)
    public void badgeIsA192PixelCircleWithPl() {
        final Bitmap badge = AppBootstrap.badge();
        // The badge is 192 × 192 with one circle of radius 94, which is 96 − 94 = 2 px short of
        // the half width. Its drawn text is PL.
        assertEquals(192, badge.getWidth());
        assertEquals(192, badge.getHeight());
        assertEquals(1, ShadowBadgeCanvas.last.getCirclePaintHistoryCount());
        assertEquals(94.0f, ShadowBadgeCanvas.last.getDrawnCircle(0).radius, 0.0f);
        assertEquals("PL", ShadowBadgeCanvas.last.getDrawnTextEvent(0).text);
    }

    @Test
    public void gameScreenOpensAndGoesThroughItsLifecycle() throws Exception {
        final ActivityController<LauncherActivity> launcher = installedLauncher();
        // 700 ms of idle is enough for the delayed launch, and its intent is used to build the
        // game screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        final Intent started = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        final ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, started).setup();
        // The game screen must survive pause, stop and destroy without throwing.
        game.pause().stop().destroy();
        assertTrue(game.get().isDestroyed());
    }
}
