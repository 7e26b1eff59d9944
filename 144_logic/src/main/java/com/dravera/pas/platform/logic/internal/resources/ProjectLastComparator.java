/*
 * Sorts projects after all other EObjects; with a stable sort the others keep their relative
 * order.
 */
package com.dravera.pas.platform.logic.internal.resources;

import com.dravera.pas.platform.model.Project;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

/**
 * Orders objects so that projects come last, keeping the order of all others.
 */
public class ProjectLastComparator implements Comparator<EObject> {

	@Override
	public int compare(EObject o1, EObject o2) {
		boolean p1 = o1 instanceof Project;
		boolean p2 = o2 instanceof Project;
		// Two projects, or two non-projects, compare equal. A project against a non-project gives
		// 1, so the project sorts after it.
		if (p1 == p2) {
			return 0;
		}
		return p1 ? 1 : -1;
	}
}
