/*
 * Lazily created single instance that forwards each block height event to the NotificationManager
 * as a property change, without changing the event.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.templates.core.IBlockHeightNotifier;

/**
 * Passes block height changes on as property changes, through the notification manager, to the
 * template listeners (e.g. the height fields of the template editor).
 */
public class BlockHeightNotifier implements IBlockHeightNotifier {

	/**
	 * This is created on the first getNotifier call and reused for every later call.
	 */
	private static IBlockHeightNotifier notifier;

	private BlockHeightNotifier() {
	}

	public static IBlockHeightNotifier getNotifier() {
		// The first call creates the instance; later calls return the same one.
		if (notifier == null) {
			notifier = new BlockHeightNotifier();
		}
		return notifier;
	}

	@Override
	public void notifyBlockHeightChange(BlockHeightChangeEvent event) {
		NotificationManager.getManager().propertyChanged(event);
	}
}
