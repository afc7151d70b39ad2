/*
 * Declares an empty class implementing IWYUserInfo with no members.
 */
package com.pelvobex.friend.sincerely.friend.im;

public class WYUserInfoImp implements IWYUserInfo {
}
