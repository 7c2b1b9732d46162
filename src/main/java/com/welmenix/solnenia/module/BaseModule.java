package com.welmenix.solnenia.module;

/**
 * @description: Module基类
 */
public class BaseModule {
}
