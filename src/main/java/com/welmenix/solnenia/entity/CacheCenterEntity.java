/*
 * Holds one DownloadRecord, a checked flag and the Disposable tied to it, all as public mutable
 * fields.
 */
package com.welmenix.solnenia.entity;

import io.reactivex.disposables.Disposable;

import zlc.season.rxdownload2.entity.DownloadRecord;

public class CacheCenterEntity {
    public DownloadRecord record;
    public boolean isCheched;
    public Disposable disposable;
}
