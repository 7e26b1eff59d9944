/*
 * Binds XML type Module with no fields of its own; Equipment holds these in its module list, all
 * content coming from CommonModuleBase.
 */
package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Module")
public class Module
        extends CommonModuleBase {

}
