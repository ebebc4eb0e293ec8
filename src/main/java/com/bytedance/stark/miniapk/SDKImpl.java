/*
 * Copies each mini-apk into a private directory per host, records its parsed package info in
 * memory for later lookups, and reads content uris as text. Lookups report a package only after
 * install has run on this same object.
 */
package com.bytedance.stark.miniapk;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.FileUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Installs mini-apks and reads uris for SDK, with the app's own Context
 */
class SDKImpl {

    /**
     * Keyed by package name, so installing the same package again replaces the earlier entry.
     */
    private final Map<String, PackageInfo> installed = new HashMap<>();

    void install(String apk, String hostId) {
        Application app = ActivityThread.currentApplication();
        PackageInfo info = app.getPackageManager().getPackageArchiveInfo(apk, 0);
        if (info == null) {
            throw new IllegalArgumentException("Not an apk: " + apk);
        }
        // For example, hostId "a" and package "p" give p.apk inside the app's "a" directory.
        File copy = new File(app.getDir(hostId, Context.MODE_PRIVATE), info.packageName + ".apk");
        FileUtils.copyFile(new File(apk), copy);
        // Points sourceDir at the stored copy rather than the caller's path.
        info.applicationInfo.sourceDir = copy.getPath();
        installed.put(info.packageName, info);
    }

    boolean isMiniApkInstalled(String pkg) {
        return installed.containsKey(pkg);
    }

    PackageInfo getPackageInfo(String pkg) {
        return installed.get(pkg);
    }

    String readFromUri(String uri) {
        Application app = ActivityThread.currentApplication();
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(uri))) {
            return new String(in.readAllBytes());
        } catch (IOException e) {
            // Wrapped so callers need not handle a checked exception.
            throw new UncheckedIOException(e);
        }
    }
}
