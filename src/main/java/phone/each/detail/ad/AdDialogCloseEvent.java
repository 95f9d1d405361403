package phone.each.detail.ad;

/** Posted with AdCloseEvent when an interstitial's dialog is gone. */
public class AdDialogCloseEvent {
}
