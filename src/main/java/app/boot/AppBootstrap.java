/*
 * Installs app-wide hooks: init forces English as the default locale and resource configuration,
 * then registers one lifecycle observer that reapplies the locale before every activity is
 * created. When the activity named LauncherActivity resumes, the observer looks for the installed
 * game's manifest file. If the file is missing, it starts the one-at-a-time preparation flow with
 * a progress dialog and a background thread. Otherwise it applies launcher setup and, once per
 * observer, schedules a delayed launch. The class also draws a round text badge bitmap and opens a
 * web page.
 */
package app.boot;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import io.avm.r7.LauncherSetup;

import java.io.File;
import java.util.Locale;

import app.boot.install.DelayedLaunch;
import app.boot.install.GamePrepareTask;

public final class AppBootstrap implements Application.ActivityLifecycleCallbacks
{
    /**
     * Static so it outlives activity instances. It is set on the main thread here and cleared by
     * the result step of GamePrepareTask, also on the main thread, so another resume while the
     * dialog is up does nothing.
     */
    public static boolean preparing;
    public boolean resumeHandled;

    public static Bitmap badge() {
        final Bitmap bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Anti-aliasing keeps the circle and text edges smooth.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFE51D40);
        canvas.drawCircle(96.0f, 96.0f, 94.0f, paint);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
        paint.setTextSize(78.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centres the text vertically. Ascent is negative, so with ascent -72 and descent 19 the
        // baseline is 96 + 26.5 = 122.5, and the glyphs span 50.5 to 141.5, whose midpoint is 96.
        canvas.drawText("PL", 96.0f, 96.0f - (paint.ascent() + paint.descent()) / 2.0f, paint);
        return bitmap;
    }

    public static void startPreparation(final Activity activity) {
        if (AppBootstrap.preparing) {
            return;
        }
        AppBootstrap.preparing = true;
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("PORTLIGHT \u00b7 Preparing game");
        progressDialog.setMessage("Installing included game files. No download is needed.");
        // The horizontal bar's 0 to 100 range matches the percentages ProgressUpdate sends.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new GamePrepareTask(activity, progressDialog), "PORTLIGHT-prepare").start();
    }

    public static void init(final Application application) {
        Locale.setDefault(Locale.ENGLISH);
        applyEnglishLocale(application);
        application.registerActivityLifecycleCallbacks(new AppBootstrap());
    }

    public static void applyEnglishLocale(final ContextWrapper contextWrapper) {
        final Resources resources = contextWrapper.getResources();
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(Locale.ENGLISH));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public final void onActivityPreCreated(final Activity activity, final Bundle bundle) {
        // Runs before the activity's onCreate, so its resources resolve in English from the start;
        // the platform fires this callback only on API 29 and later.
        applyEnglishLocale(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) { }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        
    }

    public static void site(final Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity. A missing
            // browser raises a RuntimeException, which is ignored.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portlight.example/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        catch (RuntimeException ex) {}
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        if (!activity.getClass().getName().equals("com.lorvolin.ports.vision.LauncherActivity")) {
        	return;
        }
        if (!new File(activity.getFilesDir(), "coffee2/manifest.toml").isFile()) {
        	startPreparation(activity);
        	return;
        }
        // Runs on every launcher resume once the game is installed, unlike the one-time delayed
        // launch below.
        LauncherSetup.apply(activity);
        if (this.resumeHandled) {
        	return;
        }
        this.resumeHandled = true;
        // resumeHandled belongs to the single observer registered in init, so this launch is
        // posted at most once for it; later resumes only rerun LauncherSetup.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedLaunch(activity), 700L);
    }
}
