/*
 * Static helpers for treating an int as a set of bit flags, where postion is the mask to set,
 * clear or test.
 */
package com.welmenix.solnenia.sign;

public class BaseSign {
    public static int setSign(int source, int postion, boolean val) {
        if(val){
            return source | postion;
        }else{
            return source & ~postion;
        }
    }

    /**
     * True only if every bit of postion is set in target, so a zero mask always gives true.
     */
    public static boolean getResult(int target, int postion) {
        return ((target & postion) == postion)? true:false;
    }

    public static boolean compareValue(int target, int compare, int postion) {
        int r1 = getResult(target, postion)? 1:0;
        int r2 = getResult(compare, postion)? 1:0;
        return r1 == r2;
    }
}
