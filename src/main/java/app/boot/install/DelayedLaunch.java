/*
 * Starts the game screen from the launcher. AppBootstrap posts it once, 700 ms after an installed
 * launcher resumes.
 */
package app.boot.install;

import android.app.Activity;
import android.content.Intent;

import com.lorvolin.ports.vision.GameActivity;

public final class DelayedLaunch implements Runnable
{
    public final Activity activity;

    public DelayedLaunch(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.startActivity(new Intent(this.activity, GameActivity.class));
    }
}
