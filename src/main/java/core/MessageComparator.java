package core;

import app.message.MessageInfo;

import java.util.Comparator;

/** Messages in the order they were sent: by time, then by row. */
public class MessageComparator implements Comparator<MessageInfo> {

    public static final MessageComparator INSTANCE = new MessageComparator();

    @Override
    public int compare(MessageInfo first, MessageInfo second) {
        int byTime = Long.compare(first.time, second.time);
        return byTime != 0 ? byTime : Long.compare(first.rowId, second.rowId);
    }
}
