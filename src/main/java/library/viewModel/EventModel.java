/*
 * A plain carrier: the sender sets the public fields, and the getters return them unchanged.
 */
package library.viewModel;

/**
 * Posted on EventBus; eventType says what happened, eventData carries its value.
 */
public class EventModel {
    public int eventType;
    public Object eventData;

    public int getEventType() {
        return eventType;
    }

    public Object getEventData() {
        return eventData;
    }
}
