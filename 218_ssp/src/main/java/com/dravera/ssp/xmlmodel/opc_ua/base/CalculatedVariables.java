package com.dravera.ssp.xmlmodel.opc_ua.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für CalculatedVariables complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CalculatedVariables">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CalculatedVariable" type="{}CalculatedVariable" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "CalculatedVariables", propOrder = { "calculatedVariable" })
public class CalculatedVariables {

  // This list stays null until getCalculatedVariable is called or JAXB fills it, so read the field
  // only through the getter.
  @XmlElement(name = "CalculatedVariable")
  protected List<CalculatedVariable> calculatedVariable;
  // Marshalling leaves this attribute out when it is null.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Gets the value of the calculatedVariable property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the calculatedVariable property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCalculatedVariable().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link CalculatedVariable }
   * 
   * 
   */
  public List<CalculatedVariable> getCalculatedVariable() {
    // The list is created on first access, so callers always get a non-null list, and an element
    // with no CalculatedVariable children reads back as an empty list.
    if (calculatedVariable == null) {
      // There is no setter, so this list, once created, is the only one this object holds. Callers
      // add or remove items through it, and a List assigned from outside never takes its place.
      calculatedVariable = new ArrayList<CalculatedVariable>();
    }
    // This returns the live list, not a copy, and it is not synchronized, so concurrent changes
    // must be guarded by the caller.
    return this.calculatedVariable;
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
