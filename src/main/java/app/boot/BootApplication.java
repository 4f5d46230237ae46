/*
 * The application class that the manifest names. Its onCreate hands the application to
 * AppBootstrap.init, which forces English and registers the one activity observer.
 */
package app.boot;

import android.app.Application;

public final class BootApplication extends Application
{
    @Override
    public final void onCreate() {
        super.onCreate();
        AppBootstrap.init(this);
    }
}
