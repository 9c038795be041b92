/*
 * Declares an empty class, so only its type carries meaning as an event.
 */
package com.lanvinex.flyapp.event;

public class AddJobEvent {

}
