/*
 * Declares an empty marker interface with no methods for user-information types.
 */
package com.pelvobex.friend.sincerely.friend.im;

public interface IWYUserInfo {
}
