// Stand-in for RongCloud IMLib's MessageContent (io.rong.imlib.model, not served by any registry): the body of a
// message. The RongIMClient stand-in sends it to the server as the JSON of its fields, tagged with its class name.
package io.rong.imlib.model;

/**
 * This lacks the library's abstract encode().
 */
public abstract class MessageContent {
}
