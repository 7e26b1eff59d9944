/*
 * Registers the JAXB element and type factories for this model package. JAXB calls it, and so can
 * code that builds a document by hand. Each create method returns a new empty instance of one
 * mapped class, and nested value classes get their own methods. The one element declaration wraps
 * a DDFType as the top-level DDF element, so it can be marshalled as a document root.
 */
package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Empty namespace URI plus local part DDF; createDDF uses this single constant, so changing it
     * renames the root tag of every marshalled document.
     */
    private final static QName _DDF_QNAME = new QName("", "DDF");

    /**
     * JAXB creates the registry reflectively, so keep this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Every factory method returns a fresh object with no fields set and shares no state with
     * earlier results.
     */
    public VariationPointType createVariationPointType() {
        return new VariationPointType();
    }

    public ConstraintDependencyComplexType createConstraintDependencyComplexType() {
        return new ConstraintDependencyComplexType();
    }

    public DDFType createDDFType() {
        return new DDFType();
    }

    public DataFlowRulesType createDataFlowRulesType() {
        return new DataFlowRulesType();
    }

    public DocConverterInfoType createDocConverterInfoType() {
        return new DocConverterInfoType();
    }

    public CycleMultiplierType createCycleMultiplierType() {
        return new CycleMultiplierType();
    }

    public SpecificSystemPartPropertiesType createSpecificSystemPartPropertiesType() {
        return new SpecificSystemPartPropertiesType();
    }

    public ProductType createProductType() {
        return new ProductType();
    }

    public VariationPointBindingsType createVariationPointBindingsType() {
        return new VariationPointBindingsType();
    }

    public ChannelsType createChannelsType() {
        return new ChannelsType();
    }

    public PSS4000Product createPSS4000Product() {
        return new PSS4000Product();
    }

    public SystemPartOrderingInfoType createSystemPartOrderingInfoType() {
        return new SystemPartOrderingInfoType();
    }

    public GeneralProductInfoType createGeneralProductInfoType() {
        return new GeneralProductInfoType();
    }

    public SystemPartType createSystemPartType() {
        return new SystemPartType();
    }

    public EntityCycleTimeType createEntityCycleTimeType() {
        return new EntityCycleTimeType();
    }

    public ConstraintDependenciesListComplexType createConstraintDependenciesListComplexType() {
        return new ConstraintDependenciesListComplexType();
    }

    public VariationPointGroupType createVariationPointGroupType() {
        return new VariationPointGroupType();
    }

    public CommonSystemPartPropertiesType createCommonSystemPartPropertiesType() {
        return new CommonSystemPartPropertiesType();
    }

    public GeneralFileInfoType createGeneralFileInfoType() {
        return new GeneralFileInfoType();
    }

    public EntityOrderingInfoType createEntityOrderingInfoType() {
        return new EntityOrderingInfoType();
    }

    public ChannelSpecificEntityInstanceNamesType createChannelSpecificEntityInstanceNamesType() {
        return new ChannelSpecificEntityInstanceNamesType();
    }

    /**
     * Nested static classes are reached through the outer type, so their factories carry the outer
     * name as a prefix.
     */
    public VariationPointType.Value createVariationPointTypeValue() {
        return new VariationPointType.Value();
    }

    public ConstraintDependencyComplexType.Target createConstraintDependencyComplexTypeTarget() {
        return new ConstraintDependencyComplexType.Target();
    }

    /**
     * Unmarshalling a document whose root is DDF yields a JAXBElement, and getValue() gives the
     * DDFType inside it.
     */
    @XmlElementDecl(namespace = "", name = "DDF")
    public JAXBElement<DDFType> createDDF(DDFType value) {
        // The null scope marks the element as global. For example, marshalling createDDF(ddf)
        // writes the DDF element around the ddf content.
        return new JAXBElement<>(_DDF_QNAME, DDFType.class, null, value);
    }
}
