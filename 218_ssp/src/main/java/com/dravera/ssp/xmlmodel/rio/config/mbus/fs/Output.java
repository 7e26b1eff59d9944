/*
 * Binds the XML type Output by field: an INT8UFS element, two TBOOLFS elements and a required fsst
 * attribute. The getters and setters store and return references as given, null included.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on marshalling to u8NoOfOutput, boDeactivationTest,
 * boActivationTest; renaming a field needs the same change here, or JAXB rejects the class when
 * the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Output", propOrder = {
        "u8NoOfOutput",
        "boDeactivationTest",
        "boActivationTest"
})
public class Output {

    @XmlElement(required = true)
    protected INT8UFS u8NoOfOutput;
    @XmlElement(required = true)
    protected TBOOLFS boDeactivationTest;
    @XmlElement(required = true)
    protected TBOOLFS boActivationTest;
    // Written as an XML attribute, not an element; required = true is recorded for the schema, and
    // a null fsst is simply left out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT8UFS getU8NoOfOutput() {
        return u8NoOfOutput;
    }

    public void setU8NoOfOutput(INT8UFS value) {
        u8NoOfOutput = value;
    }

    public TBOOLFS getBoDeactivationTest() {
        return boDeactivationTest;
    }

    public void setBoDeactivationTest(TBOOLFS value) {
        boDeactivationTest = value;
    }

    public TBOOLFS getBoActivationTest() {
        return boActivationTest;
    }

    public void setBoActivationTest(TBOOLFS value) {
        boActivationTest = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        fsst = value;
    }

}
