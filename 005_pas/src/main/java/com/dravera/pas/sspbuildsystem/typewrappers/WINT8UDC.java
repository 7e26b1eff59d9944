/*
 * Adds equality on value and fsst to INT8UDC, with a consistent hashCode, so BasicTypeFactory can
 * look up equal instances in a map.
 */
package com.dravera.pas.sspbuildsystem.typewrappers;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

public class WINT8UDC extends INT8UDC {
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match: a plain INT8UDC or another subclass never equals a wrapper.
		if (obj.getClass() != this.getClass())
			return false;
		INT8UDC temp = (INT8UDC) obj;
		if ((this.value == temp.getValue())
				&& ((this.fsst == temp.getFsst()) || (this.fsst != null && this.fsst.equals(temp.getFsst())))) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return (this.fsst == null ? 0 : this.fsst.hashCode()) ^ this.value;
	}

}
