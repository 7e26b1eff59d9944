// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Differences of both sides that touch the same thing.
package org.eclipse.emf.compare.impl;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.ConflictKind;
import org.eclipse.emf.compare.Diff;

public class ConflictImpl implements Conflict {

	private ConflictKind kind;

	private final EList<Diff> differences = new BasicEList<>();

	public ConflictImpl(ConflictKind kind) {
		this.kind = kind;
	}

	@Override
	public ConflictKind getKind() {
		return kind;
	}

	@Override
	public void setKind(ConflictKind value) {
		kind = value;
	}

	@Override
	public EList<Diff> getDifferences() {
		// A plain list: adding a difference here leaves that difference's getConflict() null,
		// unlike EMF Compare, where the two are opposites kept in step.
		return differences;
	}
}
