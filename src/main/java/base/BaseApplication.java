package base;

import android.app.Application;

/**
 * Base of the app's Application class (MainApp).
 */
public class BaseApplication extends Application {
}
