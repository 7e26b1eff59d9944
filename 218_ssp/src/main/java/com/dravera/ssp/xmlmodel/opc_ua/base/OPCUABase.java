package com.dravera.ssp.xmlmodel.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="HostName" type="StringDC"/>
 *         &lt;element name="Port" type="INT16UDC"/>
 *         &lt;element name="DefaultLocale" type="StringDC"/>
 *         &lt;element name="CalculatedVariables" type="{}CalculatedVariables"/>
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
@XmlType(name = "", propOrder = { "hostName", "port", "defaultLocale", "calculatedVariables" })
@XmlRootElement(name = "OPCUABase")
public class OPCUABase {

  // XmlRootElement with an empty type name makes this an anonymous type that can only appear as
  // the OPCUABase root element, so it can be marshalled directly without wrapping it in a
  // JAXBElement.
  @XmlElement(name = "HostName", required = true)
  protected StringDC hostName;
  // The element order HostName, Port, DefaultLocale, CalculatedVariables is fixed by propOrder on
  // the class, and reordering these fields alone does not change the output.
  @XmlElement(name = "Port", required = true)
  protected INT16UDC port;
  @XmlElement(name = "DefaultLocale", required = true)
  protected StringDC defaultLocale;
  // This field can be null after unmarshalling input that lacks the element, because required is
  // not enforced when reading.
  @XmlElement(name = "CalculatedVariables", required = true)
  protected CalculatedVariables calculatedVariables;
  @XmlAttribute(name = "fsst", required = true)
  protected String fsst;

  /**
   * Ruft den Wert der hostName-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link StringDC }
   * 
   */
  public StringDC getHostName() {
    return hostName;
  }

  /**
   * Legt den Wert der hostName-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link StringDC }
   * 
   */
  public void setHostName(StringDC value) {
    this.hostName = value;
  }

  /**
   * Ruft den Wert der port-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link INT16UDC }
   * 
   */
  public INT16UDC getPort() {
    return port;
  }

  /**
   * Legt den Wert der port-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link INT16UDC }
   * 
   */
  public void setPort(INT16UDC value) {
    this.port = value;
  }

  /**
   * Ruft den Wert der defaultLocale-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link StringDC }
   * 
   */
  public StringDC getDefaultLocale() {
    return defaultLocale;
  }

  /**
   * Legt den Wert der defaultLocale-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link StringDC }
   * 
   */
  public void setDefaultLocale(StringDC value) {
    this.defaultLocale = value;
  }

  /**
   * Ruft den Wert der calculatedVariables-Eigenschaft ab.
   * 
   * @return
   *         possible object is
   *         {@link CalculatedVariables }
   * 
   */
  public CalculatedVariables getCalculatedVariables() {
    return calculatedVariables;
  }

  /**
   * Legt den Wert der calculatedVariables-Eigenschaft fest.
   * 
   * @param value
   *          allowed object is
   *          {@link CalculatedVariables }
   * 
   */
  public void setCalculatedVariables(CalculatedVariables value) {
    // The same instance is stored, not a copy, so later changes to the CalculatedVariables passed
    // in also show up here.
    this.calculatedVariables = value;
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
