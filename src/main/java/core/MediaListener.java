package core;

import app.message.MessageInfo;

import java.util.Collection;

/** Told when messages are deleted. */
public interface MediaListener {
    void onMessagesDeleted(Collection<MessageInfo> messages);
}
