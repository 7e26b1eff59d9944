/*
 * Maps the RPLConfig XML root element through JAXB, binding one tDocList child element and one
 * fsst attribute directly to the fields; the getters and setters only give code outside JAXB
 * access to those same fields.
 */
package com.dravera.ssp.xmlmodel.rpl.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tDocList" })
@XmlRootElement(name = "RPLConfig")
public class RPLConfig {

    // Required only in the schema sense; when unmarshalling without schema validation, a missing
    // element leaves this field null.
    @XmlElement(required = true)
    protected DocListTypeDC tDocList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public DocListTypeDC getTDocList() {
        return tDocList;
    }

    public void setTDocList(DocListTypeDC value) {
        this.tDocList = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
