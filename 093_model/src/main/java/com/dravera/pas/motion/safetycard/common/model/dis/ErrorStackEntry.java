package com.dravera.pas.motion.safetycard.common.model.dis;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Error Stack Entry</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getErrorStackEntry()
 * @model
 * @generated
 */
public interface ErrorStackEntry extends ParameterMapHolder {

} // ErrorStackEntry
