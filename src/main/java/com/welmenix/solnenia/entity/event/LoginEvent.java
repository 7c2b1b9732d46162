/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.welmenix.solnenia.entity.event;

public class LoginEvent {
}
