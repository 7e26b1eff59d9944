package com.dravera.ssp.xmlmodel.rpl.transform.data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Container for all {@link InstanceTemplate InstanceTemplates} of ONE pou which have the same {@link DataType}. 
 * All instances bundled inside these templates can be directly added to a {@link com.dravera.ssp.xmlmodel.core.omac.oe.PLCProgram}.
 * Therefore, it contains one {@link com.dravera.ssp.xmlmodel.core.omac.oe.PLCTask PLCTasks} or the global data of ONE 
 * {@link com.dravera.ssp.xmlmodel.core.omac.oe.PLCResource}.<br><br>
 * 
 * @see InstanceObject
 * @see Dimension
 * @see Declaration
 * @see TemplateList
 * @see InstanceTemplate
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für anonymous complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType>
 *   <complexContent>
 *     <extension base="{}TemplateList">
 *     </extension>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Data")
public class Data
    extends TemplateList
{


}
