/*
 * Declares an empty public class with no members or behavior.
 */
package com.evdatix.qtt;

public class DataBindingTriggerClass {
}
