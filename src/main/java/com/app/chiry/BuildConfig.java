package com.app.chiry;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.app.chiry";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 29;
    public static final String VERSION_NAME = "3.1";
}
