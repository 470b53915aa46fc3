package event;

import com.eldaza.money.data.local.Fund;

/**
 * Funds must be reloaded. The fund, when given, is the one that changed.
 */
public class RefreshFundEvent {

    public Fund fund;

    public RefreshFundEvent() {
    }

    public RefreshFundEvent(Fund fund) {
        this.fund = fund;
    }
}
