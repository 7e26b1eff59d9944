package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DocConverterInfoType;
import com.dravera.pas.services.core.ddfservice.model.jaxb.SystemPartType;

/**
 * The main interface to get software component information from the DDF.
 */
public interface IDDFSFWComponentEntity {


    /**
     * Get the name of the component.
     * @return name of the component.
     */
    String getComponentName();

    /**
     * Get the desired component entity from the DDF.
     * @param ddf Device description file (DDF).
     * @return the desired component entity from the DDF.
     */
    SystemPartType getSFWComponentEntity(DDFType ddf);

    /**
     * Get the document converter of the component.
     * @param ddf Device description file (DDF);
     * @param confidenceLevel confidence level.
     * @param fileExtension file extension.
     * @return the desired document converter.
     */
    String getDocumentConverter(DDFType ddf, String confidenceLevel, String fileExtension);

    /**
     * Get the desired document converter information.
     * @param ddf Device description file (DDF);
     * @param fileExtension file extension.
     * @return the desired document converter information.
     */
    DocConverterInfoType getDocumentConverterInfo(DDFType ddf, String fileExtension);


    /**
     * Get the number of channels on the component.
     * @param ddf Device description file (DDF).
     * @return the number of maximum channels on the component.
     */
    int getNumberOfChannelsOnEntity(DDFType ddf);

    /**
     * Check if the capability is supported or not on the device.
     * @param ddf device description file.
     * @return true if the capability is supported else false.
     */
    boolean isCapabilitySupported(DDFType ddf);

    /**
     * Get the bootup order of the component that has a bootup order group.
     * @param ddf device description file (DDF).
     * @return the bootup order number.
     */
    int getBootUpOrderNumber(DDFType ddf);

    /**
     * Check if the component is in a bootup order group or not.
     * @param ddf device description file (DDF).
     * @return true if the component has a bootup group.
     */
    boolean isInBootUpGroup(DDFType ddf);

    /**
     * Get the communication group order of the component that has a communication group order.
     * @param ddf Device description file (DDF).
     * @return the communication group order number.
     */
    int getComGroupOrder(DDFType ddf);

    /**
     * Check if the component is in a communication group order or not.
     * @param ddf Device description file (DDF).
     * @return true if the component is in a communication group order.
     */
    boolean isInComGroup(DDFType ddf);

}
