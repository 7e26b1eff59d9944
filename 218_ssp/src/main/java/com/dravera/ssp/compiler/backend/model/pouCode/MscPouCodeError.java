/*
 * Reports a failed code generation. The exceptions go to BackendError, and the same identifying
 * fields as the successful code result (code type, POU name and kind, target, stack usage) are set
 * afterwards through setters so the failure can be tied to its POU.
 */
package com.dravera.ssp.compiler.backend.model.pouCode;

import com.dravera.ssp.compiler.backend.errors.BackendError;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeError;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EPouType;

import java.util.List;

public class MscPouCodeError extends BackendError implements IMscPouCodeError {

	private static final long serialVersionUID = -6777385743846046016L;
	private ECodeType codeType = null;
	private String pouName = null;
	private EPouType pouType = null;
	private ECpuArchitecture target = null;
	/**
	 * Defaults to 0 until setStackUsage is called.
	 */
	private long stackUsage = 0;

	public MscPouCodeError(List<Exception> exceptions) {
		super(exceptions);
	}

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

	/**
	 * Unlike the successful result, the name is stored as given, without passing through
	 * StringCache.
	 */
	public void setPouName(String pouName) {
		this.pouName = pouName;
	}

	public EPouType getPouType() {
		return pouType;
	}

	public void setPouType(EPouType pouType) {
		this.pouType = pouType;
	}

	public ECpuArchitecture getTarget() {
		return this.target;
	}

	public void setTarget(ECpuArchitecture target) {
		this.target = target;
	}

	public long getStackUsage() {
		return stackUsage;
	}

	public void setStackUsage(long stackUsage) {
		this.stackUsage = stackUsage;
	}

}
