package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLAxis;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SRL Axis</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SRLAxisImpl extends AxisImpl implements SRLAxis {
	
	  		  /**
	     * <!-- begin-user-doc -->
	     * Protected Constructor
	     * <!-- end-user-doc -->
	     * @generated
	     */
	    protected SRLAxisImpl() {
	        super();
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @return Dis3transferPackage.Literals.SRL_AXIS
	   */
	    @Override
	    protected EClass eStaticClass() {
	        return com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage.Literals.SRL_AXIS;
	    }

} //SRLAxisImpl
