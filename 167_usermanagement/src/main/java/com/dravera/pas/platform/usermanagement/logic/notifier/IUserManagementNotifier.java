/*
 * Defines the event topic string for a user-management save; fields in an interface are implicitly
 * public, static and final.
 */
package com.dravera.pas.platform.usermanagement.logic.notifier;

public interface IUserManagementNotifier {
	static final String EVENT_USER_MANAGEMENT_SAVE = "com.dravera.pas.platform.usermanagement.save"; //$NON-NLS-1$
}
