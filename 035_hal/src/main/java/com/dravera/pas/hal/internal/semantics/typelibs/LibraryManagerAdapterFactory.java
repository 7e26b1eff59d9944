/*
 * Process-wide singleton that caches one LibraryManagerAdapter per project in a map keyed by the
 * project and creates each adapter on first request.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;

/**
 * Hands out one library manager adapter (the view of the project's user library) per project.
 */
public final class LibraryManagerAdapterFactory {

	private static final LibraryManagerAdapterFactory DEFAULT = new LibraryManagerAdapterFactory();

	/**
	 * Entries are never removed, so an adapter lives as long as the factory.
	 */
	private final Map<IProject, LibraryManagerAdapter> _adapters = new HashMap<IProject, LibraryManagerAdapter>();

	private LibraryManagerAdapterFactory() {
	}

	public static LibraryManagerAdapterFactory getDefault() {
		return DEFAULT;
	}

	/**
	 * The adapter of the project, made on first request; a null project has an adapter of its own
	 * too.
	 */
	public synchronized LibraryManagerAdapter getAdapter(IProject project) {
		// The method is synchronized, so checking and creating happen as one step and two threads
		// asking for the same project get the same adapter.
		LibraryManagerAdapter adapter = _adapters.get(project);
		if (adapter == null) {
			adapter = new LibraryManagerAdapter(project);
			_adapters.put(project, adapter);
		}
		return adapter;
	}
}
