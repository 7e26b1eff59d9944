package com.dravera.pas.motion.safetycard.common.model.dis;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Tolerance Parameters Container</b></em>'. <!-- end-user-doc -->
 *
 *
 * @model
 */
public interface ToleranceParametersContainer extends SafetyParametersContainer {
} // ToleranceParametersContainer
