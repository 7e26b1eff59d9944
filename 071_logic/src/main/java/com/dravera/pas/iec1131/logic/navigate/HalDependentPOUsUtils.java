/*
 * Computes, and caches per POU, the set of other project POUs that a POU reaches in the HAL tree.
 * Starting from the POU's element, a worklist visits each element once. It adds the elements
 * containing the types that POUDependentTypesCollector finds and the elements that
 * CalledPousGetter reports. Visited elements other than the start are mapped back to project POUs
 * by id. Every access to the shared cache is synchronized, and resetAll() empties it.
 */
package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.CalledPousGetter;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The POUs and data types a POU depends on, as the HAL's tree links them: the types of its
 * instances and variables and the functions it calls, and theirs in turn. Results are kept
 * until resetAll().
 */
public final class HalDependentPOUsUtils {

	/**
	 * Keyed by the POU object; callers always get a copy of a stored set, never the set itself.
	 */
	private static final Map<POU, Set<POU>> CACHE = new HashMap<POU, Set<POU>>();

	private HalDependentPOUsUtils() {
	}

	/**
	 * Forgets every result kept (the project changed).
	 */
	public static synchronized void resetAll() {
		CACHE.clear();
	}

	/**
	 * The project's POUs and data types the given POU depends on, the POU itself not included.
	 */
	public static Collection<POU> getAllDependentPOUs(POU pou) {
		return getAllDependentPOUs(pou, false);
	}

	/**
	 * The project's POUs and data types the given POU depends on; with includeSelf the POU itself
	 * comes first.
	 */
	public static synchronized Set<POU> getAllDependentPOUs(POU pou, boolean includeSelf) {
		Set<POU> dependents = CACHE.get(pou);
		// An empty result is cached too, so a POU the HAL does not know stays empty until
		// resetAll().
		if (dependents == null) {
			dependents = collect(pou);
			CACHE.put(pou, dependents);
		}
		// A fresh LinkedHashSet on each call, so callers may change it without touching the cache.
		Set<POU> result = new LinkedHashSet<POU>();
		if (includeSelf) {
			result.add(pou);
		}
		result.addAll(dependents);
		return result;
	}

	private static Set<POU> collect(POU pou) {
		Set<POU> result = new LinkedHashSet<POU>();
		Project project = pou.getProject();
		AstController astController = AccessHalUtility.getInstance().getASTController(project);
		PElem root = astController == null ? null : astController.getElemById(pou.getId());
		if (root == null) {
			return result;
		}
		Set<PElem> visited = new LinkedHashSet<PElem>();
		Deque<PElem> toVisit = new ArrayDeque<PElem>();
		toVisit.add(root);
		while (!toVisit.isEmpty()) {
			// pop() takes from the head while add() appends at the tail, so the walk is breadth
			// first.
			PElem elem = toVisit.pop();
			// An element reached twice, as through a cycle of calls, is processed only once.
			if (!visited.add(elem)) {
				continue;
			}
			POUDependentTypesCollector typesCollector = new POUDependentTypesCollector();
			elem.apply(typesCollector);
			if (typesCollector.getTypes() != null) {
				for (IType type : typesCollector.getTypes()) {
					if (type.getNode() != null) {
						PElem typeElem = Utilities.getContainingElem(type.getNode());
						if (typeElem != null) {
							toVisit.add(typeElem);
						}
					}
				}
			}
			CalledPousGetter callsGetter = new CalledPousGetter();
			elem.apply(callsGetter);
			toVisit.addAll(callsGetter.getCalledElements());
		}
		// The start element is dropped, and the check below also keeps the POU itself out.
		visited.remove(root);
		for (PElem elem : visited) {
			// Elements without an id, or with no matching POU in the project, are left out.
			POU dependent = elem.getId() == null ? null : ProjectNavigation.getPOUByID(project, elem.getId());
			if (dependent != null && dependent != pou) {
				result.add(dependent);
			}
		}
		return result;
	}
}
