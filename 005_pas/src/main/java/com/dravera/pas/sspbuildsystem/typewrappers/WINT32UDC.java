/*
 * Gives INT32UDC value equality over value and fsst with a matching hashCode, so equal instances
 * can serve as map keys for sharing in BasicTypeFactory.
 */
package com.dravera.pas.sspbuildsystem.typewrappers;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

public class WINT32UDC extends INT32UDC {

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (obj.getClass() != this.getClass())
			return false;
		WINT32UDC temp = (WINT32UDC) obj;
		if ((this.value == temp.value)
				&& ((this.fsst == temp.fsst) || (this.fsst != null && this.fsst.equals(temp.fsst)))) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// XORs the value's high and low 32 bits, as Long.hashCode does.
		return (this.fsst == null ? 0 : this.fsst.hashCode()) ^ (int) (value ^ (value >>> 32));
	}

}
