/*
 * Empty event type with no fields, so an instance carries nothing but its class.
 */
package com.velrizo.cxedu.student.manager.event;

public class EMMessageListEvent {
}
