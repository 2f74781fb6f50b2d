package com.dalsabex.channel.dorrevik;

import android.app.Application;

/**
 * The channel's Application, which com.dalsabex.RhApplication extends; this channel adds nothing.
 */
public class RhApplication extends Application {
}
