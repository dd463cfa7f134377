/*
 * Holds the integer ids that setVariable and notifyPropertyChanged pass around, with 0 meaning
 * every property.
 */
package com.welretra.ccpark;

/**
 * Ids of the bindable properties and layout variables, matching DataBinderMapper's name table.
 */
public class BR {
    public static final int _all = 0;
    public static final int baseTilte = 1;
    public static final int model = 2;
    public static final int vm = 3;
}
