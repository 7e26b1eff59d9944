/*
 * Looks up priority, scope and responsibility entries in a project's diagnostic aspect through a
 * stateless singleton. The type picks which aspect list is read, and for the system and user types
 * a number range then filters it; neither range takes number 15. Priority and the plain scope and
 * responsibility types are not filtered.
 */
package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the priority, scope and responsibility lists of a project's diagnostic aspect. The system
 * lists hold the scope/responsibility numbers 1..14 (index number - 1), the user lists the numbers
 * from 16 on (index number - 16).
 */
public class PSRModelObjectRetriever {

	/** first number of the user scopes and responsibilities */
	public static final int FIRST_USER_NUMBER = 16;

	/** last number of the system scopes and responsibilities */
	public static final int LAST_SYSTEM_NUMBER = 14;

	private static final PSRModelObjectRetriever INSTANCE = new PSRModelObjectRetriever();

	public static PSRModelObjectRetriever getInstance() {
		return INSTANCE;
	}

	private PSRModelObjectRetriever() {
	}

	public PSRListItem[] getPSRList(Project project, PSRType type) {
		// Same as the other overload, with the arguments in swapped order.
		return getPSRList(type, project);
	}

	/** the slots of the list, ordered by number */
	public PSRListItem[] getPSRList(PSRType type, Project project) {
		List<PSRListItem> result = new ArrayList<PSRListItem>();
		for (PSRListItem item : getModelList(type, project)) {
			if (belongsTo(type, item.getNumber())) {
				result.add(item);
			}
		}
		// The matches are copied into a new list and sorted by number, so the aspect's own list
		// order does not matter and is left unchanged.
		result.sort(Comparator.comparingInt(PSRListItem::getNumber));
		return result.toArray(new PSRListItem[result.size()]);
	}

	/** the entry with the number, or null */
	public PSRListItem getPSRObject(PSRType type, int number, Project project) {
		// Searches the whole list with no range filter, so a SCOPE_USER lookup also finds system
		// numbers; with duplicate numbers the first in list order is returned.
		for (PSRListItem item : getModelList(type, project)) {
			if (item.getNumber() == number) {
				return item;
			}
		}
		return null;
	}

	private static boolean belongsTo(PSRType type, int number) {
		switch (type) {
		case SCOPE_SYSTEM:
		case RESPONSIBILITY_SYSTEM:
			return number <= LAST_SYSTEM_NUMBER;
		case SCOPE_USER:
		case RESPONSIBILITY_USER:
			return number >= FIRST_USER_NUMBER;
		default:
			// Any other type, such as PRIORITY, SCOPE or RESPONSIBILITY, keeps every entry.
			return true;
		}
	}

	private static List<PSRListItem> getModelList(PSRType type, Project project) {
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(project);
		switch (type) {
		case PRIORITY:
			return aspect.getPriorities();
		case SCOPE:
		case SCOPE_SYSTEM:
		case SCOPE_USER:
			return aspect.getScopes();
		default:
			// Every type that is neither priority nor scope reads the responsibility list.
			return aspect.getResponsibilities();
		}
	}
}
