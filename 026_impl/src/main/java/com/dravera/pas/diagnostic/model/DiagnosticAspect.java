package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.model.Aspect;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> The diagnostic aspect of a project: its diagnostics and the lists of priorities, scopes and responsibilities they choose from. <!-- end-user-doc -->
 * @generated
 */
public interface DiagnosticAspect extends Aspect {

	/**
	 * Returns the value of the '<em><b>diagnosticItems</b></em>' list.
	 * @generated
	 */
	EList<DiagnosticItem> getDiagnosticItems();

	/**
	 * Returns the value of the '<em><b>priorities</b></em>' list.
	 * @generated
	 */
	EList<PSRListItem> getPriorities();

	/**
	 * Returns the value of the '<em><b>scopes</b></em>' list.
	 * @generated
	 */
	EList<PSRListItem> getScopes();

	/**
	 * Returns the value of the '<em><b>responsibilities</b></em>' list.
	 * @generated
	 */
	EList<PSRListItem> getResponsibilities();

	/**
	 * Changes the scope of every diagnostic and remedy that has the old scope's number.
	 */
	void scopeModifyOperation(PSRListItem oldScope, PSRListItem newScope);

	/**
	 * Changes the responsibility of every remedy that has the old responsibility's number.
	 */
	void responsibilityModifyOperation(PSRListItem oldResponsibility, PSRListItem newResponsibility);

	/**
	 * Changes the priority of every diagnostic that has the old priority's number.
	 */
	void priorityModifyOperation(PSRListItem oldPriority, PSRListItem newPriority);
} // DiagnosticAspect
