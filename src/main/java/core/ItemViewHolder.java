package core;

/** A row of a message list. */
public class ItemViewHolder {
}
