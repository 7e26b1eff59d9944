package com.dravera.ssp.compiler.backend.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IDataAlignInformation;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;

/**
 * Initializer object with additional information for Backend
 */
public interface IBackendInitializerObject extends IDataAlignInformation, IInitializerObjectIntern{
}
