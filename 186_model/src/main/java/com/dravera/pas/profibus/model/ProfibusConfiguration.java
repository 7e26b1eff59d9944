package com.dravera.pas.profibus.model;

import com.dravera.pas.fieldbus.model.IFieldBusConfiguration;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Configuration</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusConfiguration#isByteSwap <em>Byte Swap</em>}
 * </li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusConfiguration#isDiagnostics <em>Diagnostics</em>}
 * </li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxInputBytes <em>Max Input Bytes</em>}
 * </li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxOutputBytes <em>Max Output Bytes</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getInputBytesRemaining <em>Input Bytes Remaining</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getOutputBytesRemaining <em>Output Bytes Remaining</em>}
 * </li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxModules <em>Max Modules</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getDiagnosticsConfig <em>Diagnostics Config</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getModulesRemaining <em>Modules Remaining</em>}
 * </li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusConfiguration#getValidBits <em>Valid Bits</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#isAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getConfigCycleTime <em>Config Cycle Time</em>}
 * </li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusConfiguration extends ChildSideOfReference, IFieldBusConfiguration {
	/**
	 * Returns the value of the '<em><b>Modules</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusModule}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Modules</em>' containment reference list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_Modules()
	 * @generated
	 */
	EList<ProfibusModule> getModules();

	/**
	 * Returns the value of the '<em><b>Byte Swap</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Byte Swap</em>' attribute.
	 * @see #setByteSwap(boolean)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_ByteSwap()
	 * @model
	 * @generated
	 */
	boolean isByteSwap();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#isByteSwap <em>Byte Swap</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Byte Swap</em>' attribute.
	 * @see #isByteSwap()
	 * @generated
	 */
	void setByteSwap(boolean value);

	/**
	 * Returns the value of the '<em><b>Diagnostics</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Diagnostics</em>' attribute.
	 * @see #setDiagnostics(boolean)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_Diagnostics()
	 * @model
	 * @generated
	 */
	boolean isDiagnostics();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#isDiagnostics <em>Diagnostics</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Diagnostics</em>' attribute.
	 * @see #isDiagnostics()
	 * @generated
	 */
	void setDiagnostics(boolean value);

	/**
	 * Returns the value of the '<em><b>Max Input Bytes</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Max Input Bytes</em>' attribute.
	 * @see #setMaxInputBytes(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_MaxInputBytes()
	 * @generated
	 */
	int getMaxInputBytes();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxInputBytes <em>Max Input Bytes</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Max Input Bytes</em>' attribute.
	 * @see #getMaxInputBytes()
	 * @generated
	 */
	void setMaxInputBytes(int value);

	/**
	 * Returns the value of the '<em><b>Max Output Bytes</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Max Output Bytes</em>' attribute.
	 * @see #setMaxOutputBytes(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_MaxOutputBytes()
	 * @generated
	 */
	int getMaxOutputBytes();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxOutputBytes <em>Max Output Bytes</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Max Output Bytes</em>' attribute.
	 * @see #getMaxOutputBytes()
	 * @generated
	 */
	void setMaxOutputBytes(int value);

	/**
	 * Returns the value of the '<em><b>Input Bytes Remaining</b></em>'
	 * attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Input Bytes Remaining</em>' attribute.
	 * @see #setInputBytesRemaining(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_InputBytesRemaining()
	 * @generated
	 */
	int getInputBytesRemaining();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getInputBytesRemaining <em>Input Bytes Remaining</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Input Bytes Remaining</em>'
	 *            attribute.
	 * @see #getInputBytesRemaining()
	 * @generated
	 */
	void setInputBytesRemaining(int value);

	/**
	 * Returns the value of the '<em><b>Output Bytes Remaining</b></em>'
	 * attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Output Bytes Remaining</em>' attribute.
	 * @see #setOutputBytesRemaining(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_OutputBytesRemaining()
	 * @generated
	 */
	int getOutputBytesRemaining();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getOutputBytesRemaining <em>Output Bytes Remaining</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Output Bytes Remaining</em>'
	 *            attribute.
	 * @see #getOutputBytesRemaining()
	 * @generated
	 */
	void setOutputBytesRemaining(int value);

	/**
	 * Returns the value of the '<em><b>Max Modules</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Max Modules</em>' attribute.
	 * @see #setMaxModules(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_MaxModules()
	 * @generated
	 */
	int getMaxModules();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getMaxModules <em>Max Modules</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Max Modules</em>' attribute.
	 * @see #getMaxModules()
	 * @generated
	 */
	void setMaxModules(int value);

	/**
	 * Returns the value of the '<em><b>Diagnostics Config</b></em>'
	 * containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Diagnostics Config</em>' containment
	 *         reference.
	 * @see #setDiagnosticsConfig(ProfibusDiagnosticGroup)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_DiagnosticsConfig()
	 * @generated
	 */
	ProfibusDiagnosticGroup getDiagnosticsConfig();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getDiagnosticsConfig <em>Diagnostics Config</em>}
	 * ' containment reference. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Diagnostics Config</em>' containment
	 *            reference.
	 * @see #getDiagnosticsConfig()
	 * @generated
	 */
	void setDiagnosticsConfig(ProfibusDiagnosticGroup value);

	/**
	 * Returns the value of the '<em><b>Modules Remaining</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Modules Remaining</em>' attribute.
	 * @see #setModulesRemaining(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_ModulesRemaining()
	 * @generated
	 */
	int getModulesRemaining();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getModulesRemaining <em>Modules Remaining</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Modules Remaining</em>' attribute.
	 * @see #getModulesRemaining()
	 * @generated
	 */
	void setModulesRemaining(int value);

	/**
	 * Returns the value of the '<em><b>Valid Bits</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusIMVariableExtension}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Valid Bits</em>' containment reference
	 *         list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_ValidBits()
	 * @generated
	 */
	EList<ProfibusIMVariableExtension> getValidBits();

	/**
	 * Returns the value of the '<em><b>FModules Remaining</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>FModules Remaining</em>' attribute.
	 * @see #setFModulesRemaining(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_FModulesRemaining()
	 * @generated
	 */
	int getFModulesRemaining();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getFModulesRemaining <em>FModules Remaining</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>FModules Remaining</em>' attribute.
	 * @see #getFModulesRemaining()
	 * @generated
	 */
	void setFModulesRemaining(int value);

	/**
	 * Returns the value of the '<em><b>Auto Calc Cycle Time Enabled</b></em>'
	 * attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Auto Calc Cycle Time Enabled</em>'
	 *         attribute.
	 * @see #setAutoCalcCycleTimeEnabled(boolean)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_AutoCalcCycleTimeEnabled()
	 * @generated
	 */
	boolean isAutoCalcCycleTimeEnabled();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#isAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Auto Calc Cycle Time Enabled</em>'
	 *            attribute.
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 */
	void setAutoCalcCycleTimeEnabled(boolean value);

	/**
	 * Returns the value of the '<em><b>Config Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Config Cycle Time</em>' attribute.
	 * @see #setConfigCycleTime(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusConfiguration_ConfigCycleTime()
	 * @generated
	 */
	int getConfigCycleTime();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusConfiguration#getConfigCycleTime <em>Config Cycle Time</em>}
	 * ' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Config Cycle Time</em>' attribute.
	 * @see #getConfigCycleTime()
	 * @generated
	 */
	void setConfigCycleTime(int value);

} // ProfibusConfiguration
