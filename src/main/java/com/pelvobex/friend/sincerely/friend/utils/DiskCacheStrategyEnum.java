/*
 * Names five disk cache choices as an enum, with no fields or behavior.
 */
package com.pelvobex.friend.sincerely.friend.utils;

public enum  DiskCacheStrategyEnum {
    ALL,NONE,DATA,RESOURCE,AUTOMATIC;
}
