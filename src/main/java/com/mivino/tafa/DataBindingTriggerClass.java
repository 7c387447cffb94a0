/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.mivino.tafa;

public class DataBindingTriggerClass {
}
