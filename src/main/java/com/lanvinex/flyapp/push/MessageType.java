/*
 * String constants for the msg_url and msg_content message types.
 */
package com.lanvinex.flyapp.push;

public class MessageType {
	public static final String MSG_URL = "msg_url";
	public static final String MSG_CONTENT = "msg_content";
}
