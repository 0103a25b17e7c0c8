/*
 * Stand-in for the data binding runtime's ViewDataBinding, which no registry here serves. It holds
 * the inflated root and keeps each variable set on it; nothing is bound into the views.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

public class ViewDataBinding {
    private final View root;
    private final SparseArray<Object> variables = new SparseArray<>();

    ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public boolean setVariable(int variableId, Object value) {
        variables.put(variableId, value);
        // Always true; generated bindings return false for variables their layout lacks.
        return true;
    }
}
