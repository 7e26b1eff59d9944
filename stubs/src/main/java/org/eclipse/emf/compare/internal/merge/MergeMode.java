// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// How a merge treats the two sides: copy one way, or accept/reject the changes into the editable side.
package org.eclipse.emf.compare.internal.merge;

public enum MergeMode {
	LEFT_TO_RIGHT, RIGHT_TO_LEFT, ACCEPT, REJECT;
}
