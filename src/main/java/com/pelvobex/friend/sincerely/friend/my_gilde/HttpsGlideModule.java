/*
 * Marks an empty AppGlideModule for Glide's annotation processor, keeping the default
 * configuration.
 */
package com.pelvobex.friend.sincerely.friend.my_gilde;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class HttpsGlideModule extends AppGlideModule { }
