package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A diagnostic with its configurations: the first one is the diagnostic type's, the others its instances'. <!-- end-user-doc -->
 * @generated
 */
public interface DiagnosticBase extends PVersionObject {

	/**
	 * Returns the value of the '<em><b>diagnosticInfoDeciderConfigs</b></em>' list.
	 * @generated
	 */
	EList<DiagnosticInfoDeciderConfig> getDiagnosticInfoDeciderConfigs();
} // DiagnosticBase
