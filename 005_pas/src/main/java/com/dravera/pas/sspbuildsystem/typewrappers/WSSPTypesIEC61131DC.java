/*
 * Makes SSPTypesIEC61131DC instances with the same fsst and value compare equal, so
 * BasicTypeFactory can key a map by them.
 */
package com.dravera.pas.sspbuildsystem.typewrappers;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;

public class WSSPTypesIEC61131DC extends SSPTypesIEC61131DC {
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (obj.getClass() != this.getClass())
			return false;
		WSSPTypesIEC61131DC temp = (WSSPTypesIEC61131DC) obj;
		// The enum value is compared by identity; fsst is compared first by reference, then by
		// equals.
		if ((this.fsst == temp.fsst) && (this.value == temp.value)) {
			return true;
		}
		if (this.fsst.equals(temp.fsst) && (this.value == temp.value)) {
			return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		return this.fsst.hashCode() ^ this.value.name().hashCode();
	}
}
