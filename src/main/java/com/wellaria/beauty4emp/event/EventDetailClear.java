package com.wellaria.beauty4emp.event;

/**
 * Posted when the order trolley has been emptied.
 */
public class EventDetailClear {
}
