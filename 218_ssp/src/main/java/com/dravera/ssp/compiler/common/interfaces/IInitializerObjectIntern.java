/*
 * Adds setters for value, leaf flag, type and reference name to IInitializerObject, so an
 * initializer object can be filled in after creation.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.constants.ETypeData;

/**
 * Setter extension interface for IInitializetObject
 *
 */
public interface IInitializerObjectIntern extends IInitializerObject{
    void setValue(Number value);
    void setLeaf(boolean leaf);
    void setTypeEnum(ETypeData typeEnum);
    void setReferenceName(String ref);
}
