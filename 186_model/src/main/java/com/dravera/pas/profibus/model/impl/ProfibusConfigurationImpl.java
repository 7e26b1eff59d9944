package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.profibus.model.IProfibusConstants;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getModules
 * <em>Modules</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#isAutoCalcCycleTimeEnabled
 * <em>Auto Calc Cycle Time Enabled</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getConfigCycleTime
 * <em>Config Cycle Time</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#isByteSwap
 * <em>Byte Swap</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#isDiagnostics
 * <em>Diagnostics</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getMaxInputBytes
 * <em>Max Input Bytes</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getMaxOutputBytes
 * <em>Max Output Bytes</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getInputBytesRemaining
 * <em>Input Bytes Remaining</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getOutputBytesRemaining
 * <em>Output Bytes Remaining</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getMaxModules
 * <em>Max Modules</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getDiagnosticsConfig
 * <em>Diagnostics Config</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getModulesRemaining
 * <em>Modules Remaining</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getValidBits
 * <em>Valid Bits</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl#getFModulesRemaining
 * <em>FModules Remaining</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProfibusConfigurationImpl extends ChildSideOfReferenceImpl implements ProfibusConfiguration {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getModules() <em>Modules</em>}'
	 * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getModules()
	 * @generated
	 * @ordered
	 */
	protected EList<ProfibusModule> modules;

	/**
	 * The default value of the '
	 * {@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}
	 * ' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '
	 * {@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}
	 * ' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getConfigCycleTime() <em>Config Cycle Time</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getConfigCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final int CONFIG_CYCLE_TIME_EDEFAULT = 100;

	/**
	 * The cached value of the '
	 * {@link #getConfigCycleTime() <em>Config Cycle Time</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getConfigCycleTime()
	 * @generated
	 * @ordered
	 */
	protected int configCycleTime = CONFIG_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isByteSwap() <em>Byte Swap</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isByteSwap()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BYTE_SWAP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isByteSwap() <em>Byte Swap</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isByteSwap()
	 * @generated
	 * @ordered
	 */
	protected boolean byteSwap = BYTE_SWAP_EDEFAULT;

	/**
	 * The default value of
	 * the '{@link #isDiagnostics() <em>Diagnostics</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isDiagnostics()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DIAGNOSTICS_EDEFAULT = true;

	/**
	 * The cached value of
	 * the '{@link #isDiagnostics() <em>Diagnostics</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isDiagnostics()
	 * @generated
	 * @ordered
	 */
	protected boolean diagnostics = DIAGNOSTICS_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getMaxInputBytes() <em>Max Input Bytes</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxInputBytes()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_INPUT_BYTES_EDEFAULT = 244;

	/**
	 * The cached value of the '
	 * {@link #getMaxInputBytes() <em>Max Input Bytes</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxInputBytes()
	 * @generated
	 * @ordered
	 */
	protected int maxInputBytes = MAX_INPUT_BYTES_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getMaxOutputBytes() <em>Max Output Bytes</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxOutputBytes()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_OUTPUT_BYTES_EDEFAULT = 244;

	/**
	 * The cached value of the '
	 * {@link #getMaxOutputBytes() <em>Max Output Bytes</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxOutputBytes()
	 * @generated
	 * @ordered
	 */
	protected int maxOutputBytes = MAX_OUTPUT_BYTES_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getInputBytesRemaining() <em>Input Bytes Remaining</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getInputBytesRemaining()
	 * @generated
	 * @ordered
	 */
	protected static final int INPUT_BYTES_REMAINING_EDEFAULT = 244;

	/**
	 * The cached value of the '
	 * {@link #getInputBytesRemaining() <em>Input Bytes Remaining</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getInputBytesRemaining()
	 * @generated
	 * @ordered
	 */
	protected int inputBytesRemaining = INPUT_BYTES_REMAINING_EDEFAULT;

	/**
	 * The default value of the '
	 * {@link #getOutputBytesRemaining() <em>Output Bytes Remaining</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getOutputBytesRemaining()
	 * @generated
	 * @ordered
	 */
	protected static final int OUTPUT_BYTES_REMAINING_EDEFAULT = 244;

	/**
	 * The cached value of the '
	 * {@link #getOutputBytesRemaining() <em>Output Bytes Remaining</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getOutputBytesRemaining()
	 * @generated
	 * @ordered
	 */
	protected int outputBytesRemaining = OUTPUT_BYTES_REMAINING_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxModules() <em>Max Modules</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getMaxModules()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_MODULES_EDEFAULT = 80;

	/**
	 * The cached value of the '{@link #getMaxModules() <em>Max Modules</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getMaxModules()
	 * @generated
	 * @ordered
	 */
	protected int maxModules = MAX_MODULES_EDEFAULT;

	/**
	 * The cached value of the '
	 * {@link #getDiagnosticsConfig() <em>Diagnostics Config</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDiagnosticsConfig()
	 * @generated
	 * @ordered
	 */
	protected ProfibusDiagnosticGroup diagnosticsConfig;
	/**
	 * The default value of the '{@link #getModulesRemaining() <em>Modules Remaining</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getModulesRemaining()
	 * @generated
	 * @ordered
	 */
	protected static final int MODULES_REMAINING_EDEFAULT = 80;

	/**
	 * The cached value of the '{@link #getModulesRemaining() <em>Modules Remaining</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getModulesRemaining()
	 * @generated
	 * @ordered
	 */
	protected int modulesRemaining = MODULES_REMAINING_EDEFAULT;


	/**
	 * The cached value of the '
	 * {@link #getValidBits() <em>Valid Bits</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getValidBits()
	 * @generated
	 * @ordered
	 */
	protected EList<ProfibusIMVariableExtension> validBits;
	/**
	 * The default value of the '{@link #getFModulesRemaining() <em>FModules Remaining</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getFModulesRemaining()
	 * @generated
	 * @ordered
	 */
	protected static final int FMODULES_REMAINING_EDEFAULT = 1;
	/**
	 * The cached value of the '{@link #getFModulesRemaining() <em>FModules Remaining</em>}'
	 * attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getFModulesRemaining()
	 * @generated
	 * @ordered
	 */
	protected int fModulesRemaining = FMODULES_REMAINING_EDEFAULT;



	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected ProfibusConfigurationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_CONFIGURATION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<ProfibusModule> getModules() {
		if (modules == null) {
			modules = new EObjectContainmentEList<ProfibusModule>(ProfibusModule.class, this,
					12);
		}
		return modules;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getConfigCycleTime() {
		return configCycleTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setConfigCycleTime(int newConfigCycleTime) {
		int oldConfigCycleTime = configCycleTime;
		configCycleTime = newConfigCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldConfigCycleTime,
					configCycleTime));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isByteSwap() {
		return byteSwap;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setByteSwap(boolean newByteSwap) {
		boolean oldByteSwap = byteSwap;
		byteSwap = newByteSwap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldByteSwap, byteSwap));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isDiagnostics() {
		return diagnostics;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDiagnostics(boolean newDiagnostics) {
		boolean oldDiagnostics = diagnostics;
		diagnostics = newDiagnostics;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldDiagnostics,
					diagnostics));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getMaxInputBytes() {
		return maxInputBytes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxInputBytes(int newMaxInputBytes) {
		int oldMaxInputBytes = maxInputBytes;
		maxInputBytes = newMaxInputBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					17, oldMaxInputBytes,
					maxInputBytes));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int getMaxOutputBytes() {
		return maxOutputBytes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setMaxOutputBytes(int newMaxOutputBytes) {
		int oldMaxOutputBytes = maxOutputBytes;
		maxOutputBytes = newMaxOutputBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18, oldMaxOutputBytes,
					maxOutputBytes));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public int getInputBytesRemaining() {
		inputBytesRemaining = maxInputBytes - Helpers.getInputByteCount(this);
		return inputBytesRemaining;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setInputBytesRemaining(int newInputBytesRemaining) {
		// can't set this value directly
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public int getOutputBytesRemaining() {
		outputBytesRemaining = maxOutputBytes - Helpers.getOutputByteCount(this);
		return outputBytesRemaining;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setOutputBytesRemaining(int newOutputBytesRemaining) {
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getMaxModules() {
		return maxModules;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMaxModules(int newMaxModules) {
		int oldMaxModules = maxModules;
		maxModules = newMaxModules;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21, oldMaxModules,
					maxModules));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public ProfibusDiagnosticGroup getDiagnosticsConfig() {
		return diagnosticsConfig;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetDiagnosticsConfig(ProfibusDiagnosticGroup newDiagnosticsConfig,
			NotificationChain msgs) {
		ProfibusDiagnosticGroup oldDiagnosticsConfig = diagnosticsConfig;
		diagnosticsConfig = newDiagnosticsConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					22,
					oldDiagnosticsConfig, newDiagnosticsConfig);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDiagnosticsConfig(ProfibusDiagnosticGroup newDiagnosticsConfig) {
		if (newDiagnosticsConfig != diagnosticsConfig) {
			NotificationChain msgs = null;
			if (diagnosticsConfig != null)
				msgs = ((InternalEObject) diagnosticsConfig).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- 22,
						null, msgs);
			if (newDiagnosticsConfig != null)
				msgs = ((InternalEObject) newDiagnosticsConfig).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- 22,
						null, msgs);
			msgs = basicSetDiagnosticsConfig(newDiagnosticsConfig, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22,
					newDiagnosticsConfig, newDiagnosticsConfig));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public int getModulesRemaining() {
		modulesRemaining = maxModules - getModules().size();
		Iterator iterator = getModules().iterator();
		while (iterator.hasNext()) { // a failsafe module's implicit submodules account for 4 modules
			ProfibusModule mod = (ProfibusModule) iterator.next();
			if (isFailsafeTopLevelModuleType(mod.getModuleDefinition())) {
				modulesRemaining -= 4;
				break;
			}
		}
		return modulesRemaining;
	}
	
	
	/**
	 * The check if the module definition is failsafe
	 * 
	 * @return true if the module is failsafe module type
	 */
	static public boolean isFailsafeTopLevelModuleType(ProfibusModuleDefinition pmd) {
		Assert.isNotNull(pmd);
		Set<String> fModuleNames = new HashSet<String>(Arrays.asList("F_32IX_32IX_32OX_32OX", "F_32IX_IWA2_32OX_OWA2", "F_IWA4_OWA4"));
		return fModuleNames.contains(pmd.getDpModuleName());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setModulesRemaining(int newModulesRemaining) {
		// can't set this value directly
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public EList<ProfibusIMVariableExtension> getValidBits() {
		if (validBits == null) {
			validBits = new EObjectContainmentEList<ProfibusIMVariableExtension>(
					ProfibusIMVariableExtension.class, this,
					24);
		}
		return validBits;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public int getFModulesRemaining() {
		fModulesRemaining = IProfibusConstants.MAX_F_MODULES - Helpers.getFModuleCount(this);
		return fModulesRemaining;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setFModulesRemaining(int newFModulesRemaining) {
		// can't set this value directly
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public EList<IDataFieldBus> getFieldbusDefinitions() {
		throw new UnsupportedOperationException();
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 12:
			return ((InternalEList<?>) getModules()).basicRemove(otherEnd, msgs);
		case 22:
			return basicSetDiagnosticsConfig(null, msgs);
		case 24:
			return ((InternalEList<?>) getValidBits()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return getModules();
		case 13:
			return isAutoCalcCycleTimeEnabled();
		case 14:
			return getConfigCycleTime();
		case 15:
			return isByteSwap();
		case 16:
			return isDiagnostics();
		case 17:
			return getMaxInputBytes();
		case 18:
			return getMaxOutputBytes();
		case 19:
			return getInputBytesRemaining();
		case 20:
			return getOutputBytesRemaining();
		case 21:
			return getMaxModules();
		case 22:
			return getDiagnosticsConfig();
		case 23:
			return getModulesRemaining();
		case 24:
			return getValidBits();
		case 25:
			return getFModulesRemaining();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			getModules().clear();
			getModules().addAll((Collection<? extends ProfibusModule>) newValue);
			return;
		case 13:
			setAutoCalcCycleTimeEnabled((Boolean) newValue);
			return;
		case 14:
			setConfigCycleTime((Integer) newValue);
			return;
		case 15:
			setByteSwap((Boolean) newValue);
			return;
		case 16:
			setDiagnostics((Boolean) newValue);
			return;
		case 17:
			setMaxInputBytes((Integer) newValue);
			return;
		case 18:
			setMaxOutputBytes((Integer) newValue);
			return;
		case 19:
			setInputBytesRemaining((Integer) newValue);
			return;
		case 20:
			setOutputBytesRemaining((Integer) newValue);
			return;
		case 21:
			setMaxModules((Integer) newValue);
			return;
		case 22:
			setDiagnosticsConfig((ProfibusDiagnosticGroup) newValue);
			return;
		case 23:
			setModulesRemaining((Integer) newValue);
			return;
		case 24:
			getValidBits().clear();
			getValidBits().addAll((Collection<? extends ProfibusIMVariableExtension>) newValue);
			return;
		case 25:
			setFModulesRemaining((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 12:
			getModules().clear();
			return;
		case 13:
			setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
			return;
		case 14:
			setConfigCycleTime(CONFIG_CYCLE_TIME_EDEFAULT);
			return;
		case 15:
			setByteSwap(BYTE_SWAP_EDEFAULT);
			return;
		case 16:
			setDiagnostics(DIAGNOSTICS_EDEFAULT);
			return;
		case 17:
			setMaxInputBytes(MAX_INPUT_BYTES_EDEFAULT);
			return;
		case 18:
			setMaxOutputBytes(MAX_OUTPUT_BYTES_EDEFAULT);
			return;
		case 19:
			setInputBytesRemaining(INPUT_BYTES_REMAINING_EDEFAULT);
			return;
		case 20:
			setOutputBytesRemaining(OUTPUT_BYTES_REMAINING_EDEFAULT);
			return;
		case 21:
			setMaxModules(MAX_MODULES_EDEFAULT);
			return;
		case 22:
			setDiagnosticsConfig((ProfibusDiagnosticGroup) null);
			return;
		case 23:
			setModulesRemaining(MODULES_REMAINING_EDEFAULT);
			return;
		case 24:
			getValidBits().clear();
			return;
		case 25:
			setFModulesRemaining(FMODULES_REMAINING_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			return modules != null && !modules.isEmpty();
		case 13:
			return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
		case 14:
			return configCycleTime != CONFIG_CYCLE_TIME_EDEFAULT;
		case 15:
			return byteSwap != BYTE_SWAP_EDEFAULT;
		case 16:
			return diagnostics != DIAGNOSTICS_EDEFAULT;
		case 17:
			return maxInputBytes != MAX_INPUT_BYTES_EDEFAULT;
		case 18:
			return maxOutputBytes != MAX_OUTPUT_BYTES_EDEFAULT;
		case 19:
			return inputBytesRemaining != INPUT_BYTES_REMAINING_EDEFAULT;
		case 20:
			return outputBytesRemaining != OUTPUT_BYTES_REMAINING_EDEFAULT;
		case 21:
			return maxModules != MAX_MODULES_EDEFAULT;
		case 22:
			return diagnosticsConfig != null;
		case 23:
			return modulesRemaining != MODULES_REMAINING_EDEFAULT;
		case 24:
			return validBits != null && !validBits.isEmpty();
		case 25:
			return fModulesRemaining != FMODULES_REMAINING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoCalcCycleTimeEnabled: ");
		result.append(autoCalcCycleTimeEnabled);
		result.append(", configCycleTime: ");
		result.append(configCycleTime);
		result.append(", byteSwap: ");
		result.append(byteSwap);
		result.append(", diagnostics: ");
		result.append(diagnostics);
		result.append(", maxInputBytes: ");
		result.append(maxInputBytes);
		result.append(", maxOutputBytes: ");
		result.append(maxOutputBytes);
		result.append(", inputBytesRemaining: ");
		result.append(inputBytesRemaining);
		result.append(", outputBytesRemaining: ");
		result.append(outputBytesRemaining);
		result.append(", maxModules: ");
		result.append(maxModules);
		result.append(", modulesRemaining: ");
		result.append(modulesRemaining);
		result.append(", fModulesRemaining: ");
		result.append(fModulesRemaining);
		result.append(')');
		return result.toString();
	}

	@Override
	public PBaseObject getParent() {
		if (getParentLink() != null) {
			return getParentLink();
		}
		return super.getParent();
	}
} // ProfibusConfigurationImpl
