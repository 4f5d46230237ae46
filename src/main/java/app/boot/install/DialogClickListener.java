/*
 * Handles both buttons of the failure dialog. The value of which is fixed at construction: 0
 * finishes the launcher activity, and any other value starts preparation again. The button
 * argument is ignored. The owner is the result task, whose own owner is the install task that
 * holds the activity.
 */
package app.boot.install;

import android.app.Activity;
import android.content.DialogInterface;

import app.boot.AppBootstrap;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final GamePrepareTask owner;
    public final int which;

    public DialogClickListener(final GamePrepareTask owner, final int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int button) {
        switch (this.which) {
            default: {
                AppBootstrap.startPreparation((Activity)((GamePrepareTask)this.owner.owner).payload);
                return;
            }
            case 0: {
                ((Activity)((GamePrepareTask)this.owner.owner).payload).finish();
                return;
            }
        }
    }
}
