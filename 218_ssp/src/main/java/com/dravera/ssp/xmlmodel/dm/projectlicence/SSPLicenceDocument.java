package com.dravera.ssp.xmlmodel.dm.projectlicence;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "licenceState"
})
@XmlRootElement(name = "SSPLicenceDocument")
public class SSPLicenceDocument {

    // Marked required, so the schema expects a LicenceState element. JAXB still unmarshals a
    // document that lacks it, leaving this field null, so readers of the getter must allow for
    // null.
    @XmlElement(name = "LicenceState", required = true)
    protected StringDC licenceState;
    // The fsst attribute is required by the schema, but nothing here enforces it; a null value is
    // simply left out when the document is marshalled.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the licenceState property.
     *
     * @return possible object is
     *     {@link StringDC }
     *
     */
    public StringDC getLicenceState() {
        return licenceState;
    }

    /**
     * Sets the value of the licenceState property.
     *
     * @param value allowed object is
     *     {@link StringDC }
     *
     */
    public void setLicenceState(StringDC value) {
        // The reference is stored as given, not copied, so later changes to the StringDC passed in
        // show up in this document.
        this.licenceState = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setFsst(String value) {
        // Null is accepted and clears the attribute.
        this.fsst = value;
    }

}
