package receiver;

/**
 * Told by {@link NotificationReceiver} when the network state changes.
 */
public interface ChatInputListener {

    /**
     * @param connected true while the network is reachable (the chat hides its no-network bar),
     *                  false when it is lost (the bar slides in)
     */
    void setNetworkError(boolean connected);
}
