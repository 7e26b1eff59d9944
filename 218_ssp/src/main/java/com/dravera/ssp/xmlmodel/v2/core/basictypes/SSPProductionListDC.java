package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für SSPProductionList_DC complex type.
 * 
 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
 * 
 * <pre>
 * &lt;complexType name="SSPProductionList_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Production" type="SSPProduction_DC" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPProductionList_DC", propOrder = { "production" })
public class SSPProductionListDC {

	// Not marked required here, although the schema demands at least one Production; an empty list
	// marshals to no Production elements.
	@XmlElement(name = "Production")
	protected List<SSPProductionDC> production;
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the production property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the production property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProduction().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SSPProductionDC }
	 * 
	 * 
	 */
	public List<SSPProductionDC> getProduction() {
		// Lazily creates the list, so callers never get null.
		if (production == null) {
			production = new ArrayList<SSPProductionDC>();
		}
		// Live list, not a snapshot.
		return this.production;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
