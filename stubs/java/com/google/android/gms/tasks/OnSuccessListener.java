// Stand-in for Google Play services' OnSuccessListener: told the result of a stand-in Task that succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
