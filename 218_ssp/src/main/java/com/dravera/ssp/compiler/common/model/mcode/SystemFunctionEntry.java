package com.dravera.ssp.compiler.common.model.mcode;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.SystemFunctionTable;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

/**
 * Table entry linking a system function to its offset; addendum and algorithm default to 0 until
 * set.
 */
public class SystemFunctionEntry implements ISystemFunctionEntry {
	private static final long serialVersionUID = -6979680776812852536L;

	/**
	 * Offset des SystemFunctionEntries
	 */
	private int offset;

	private int addendum = 0;
	private int algorithm = 0;
	
	/**
	 * Systemfunktionen
	 */
	private ISystemFunction systemFunction; 
	
	/**
	 * Standardconstructor
	 */
	public SystemFunctionEntry(){
		this.offset = 0;
		this.systemFunction = null;
	}
	
	
	/**
	 * The function comes from SystemFunctionTable for the given enum value; offset stays 0.
	 */
	public SystemFunctionEntry(ESystemFunctionList enumValue){
		this();
		this.systemFunction = SystemFunctionTable.getSystemFunction(enumValue);
	}
	
	/**
	 * Wraps the given function as is, which may be null; offset stays 0.
	 */
	public SystemFunctionEntry(ISystemFunction systemFunction) {
		this();
		this.systemFunction = systemFunction;
	}


	/**
	 * Gibt den Offset des SystemFunctionEntries zurück.
	 * 
	 * @return den Offset des SystemFunctionEntries.
	 */ 
	@Override
	public int getOffset() {
		return offset;
	}
	
	/**
	 * Gibt die Systemfunktion zurück.
	 * 
	 * @return die Systemfunktion.
	 */
	@Override
	public ISystemFunction getSystemFunction() {
		return systemFunction;
	}
	
	/**
	 * Setzt den Offset des SystemFunctionEntries.
	 * 
	 * @param offset Offset des SystemFunctionEntries.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * Setzt die Systemfunction.
	 * 
	 * @param systemFunction Systemfunktion.
	 */
	public void setSystemFunction(ISystemFunction systemFunction) {
		this.systemFunction = systemFunction;
	}


	/**
	 * Stays 0 unless setAddendum is called; no constructor sets it.
	 */
	public int getAddendum() {
		return addendum;
	}

	public int getAlgorithm() {
		return algorithm;
	}

	public void setAddendum(int addendum) {
		this.addendum = addendum;
	}

	public void setAlgorithm(int algorithm) {
		this.algorithm = algorithm;
	}
}
