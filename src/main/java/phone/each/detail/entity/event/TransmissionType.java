package phone.each.detail.entity.event;

/** The stages of a file transfer. */
public enum TransmissionType {
    SENDING, PROGRESS, SUCCESS
}
