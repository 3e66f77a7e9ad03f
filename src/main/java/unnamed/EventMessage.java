/*
 * Carries a single int type fixed at construction; subscribers branch on getType.
 */
package unnamed;

/**
 * What goes on the EventBus: 1 login state changed, 3 payment succeeded, 4 payment failed.
 */
public class EventMessage {
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
