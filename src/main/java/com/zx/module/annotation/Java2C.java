/*
 * Method2C targets methods only; CLASS retention keeps it in class files but not for run-time
 * reflection.
 */
package com.zx.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks code that is compiled to native code.
 */
public @interface Java2C {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface Method2C {
    }
}
