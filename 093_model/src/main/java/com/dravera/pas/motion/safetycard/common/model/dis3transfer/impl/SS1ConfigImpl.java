package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SS1 Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getDelay_time <em>Delay time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getStandstill_thr <em>Standstill thr</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getEmrg_time <em>Emrg time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getBrake_override <em>Brake override</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getRamp_ctrl <em>Ramp ctrl</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getAuto_sto <em>Auto sto</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getUse_sil3sto <em>Use sil3sto</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getUse_stoact <em>Use stoact</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getCtrl_fallback <em>Ctrl fallback</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SS1ConfigImpl extends FunctionConfigImpl implements SS1Config {
	
	  		  /**
	     * The default value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getDelay_time()
	     * @generated
	     * @ordered
	     */
		  protected static final String DELAY_TIME_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getDelay_time()
	     * @generated
	     * @ordered
	     */
		  protected String delay_time = DELAY_TIME_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getStandstill_thr() <em>Standstill thr</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getStandstill_thr()
	     * @generated
	     * @ordered
	     */
		  protected static final String STANDSTILL_THR_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getStandstill_thr() <em>Standstill thr</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getStandstill_thr()
	     * @generated
	     * @ordered
	     */
		  protected String standstill_thr = STANDSTILL_THR_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getEmrg_time() <em>Emrg time</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getEmrg_time()
	     * @generated
	     * @ordered
	     */
		  protected static final String EMRG_TIME_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getEmrg_time() <em>Emrg time</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getEmrg_time()
	     * @generated
	     * @ordered
	     */
		  protected String emrg_time = EMRG_TIME_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getBrake_override() <em>Brake override</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getBrake_override()
	     * @generated
	     * @ordered
	     */
		  protected static final String BRAKE_OVERRIDE_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getBrake_override() <em>Brake override</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getBrake_override()
	     * @generated
	     * @ordered
	     */
		  protected String brake_override = BRAKE_OVERRIDE_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getRamp_ctrl() <em>Ramp ctrl</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getRamp_ctrl()
	     * @generated
	     * @ordered
	     */
		  protected static final String RAMP_CTRL_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getRamp_ctrl() <em>Ramp ctrl</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getRamp_ctrl()
	     * @generated
	     * @ordered
	     */
		  protected String ramp_ctrl = RAMP_CTRL_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getAuto_sto() <em>Auto sto</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getAuto_sto()
	     * @generated
	     * @ordered
	     */
		  protected static final String AUTO_STO_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getAuto_sto() <em>Auto sto</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getAuto_sto()
	     * @generated
	     * @ordered
	     */
		  protected String auto_sto = AUTO_STO_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getUse_sil3sto() <em>Use sil3sto</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getUse_sil3sto()
	     * @generated
	     * @ordered
	     */
		  protected static final String USE_SIL3STO_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getUse_sil3sto() <em>Use sil3sto</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getUse_sil3sto()
	     * @generated
	     * @ordered
	     */
		  protected String use_sil3sto = USE_SIL3STO_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getUse_stoact() <em>Use stoact</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getUse_stoact()
	     * @generated
	     * @ordered
	     */
		  protected static final String USE_STOACT_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getUse_stoact() <em>Use stoact</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getUse_stoact()
	     * @generated
	     * @ordered
	     */
		  protected String use_stoact = USE_STOACT_EDEFAULT;
		  
		  		  /**
	     * The default value of the '{@link #getCtrl_fallback() <em>Ctrl fallback</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getCtrl_fallback()
	     * @generated
	     * @ordered
	     */
		  protected static final String CTRL_FALLBACK_EDEFAULT = "";
		  
		  		  /**
	     * The cached value of the '{@link #getCtrl_fallback() <em>Ctrl fallback</em>}' attribute.
	     * <!-- begin-user-doc -->
	     * <!-- end-user-doc -->
	     * @see #getCtrl_fallback()
	     * @generated
	     * @ordered
	     */
		  protected String ctrl_fallback = CTRL_FALLBACK_EDEFAULT;
		  
		  		  /**
	     * <!-- begin-user-doc -->
	     * Protected Constructor
	     * <!-- end-user-doc -->
	     * @generated
	     */
	    protected SS1ConfigImpl() {
	        super();
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @return Dis3transferPackage.Literals.SS1_CONFIG
	   */
	    @Override
	    protected EClass eStaticClass() {
	        return com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage.Literals.SS1_CONFIG;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Delay time'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setDelay_time(String)
	   * @generated
	   */
	    @Override
	    public String getDelay_time() {
	        return delay_time;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getDelay_time <em>Delay time</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newDelay_time the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getDelay_time <em>Delay time</em>}' attribute.
	   * @see #getDelay_time()
	   * @generated
	   */
	    @Override
	    public void setDelay_time(String newDelay_time) {
	        String olddelay_time = delay_time;
	        delay_time = newDelay_time;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, olddelay_time, delay_time));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Standstill thr'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setStandstill_thr(String)
	   * @generated
	   */
	    @Override
	    public String getStandstill_thr() {
	        return standstill_thr;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getStandstill_thr <em>Standstill thr</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newStandstill_thr the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getStandstill_thr <em>Standstill thr</em>}' attribute.
	   * @see #getStandstill_thr()
	   * @generated
	   */
	    @Override
	    public void setStandstill_thr(String newStandstill_thr) {
	        String oldstandstill_thr = standstill_thr;
	        standstill_thr = newStandstill_thr;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldstandstill_thr, standstill_thr));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Emrg time'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setEmrg_time(String)
	   * @generated
	   */
	    @Override
	    public String getEmrg_time() {
	        return emrg_time;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getEmrg_time <em>Emrg time</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newEmrg_time the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getEmrg_time <em>Emrg time</em>}' attribute.
	   * @see #getEmrg_time()
	   * @generated
	   */
	    @Override
	    public void setEmrg_time(String newEmrg_time) {
	        String oldemrg_time = emrg_time;
	        emrg_time = newEmrg_time;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 3, oldemrg_time, emrg_time));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Brake override'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setBrake_override(String)
	   * @generated
	   */
	    @Override
	    public String getBrake_override() {
	        return brake_override;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getBrake_override <em>Brake override</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newBrake_override the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getBrake_override <em>Brake override</em>}' attribute.
	   * @see #getBrake_override()
	   * @generated
	   */
	    @Override
	    public void setBrake_override(String newBrake_override) {
	        String oldbrake_override = brake_override;
	        brake_override = newBrake_override;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 4, oldbrake_override, brake_override));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Ramp ctrl'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setRamp_ctrl(String)
	   * @generated
	   */
	    @Override
	    public String getRamp_ctrl() {
	        return ramp_ctrl;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getRamp_ctrl <em>Ramp ctrl</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newRamp_ctrl the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getRamp_ctrl <em>Ramp ctrl</em>}' attribute.
	   * @see #getRamp_ctrl()
	   * @generated
	   */
	    @Override
	    public void setRamp_ctrl(String newRamp_ctrl) {
	        String oldramp_ctrl = ramp_ctrl;
	        ramp_ctrl = newRamp_ctrl;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, oldramp_ctrl, ramp_ctrl));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Auto sto'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setAuto_sto(String)
	   * @generated
	   */
	    @Override
	    public String getAuto_sto() {
	        return auto_sto;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getAuto_sto <em>Auto sto</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newAuto_sto the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getAuto_sto <em>Auto sto</em>}' attribute.
	   * @see #getAuto_sto()
	   * @generated
	   */
	    @Override
	    public void setAuto_sto(String newAuto_sto) {
	        String oldauto_sto = auto_sto;
	        auto_sto = newAuto_sto;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 6, oldauto_sto, auto_sto));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Use sil3sto'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setUse_sil3sto(String)
	   * @generated
	   */
	    @Override
	    public String getUse_sil3sto() {
	        return use_sil3sto;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getUse_sil3sto <em>Use sil3sto</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newUse_sil3sto the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getUse_sil3sto <em>Use sil3sto</em>}' attribute.
	   * @see #getUse_sil3sto()
	   * @generated
	   */
	    @Override
	    public void setUse_sil3sto(String newUse_sil3sto) {
	        String olduse_sil3sto = use_sil3sto;
	        use_sil3sto = newUse_sil3sto;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 7, olduse_sil3sto, use_sil3sto));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Use stoact'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setUse_stoact(String)
	   * @generated
	   */
	    @Override
	    public String getUse_stoact() {
	        return use_stoact;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getUse_stoact <em>Use stoact</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newUse_stoact the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getUse_stoact <em>Use stoact</em>}' attribute.
	   * @see #getUse_stoact()
	   * @generated
	   */
	    @Override
	    public void setUse_stoact(String newUse_stoact) {
	        String oldUse_stoact = use_stoact;
	        use_stoact = newUse_stoact;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUse_stoact, use_stoact));
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Getter for 'Ctrl fallback'.
	   * <!-- end-user-doc -->
	   * @return the value.
	   * @see #setCtrl_fallback(String)
	   * @generated
	   */
	    @Override
	    public String getCtrl_fallback() {
	        return ctrl_fallback;
	    }
	
		  /**
	   * <!-- begin-user-doc -->
	   * Setter for the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getCtrl_fallback <em>Ctrl fallback</em>}' attribute.
	   * <!-- end-user-doc -->
	   * @param newCtrl_fallback the new value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS1ConfigImpl#getCtrl_fallback <em>Ctrl fallback</em>}' attribute.
	   * @see #getCtrl_fallback()
	   * @generated
	   */
	    @Override
	    public void setCtrl_fallback(String newCtrl_fallback) {
	        String old_ctrl_fallback = ctrl_fallback;
	        ctrl_fallback = newCtrl_fallback;
	        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 9, old_ctrl_fallback, ctrl_fallback));
	    }
	
	    @Override
	    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	        switch (featureID) {
	            case 1:
	                return getDelay_time();
	            case 2:
	                return getStandstill_thr();
	            case 3:
	                return getEmrg_time();
	            case 4:
	                return getBrake_override();
	            case 5:
	                return getRamp_ctrl();
	            case 6:
	                return getAuto_sto();
	            case 7:
	                return getUse_sil3sto();
	            case 8:
	                return getUse_stoact();
	            case 9:
	                return getCtrl_fallback();
	        }
	        return super.eGet(featureID, resolve, coreType);
	    }
	
	    @Override
	    public void eSet(int featureID, Object newValue) {
	        switch (featureID) {
	            case 1:
	                setDelay_time((String)newValue);
	                return;
	            case 2:
	                setStandstill_thr((String)newValue);
	                return;
	            case 3:
	                setEmrg_time((String)newValue);
	                return;
	            case 4:
	                setBrake_override((String)newValue);
	                return;
	            case 5:
	                setRamp_ctrl((String)newValue);
	                return;
	            case 6:
	                setAuto_sto((String)newValue);
	                return;
	            case 7:
	                setUse_sil3sto((String)newValue);
	                return;
	            case 8:
	                setUse_stoact((String)newValue);
	                return;
	            case 9:
	                setCtrl_fallback((String)newValue);
	                return;
	        }
	        super.eSet(featureID, newValue);
	    }
	
	    @Override
	    public void eUnset(int featureID) {
	        switch (featureID) {
	            case 1:
	                setDelay_time(DELAY_TIME_EDEFAULT);
	                return;
	            case 2:
	                setStandstill_thr(STANDSTILL_THR_EDEFAULT);
	                return;
	            case 3:
	                setEmrg_time(EMRG_TIME_EDEFAULT);
	                return;
	            case 4:
	                setBrake_override(BRAKE_OVERRIDE_EDEFAULT);
	                return;
	            case 5:
	                setRamp_ctrl(RAMP_CTRL_EDEFAULT);
	                return;
	            case 6:
	                setAuto_sto(AUTO_STO_EDEFAULT);
	                return;
	            case 7:
	                setUse_sil3sto(USE_SIL3STO_EDEFAULT);
	                return;
	            case 8:
	                setUse_stoact(USE_STOACT_EDEFAULT);
	                return;
	            case 9:
	                setCtrl_fallback(CTRL_FALLBACK_EDEFAULT);
	                return;
	        }
	        super.eUnset(featureID);
	    }
	
	    @Override
	    public boolean eIsSet(int featureID) {
	        switch (featureID) {
	            case 1:
	                return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
	            case 2:
	                return STANDSTILL_THR_EDEFAULT == null ? standstill_thr != null : !STANDSTILL_THR_EDEFAULT.equals(standstill_thr);
	            case 3:
	                return EMRG_TIME_EDEFAULT == null ? emrg_time != null : !EMRG_TIME_EDEFAULT.equals(emrg_time);
	            case 4:
	                return BRAKE_OVERRIDE_EDEFAULT == null ? brake_override != null : !BRAKE_OVERRIDE_EDEFAULT.equals(brake_override);
	            case 5:
	                return RAMP_CTRL_EDEFAULT == null ? ramp_ctrl != null : !RAMP_CTRL_EDEFAULT.equals(ramp_ctrl);
	            case 6:
	                return AUTO_STO_EDEFAULT == null ? auto_sto != null : !AUTO_STO_EDEFAULT.equals(auto_sto);
	            case 7:
	                return USE_SIL3STO_EDEFAULT == null ? use_sil3sto != null : !USE_SIL3STO_EDEFAULT.equals(use_sil3sto);
	            case 8:
	                return USE_STOACT_EDEFAULT == null ? use_stoact != null : !USE_STOACT_EDEFAULT.equals(use_stoact);
	            case 9:
	                return CTRL_FALLBACK_EDEFAULT == null ? ctrl_fallback != null : !CTRL_FALLBACK_EDEFAULT.equals(ctrl_fallback);
	        }
	        return super.eIsSet(featureID);
	    }
	
	    @Override
	    public String toString() {
	        if (eIsProxy()) return super.toString();
	
	        StringBuilder result = new StringBuilder(super.toString());
	        result.append(" (delay_time: ");
	        result.append(delay_time);
	        result.append(", standstill_thr: ");
	        result.append(standstill_thr);
	        result.append(", emrg_time: ");
	        result.append(emrg_time);
	        result.append(", brake_override: ");
	        result.append(brake_override);
	        result.append(", ramp_ctrl: ");
	        result.append(ramp_ctrl);
	        result.append(", auto_sto: ");
	        result.append(auto_sto);
	        result.append(", use_sil3sto: ");
	        result.append(use_sil3sto);
	        result.append(", use_stoact: ");
	        result.append(use_stoact);
	        result.append(", ctrl_fallback: ");
	        result.append(ctrl_fallback);
	        result.append(')');
	        return result.toString();
	    }

} //SS1ConfigImpl
