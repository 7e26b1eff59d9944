/*
 * Interns names through one process-wide instance, so that equal names built from different
 * strings end up as one shared object. A namespace build calls getTokenFor for every name it
 * stores. It calls teardown once the graph is done, which empties the map. Both methods are
 * synchronized on the instance, so the map is only touched under its lock.
 */
package com.dravera.pas.services.core.logic.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one shared string object for all equal names, so that a large namespace graph keeps
 * each name (type names, instance names...) once in memory. {@link #teardown()} forgets the names
 * once a graph has been built.
 */
public class NSStringTokenFactory {

	private static final NSStringTokenFactory INSTANCE = new NSStringTokenFactory();

	private final Map<String, String> _tokens = new HashMap<String, String>();

	private NSStringTokenFactory() {
	}

	public static NSStringTokenFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * @param name a name, or null
	 * @return the shared string equal to the name (null for null)
	 */
	public synchronized String getTokenFor(String name) {
		if (name == null) {
			return null;
		}
		// The first string seen for a name becomes the token, stored as its own key and value. For
		// example, if two separate "INT" strings come in, both callers get back the first "INT"
		// object.
		String token = _tokens.get(name);
		if (token == null) {
			token = name;
			_tokens.put(token, token);
		}
		return token;
	}

	/**
	 * Forgets all names handed out so far.
	 */
	public synchronized void teardown() {
		// After this, the next equal name becomes a new token. A name handed out before and one
		// handed out after are then equal but not the same object.
		_tokens.clear();
	}
}
