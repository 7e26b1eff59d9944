/*
 * Collects, by entry number, the destination scope and responsibility entries that pasted entries
 * were mapped to, then rewrites a pasted diagnostic's references to point at them. registerMove is
 * called for each moved entry before processSlotMoves. processSlotMoves consumes both maps and
 * clears them, so one instance serves one paste at a time.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Remembers, while a diagnostic from another project is pasted, which of its scopes and
 * responsibilities were put into another slot of this project, and then points the pasted
 * diagnostic's information and remedies at those slots.
 */
public class PSRSlotMoveReconciler {

	/**
	 * Keyed by the entry number in the pasted diagnostic; a second registration for the same
	 * number replaces the first.
	 */
	private final Map<Integer, PSRListItem> _scopeMoves = new HashMap<Integer, PSRListItem>();

	private final Map<Integer, PSRListItem> _responsibilityMoves = new HashMap<Integer, PSRListItem>();

	/** the entry with the number in the pasted diagnostic now lives in the destination slot */
	public void registerMove(PSRType type, int incomingNumber, PSRListItem destination) {
		// Plain, system and user scope types share one map, and so do the responsibility types, so
		// a number resolves whichever slot half it came from; priorities are ignored.
		switch (type) {
		case SCOPE:
		case SCOPE_SYSTEM:
		case SCOPE_USER:
			_scopeMoves.put(incomingNumber, destination);
			break;
		case RESPONSIBILITY:
		case RESPONSIBILITY_SYSTEM:
		case RESPONSIBILITY_USER:
			_responsibilityMoves.put(incomingNumber, destination);
			break;
		default:
			break;
		}
	}

	/** applies the registered moves to the diagnostic (called inside its paste) and forgets them */
	public void processSlotMoves(DiagnosticItem item) {
		for (DiagnosticInfoDeciderConfig config : item.getDiagnosticInfoDeciderConfigs()) {
			DiagnosticInformation information = config.getDiagnosticInformation();
			if (information == null) {
				continue;
			}
			// The information's scope receives its own copy of the destination entry, while the
			// remedies below are set to the destination entry itself.
			PSRListItem scope = moved(_scopeMoves, information.getScope());
			if (scope != null) {
				information.setScope(EcoreUtil.copy(scope));
			}
			if (information.getRemedyList() == null) {
				continue;
			}
			for (Remedy remedy : information.getRemedyList().getRemedies()) {
				PSRListItem remedyScope = moved(_scopeMoves, remedy.getScope());
				if (remedyScope != null) {
					remedy.setScope(remedyScope);
				}
				PSRListItem responsibility = moved(_responsibilityMoves, remedy.getResponsibility());
				if (responsibility != null) {
					remedy.setResponsibility(responsibility);
				}
			}
		}
		// Clearing here keeps moves from carrying over into the next paste handled by the same
		// instance.
		_scopeMoves.clear();
		_responsibilityMoves.clear();
	}

	/**
	 * Example: a remedy scope numbered 17 with a move registered for 17 yields that destination,
	 * while an unregistered number or a null reference yields null and the reference stays as it
	 * was.
	 */
	private static PSRListItem moved(Map<Integer, PSRListItem> moves, PSRListItem item) {
		return item == null ? null : moves.get(item.getNumber());
	}
}
