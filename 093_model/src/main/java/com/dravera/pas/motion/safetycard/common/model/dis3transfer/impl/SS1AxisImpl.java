package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Axis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SS1 Axis</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getDec_ramp <em>Dec ramp</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getEmrg_ramp <em>Emrg ramp</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getRamp_mon <em>Ramp mon</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getPos_err <em>Pos err</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SS1AxisImpl extends AxisImpl implements SS1Axis {
	
	  		  /**
	     * The default value of the '{@link #getDec_ramp() <em>Dec ramp</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getDec_ramp()
	     * @generated
	     * @ordered
	     */
		  protected static final String DEC_RAMP_EDEFAULT = null;
		  
		  		  /**
	     * The cached value of the '{@link #getDec_ramp() <em>Dec ramp</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getDec_ramp()
	     * @generated
	     * @ordered
	     */
		  protected String dec_ramp = DEC_RAMP_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getEmrg_ramp() <em>Emrg ramp</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getEmrg_ramp()
	     * @generated
	     * @ordered
	     */
		  protected static final String EMRG_RAMP_EDEFAULT = null;
		  
		  		  /**
	     * The cached value of the '{@link #getEmrg_ramp() <em>Emrg ramp</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getEmrg_ramp()
	     * @generated
	     * @ordered
	     */
		  protected String emrg_ramp = EMRG_RAMP_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getRamp_mon() <em>Ramp mon</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getRamp_mon()
	     * @generated
	     * @ordered
	     */
		  protected static final String RAMP_MON_EDEFAULT = null;
		  
		  		  /**
	     * The cached value of the '{@link #getRamp_mon() <em>Ramp mon</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getRamp_mon()
	     * @generated
	     * @ordered
	     */
		  protected String ramp_mon = RAMP_MON_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getPos_err() <em>Pos err</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getPos_err()
	     * @generated
	     * @ordered
	     */
		  protected static final String POS_ERR_EDEFAULT = null;
		  
		  		  /**
	     * The cached value of the '{@link #getPos_err() <em>Pos err</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getPos_err()
	     * @generated
	     * @ordered
	     */
		  protected String pos_err = POS_ERR_EDEFAULT;
		  
		  		  /**
	     * <!-- begin-user-doc -->
	     * Protected Constructor
	     * <!-- end-user-doc -->
	     * @generated
	     */
	    protected SS1AxisImpl() {
	        super();
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @return Dis3transferPackage.Literals.SS1_AXIS
	   */
	    @Override
	    protected EClass eStaticClass() {
	        return com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage.Literals.SS1_AXIS;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Dec ramp'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setDec_ramp(String)
	   * @generated
	   */
	    @Override
	    public String getDec_ramp() {
	        return dec_ramp;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getDec_ramp <em>Dec ramp</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newDec_ramp the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getDec_ramp <em>Dec ramp</em>}' attribute.
	   * @see #getDec_ramp()
	   * @generated
	   */
	    @Override
	    public void setDec_ramp(String newDec_ramp) {
	        String olddec_ramp = dec_ramp;
	        dec_ramp = newDec_ramp;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, olddec_ramp, dec_ramp));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Emrg ramp'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setEmrg_ramp(String)
	   * @generated
	   */
	    @Override
	    public String getEmrg_ramp() {
	        return emrg_ramp;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getEmrg_ramp <em>Emrg ramp</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newEmrg_ramp the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getEmrg_ramp <em>Emrg ramp</em>}' attribute.
	   * @see #getEmrg_ramp()
	   * @generated
	   */
	    @Override
	    public void setEmrg_ramp(String newEmrg_ramp) {
	        String oldemrg_ramp = emrg_ramp;
	        emrg_ramp = newEmrg_ramp;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldemrg_ramp, emrg_ramp));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Ramp mon'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setRamp_mon(String)
	   * @generated
	   */
	    @Override
	    public String getRamp_mon() {
	        return ramp_mon;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getRamp_mon <em>Ramp mon</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newRamp_mon the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getRamp_mon <em>Ramp mon</em>}' attribute.
	   * @see #getRamp_mon()
	   * @generated
	   */
	    @Override
	    public void setRamp_mon(String newRamp_mon) {
	        String oldramp_mon = ramp_mon;
	        ramp_mon = newRamp_mon;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 4, oldramp_mon, ramp_mon));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Pos err'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setPos_err(String)
	   * @generated
	   */
	    @Override
	    public String getPos_err() {
	        return pos_err;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getPos_err <em>Pos err</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newPos_err the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1AxisImpl#getPos_err <em>Pos err</em>}' attribute.
	   * @see #getPos_err()
	   * @generated
	   */
	    @Override
	    public void setPos_err(String newPos_err) {
	        String oldpos_err = pos_err;
	        pos_err = newPos_err;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, oldpos_err, pos_err));
	    }
	
	    @Override
	    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	        switch (featureID) {
	            case 2:
	                return getDec_ramp();
	            case 3:
	                return getEmrg_ramp();
	            case 4:
	                return getRamp_mon();
	            case 5:
	                return getPos_err();
	        }
	        return super.eGet(featureID, resolve, coreType);
	    }
	
	    @Override
	    public void eSet(int featureID, Object newValue) {
	        switch (featureID) {
	            case 2:
	                setDec_ramp((String)newValue);
	                return;
	            case 3:
	                setEmrg_ramp((String)newValue);
	                return;
	            case 4:
	                setRamp_mon((String)newValue);
	                return;
	            case 5:
	                setPos_err((String)newValue);
	                return;
	        }
	        super.eSet(featureID, newValue);
	    }
	
	    @Override
	    public void eUnset(int featureID) {
	        switch (featureID) {
	            case 2:
	                setDec_ramp(DEC_RAMP_EDEFAULT);
	                return;
	            case 3:
	                setEmrg_ramp(EMRG_RAMP_EDEFAULT);
	                return;
	            case 4:
	                setRamp_mon(RAMP_MON_EDEFAULT);
	                return;
	            case 5:
	                setPos_err(POS_ERR_EDEFAULT);
	                return;
	        }
	        super.eUnset(featureID);
	    }
	
	    @Override
	    public boolean eIsSet(int featureID) {
	        switch (featureID) {
	            case 2:
	                return DEC_RAMP_EDEFAULT == null ? dec_ramp != null : !DEC_RAMP_EDEFAULT.equals(dec_ramp);
	            case 3:
	                return EMRG_RAMP_EDEFAULT == null ? emrg_ramp != null : !EMRG_RAMP_EDEFAULT.equals(emrg_ramp);
	            case 4:
	                return RAMP_MON_EDEFAULT == null ? ramp_mon != null : !RAMP_MON_EDEFAULT.equals(ramp_mon);
	            case 5:
	                return POS_ERR_EDEFAULT == null ? pos_err != null : !POS_ERR_EDEFAULT.equals(pos_err);
	        }
	        return super.eIsSet(featureID);
	    }
	
	    @Override
	    public String toString() {
	        if (eIsProxy()) return super.toString();
	
	        StringBuilder result = new StringBuilder(super.toString());
	        result.append(" (dec_ramp: ");
	        result.append(dec_ramp);
	        result.append(", emrg_ramp: ");
	        result.append(emrg_ramp);
	        result.append(", ramp_mon: ");
	        result.append(ramp_mon);
	        result.append(", pos_err: ");
	        result.append(pos_err);
	        result.append(')');
	        return result.toString();
	    }

} //SS1AxisImpl
