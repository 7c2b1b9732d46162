/*
 * Carries no data; its class identity is its whole content.
 */
package com.welmenix.solnenia.entity.event;

public class OrderSubSuccessEvent {
}
