/*
 * Installs the bundled game files in two steps that share one class. The install step runs on a
 * background thread and reads a JSON listing of expected sizes and SHA-256 hashes. It extracts the
 * zip asset into a temporary folder, checking each file, then renames that folder to the game
 * folder, so the folder appears only when complete. The outcome, an error message or null, is
 * wrapped in a result step posted to the UI thread. That step clears the preparing flag and either
 * recreates the activity or offers Retry and Close.
 */
package app.boot.install;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import app.boot.AppBootstrap;

public final class GamePrepareTask implements Runnable
{
    // 0 reports the result on the UI thread, 1 installs the bundled game files
    public final int type;
    /**
     * Typed Object so both step shapes fit. The install step holds the ProgressDialog here and the
     * Activity in payload; the result step holds the install task here and the error text in
     * payload.
     */
    public final Object owner;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Cleared before the destroyed check, so a later resume can start preparation
                // again even if this activity is gone.
                AppBootstrap.preparing = false;
                final GamePrepareTask task = (GamePrepareTask)this.owner;
                final Activity activity = (Activity)task.payload;
                if (!activity.isDestroyed()) {
                    ((ProgressDialog)task.owner).dismiss();
                    final String error = (String)this.payload;
                    if (error == null) {
                        // Recreating resumes the launcher again, and that resume rechecks the
                        // manifest file in AppBootstrap.
                        activity.recreate();
                    }
                    else {
                        new AlertDialog.Builder(activity).setTitle("Game preparation failed").setMessage(error)
                                .setPositiveButton("Retry", new DialogClickListener(this, 1))
                                .setNegativeButton("Close", new DialogClickListener(this, 0)).show();
                    }
                }
                return;
            }
            default: {
                final Activity activity = (Activity)this.payload;
                String error;
                try {
                    final File tempDir = new File(activity.getFilesDir(), ".av-coffee2-121");
                    final File gameDir = new File(activity.getFilesDir(), "coffee2");
                    // AppBootstrap started preparation because the manifest was missing, so an
                    // existing game folder at this point is left untouched and the user must
                    // remove it first.
                    if (gameDir.exists()) {
                        throw new IOException("Existing game folder is incomplete. Remove it through the launcher and try again.");
                    }
                    tempDir.mkdirs();
                    final ByteArrayOutputStream listing = new ByteArrayOutputStream();
                    // One 256 KiB buffer serves both the listing read and every entry copy; they
                    // run one after the other, so sharing it is fine.
                    final byte[] buffer = new byte[262144];
                    try (InputStream input = activity.getAssets().open("av-pack-files.json")) {
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            listing.write(buffer, 0, read);
                        }
                    }
                    final JSONObject files = new JSONObject(listing.toString("UTF-8"));
                    int verified = 0;
                    try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(activity.getAssets().open("av-game.zip"), 262144))) {
                        ZipEntry entry;
                        while ((entry = zip.getNextEntry()) != null) {
                            final String name = entry.getName();
                            // The separator added to the prefix stops a sibling such as
                            // .av-coffee2-121x from passing. It also rejects an entry that
                            // resolves to the temporary folder itself.
                            final File target = new File(tempDir, name);
                            // Reject entries that would end up outside the temporary folder
                            if (!target.getCanonicalPath().startsWith(tempDir.getCanonicalPath() + File.separator)) {
                                throw new IOException("Invalid game file path");
                            }
                            if (entry.isDirectory()) {
                                target.mkdirs();
                                continue;
                            }
                            // getJSONObject throws for a name missing from the listing, so an
                            // unexpected archive file fails the install with that message.
                            final JSONObject expected = files.getJSONObject(name);
                            target.getParentFile().mkdirs();
                            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            long size = 0L;
                            try (OutputStream output = new BufferedOutputStream(new FileOutputStream(target), 262144)) {
                                int read;
                                while ((read = zip.read(buffer)) != -1) {
                                    size += read;
                                    // Checked on every chunk, so an oversized entry stops as soon
                                    // as it passes its listed size instead of filling storage.
                                    if (size > expected.getLong("bytes")) {
                                        throw new IOException("Invalid game file size");
                                    }
                                    output.write(buffer, 0, read);
                                    digest.update(buffer, 0, read);
                                }
                            }
                            final StringBuilder hex = new StringBuilder();
                            for (final byte value : digest.digest()) {
                                // Masking with 0xff avoids sign extension, so byte -1 prints as ff
                                // rather than ffffffff; Locale.ROOT keeps the digits ASCII.
                                hex.append(String.format(Locale.ROOT, "%02x", value & 0xff));
                            }
                            // Requires an exact size match, which catches truncated entries that
                            // the per-chunk limit lets through.
                            if (size != expected.getLong("bytes") || !hex.toString().equals(expected.getString("sha256"))) {
                                throw new IOException("Game file verification failed: " + name);
                            }
                            verified++;
                            // Directory entries never reach this count. Integer division applies:
                            // for example, 3 of 12 files gives 300 / 12 = 25.
                            final int percent = verified * 100 / files.length();
                            activity.runOnUiThread(new ProgressUpdate(this, percent));
                            zip.closeEntry();
                        }
                    }
                    // Catches listed files that the archive never contained.
                    if (verified != files.length()) {
                        throw new IOException("Incomplete game archive");
                    }
                    // Both folders sit in the files directory, so one rename moves the whole tree.
                    // A failed rename leaves the temporary folder in place.
                    if (!tempDir.renameTo(gameDir)) {
                        throw new IOException("Could not finish game installation");
                    }
                    error = null;
                }
                catch (Exception e) {
                    // Any failure, including JSON, digest or I/O errors, becomes the message shown
                    // in the failure dialog; one without a message shows its class, never null.
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                activity.runOnUiThread(new GamePrepareTask(this, error));
                return;
            }
        }
    }

    /**
     * Install step, started by AppBootstrap.startPreparation on its own thread.
     */
    public GamePrepareTask(final Activity payload, final ProgressDialog owner) {
        this.type = 1;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Result step, created by the install step and posted to the UI thread.
     */
    public GamePrepareTask(final GamePrepareTask owner, final String error) {
        this.type = 0;
        this.owner = owner;
        this.payload = error;
    }
}
