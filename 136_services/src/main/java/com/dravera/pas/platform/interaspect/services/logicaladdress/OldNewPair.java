/*
 * Holds an object's link before and after a rename or move as one immutable pair.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The link of an object before and after it was renamed or moved (refactored).
 */
public class OldNewPair {

	private final Link oldLink;
	private final Link newLink;

	public OldNewPair(Link oldLink, Link newLink) {
		this.oldLink = oldLink;
		this.newLink = newLink;
	}

	public Link getOldLink() {
		return oldLink;
	}

	public Link getNewLink() {
		return newLink;
	}

	@Override
	public String toString() {
		// Prints as old -> new; a null link prints as null through string concatenation.
		return oldLink + " -> " + newLink; //$NON-NLS-1$
	}
}
