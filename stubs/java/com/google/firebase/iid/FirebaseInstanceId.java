// Stand-in for Firebase Instance ID: the device token is a random value made once per process and handed
// out through a successful stand-in Task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String TOKEN = UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Task<InstanceIdResult> task = new Task<>();
        task.complete(new InstanceIdResult(TOKEN));
        return task;
    }
}
