/*
 * Sends the package id under pkg_id; it is 0 when never assigned.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

/**
 * 课程包请求参数
 */
public class PackageRequest extends ParamsBuilder {
    public int pkgId;//课程包id

    @Override
    protected void addParams() {
        params.put("pkg_id", pkgId);
    }
}
