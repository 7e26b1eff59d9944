package com.dravera.pas.diag.creatediagnostic.notifier;

	/**
	 * Wird benachrichtigt, wenn neue Diagnosen angelegt werden.
	 */
	
public interface IDiagnosticNotifier {
	/**
	 * Called once per creation, with no arguments about the new diagnosis.
	 */
	void newDiagnosticCreated();
}
