// Stand-in for Google Play services' OnCompleteListener: told when a stand-in Task finishes either way.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
