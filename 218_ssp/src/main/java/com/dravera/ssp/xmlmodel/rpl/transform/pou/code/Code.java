package com.dravera.ssp.xmlmodel.rpl.transform.pou.code;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ICode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}ICRCode" minOccurs="0"/>
 *         &lt;element ref="{}CCode" minOccurs="0"/>
 *         &lt;element ref="{}BCode" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="codetype" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="poutype" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="codeaccessid" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dataaccessid" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "icode", "icrcode", "ccode", "bcode" })
@XmlRootElement(name = "Code")
public class Code {

    // icode carries no annotation, so under FIELD access JAXB maps it to the element named
    // "icode", which does not match the referenced ICode element in the schema; the same holds for
    // icrcode, ccode and bcode.
    protected List<ICode> icode;
    protected ICRCode     icrcode;
    protected CCode       ccode;
    protected BCode       bcode;
    // The five attributes are marked required for schema generation only; unmarshalling does not
    // reject their absence, so any getter may return null.
    @XmlAttribute(name = "codetype", required = true)
    protected String codetype;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "poutype", required = true)
    protected String poutype;
    @XmlAttribute(name = "codeaccessid", required = true)
    protected String codeaccessid;
    @XmlAttribute(name = "dataaccessid", required = true)
    protected String dataaccessid;

    /**
     * Gets the value of the icode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a {@code set} method for the icode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getIcode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ICode }
     * 
     * 
     */
    public List<ICode> getIcode() {
        // A null list becomes an empty live list here, so an absent ICode sequence and an empty
        // one look the same to callers.
        if (icode == null) {
            icode = new ArrayList<>();
        }
        return this.icode;
    }

    /**
     * Gets the value of the icrcode property.
     * 
     * @return possible object is {@link ICRCode }
     * 
     */
    public ICRCode getIcrcode() {
        // This may return null when no ICRCode child was present, since the element is optional.
        return icrcode;
    }

    /**
     * Sets the value of the icrcode property.
     * 
     * @param value
     *            allowed object is {@link ICRCode }
     * 
     */
    public void setIcrcode(ICRCode value) {
        this.icrcode = value;
    }

    /**
     * Gets the value of the ccode property.
     * 
     * @return possible object is {@link CCode }
     * 
     */
    public CCode getCcode() {
        return ccode;
    }

    /**
     * Sets the value of the ccode property.
     * 
     * @param value
     *            allowed object is {@link CCode }
     * 
     */
    public void setCcode(CCode value) {
        this.ccode = value;
    }

    /**
     * Gets the value of the bcode property.
     * 
     * @return possible object is {@link BCode }
     * 
     */
    public BCode getBcode() {
        // BCode is optional, so this returns null when the document omits it; when present it
        // holds at least one block.
        return bcode;
    }

    /**
     * Sets the value of the bcode property.
     * 
     * @param value
     *            allowed object is {@link BCode }
     * 
     */
    public void setBcode(BCode value) {
        this.bcode = value;
    }

    /**
     * Gets the value of the codetype property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodetype() {
        return codetype;
    }

    /**
     * Sets the value of the codetype property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodetype(String value) {
        this.codetype = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the poutype property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPoutype() {
        return poutype;
    }

    /**
     * Sets the value of the poutype property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPoutype(String value) {
        this.poutype = value;
    }

    /**
     * Gets the value of the codeaccessid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodeaccessid() {
        return codeaccessid;
    }

    /**
     * Sets the value of the codeaccessid property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodeaccessid(String value) {
        this.codeaccessid = value;
    }

    /**
     * Gets the value of the dataaccessid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDataaccessid() {
        return dataaccessid;
    }

    /**
     * Sets the value of the dataaccessid property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDataaccessid(String value) {
        this.dataaccessid = value;
    }

}
