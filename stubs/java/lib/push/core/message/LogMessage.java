// Stand-in for the push server library's message (lib.push.core.message.LogMessage): a subject and named fields.
package lib.push.core.message;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogMessage {
    private final String subject;
    private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

    private LogMessage(String subject) {
        this.subject = subject;
    }

    public static LogMessage create(String subject) {
        return new LogMessage(subject);
    }

    public String getSubject() {
        return subject;
    }

    public void setField(String name, String value) {
        fields.put(name, value);
    }

    public void setIntField(String name, int value) {
        fields.put(name, value);
    }

    public Object getField(String name) {
        return fields.get(name);
    }
}
