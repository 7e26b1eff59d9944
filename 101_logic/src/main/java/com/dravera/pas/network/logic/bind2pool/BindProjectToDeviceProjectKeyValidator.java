/*
 * Checks a project key's length and characters without touching any project.
 */
package com.dravera.pas.network.logic.bind2pool;

/**
 * The rule of a project key: 1 to 32 printable characters without blanks (the key field takes at most 32).
 */
public class BindProjectToDeviceProjectKeyValidator {

	public static final int MAX_LENGTH = 32;

	private BindProjectToDeviceProjectKeyValidator() {
	}

	public static boolean isValidProjectKey(String projectKey) {
		if (projectKey == null || projectKey.isEmpty() || projectKey.length() > MAX_LENGTH) {
			return false;
		}
		for (int i = 0; i < projectKey.length(); i++) {
			char c = projectKey.charAt(i);
			// Only '!' through '~' are allowed: "key 1" fails on the blank, and a tab or a
			// non-ASCII letter fails too.
			if (c <= ' ' || c > '~') {
				return false;
			}
		}
		return true;
	}
}
