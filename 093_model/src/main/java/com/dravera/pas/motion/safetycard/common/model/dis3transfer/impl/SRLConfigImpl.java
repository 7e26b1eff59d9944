package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SRL Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SRLConfigImpl#getReset_action <em>Reset action</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SRLConfigImpl extends FunctionConfigImpl implements SRLConfig {
	
	  		  /**
	     * The default value of the '{@link #getReset_action() <em>Reset action</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getReset_action()
	     * @generated
	     * @ordered
	     */
		  protected static final String RESET_ACTION_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getReset_action() <em>Reset action</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getReset_action()
	     * @generated
	     * @ordered
	     */
		  protected String reset_action = RESET_ACTION_EDEFAULT;
		  
		  		  /**
	     * <!-- begin-user-doc -->
	     * Protected Constructor
	     * <!-- end-user-doc -->
	     * @generated
	     */
	    protected SRLConfigImpl() {
	        super();
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @return Dis3transferPackage.Literals.SRL_CONFIG
	   */
	    @Override
	    protected EClass eStaticClass() {
	        return com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage.Literals.SRL_CONFIG;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Reset action'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setReset_action(String)
	   * @generated
	   */
	    @Override
	    public String getReset_action() {
	        return reset_action;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SRLConfigImpl#getReset_action <em>Reset action</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newReset_action the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SRLConfigImpl#getReset_action <em>Reset action</em>}' attribute.
	   * @see #getReset_action()
	   * @generated
	   */
	    @Override
	    public void setReset_action(String newReset_action) {
	        String oldReset_action = reset_action;
	        reset_action = newReset_action;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldReset_action, reset_action));
	    }
	
	    @Override
	    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	        switch (featureID) {
	            case 1:
	                return getReset_action();
	        }
	        return super.eGet(featureID, resolve, coreType);
	    }
	
	    @Override
	    public void eSet(int featureID, Object newValue) {
	        switch (featureID) {
	            case 1:
	                setReset_action((String)newValue);
	                return;
	        }
	        super.eSet(featureID, newValue);
	    }
	
	    @Override
	    public void eUnset(int featureID) {
	        switch (featureID) {
	            case 1:
	                setReset_action(RESET_ACTION_EDEFAULT);
	                return;
	        }
	        super.eUnset(featureID);
	    }
	
	    @Override
	    public boolean eIsSet(int featureID) {
	        switch (featureID) {
	            case 1:
	                return RESET_ACTION_EDEFAULT == null ? reset_action != null : !RESET_ACTION_EDEFAULT.equals(reset_action);
	        }
	        return super.eIsSet(featureID);
	    }
	
	    @Override
	    public String toString() {
	        if (eIsProxy()) return super.toString();
	
	        StringBuilder result = new StringBuilder(super.toString());
	        result.append(" (reset_action: ");
	        result.append(reset_action);
	        result.append(')');
	        return result.toString();
	    }

} //SRLConfigImpl
