package com.wellaria.beauty4emp.event;

/**
 * Posted when the logged-in employee's profile has been saved.
 */
public class EventEmployeeInfosChanged {
}
