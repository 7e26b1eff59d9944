/*
 * Converts references from the common instance-data model into their backend interface types using
 * runtime type checks and casts. Each method returns the same object, typed as the backend
 * interface, when it implements that interface, and otherwise throws
 * InternalCompilerBackendException. The single template and object casters use one message for
 * null input and another that names the element for a non-backend implementation. The two list
 * casters use one message in both cases. The methods are static and keep no state, so they can be
 * called in any order.
 */
package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;

/**
 * The class is final and every member is static; callers use it only through the class name.
 */
public final class InstanceDataConverter
{
    public static final IBackendInstanceTemplateList<IInitializerTemplate> castInitializerTemplateList(IInstanceTemplateList<IInitializerTemplate> input) throws InternalCompilerBackendException
    {
        // Generic arguments are erased at runtime, so only the raw list type is checked here. The
        // cast through Object passes the element type along without checking it.
        if (input instanceof IBackendInstanceTemplateList<?>)
            return (IBackendInstanceTemplateList<IInitializerTemplate>)(Object)input;
        else
        {
            // A null input also fails the instanceof test and lands here, with the same message as
            // a wrong list type.
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTemplateList to IBackendInstanceTemplateList");
        }
    }
    
    public static final IBackendInstanceTemplateList<IInstanceTemplate> castInstanceTemplateList(IInstanceTemplateList<IInstanceTemplate> input) throws InternalCompilerBackendException
    {
        // The same erased check applies to instance template lists; list elements are never
        // inspected.
        if (input instanceof IBackendInstanceTemplateList<?>)
            return (IBackendInstanceTemplateList<IInstanceTemplate>)(Object)input;
        else
        {
            throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTemplateList to IBackendInstanceTemplateList");
        }
    }
    
    public static final IBackendInstanceTemplate castInstanceTemplate(IInstanceTemplate input) throws InternalCompilerBackendException
    {
        // A passing instanceof test means the input is non-null, so the cast cannot fail.
        if (input instanceof IBackendInstanceTemplate)
            return (IBackendInstanceTemplate)input;
        else
        {
            // Null reaches this branch because instanceof is false for null. Testing for it first
            // keeps getName from being called on a null reference.
            if (input == null)
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTable to IBackendInstanceTemplate because the reference to InstanceTable is null");
            else
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceTemplate '" + input.getName() + "' to IBackendInstanceTemplate");
        }
    }
    
    public static final IBackendInitializerTemplate castInitializerTemplate(IInitializerTemplate input) throws InternalCompilerBackendException
    {
        if (input instanceof IBackendInitializerTemplate)
            return (IBackendInitializerTemplate)input;
        else
        {
            // The null case is split off the same way, so getName is only called on an existing
            // template.
            if (input == null)
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerTemplate to IBackendInitializerTemplate because the reference to the IInitializerTemplate is null");
            else
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerTemplate '" + input.getName() + "' to IBackendInitializerTemplate");
        }
    }
    
    public static final IBackendInstanceObject castInstanceObject(IInstanceObject input) throws InternalCompilerBackendException
    {
        if (input instanceof IBackendInstanceObject)
            return (IBackendInstanceObject)input;
        else
        {
            // Instance objects are named through getElementName, not getName, and only after null
            // has been ruled out.
            if (input == null)
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceObject to IBackendInstanceObject because the reference to the IInstanceObject is null");
            else
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInstanceObject '" + input.getElementName() + "' to IBackendInstanceObject");
        }
    }
    
    public static final IBackendInitializerObject castInitializerObject(IInitializerObject input) throws InternalCompilerBackendException
    {
        if (input instanceof IBackendInitializerObject)
            return (IBackendInitializerObject)input;
        else
        {
            // Initializer objects follow the same null-first order and also use getElementName in
            // the message.
            if (input == null)
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerObject to IBackendInitializerObject because the reference to the IInitializerObject is null");
            else
                throw new InternalCompilerBackendException("InstanceDataConverter: Cannot cast IInitializerObject '" + input.getElementName() + "' to IBackendInitializerObject");
        }
    }
}
