/*
 * A status, an rid and a server message string, Serializable.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ExamDemandData implements Serializable {

    /**
     * status : 1
     * rid : 12
     * message : 已提交补考申请
     */

    public int status;
    public int rid;
    public String message;
}
