/*
 * Stand-in for the BR class that the data binding compiler generates, which this build does not
 * run: the id of the one binding variable the library sets.
 */
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int data = 1;
}
