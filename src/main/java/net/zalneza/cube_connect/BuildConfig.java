package net.zalneza.cube_connect;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "net.zalneza.cube_connect";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "4.35";
    public static final int VERSION_CODE = 180;
}
