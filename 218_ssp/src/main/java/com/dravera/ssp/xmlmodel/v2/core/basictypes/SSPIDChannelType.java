package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPIDChannelType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sind.
 * <p>
 * 
 * <pre>
 * &lt;complexType name="SSPIDChannelType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="SSPIDType_DC"&gt;
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDChannelType")
public class SSPIDChannelType
		extends SSPIDTypeDC {

	/**
	 * Primitive long for unsignedInt (0 to 4294967295); a missing attribute reads back as 0.
	 */
	@XmlAttribute(name = "chid", required = true)
	protected long chid;

	/**
	 * Ruft den Wert der chid-Eigenschaft ab.
	 * 
	 */
	public long getChid() {
		return chid;
	}

	/**
	 * Legt den Wert der chid-Eigenschaft fest.
	 * 
	 */
	public void setChid(long value) {
		this.chid = value;
	}

}
