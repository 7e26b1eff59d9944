package com.dravera.pas.motion.safetycard.common.model.dis;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Setpoint Settings</b></em>'. <!-- end-user-doc -->
 *
 *
 * @model
 */
public interface SetpointSettings extends ICRC, ParameterEditor {
} // SetpointSettings
