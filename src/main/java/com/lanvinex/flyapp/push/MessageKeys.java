/*
 * Two constant keys, one for a message's content and one for its URL.
 */
package com.lanvinex.flyapp.push;

public class MessageKeys {
    public static final String CONTENT = "msg_content";

    public static final String URL = "msg_url";
}
