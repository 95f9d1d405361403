package phone.each.detail.entity.event;

/** Posted after a memo is saved, so lists of memos reload. */
public class RefshEvent {
}
