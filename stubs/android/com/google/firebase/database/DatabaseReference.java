// Stand-in for firebase-database's DatabaseReference, because firebase-database is not served
// here: a path into one in-memory tree of maps, shared by the process. getValue() reads a path
// back (the real SDK reads through listeners; nothing in the app reads).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference {
    private static final Map<String, Object> ROOT = new HashMap<>();
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    public DatabaseReference push() {
        return child(System.currentTimeMillis() + "-" + UUID.randomUUID());
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        synchronized (ROOT) {
            Map<String, Object> node = ROOT;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            node.put(path.get(path.size() - 1), value);
        }
    }

    @SuppressWarnings("unchecked")
    public Object getValue() {
        synchronized (ROOT) {
            Object node = ROOT;
            for (String key : path) {
                node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
            }
            return node;
        }
    }
}
