// Stand-in for the push server library's receiving side: what a connected client registers to get messages.
package lib.push.core.message;

public interface MessageListener {
    void onMessage(LogMessage message);
}
