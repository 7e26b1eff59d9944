/*
 * Holds two unsigned 32-bit buffer sizes, transmit then receive in that element order, for JAXB to
 * bind by field. Both are longs that stay 0 when absent from the XML or never set, and the setters
 * accept any long without range checks.
 */
package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The memory the network manager reserves for its buffers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SSP_NM_MEMCONFIG", propOrder = {
	"u32TxBufferSize", "u32RxBufferSize"
})
public class TSSPNMMEMCONFIG {

	// Written before u32RxBufferSize because of propOrder.
	@XmlElement(name = "u32TxBufferSize")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32TxBufferSize;
	@XmlElement(name = "u32RxBufferSize")
	@XmlSchemaType(name = "unsignedInt")
	protected long u32RxBufferSize;

	public long getU32TxBufferSize() {
		return u32TxBufferSize;
	}

	public void setU32TxBufferSize(long value) {
		this.u32TxBufferSize = value;
	}

	public long getU32RxBufferSize() {
		return u32RxBufferSize;
	}

	public void setU32RxBufferSize(long value) {
		this.u32RxBufferSize = value;
	}

}
