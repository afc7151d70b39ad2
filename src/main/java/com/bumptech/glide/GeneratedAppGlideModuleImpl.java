/*
 * Glue between Glide and the app's HttpsGlideModule: every option and component hook is forwarded
 * to one HttpsGlideModule instance, and request managers are built as GlideRequests so calls get
 * the typed request API. The excluded-module set is empty, and whether manifest modules are also
 * parsed is left to the app module.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pelvobex.friend.sincerely.friend.my_gilde.GlideRequests;
import com.pelvobex.friend.sincerely.friend.my_gilde.HttpsGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates from {@link HttpsGlideModule}: Glide finds this class by name, applies
 * the app's module and builds {@link GlideRequests} for {@code GlideApp.with(...)}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * The single app module instance; all three forwarding methods below delegate to it.
     */
    private final HttpsGlideModule appGlideModule = new HttpsGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Constructor reference matching RequestManagerFactory, so each request manager Glide
        // retrieves is a GlideRequests.
        return GlideRequests::new;
    }
}
