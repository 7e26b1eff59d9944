package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SOS Maxis</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MAxisImpl#getPos_win <em>Pos win</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MAxisImpl#getHyst_value <em>Hyst value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SOS_MAxisImpl extends AxisImpl implements SOS_MAxis {
	
	  		/**
	   * The default value of the '{@link #getPos_win() <em>Pos win</em>}' attribute.
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @see #getPos_win()
	   * @generated
	   * @ordered
	   */
	  protected static final String POS_WIN_EDEFAULT = null;
	  
	  		  /**
	     * The cached value of the '{@link #getPos_win() <em>Pos win</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getPos_win()
	     * @generated
	     * @ordered
	     */
		  protected String pos_win = POS_WIN_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getHyst_value()
	     * @generated
	     * @ordered
	     */
		  protected static final String HYST_VALUE_EDEFAULT = null;
		  
		  		  /**
	     * The cached value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getHyst_value()
	     * @generated
	     * @ordered
	     */
		  protected String hyst_value = HYST_VALUE_EDEFAULT;
		  
		  		  /**
	     * <!-- begin-user-doc -->
	     * Protected Constructor
	     * <!-- end-user-doc -->
	     * @generated
	     */
	    protected SOS_MAxisImpl() {
	        super();
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @return Dis3transferPackage.Literals.SOS_MAXIS
	   */
	    @Override
	    protected EClass eStaticClass() {
	        return com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage.Literals.SOS_MAXIS;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Pos win'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setPos_win(String)
	   * @generated
	   */
	    @Override
	    public String getPos_win() {
	        return pos_win;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MAxisImpl#getPos_win <em>Pos win</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newPos_win the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MAxisImpl#getPos_win <em>Pos win</em>}' attribute.
	   * @see #getPos_win()
	   * @generated
	   */
	    @Override
	    public void setPos_win(String newPos_win) {
	        String oldPos_win = pos_win;
	        pos_win = newPos_win;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPos_win, pos_win));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Hyst value'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setHyst_value(String)
	   * @generated
	   */
	    @Override
	    public String getHyst_value() {
	        return hyst_value;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MAxisImpl#getHyst_value <em>Hyst value</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newHyst_value the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SOS_MAxisImpl#getHyst_value <em>Hyst value</em>}' attribute.
	   * @see #getHyst_value()
	   * @generated
	   */
	    @Override
	    public void setHyst_value(String newHyst_value) {
	        String oldHyst_value = hyst_value;
	        hyst_value = newHyst_value;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHyst_value, hyst_value));
	    }
	
	    @Override
	    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	        switch (featureID) {
	            case 2:
	                return getPos_win();
	            case 3:
	                return getHyst_value();
	        }
	        return super.eGet(featureID, resolve, coreType);
	    }
	
	    @Override
	    public void eSet(int featureID, Object newValue) {
	        switch (featureID) {
	            case 2:
	                setPos_win((String)newValue);
	                return;
	            case 3:
	                setHyst_value((String)newValue);
	                return;
	        }
	        super.eSet(featureID, newValue);
	    }
	
	    @Override
	    public void eUnset(int featureID) {
	        switch (featureID) {
	            case 2:
	                setPos_win(POS_WIN_EDEFAULT);
	                return;
	            case 3:
	                setHyst_value(HYST_VALUE_EDEFAULT);
	                return;
	        }
	        super.eUnset(featureID);
	    }
	
	    @Override
	    public boolean eIsSet(int featureID) {
	        switch (featureID) {
	            case 2:
	                return POS_WIN_EDEFAULT == null ? pos_win != null : !POS_WIN_EDEFAULT.equals(pos_win);
	            case 3:
	                return HYST_VALUE_EDEFAULT == null ? hyst_value != null : !HYST_VALUE_EDEFAULT.equals(hyst_value);
	        }
	        return super.eIsSet(featureID);
	    }
	
	    @Override
	    public String toString() {
	        if (eIsProxy()) return super.toString();
	
	        StringBuilder result = new StringBuilder(super.toString());
	        result.append(" (pos_win: ");
	        result.append(pos_win);
	        result.append(", hyst_value: ");
	        result.append(hyst_value);
	        result.append(')');
	        return result.toString();
	    }

} //SOS_MAxisImpl
