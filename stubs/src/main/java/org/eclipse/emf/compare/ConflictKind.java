// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// Kinds of conflict: both sides made different changes (REAL) or the same change (PSEUDO).
package org.eclipse.emf.compare;

public enum ConflictKind {
	REAL, PSEUDO;
}
