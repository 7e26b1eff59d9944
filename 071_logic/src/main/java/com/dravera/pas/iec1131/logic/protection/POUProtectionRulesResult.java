/*
 * Carries a protection-rule outcome type plus its parameters, held as an Object array of strings
 * in the order the caller gave them.
 */
package com.dravera.pas.iec1131.logic.protection;

import java.util.ArrayList;
import java.util.List;

public class POUProtectionRulesResult {

	private POUProtectionRulesResultType resultType;
	private Object[] data;
	
	public POUProtectionRulesResult(POUProtectionRulesResultType type, List<String> listData) {
		resultType = type;
		data = listData.toArray();
	}

	public POUProtectionRulesResult(POUProtectionRulesResultType type, String singleData) {
		resultType = type;
		List<String> list = new ArrayList<String>();
		// An empty string still yields a one-element array, so data[0] exists for this
		// constructor.
		list.add(singleData);
		data = list.toArray();
	}
	
	public POUProtectionRulesResultType getType() {
		return resultType;
	}
	
	public Object[] getData() {
		return data;
	}
	
}
