/*
 * Holds a process-wide, ordered list of IContentAdapter instances: plug-ins register and
 * deregister them, and getAdapter returns the first one, in registration order, whose canAdapt
 * accepts the object.
 */
package com.dravera.pas.hal;

import com.dravera.pas.platform.model.PObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the content adapters that give the HAL the sources of library elements (registered by the
 * plug-ins that know the content), and finds the one for an object.
 */
public final class ContentAdapterManager {

	private static final ContentAdapterManager DEFAULT = new ContentAdapterManager();

	/**
	 * Copy-on-write, so getAdapter iterates a snapshot and is not disturbed by adapters added or
	 * removed meanwhile.
	 */
	private final List<IContentAdapter> _adapters = new CopyOnWriteArrayList<IContentAdapter>();

	private ContentAdapterManager() {
	}

	public static ContentAdapterManager getDefault() {
		return DEFAULT;
	}

	public void registerAdapter(IContentAdapter adapter) {
		// Null adapters and adapters already in the list are ignored, so registering twice does
		// not change the lookup order.
		if (adapter != null && !_adapters.contains(adapter)) {
			_adapters.add(adapter);
		}
	}

	public void deregisterAdapter(IContentAdapter adapter) {
		_adapters.remove(adapter);
	}

	/**
	 * The first registered adapter that can adapt the object, null when none can.
	 */
	public IContentAdapter getAdapter(PObject object) {
		for (IContentAdapter adapter : _adapters) {
			if (adapter.canAdapt(object)) {
				return adapter;
			}
		}
		return null;
	}
}
