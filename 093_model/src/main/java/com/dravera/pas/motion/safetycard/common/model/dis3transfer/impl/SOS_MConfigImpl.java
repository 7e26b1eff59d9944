package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SOS MConfig</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MConfigImpl#getHyst_active <em>Hyst active</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SOS_MConfigImpl extends SOSConfigImpl implements SOS_MConfig {
	
	  		  /**
	     * The default value of the '{@link #getHyst_active() <em>Hyst active</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getHyst_active()
	     * @generated
	     * @ordered
	     */
		  protected static final String HYST_ACTIVE_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getHyst_active() <em>Hyst active</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getHyst_active()
	     * @generated
	     * @ordered
	     */
		  protected String hyst_active = HYST_ACTIVE_EDEFAULT;
		  
		  		  /**
	     * <!-- begin-user-doc -->
	     * Protected Constructor
	     * <!-- end-user-doc -->
	     * @generated
	     */
	    protected SOS_MConfigImpl() {
	        super();
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @return Dis3transferPackage.Literals.SOS_MCONFIG
	   */
	    @Override
	    protected EClass eStaticClass() {
	        return com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage.Literals.SOS_MCONFIG;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Hyst active'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setHyst_active(String)
	   * @generated
	   */
	    @Override
	    public String getHyst_active() {
	        return hyst_active;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MConfigImpl#getHyst_active <em>Hyst active</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newHyst_active the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MConfigImpl#getHyst_active <em>Hyst active</em>}' attribute.
	   * @see #getHyst_active()
	   * @generated
	   */
	    @Override
	    public void setHyst_active(String newHyst_active) {
	        String oldHyst_active = hyst_active;
	        hyst_active = newHyst_active;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 4, oldHyst_active, hyst_active));
	    }
	
	    @Override
	    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	        switch (featureID) {
	            case 4:
	                return getHyst_active();
	        }
	        return super.eGet(featureID, resolve, coreType);
	    }
	
	    @Override
	    public void eSet(int featureID, Object newValue) {
	        switch (featureID) {
	            case 4:
	                setHyst_active((String)newValue);
	                return;
	        }
	        super.eSet(featureID, newValue);
	    }
	
	    @Override
	    public void eUnset(int featureID) {
	        switch (featureID) {
	            case 4:
	                setHyst_active(HYST_ACTIVE_EDEFAULT);
	                return;
	        }
	        super.eUnset(featureID);
	    }
	
	    @Override
	    public boolean eIsSet(int featureID) {
	        switch (featureID) {
	            case 4:
	                return HYST_ACTIVE_EDEFAULT == null ? hyst_active != null : !HYST_ACTIVE_EDEFAULT.equals(hyst_active);
	        }
	        return super.eIsSet(featureID);
	    }
	
	    @Override
	    public String toString() {
	        if (eIsProxy()) return super.toString();
	
	        StringBuilder result = new StringBuilder(super.toString());
	        result.append(" (hyst_active: ");
	        result.append(hyst_active);
	        result.append(')');
	        return result.toString();
	    }

} //SOS_MConfigImpl
