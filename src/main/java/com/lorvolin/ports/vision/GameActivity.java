/*
 * Declares an activity whose lifecycle, input dispatch and surface callbacks are all implemented
 * natively, so the Java side only carries the signatures and a few public fields. Construction
 * itself calls into native code, so the native library has to be loaded before the framework
 * creates this activity. Because it registers as a SurfaceHolder.Callback, surface creation,
 * resizing and teardown also reach native code in the platform's order: surfaceCreated, then
 * surfaceChanged at least once, then surfaceDestroyed.
 */
package com.lorvolin.ports.vision;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Map;

import unnamed.Command;
import unnamed.EventRecord;
import unnamed.BaseActivity;
import unnamed.Loader;
import unnamed.GameSurface;

public final class GameActivity extends BaseActivity implements SurfaceHolder.Callback
{
    public static final int STATE_IDLE = 0;
    public GameSurface audioSurface;
    public GameSurface gameSurface;
    public GameSurface inputSurface;
    /**
     * Raw Map, so keys and values are unchecked and any cast on read is up to the reader.
     */
    public Map pendingEvents;
    public boolean paused;
    public GameActivity() {
        // Runs before onCreate because the framework constructs the activity first; if the library
        // is not loaded, this line throws UnsatisfiedLinkError and the activity cannot start.
        this.i$0();
    }

    private final native void i$0();

    @Override
    public final native void onCreate(final Bundle savedInstanceState);

    @Override
    public final native void onResume();

    @Override
    public final native void onPause();

    @Override
    public final native void onDestroy();

    public static final native void IlIl(final GameActivity activity, final Context context, final Loader loader, final Loader otherLoader, final Command command);
    
    @Override
    public final native void onWindowFocusChanged(final boolean hasFocus);
    
    public static final native void Illl(final long handle, final GameActivity activity, final Handler handler);
    
    /**
     * Under the Android contract, returning true marks the key event as consumed, so the default
     * dispatch does not handle it.
     */
    @Override
    public final native boolean dispatchKeyEvent(final KeyEvent event);
    
    @Override
    public final native boolean dispatchGenericMotionEvent(final MotionEvent event);
    
    public final native boolean Ill1();
    
    public final native void II11(final boolean flag, final boolean otherFlag, final EventRecord record, final int value);
    
    public final native void II1l(final String text, final EventRecord record, final int value);
    
    public final native void Il1I();
    
    public final native void IlII(final Command command, final EventRecord record, final int value);
    
    public final native void Il1l(final boolean flag);
    
    public final native void IlI1(final int value, final EventRecord record);
    
    public final native void IllI(final Command command);
    
    @Override
    public final native void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height);
    
    @Override
    public final native void surfaceCreated(final SurfaceHolder holder);
    
    @Override
    public final native void surfaceDestroyed(final SurfaceHolder holder);
}
