// Stand-in for Firebase's FirebaseMessaging: remembers subscribed topics.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Set<String> topics = new HashSet<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(String topic) {
        topics.add(topic);
    }

    public Set<String> b() {
        return topics;
    }
}
