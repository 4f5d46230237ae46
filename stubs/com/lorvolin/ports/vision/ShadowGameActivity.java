/*
 * Stand-in for the game engine, a native library that can't be had here: a Robolectric shadow of
 * GameActivity. onCreate, onResume and onPause only reach Activity's own, as the platform demands;
 * every other native method of GameActivity does nothing and returns its type's default. No game
 * runs behind it.
 */
package com.lorvolin.ports.vision;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GameActivity.class)
public class ShadowGameActivity extends ShadowActivity
{
    @Implementation
    protected void onCreate(final Bundle savedInstanceState) {
        reflector(ActivityLifecycle.class, this.realActivity).onCreate(savedInstanceState);
    }

    @Implementation
    protected void onResume() {
        reflector(ActivityLifecycle.class, this.realActivity).onResume();
    }

    @Implementation
    protected void onPause() {
        reflector(ActivityLifecycle.class, this.realActivity).onPause();
    }

    @ForType(Activity.class)
    interface ActivityLifecycle
    {
        @Direct
        void onCreate(Bundle savedInstanceState);

        @Direct
        void onResume();

        @Direct
        void onPause();
    }
}
