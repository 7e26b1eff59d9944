/*
 * Maps a function type name plus an I/O parameter name to the name shown to the user; for example,
 * function SS1 with parameter ACT2 shows as STO_ACT. Each constant holds three strings that its
 * constructor sets once. Both static getDisplayName overloads scan the constants in declaration
 * order and return the display name of the first constant whose function and parameter names both
 * match. When no constant matches, they return the I/O's own name ID. The overloads differ only in
 * whether the function type name is derived from a Function through ModelUtil or passed in
 * directly.
 */
package com.dravera.pas.motion.safetycard.common.model;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

public enum IONames {
	SS1_ACT1("SS1","ACT1","SS1_ACT"),
	SS1_ACT2("SS1","ACT2","STO_ACT"),
	SS1_ACK("SS1","ACK","SS1_ACK"),
	
	SS2_ACT("SS2","ACT","SS2_ACT"),
	SS2_SSA("SS2","SSA","SSA_ACK"),
	SS2_ACK("SS2","ACK","SS2_ACK"),
	
	SDI_ACT("SDI","ACT","SDI_ACT"),
	SDI_SDA("SDI","SDA","SDA_ACK"),
	
	SLI_ACT("SLI","ACT","SLI_ACT"),
	SLI_SRA("SLI","SRA","SRA_ACK"),
	
	SLS_ACT("SLS","ACT","SLS_ACT"),
	SLS_SRA("SLS","SRA","SRA_ACK"),
	
	SOS_ACT("SOS","ACT","SOS_ACT"),
	SOS_SSA("SOS","SSA","SSA_ACK"),
	
	SSR_ACT("SSR","ACT","SSR_ACT"),
	SSR_SRA("SSR","SRA","SRA_ACK"),
	
	SLP_ACT("SLP","ACT","SLP_ACT"),
	SLP_SRA("SLP","SRA","SRA_ACK"),
	
	SBT_ACT("SBT","ACT","SBT_ACT"),
	SBT_SBA("SBT","SBA","SBA_ACK"),
	SBT_SSA("SBT","SSA","SSA_ACK"),
	
	SDI_M_ACT("SDI_M","ACT","SDI_ACT"),
	SDI_M_SDA("SDI_M","SDA","SDA_ACK"),
	
	SLI_M_ACT("SLI_M","ACT","SLI_ACT"),
	SLI_M_SRA("SLI_M","SRA","SRA_ACK"),
	
	SLS_M_ACT("SLS_M","ACT","SLS_ACT"),
	SLS_M_SRA("SLS_M","SRA","SRA_ACK"),
	
	SOS_M_ACT("SOS_M","ACT","SOS_ACT"),
	SOS_M_SSA("SOS_M","SSA","SSA_ACK"),
	
	SSR_M_ACT("SSR_M","ACT","SSR_ACT"),
	SSR_M_SRA("SSR_M","SRA","SRA_ACK"),
	
	SLP_M_ACT("SLP_M","ACT","SLP_ACT"),
	SLP_M_SRA("SLP_M","SRA","SRA_ACK"),
		
	SRL_ACT("SRL","ACT","SRL_ACT"),
	
	/**
	 * SBC and SBC2 use the same parameter names and are told apart only by function name; both FBK
	 * entries display as FB.
	 */
	SBC_SBC("SBC","SBC","SBC-1p"),
	SBC2_SBC("SBC2","SBC","SBC-2p"),
	SBC_FBK("SBC","FBK","FB"),
	SBC2_FBK("SBC2","FBK","FB");
	
	protected String functionName;
	protected String paramNameActual;
	protected String userDisplayedName;
	
	/**
	 * The argument order is function name, then parameter name, then display name; swapping the
	 * first two would make a constant unreachable by lookup.
	 */
	IONames(String functionName, String paramName, String displayName){
		setFunctionName(functionName);
		setParamNameActual(paramName);
		setUserDisplayedName(displayName);
	}
	
	protected String getFunctionName() {
		return functionName;
	}

	protected void setFunctionName(String fname) {
		this.functionName = fname;
	}

	protected String getParamNameActual() {
		return paramNameActual;
	}

	protected void setParamNameActual(String paramNameActual) {
		this.paramNameActual = paramNameActual;
	}

	protected String getUserDisplayedName(FunctionIO io) {
		return userDisplayedName;
	}

	private void setUserDisplayedName(String userDisplayedName) {
		this.userDisplayedName = userDisplayedName;
	}

	public static String getDisplayName(Function function, FunctionIO io) {
		String functionTypeName = ModelUtil.getFunctionTypeName(function);
		String displayName = io.getNameID();
		// Matching calls equals on the constant's strings, so a null function type name or name ID
		// matches nothing and the name ID is returned unchanged (null stays null).
		for(IONames ioNames : values()){
			if (ioNames.getFunctionName().equals(functionTypeName)){
				// Several constants share a parameter name such as ACT, so the function name check
				// must come first. For SLS_M with ACT, only SLS_M_ACT passes both checks, giving
				// SLS_ACT.
				if(ioNames.getParamNameActual().equals(displayName)){
					displayName = ioNames.getUserDisplayedName(io);
					break;
				}
			}
		}
		return displayName;
	}
		
		/**
		 * Same scan as the Function overload, for callers that already hold the type name string.
		 */
		public static String getDisplayName(String functionTypeName, FunctionIO io) {
			String displayName = io.getNameID();
			for(IONames ioNames : values()){
				if (ioNames.getFunctionName().equals(functionTypeName)){
					if(ioNames.getParamNameActual().equals(displayName)){
						displayName = ioNames.getUserDisplayedName(io);
						break;
					}
				}
			}
			return displayName;
		}
	
}
