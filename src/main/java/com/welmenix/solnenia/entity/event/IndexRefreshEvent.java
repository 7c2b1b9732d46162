/*
 * Has no fields or methods, so only its class type conveys information.
 */
package com.welmenix.solnenia.entity.event;

public class IndexRefreshEvent {

}
