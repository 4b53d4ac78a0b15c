/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.braredor.reader;

public class DataBindingTriggerClass {
}
