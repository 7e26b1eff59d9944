/*
 * Binds XML type PeriSupply with no fields of its own; Equipment holds these in its perisupply
 * list, content and order inherited from CommonModuleBase.
 */
package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PeriSupply")
public class PeriSupply
        extends CommonModuleBase {

}
