/*
 * Declares two string constants, named for an API URL and a file URL.
 */
package com.pelvobex.friend.sincerely.friend.net.common.debug;

/**
 * 常量
 */

public interface DebugToolsContract {


    String API_URL = "API_URL_DebugToolsContract";
    String FILE_URL = "FILE_URL_DebugToolsContract";
}
