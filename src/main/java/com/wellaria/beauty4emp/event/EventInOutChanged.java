package com.wellaria.beauty4emp.event;

import com.wellaria.beauty4emp.network.bean.StoreInfoUse;

/**
 * Posted when a stock line of the in/out trolley changes; from tells where ("from_list",
 * "from_trolley" or "from_trolley_clear", with no line), and is handed back as the same String.
 */
public class EventInOutChanged {
    private StoreInfoUse storeInfoUse;
    private String from;

    public EventInOutChanged(StoreInfoUse storeInfoUse, String from) {
        this.storeInfoUse = storeInfoUse;
        this.from = from;
    }

    public StoreInfoUse getStoreInfoUse() {
        return storeInfoUse;
    }

    public String getFrom() {
        return from;
    }
}
