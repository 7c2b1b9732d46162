package com.welmenix.solnenia.entity.response;

/**
 * The result of a lesson search, handed to the view as one object; no screen reads its fields
 * yet.
 */
public class SearchData {
}
