/*
 * Keeps one shared pair of concurrent maps from link to fully qualified name, reached through
 * getInstance; lookups try the project map before the online map.
 */
package com.dravera.pas.iec1131.debug.model.util;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fully qualified variable names of watched variables by their link, so that the watch
 * views resolve each link once: those resolved from the project and those the controller gave
 * while online. A change of the project's links or the end of an online session clears them.
 */
public final class DebugFQVNCache {

	private static final DebugFQVNCache INSTANCE = new DebugFQVNCache();

	/**
	 * ConcurrentHashMap rejects null keys and values, so the add methods skip nulls and
	 * getFromCache returns early on a null link.
	 */
	private final Map<Link, String> _cache = new ConcurrentHashMap<Link, String>();

	private final Map<Link, String> _onlineCache = new ConcurrentHashMap<Link, String>();

	private DebugFQVNCache() {
	}

	public static DebugFQVNCache getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the name known for the link (resolved from the project, else given online), or null
	 */
	public String getFromCache(Link link) {
		if (link == null) {
			return null;
		}
		String name = _cache.get(link);
		// Example: a link in both maps returns the project name, and a link that is only in the
		// online map returns the online name.
		return name != null ? name : _onlineCache.get(link);
	}

	public void addToCache(Link link, String fqvn) {
		if (link != null && fqvn != null) {
			_cache.put(link, fqvn);
		}
	}

	public void addToOnlineCache(Link link, String fqvn) {
		if (link != null && fqvn != null) {
			_onlineCache.put(link, fqvn);
		}
	}

	public void clearCache() {
		_cache.clear();
	}

	public void clearOnlineCache() {
		_onlineCache.clear();
	}
}
