/*
 * Holds the result of generating code for one POU: code type, POU kind, name, target architecture,
 * channel, access ID, stack usage, constant pool and the code itself as a string. Callers fill it
 * through setters, and the name and access ID pass through StringCache.intern on the way in. Three
 * getters never return null: the code string falls back to an empty string, and the two lists are
 * created empty on first request so callers can add to them directly.
 */
package com.dravera.ssp.compiler.backend.model.pouCode;

import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.model.mcode.SystemFunctionList;
import com.dravera.ssp.compiler.common.interfaces.code.IConstantResolveList;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionList;
import com.dravera.ssp.compiler.common.model.library.ConstantResolveList;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EPouType;

public class MscPouCode implements IMscPouCode {

	private static final long serialVersionUID = -8578195381706296794L;
	private ECodeType codeType = null;
	private EPouType pouType = null;
	private String pouName = null;
	private String binaryCode = null;
	private ISystemFunctionList systemFunctionList = null;
	private IConstantResolveList constantResolveList = null;
	private ECpuArchitecture target = null;
	private String codeAccessID;
	private EChannelIDs channelID;
	/**
	 * Stays 0 until setStackUsage is called, so 0 alone does not tell an unset value from a
	 * measured one.
	 */
	private long stackUsage = 0;
	private String constantPool;

	public ECodeType getCodeType() {
		return codeType;
	}

	public void setCodeType(ECodeType codeType) {
		this.codeType = codeType;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	public void setPouName(String pouName) {
		this.pouName = StringCache.intern(pouName);
	}

	public EPouType getPouType() {
		return pouType;
	}

	public void setPouType(EPouType pouType) {
		this.pouType = pouType;
	}

	public String getBinaryCode() {
		// Stores the empty string back into the field, so later calls skip this branch and callers
		// can use the result without a null check.
		if (this.binaryCode == null) {
			this.binaryCode = "";
		}
		return binaryCode;
	}

	public void setBinaryCode(String binaryCode) {
		this.binaryCode = binaryCode;
	}

	public ISystemFunctionList getSystemFunctionList() {
		// Created on first call and kept, so every later call returns the same list that earlier
		// callers filled; a setter call replaces it, and setting null makes the next call start a
		// new empty list.
		if (systemFunctionList == null) {
			systemFunctionList = new SystemFunctionList();
		}
		return systemFunctionList;
	}

	public void setSystemFunctionList(ISystemFunctionList systemFunctionList) {
		this.systemFunctionList = systemFunctionList;
	}

	public ECpuArchitecture getTarget() {
		return target;
	}

	public void setTarget(ECpuArchitecture target) {
		this.target = target;
	}

	public String getCodeAccessID() {
		return codeAccessID;
	}

	public void setCodeAccessID(String codeAccessID) {
		this.codeAccessID = StringCache.intern(codeAccessID);
	}

	public EChannelIDs getChannelID() {
		return channelID;
	}

	public void setChanneldID(EChannelIDs channelID) {
		this.channelID = channelID;
	}

	public void setStackUsage(long stackUsage) {
		this.stackUsage = stackUsage;
	}

	public long getStackUsage() {
		return this.stackUsage;
	}

	public IConstantResolveList getConstantResolveList() {
		// Created on first call like the system function list; the returned instance is the stored
		// one, so entries added to it stay with this object.
		if (constantResolveList == null) {
			constantResolveList = new ConstantResolveList();
		}
		return constantResolveList;
	}

	public String getConstantPool() {
		return constantPool;
	}

	public void setConstantPool(String constantPool) {
		this.constantPool = constantPool;
	}

}
