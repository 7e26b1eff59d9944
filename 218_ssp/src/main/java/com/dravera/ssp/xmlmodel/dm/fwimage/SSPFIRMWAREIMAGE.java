/*
 * Binds the SSPFIRMWAREIMAGE root element to a single ImageData child and a required fsst
 * attribute; JAXB reads and writes the fields directly, so the accessors play no part in the XML
 * mapping.
 */
package com.dravera.ssp.xmlmodel.dm.fwimage;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of the firmware image document: the image bytes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "imageData"
})
@XmlRootElement(name = "SSPFIRMWAREIMAGE")
public class SSPFIRMWAREIMAGE {

    @XmlElement(name = "ImageData", required = true)
    protected HexBinaryDC imageData;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public HexBinaryDC getImageData() {
        return imageData;
    }

    // Stores the given object itself; a null value makes the marshalled document lack ImageData
    // even though the schema requires it.
    public void setImageData(HexBinaryDC value) {
        this.imageData = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
