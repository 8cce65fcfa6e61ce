// Stand-in for Firebase's RemoteMessage.
package com.google.firebase.messaging;

import java.util.Map;

public class d {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public d(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String a() {
        return from;
    }

    public Map<String, String> b() {
        return data;
    }

    public Notification c() {
        return notification;
    }

    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
