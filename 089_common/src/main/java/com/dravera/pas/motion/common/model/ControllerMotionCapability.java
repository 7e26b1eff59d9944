package com.dravera.pas.motion.common.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Controller Motion Capability</b></em>'.
 * What a controller holds; it adds nothing to the motion configuration.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getControllerMotionCapability()
 * @model
 * @generated
 */
public interface ControllerMotionCapability extends MotionConfiguration {

} // ControllerMotionCapability
