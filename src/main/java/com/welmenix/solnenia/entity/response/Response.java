/*
 * An empty interface; it declares no methods.
 */
package com.welmenix.solnenia.entity.response;

public interface Response {
}
