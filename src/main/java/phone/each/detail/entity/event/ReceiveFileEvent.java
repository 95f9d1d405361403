package phone.each.detail.entity.event;

/** One line of the receive log, posted as the server writes it. */
public class ReceiveFileEvent {
    private final String info;

    public ReceiveFileEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
