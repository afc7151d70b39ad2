/*
 * Declares an empty type with no fields or methods.
 */
package com.pelvobex.friend.sincerely.friend.view.chat.vm;

public class FansBean {
}
