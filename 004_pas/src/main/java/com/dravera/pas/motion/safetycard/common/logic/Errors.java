/*
 * Wraps a safety card and its raw error text, and turns each err="..." entry into one readable
 * line. parameterHasAttributeID searches that reformatted text, so it relies on the layout
 * getDisplayableError builds.
 */
package com.dravera.pas.motion.safetycard.common.logic;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

public class Errors
{
	private static final String QUOTE = "\"";
	private static final String END = "/>";
	private static final String PAR4 = "par4=";
	private static final String PAR3 = "par3=";
	private static final String PAR2 = "par2=";
	private static final String PAR1 = "par1=";
	private final SafetyCard sc;
	private final String error;

	/**
	 * Defines the different parameter parts of an error message.
	 */
	public enum Parameter {
		PAR_1(PAR1),
		PAR_2(PAR2),
		PAR_3(PAR3),
		PAR_4(PAR4);
		
		private final String _prefix;
		
		private Parameter(String prefix)
		{
			_prefix = prefix;
		}
		
		private String getPrefix()
		{
			return _prefix;
		}
	}
	
	public Errors(SafetyCard sc, String error)
	{
		this.sc = sc;
		this.error = error;
	}
	
	public String getSafetyCardName()
	{
		return sc.getInformation().getName();
	}
	
	public String getDisplayableError()
	{
		boolean foundErr = false;
		StringBuilder sb = new StringBuilder();
		// Splitting on ` err="` leaves each entry starting with its code, while the text before
		// the first marker is skipped by the "o" check below.
		String[] split = error.split(" err=\"");

		
		for (String e : split) {
			if (!e.startsWith("o"))
				continue;
			
			
			// Each entry needs par1= to par4= in that order and a closing "/>", or indexOf gives
			// -1 and substring throws.
			sb.append(e.substring(0, e.indexOf(QUOTE)))
				.append(" ")
				.append(e.substring(e.indexOf(PAR1), e.indexOf(PAR2)))
				.append(" ")
				.append(e.substring(e.indexOf(PAR2), e.indexOf(PAR3)))
				.append(" ")
				.append(e.substring(e.indexOf(PAR3), e.indexOf(PAR4)))
				.append(" ")
				.append(e.substring(e.indexOf(PAR4), e.indexOf(END)))
				.append("\r\n");
			foundErr = true;
		}
		
		// If no entry matched, the raw error text is returned unchanged.
		return foundErr ? sb.toString() : error;
	}
	
	
	
	public boolean parameterHasAttributeID(Parameter parameter, String attributeID)
	{
		// The match ignores case, so PAR_2 with "x" finds par2="x".
		return getDisplayableError().toLowerCase().contains((parameter.getPrefix() + QUOTE + attributeID + QUOTE).toLowerCase());
	}
}
