package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

/**
 * The class list asks for nothing but the user's own parameters; this holds the call's Disposable.
 */
public class SchoolClassRequest extends ParamsBuilder {
    @Override
    protected void addParams() {
    }
}
