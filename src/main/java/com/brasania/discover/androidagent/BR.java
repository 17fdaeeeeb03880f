/*
 * Integer ids for the data-binding property names, mirrored by the mapper's name table.
 */
package com.brasania.discover.androidagent;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;

    public BR() {
    }
}
