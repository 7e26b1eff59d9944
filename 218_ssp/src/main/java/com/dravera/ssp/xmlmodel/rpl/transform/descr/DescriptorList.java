package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}DescriptorEntry" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="pouName" use="required" type="{}SimpleString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"descriptorEntries"
})
@XmlRootElement(name = "DescriptorList")
public class DescriptorList {

	// The schema requires at least one entry, but nothing here enforces that. An empty list is
	// marshalled as no DescriptorEntry elements at all.
	@XmlElement(required = true)
	protected List<DescriptorEntry> descriptorEntries;
	// The attribute is required by the schema, yet the setter accepts null. The root element is
	// then written without pouName.
	@XmlAttribute(name = "pouName", required = true)
	protected String pouName;

	/**
	 * Gets the value of the descriptorEntries property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the descriptorEntries property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getDescriptorEntries().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DescriptorEntry }
	 *
	 *
	 */
	public List<DescriptorEntry> getDescriptorEntries() {
		// Returns the live list, created empty on first access. Entries are marshalled in list
		// order.
		if (descriptorEntries == null) {
			descriptorEntries = new ArrayList<DescriptorEntry>();
		}
		return this.descriptorEntries;
	}

	/**
	 * Gets the value of the pouName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPouName() {
		return pouName;
	}

	/**
	 * Sets the value of the pouName property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setPouName(final String value) {
		this.pouName = value;
	}
}
