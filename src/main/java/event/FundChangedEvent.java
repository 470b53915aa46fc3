package event;

import com.eldaza.money.data.local.Fund;

/**
 * Posted after a fund is saved or the funds are reordered. It is a RefreshFundEvent, so the fund
 * screens reload on it.
 */
public class FundChangedEvent extends RefreshFundEvent {

    public FundChangedEvent() {
    }

    public FundChangedEvent(Fund fund) {
        super(fund);
    }
}
