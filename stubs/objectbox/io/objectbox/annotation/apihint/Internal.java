// Stand-in for ObjectBox 1.x (its API version is not served by any registry): only the members this app calls.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks API meant for generated code only. */
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface Internal {
}
