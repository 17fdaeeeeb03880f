package com.brasania.discover.androidagent;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.brasania.insight.agent";
    public static final String BUILD_TYPE = "prod";
    public static final String VERSION_NAME = "2.0.2";
    public static final String LOGGLY_TAG = "tag/android-agent-prod";
    public static final String LOGGLY_ID = "YOUR_LOGGLY_ID";
    public static final int VERSION_CODE = 2000022;
}
