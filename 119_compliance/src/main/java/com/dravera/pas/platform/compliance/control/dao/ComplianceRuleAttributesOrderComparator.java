/*
 * Orders attribute key strings by the position of the ComplianceRuleAttributesEnum constant each
 * one names; a null key, or a name with no matching constant, compares equal to any other key.
 */
package com.dravera.pas.platform.compliance.control.dao;

import java.util.Comparator;
import java.util.Objects;

public class ComplianceRuleAttributesOrderComparator implements Comparator<String> {

	@Override
	public int compare(String k1, String k2) {

		if ((Objects.nonNull(k1)) && (Objects.nonNull(k2))) {
			try {
				ComplianceRuleAttributesEnum key1Value = ComplianceRuleAttributesEnum.valueOf(k1);
				ComplianceRuleAttributesEnum key2Value = ComplianceRuleAttributesEnum.valueOf(k2);
				// The ordinal difference gives the sign: ordinals 1 and 3 return -2, so the first
				// key sorts earlier.
				return key1Value.ordinal() - key2Value.ordinal();
			} catch (IllegalArgumentException e) {
				// unknown keys compare as equal
			}

		}
		return 0;
	}

}
