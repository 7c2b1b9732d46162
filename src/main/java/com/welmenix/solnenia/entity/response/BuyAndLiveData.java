/*
 * Two flags from one reply: isbuy as an int, islive as text.
 */
package com.welmenix.solnenia.entity.response;

public class BuyAndLiveData {
    public int isbuy;
    public String islive;
}
