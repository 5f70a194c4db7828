package app.message;

/** Hands out the parts of a thing by their type, e.g. the chat's jid. */
public interface ComponentHolder {

    Object getComponent(Class type);
}
