package com.bytedance.stark.miniapk;

import android.content.pm.PackageInfo;

/**
 * SDK facade
 */
public class SDK {

    /**
     * One SDKImpl is created when this class is first loaded and backs every static call below, so
     * any state it holds is shared by all callers.
     */
    private static SDKImpl impl = new SDKImpl();

    /**
     * Install a mini-apk with hostId
     * @param apk apk to be installed
     * @param hostId target hostId
     */
    public static void install(String apk, String hostId) {
        // Arguments pass to the shared instance unchanged; this facade adds no checks of its own.
        impl.install(apk, hostId);
    }

    /**
     * Check whether a mini-apk is installed
     * @param pkg mini apk's package name.
     * @return true if the mini-apk is installed.
     */
    public static boolean isApkInstalled(String pkg) {
        return impl.isMiniApkInstalled(pkg);
    }

    /**
     * Get package info for a installed mini-apk.
     * @param pkg mini-apk's package name.
     * @return PackageInfo.
     */
    public static PackageInfo getPackageInfo(String pkg) {
        return impl.getPackageInfo(pkg);
    }

    /**
     * Read from an uri.
     * @param uri uri to read from
     * @return returned content.
     */
    public static String read(String uri) {
        return impl.readFromUri(uri);
    }

}
