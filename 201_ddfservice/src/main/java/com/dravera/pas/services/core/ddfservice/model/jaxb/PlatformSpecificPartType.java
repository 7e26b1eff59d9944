/*
 * Abstract base with no fields; @XmlSeeAlso makes PSS4000Product known to any JAXB context built
 * from this type.
 */
package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlatformSpecificPartType")
@XmlSeeAlso({
        PSS4000Product.class
})
public abstract class PlatformSpecificPartType { }
