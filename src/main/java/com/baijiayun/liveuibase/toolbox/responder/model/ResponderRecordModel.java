package com.baijiayun.liveuibase.toolbox.responder.model;

/**
 * One round of the responder (quick answer).
 */
public class ResponderRecordModel {
}
