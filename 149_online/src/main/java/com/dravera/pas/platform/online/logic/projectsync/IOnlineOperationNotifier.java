package com.dravera.pas.platform.online.logic.projectsync;

/**
 * Notifier of one type of online operation on a device. The {@link IOnlineStatusManager} keeps one
 * notifier per device and operation type.
 */
public interface IOnlineOperationNotifier {

	/**
	 * The types of online operations that have a notifier.
	 */
	public enum OnlineOperationType {
		/**
		 * The synchronization of the project with the device; the default type.
		 */
		SYNCHRONIZATION
	}

	/**
	 * @return the type of online operation this notifier is for
	 */
	public OnlineOperationType getOperationType();

}
