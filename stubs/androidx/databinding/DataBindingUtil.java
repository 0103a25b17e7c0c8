/*
 * Stand-in for the data binding runtime's DataBindingUtil, which no registry here serves. It
 * inflates the layout for real and evaluates no binding expressions, so layouts are plain layouts.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Returns the base class, not the layout's generated binding class.
        return (T) new ViewDataBinding(inflater.inflate(layoutId, parent, attachToParent));
    }
}
