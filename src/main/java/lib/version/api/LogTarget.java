/*
 * Message source contract that registers, unregisters and dispatches log messages and also logs
 * plain strings.
 */
package lib.version.api;

import lib.push.core.message.LogMessage;
import lib.version.message.MessageSource;

public interface LogTarget extends MessageSource {

    void register(LogMessage message);

    void logMessage(String message);

    void unregister(LogMessage message);

    void dispatch(LogMessage message);

}
