/*
 * Creates one process-wide DexClassLoader for the plugin apk and builds a Resources object over
 * the same apk, so plugin classes and assets can be reached. loadPlugin picks the apk from three
 * sources in a fixed priority, then calls loadResources, which stores the result in ResourceHolder
 * under that class's lock. The class loader is created only once, but resources are rebuilt on
 * every loadPlugin call.
 */
package com.draletro.impl.loader;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.draletro.impl.util.AppConfig;
import com.draletro.impl.util.Logger;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * plugin dex loader
 */
public final class DexLoader {
    /**
     * Shared across instances; once set, later loadPlugin calls reuse it even if the config flags
     * have changed.
     */
    public static DexClassLoader classLoader;
    public final Context context;

    public DexLoader(Context context) {
        this.context = context;
    }

    public final void loadPlugin() {
        String optimizedPath = AppConfig.getOptimizedDir(context);
        File optimizedDir = new File(optimizedPath);

        // DexClassLoader writes its optimized output here, so the directory is created before the
        // loader is built.
        if (!optimizedDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            optimizedDir.mkdirs();
        }
        String librarySearchPath = AppConfig.getLibSearchPath(context);

        if (classLoader == null) {
            // Priority: the local path flag, then the copy under external files, else the config's
            // plugin path; the same choice is repeated below for resources.
            if (AppConfig.useLocalPath) {
                // The apk is marked read-only before loading; the parent is the loader of the
                // framework Context class rather than the app's own loader.
                new File(AppConfig.localPluginPath).setReadOnly();
                classLoader = new DexClassLoader(AppConfig.localPluginPath,
                        optimizedPath,
                        librarySearchPath,
                        Context.class.getClassLoader());
            } else if (AppConfig.useExternalPlugin) {
                new File(context.getExternalFilesDir(null) + "/lite-plugin/lightplay-sdk-plugin-release.apk").setReadOnly();
                classLoader = new DexClassLoader(context.getExternalFilesDir(null) + "/lite-plugin/lightplay-sdk-plugin-release.apk",
                        optimizedPath,
                        librarySearchPath,
                        Context.class.getClassLoader());
            } else {
                new File(AppConfig.getPluginPath(context)).setReadOnly();
                classLoader = new DexClassLoader(AppConfig.getPluginPath(context),
                        optimizedPath,
                        librarySearchPath,
                        Context.class.getClassLoader());
            }
        }
        // The cast requires context to be an Application, otherwise it throws ClassCastException;
        // the base context supplies display metrics and configuration.
        ContextWrapper application = (Application) context;

        //get plugin resources
        if (AppConfig.useLocalPath) {
            loadResources(application.getBaseContext(), AppConfig.localPluginPath);
        } else if (AppConfig.useExternalPlugin) {
            loadResources(application.getBaseContext(), context.getExternalFilesDir(null) + "/lite-plugin/lightplay-sdk-plugin-release.apk");
        } else {
            loadResources(application.getBaseContext(), AppConfig.getPluginPath(context));
        }

        Logger.log("DexLoader", "DexLoader init class: " + context.getClass().getSimpleName() +
                ", classLoader: " + classLoader.getClass().getSimpleName() +
                ", path: " + optimizedPath +
                ", libSearch: " + librarySearchPath
        );
    }

    /**
     * Builds a Resources instance over the given apk path via AssetManager.addAssetPath.
     */
    public static void loadResources(Context context, String path) {
        // Locking on ResourceHolder.class serializes concurrent builds of the shared resources
        // field.
        synchronized (ResourceHolder.class) {
            try {
                // addAssetPath is a hidden method reached by reflection; the new AssetManager then
                // serves only the given apk's assets.
                AssetManager manager = AssetManager.class.newInstance();
                AssetManager.class.getDeclaredMethod("addAssetPath", String.class).invoke(manager, path);
                ResourceHolder.resources = new Resources(manager, context.getResources().getDisplayMetrics(),
                        context.getResources().getConfiguration());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log("ResourceHookManager",
                    "resources init class: " + context.getClass().getSimpleName() + ", resources: " + ResourceHolder.resources + ", path: "
                    + path);
        }
    }
}
