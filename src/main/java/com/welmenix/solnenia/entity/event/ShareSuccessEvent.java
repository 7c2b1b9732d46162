/*
 * Has no members, so only its type signals anything.
 */
package com.welmenix.solnenia.entity.event;

public class ShareSuccessEvent {

}
