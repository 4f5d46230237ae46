/*
 * Applied on every resume of the installed launcher. It adds the round badge of AppBootstrap.badge
 * to the launcher's content, centred, once per launcher: a later resume finds it by its tag and
 * adds no second one. A tap on the badge opens the site.
 */
package io.avm.r7;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.boot.AppBootstrap;

public final class LauncherSetup implements View.OnClickListener
{
    public final Activity activity;

    public LauncherSetup(final Activity activity) {
        this.activity = activity;
    }

    public static void apply(final Activity activity) {
        final ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(LauncherSetup.class) != null) {
            return;
        }
        final ImageView badge = new ImageView(activity);
        badge.setTag(LauncherSetup.class);
        badge.setImageBitmap(AppBootstrap.badge());
        badge.setOnClickListener(new LauncherSetup(activity));
        content.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public final void onClick(final View view) {
        AppBootstrap.site(this.activity);
    }
}
