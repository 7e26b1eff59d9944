/*
 * Root JAXB class for a VisFile element: a repeated FileContent child list plus the fsst
 * attribute.
 */
package com.dravera.ssp.xmlmodel.v1.vis.file;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of a visualisation file document: the bytes of the file as hex text, split into several
 * entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fileContent"
})
@XmlRootElement(name = "VisFile")
public class VisFile {

    // Order is kept both ways: entries are written in list order and read back into the list in
    // document order.
    @XmlElement(name = "FileContent", required = true)
    protected List<StringDC> fileContent;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Lazily creates and returns the live list; there is no setter, so content is added through
    // it.
    public List<StringDC> getFileContent() {
        if (fileContent == null) {
            fileContent = new ArrayList<StringDC>();
        }
        return this.fileContent;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
