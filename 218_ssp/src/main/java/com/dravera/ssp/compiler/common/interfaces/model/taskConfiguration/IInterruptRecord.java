/*
 * Describes an edge listener on a consumption: its edge class, the variable name, its storage
 * class and its memory location.
 */
package com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration;

import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;

public interface IInterruptRecord
{

   EdgeClassEnum getEdgeClass();


   String getInterruptVarName();


   StorageClassEnum getStorageClass();


   LocationTypeEnum getMemLocation();

}
