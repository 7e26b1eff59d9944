/*
 * Enumerates the two reactions to a runtime error, each pairing a readable name with an integer
 * code: NO_ACTION carries 1 and STOP carries 2.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.common.tools.StringCache;

public enum EErrorReaction {
	NO_ACTION("warn", 1),
	STOP("stop executing", 2);

	private int errorReactionCode;
	private String name;
	
	private EErrorReaction(String name, int errorReactionCode){
		this.name = StringCache.intern(name);
		this.errorReactionCode = errorReactionCode;
	}
	
	public int getErrorReactionCode(){
		return errorReactionCode;
	}
	
	public String getName(){
		return name;
	}
}
