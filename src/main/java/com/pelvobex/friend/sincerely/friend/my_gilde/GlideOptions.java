package com.pelvobex.friend.sincerely.friend.my_gilde;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (what Glide's annotation processor generates beside GlideRequests).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
