// Stand-in for Firebase Dynamic Links: short links are the domain prefix plus a random id, remembered in
// memory with their deep link; getDynamicLink resolves an opened link about 100 ms later on the main thread.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final long LOOKUP_DELAY_MS = 100;
    private static final Map<String, Uri> deepLinksByShortLink = new ConcurrentHashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * No data gives success with null; a short link made here gives its deep link; a data Uri with a
     * "link" query parameter gives that parameter; any other data is the link itself.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Task<PendingDynamicLinkData> task = new Task<>();
        Uri data = intent == null ? null : intent.getData();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (data == null) {
                task.complete(null);
                return;
            }
            Uri link = deepLinksByShortLink.get(data.toString());
            if (link == null && data.isHierarchical() && data.getQueryParameter("link") != null) {
                link = Uri.parse(data.getQueryParameter("link"));
            }
            task.complete(new PendingDynamicLinkData(link != null ? link : data));
        }, LOOKUP_DELAY_MS);
        return task;
    }

    static Uri shorten(String domainUriPrefix, Uri deepLink) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        Uri shortLink = Uri.parse(domainUriPrefix + "/" + id);
        deepLinksByShortLink.put(shortLink.toString(), deepLink);
        return shortLink;
    }
}
