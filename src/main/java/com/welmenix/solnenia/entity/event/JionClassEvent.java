/*
 * Empty class: only its type can distinguish it from other events.
 */
package com.welmenix.solnenia.entity.event;

public class JionClassEvent {
}
