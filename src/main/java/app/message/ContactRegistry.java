package app.message;

/** The registry of contacts shown in rows. */
public class ContactRegistry {
}
