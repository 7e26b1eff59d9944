/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Sensor Block</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getSensorBlock()
 * @model
 * @generated
 */
public interface SensorBlock extends AbstractBlock {
} // SensorBlock
