/*
 * The app's MAIN/LAUNCHER activity. It has no views of its own: AppBootstrap shows the preparation
 * dialogs on it while the game installs, and LauncherSetup adds the badge once it is installed.
 */
package com.lorvolin.ports.vision;

import unnamed.BaseActivity;

public final class LauncherActivity extends BaseActivity
{
}
