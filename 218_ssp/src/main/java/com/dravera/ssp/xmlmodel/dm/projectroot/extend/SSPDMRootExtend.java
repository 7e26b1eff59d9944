package com.dravera.ssp.xmlmodel.dm.projectroot.extend;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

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
 *         &lt;element name="ProjectFSChecksumStaticConfiguration" type="INT32UDC"/>
 *         &lt;element name="ApplicationParametersProjectFSChecksum" type="INT32UDC"/>
 *         &lt;element name="ProjectFSChecksumWithoutApplicationParameters" type="INT32UDC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "projectFSChecksumStaticConfiguration", "applicationParametersProjectFSChecksum",
		"projectFSChecksumWithoutApplicationParameters" })
@XmlRootElement(name = "SSPDMRootExtend")
public class SSPDMRootExtend {

	// With field access, JAXB reads and writes these fields directly and ignores the getters and
	// setters, so renaming a field changes the binding only if the propOrder list is updated to
	// match. The required flag affects schema generation and validation, but a null field is
	// simply omitted when marshalling.
	@XmlElement(name = "ProjectFSChecksumStaticConfiguration", required = true)
	protected INT32UDC projectFSChecksumStaticConfiguration;
	@XmlElement(name = "ApplicationParametersProjectFSChecksum", required = true)
	protected INT32UDC applicationParametersProjectFSChecksum;
	@XmlElement(name = "ProjectFSChecksumWithoutApplicationParameters", required = true)
	protected INT32UDC projectFSChecksumWithoutApplicationParameters;
	// The fsst attribute is required by the schema, yet nothing here enforces it, so a null value
	// is written without the attribute.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the projectFSChecksumStaticConfiguration property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getProjectFSChecksumStaticConfiguration() {
		// This returns the field as held, with no copy, so changes made through the returned
		// INT32UDC show up in this object.
		return projectFSChecksumStaticConfiguration;
	}

	/**
	 * Sets the value of the projectFSChecksumStaticConfiguration property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setProjectFSChecksumStaticConfiguration(INT32UDC value) {
		// Any value is accepted, including null, and it is stored without validation.
		this.projectFSChecksumStaticConfiguration = value;
	}

	/**
	 * Gets the value of the applicationParametersProjectFSChecksum property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getApplicationParametersProjectFSChecksum() {
		return applicationParametersProjectFSChecksum;
	}

	/**
	 * Sets the value of the applicationParametersProjectFSChecksum property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setApplicationParametersProjectFSChecksum(INT32UDC value) {
		this.applicationParametersProjectFSChecksum = value;
	}

	/**
	 * Gets the value of the projectFSChecksumWithoutApplicationParameters
	 * property.
	 * 
	 * @return possible object is {@link INT32UDC }
	 * 
	 */
	public INT32UDC getProjectFSChecksumWithoutApplicationParameters() {
		return projectFSChecksumWithoutApplicationParameters;
	}

	/**
	 * Sets the value of the projectFSChecksumWithoutApplicationParameters
	 * property.
	 * 
	 * @param value
	 *            allowed object is {@link INT32UDC }
	 * 
	 */
	public void setProjectFSChecksumWithoutApplicationParameters(INT32UDC value) {
		this.projectFSChecksumWithoutApplicationParameters = value;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
