package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für CalculatedVariable complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CalculatedVariable">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Calculation" type="INT32UDC"/>
 *         &lt;element name="Fqn" type="StringDC"/>
 *         &lt;element name="SourceVariables" type="{}Variables"/>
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
@XmlType(name = "CalculatedVariable", propOrder = { "calculation", "fqn", "sourceVariables" })
public class CalculatedVariable {

  // Because access is FIELD, JAXB reads and writes these fields directly and bypasses the setters,
  // so any check added to a setter is not applied when a document is unmarshalled.
  @XmlElement(name = "Calculation", required = true)
  protected INT32UDC calculation;
  // The order of these elements on output comes from propOrder, not from field order, so renaming
  // a field also means changing the matching propOrder entry.
  @XmlElement(name = "Fqn", required = true)
  protected StringDC fqn;
  // The required flag only shapes a generated schema and the output; unmarshalling does not reject
  // input that lacks the element, so this field can be null after reading.
  @XmlElement(name = "SourceVariables", required = true)
  protected Variables sourceVariables;
  // The attribute name "fsst" is the exact XML name; marshalling leaves the attribute out when
  // this field is null, even though the schema marks it as required.
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Ruft den Wert der calculation-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link INT32UDC }
   * 
   */
  public INT32UDC getCalculation() {
    // This returns the held object itself, so changes made through it alter this instance.
    return calculation;
  }

  /**
   * Legt den Wert der calculation-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link INT32UDC }
   * 
   */
  public void setCalculation(INT32UDC value) {
    this.calculation = value;
  }

  /**
   * Ruft den Wert der fqn-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link StringDC }
   * 
   */
  public StringDC getFqn() {
    return fqn;
  }

  /**
   * Legt den Wert der fqn-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link StringDC }
   * 
   */
  public void setFqn(StringDC value) {
    this.fqn = value;
  }

  /**
   * Ruft den Wert der sourceVariables-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link Variables }
   * 
   */
  public Variables getSourceVariables() {
    return sourceVariables;
  }

  /**
   * Legt den Wert der sourceVariables-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link Variables }
   * 
   */
  public void setSourceVariables(Variables value) {
    // The reference is stored as given, so the same Variables instance may be shared with whatever
    // passed it in.
    this.sourceVariables = value;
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
