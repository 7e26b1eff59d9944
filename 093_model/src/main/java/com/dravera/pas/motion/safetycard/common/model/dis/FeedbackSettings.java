package com.dravera.pas.motion.safetycard.common.model.dis;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Feedback Settings</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFeedbackSettings()
 * @model
 * @generated
 */
public interface FeedbackSettings extends ICRC, ParameterEditor {

} // FeedbackSettings
