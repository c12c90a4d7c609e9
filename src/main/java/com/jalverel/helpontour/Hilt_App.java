package com.jalverel.helpontour;

import android.app.Application;

/**
 * The base class Hilt generates for App. A plain Application until the Dagger component is built.
 */
public abstract class Hilt_App extends Application {
}
