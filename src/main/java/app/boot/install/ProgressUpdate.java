/*
 * Pushes one install percentage to the progress dialog on the UI thread. The owner task's payload
 * is the activity and its owner is the dialog. Nothing is updated once the activity is destroyed,
 * since its dialog window is gone.
 */
package app.boot.install;

import android.app.Activity;
import android.app.ProgressDialog;

public final class ProgressUpdate implements Runnable
{
    public final GamePrepareTask owner;
    public final int progress;

    public ProgressUpdate(final GamePrepareTask owner, final int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (!((Activity)this.owner.payload).isDestroyed()) {
            ((ProgressDialog)this.owner.owner).setProgress(this.progress);
        }
    }
}
