/*
 * Keeps rights as a bit mask, taken as given from an int or parsed from the four-character form,
 * and answers each query by testing one bit.
 */
package com.dravera.pas.monitoring.common.builder.permission;

import com.dravera.pas.platform.core.exception.PASException;

/**
 * Rights given as bits (browse 8, access 4, read 2, write 1) or as their symbolic form of four
 * characters: "barw", each right replaced by '-' when not given (for example "-ar-").
 */
public class Permission implements IPermission {

	private static final int BROWSE = 8;
	private static final int ACCESS = 4;
	private static final int WRITE = 1;

	private static final String SYMBOLS = "barw"; //$NON-NLS-1$

	private final int _rights;

	public Permission(int rights) {
		_rights = rights;
	}

	/**
	 * @throws PASException when the text is not of the form "barw" with rights left out as '-'
	 */
	public Permission(String symbolicRights) throws PASException {
		// Null and any length other than four are refused before the loop reads a character.
		if (symbolicRights == null || symbolicRights.length() != SYMBOLS.length()) {
			throw new PASException("Invalid rights: " + symbolicRights); //$NON-NLS-1$
		}
		int rights = 0;
		for (int i = 0; i < SYMBOLS.length(); i++) {
			char c = symbolicRights.charAt(i);
			if (c == SYMBOLS.charAt(i)) {
				// The right at position i is BROWSE shifted right by i, giving 8, 4, 2, 1. For
				// "-ar-" the mask is 4 | 2 = 6, so isAccessible is true and isWritable false.
				rights |= BROWSE >> i;
			} else if (c != '-') {
				throw new PASException("Invalid rights: " + symbolicRights); //$NON-NLS-1$
			}
		}
		_rights = rights;
	}

	@Override
	public boolean isBrowsable() {
		return (_rights & BROWSE) != 0;
	}

	@Override
	public boolean isAccessible() {
		return (_rights & ACCESS) != 0;
	}

	@Override
	public boolean isWritable() {
		return (_rights & WRITE) != 0;
	}
}
