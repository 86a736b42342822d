/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.drasarex.asset;

public class DataBindingInfo {}
