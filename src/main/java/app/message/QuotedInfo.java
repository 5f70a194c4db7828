package app.message;

/** The quoted part of a reply. */
public class QuotedInfo {
}
