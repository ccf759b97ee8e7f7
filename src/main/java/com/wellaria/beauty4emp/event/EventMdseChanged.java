package com.wellaria.beauty4emp.event;

import com.wellaria.beauty4emp.network.bean.OrderPostDetail;

/**
 * Posted when the number of a trolley line changes; from tells where the change was made
 * ("from_list" or "from_trolley"), and is handed back as the same String.
 */
public class EventMdseChanged {
    private OrderPostDetail detail;
    private String from;

    public EventMdseChanged(OrderPostDetail detail, String from) {
        this.detail = detail;
        this.from = from;
    }

    public OrderPostDetail getDetail() {
        return detail;
    }

    public String getFrom() {
        return from;
    }
}
