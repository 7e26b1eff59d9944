/*
 * Holds one block of generated code as text, the target it belongs to, and two lists of resolve
 * rows, one for functions and one for constants. Neither list has a setter, so callers fill a list
 * by adding to the one its getter returns.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IConstantResolveRow;
import com.dravera.ssp.compiler.common.interfaces.code.IFunctionResolveRow;

import java.util.ArrayList;
import java.util.List;

public class BinaryCodeBlock implements IBinaryCodeBlock {

	private static final long serialVersionUID = 8987827428827753353L;
	private String target;
	private String code;
	private List<IFunctionResolveRow> resolveRows;
	private List<IConstantResolveRow> constantResolveRows;

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public List<IFunctionResolveRow> getResolveRows() {
		// A missing list is replaced by an empty one that is kept, so later calls return the same
		// list and anything added to it stays.
		if (resolveRows == null) {
			resolveRows = new ArrayList<IFunctionResolveRow>();
		}
		return resolveRows;
	}

	public String getTarget() {
		return target;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public List<IConstantResolveRow> getConstantResolvRows() {
		if(this.constantResolveRows == null){
			this.constantResolveRows = new ArrayList<IConstantResolveRow>(); 
		}
		return this.constantResolveRows;
	}

}
