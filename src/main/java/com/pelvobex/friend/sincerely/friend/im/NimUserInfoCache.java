/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvobex.friend.sincerely.friend.im;

public class NimUserInfoCache {
}
