/*
 * Holds a lookup table from TransmissionType ordinal to a small case number: SENDING gives 1,
 * PROGRESS 2, SUCCESS 3, and any other constant keeps the array default of 0.
 */
package phone.each.detail.activity;

import phone.each.detail.entity.event.TransmissionType;

public final class TransmissionTypeSwitchMap {
    public static final int[] $SwitchMap$phone$each$detail$entity$event$TransmissionType = new int[TransmissionType.values().length];

    static {
        $SwitchMap$phone$each$detail$entity$event$TransmissionType[TransmissionType.SENDING.ordinal()] = 1;
        $SwitchMap$phone$each$detail$entity$event$TransmissionType[TransmissionType.PROGRESS.ordinal()] = 2;
        $SwitchMap$phone$each$detail$entity$event$TransmissionType[TransmissionType.SUCCESS.ordinal()] = 3;
    }
}
