package phone.each.detail.ad;

/** Posted when an interstitial closes or fails to load, so the requester can go on. */
public class AdCloseEvent {
}
