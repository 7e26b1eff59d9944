package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSREGISTERRANGE1RMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSREGISTERRANGE1RMEXTENDED">
 *   &lt;complexContent>
 *     &lt;extension base="{}TMODBUSREGISTERRANGERMBASIC">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE1RMEXTENDED")
public class TMODBUSREGISTERRANGE1RMEXTENDED extends TMODBUSREGISTERRANGERMBASIC {


}
