// Stand-in for the push server library's pusher (lib.push.core.message.MessagePusher): delivers each message in
// process to the listeners registered for a user, for the message's subject, or for all.
package lib.push.core.message;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessagePusher {
    private static final MessagePusher INSTANCE = new MessagePusher();

    private final Map<String, List<MessageListener>> users = new ConcurrentHashMap<String, List<MessageListener>>();
    private final Map<String, List<MessageListener>> subjects = new ConcurrentHashMap<String, List<MessageListener>>();
    private final List<MessageListener> everyone = new CopyOnWriteArrayList<MessageListener>();

    public static MessagePusher getInstance() {
        return INSTANCE;
    }

    public void registerUser(String userId, MessageListener listener) {
        users.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<MessageListener>()).add(listener);
    }

    public void registerSubject(String subject, MessageListener listener) {
        subjects.computeIfAbsent(subject, k -> new CopyOnWriteArrayList<MessageListener>()).add(listener);
    }

    public void registerAll(MessageListener listener) {
        everyone.add(listener);
    }

    public void unregister(MessageListener listener) {
        for (List<MessageListener> list : users.values()) {
            list.remove(listener);
        }
        for (List<MessageListener> list : subjects.values()) {
            list.remove(listener);
        }
        everyone.remove(listener);
    }

    boolean hasUser(String userId) {
        List<MessageListener> list = users.get(userId);
        return list != null && !list.isEmpty();
    }

    public void pushToUser(LogMessage message, String userId) {
        deliver(users.get(userId), message);
    }

    public void pushToSubject(LogMessage message) {
        deliver(subjects.get(message.getSubject()), message);
    }

    public void pushToAll(LogMessage message) {
        deliver(everyone, message);
    }

    private static void deliver(List<MessageListener> listeners, LogMessage message) {
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                listener.onMessage(message);
            }
        }
    }
}
