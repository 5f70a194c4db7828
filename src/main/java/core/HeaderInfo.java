package core;

/** The header of a message list. */
public class HeaderInfo {
}
