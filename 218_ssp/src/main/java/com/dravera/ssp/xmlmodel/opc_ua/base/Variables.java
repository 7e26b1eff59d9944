package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für Variables complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Variables">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Fqn" type="StringDC" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "Variables", propOrder = { "fqn" })
public class Variables {

  // The XML name Fqn is used once for each list item, so each StringDC becomes its own Fqn
  // element, in list order, with no wrapper element.
  @XmlElement(name = "Fqn")
  protected List<StringDC> fqn;
  // Marshalling leaves this attribute out when it is null, even though the schema marks it as
  // required.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Gets the value of the fqn property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the fqn property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getFqn().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link StringDC }
   * 
   * 
   */
  public List<StringDC> getFqn() {
    // The list is created lazily, so an empty Variables element and one with no Fqn children both
    // read back as an empty list, never null, through this getter.
    if (fqn == null) {
      // This is the only list this object holds, since there is no setter. Replace items through
      // the returned list, not by assigning a new one.
      fqn = new ArrayList<StringDC>();
    }
    // This returns the live list and not a copy. It is not thread-safe, so concurrent changes need
    // outside locking.
    return this.fqn;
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
   *          allowed object is
   *          {@link String }
   * 
   */
  public void setFsst(String value) {
    this.fsst = value;
  }

}
