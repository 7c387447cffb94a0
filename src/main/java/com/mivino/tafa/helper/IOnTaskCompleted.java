/*
 * Completion callback taking any number of untyped result objects.
 */
package com.mivino.tafa.helper;

public interface IOnTaskCompleted {
    public void onTaskDone(Object... objects);
}
