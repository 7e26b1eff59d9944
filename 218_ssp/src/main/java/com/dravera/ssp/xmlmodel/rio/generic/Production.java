/*
 * Describes one Production entry as three required child elements, External, Internal and Length,
 * always in that order, plus a required fsst attribute. JAXB reads and writes the fields directly,
 * so the getters and setters are for application code only. None of them check their input, so any
 * field may be null.
 */
package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries are field names. Renaming a field without updating this list makes JAXB
 * reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Production", propOrder =
        {
                "external",
                "internal",
                "length"
        })
public class Production
{
    @XmlElement(name = "External", required = true)
    protected SSPIDTypeDC external;

    @XmlElement(name = "Internal", required = true)
    protected SSPIDTypeDC internal;

    @XmlElement(name = "Length", required = true)
    protected INT32UDC length;

    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getExternal()
    {
        return this.external;
    }

    public void setExternal(SSPIDTypeDC value)
    {
        this.external = value;
    }

    public SSPIDTypeDC getInternal()
    {
        return this.internal;
    }

    public void setInternal(SSPIDTypeDC value)
    {
        this.internal = value;
    }

    public INT32UDC getLength()
    {
        return this.length;
    }

    public void setLength(INT32UDC value)
    {
        this.length = value;
    }

    public String getFsst()
    {
        return this.fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
