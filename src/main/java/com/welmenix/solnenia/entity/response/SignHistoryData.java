/*
 * Sign history: signdays as a boxed Integer list, signdayno and a todayhassigned flag; the sample
 * pairs days 1 to 5 with signdayno 6.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class SignHistoryData {

    /**
     * signdays : [1,2,3,4,5]
     * signdayno : 6
     * todayhassigned : 1
     */

    public ArrayList<Integer> signdays;
    public int signdayno;
    public int todayhassigned;
}
