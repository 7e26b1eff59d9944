package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSREGISTERRANGE3RMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSREGISTERRANGE3RMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;extension base="{}TMODBUSREGISTERRANGERMDBASIC">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE3RMDEXTENDED")
public class TMODBUSREGISTERRANGE3RMDEXTENDED extends TMODBUSREGISTERRANGERMDBASIC {


}
