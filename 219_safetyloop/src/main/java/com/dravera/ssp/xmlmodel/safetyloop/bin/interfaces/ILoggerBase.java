package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.ByteSource;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueKind;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;

/**
 * The Interface ILoggerBase defines the interface for creating typed value entries.
 */
public interface ILoggerBase extends IBase {

	/**
	 * Creates the entry.
	 * 
	 * @param pDataType
	 *            the data type
	 * @param value
	 *            the value
	 * 
	 * @return the note entry 
	 * 
	 * @throws SafetyloopException
	 *             the compiler exception
	 */
	TypedValue createEntry(DataType pDataType, String value) throws SafetyloopException;

	/**
	 * Creates the entry.
	 * 
	 * @param pValueKind
	 *            the value kind
	 * @param value
	 *            the value
	 * @param forcedSize
	 *            the forced size
	 * 
	 * @return the note entry 
	 * 
	 * @throws SafetyloopException
	 *             the compiler exception
	 */
	TypedValue createEntry(ValueKind pValueKind, int value, String forcedSize) throws SafetyloopException;

	/**
	 * Creates the entry.
	 * 
	 * @param pDataType
	 *            the data type
	 * @param pValue
	 *            the value
	 * @param forcedSize
	 *            the forced size
	 * 
	 * @return the note entry 
	 * 
	 * @throws SafetyloopException
	 *             the compiler exception
	 */
	TypedValue createEntry(DataType pDataType, long pValue, String forcedSize) throws SafetyloopException;

	/**
	 * Creates the entry.
	 * 
	 * @param pDataType
	 *            the data type
	 * @param value
	 *            the value
	 * @param forcedSize
	 *            the forced size
	 * 
	 * @return the note entry 
	 * 
	 * @throws SafetyloopException
	 *             the compiler exception
	 */
	TypedValue createEntry(DataType pDataType, String value, String forcedSize) throws SafetyloopException;

	/**
	 * Creates the entry.
	 * 
	 * @param pValueKind
	 * @param pValue
	 * @param forcedSize
	 * 
	 * @return the note entry 
	 * 
	 * @throws SafetyloopException
	 */
	TypedValue createEntry(ValueKind pValueKind, String pValue, String forcedSize)
			throws SafetyloopException;
	
	/**
	 * Gets the byte source to support buffering.
	 * 
	 * @return the byte source
	 * 
	 * @throws SafetyloopException
	 *             the compiler exception
	 */
	ByteSource getEntryList() throws SafetyloopException;
}
