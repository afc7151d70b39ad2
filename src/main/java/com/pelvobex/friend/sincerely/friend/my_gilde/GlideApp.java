package com.pelvobex.friend.sincerely.friend.my_gilde;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point of the app's Glide API (what Glide's annotation processor generates from HttpsGlideModule).
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Relies on Glide.with returning a GlideRequests; any other type throws ClassCastException
        // here.
        return (GlideRequests) Glide.with(context);
    }
}
