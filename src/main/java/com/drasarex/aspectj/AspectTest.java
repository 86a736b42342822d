/*
 * An AspectJ aspect with no advice that holds only a tag constant.
 */
package com.drasarex.aspectj;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AspectTest {

    private static final String TAG = "----------";
}
