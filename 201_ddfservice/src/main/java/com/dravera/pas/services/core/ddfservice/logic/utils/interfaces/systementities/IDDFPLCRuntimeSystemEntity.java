/*
 * Extends the shared system-entity queries with PLC runtime task limits from a DDF, both overall
 * and per priority. It also reports the available priorities and memory-load support.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.List;

/**
 * PLC Runtime specific information from the DDF.
 */
public interface IDDFPLCRuntimeSystemEntity extends IDDFSystemEntity {

    String NumberOfHighPrioityTasks = "NumberOfHighPrioTasks";

    String NumberOfMediumPriorityTasks = "NumberOfMediumPrioTasks";

    String NumberOfLowPrioityTasks = "NumberOfLowPrioTasks";


    int getMaxNumberOfTasks(DDFType ddf);

    /**
     * Takes the priority as a String, the same element type that getAvailableTaskPriorities
     * returns.
     */
    int getMaxNumberOfTasks(DDFType ddf, String priority);

    List<String> getAvailableTaskPriorities(DDFType ddf);

    int getMaxNumberOfLowPriorityTasks(DDFType ddf);

    int getMaxNumberOfMediumPriorityTasks(DDFType ddf);

    int getMaxNumberOfHighPriorityTasks(DDFType ddf);

    boolean isMemoryLoadSupported(DDFType ddf);
}
