/*
 * Dispatches on the model class of an EObject: the inherited doSwitch asks isSwitchFor whether the
 * object's package is this model's, then passes its classifier ID to doSwitch(int, EObject), which
 * calls the matching case method. A null result from a type-specific case falls back to
 * defaultCase, and every case method returns null unless a subclass overrides it.
 */
package com.dravera.pas.motion.common.properties.propertiesmodel.util;

import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class PropertiesModelSwitch<T> extends Switch<T>
{
  
    /**
     * Static and shared with every instance, set lazily from the package singleton in the
     * constructor.
     */
    protected static PropertiesModelPackage modelPackage;

    public PropertiesModelSwitch()
    {
        if (modelPackage == null)
        {
            modelPackage = PropertiesModelPackage.eINSTANCE;
        }
    }

    @Override
    protected boolean isSwitchFor(EPackage ePackage)
    {
        // Compared by identity, so only the singleton counts as a match.
        if (ePackage == modelPackage)
        {
            return true;
        }
        else
        {
            return false;  
        }
    }


    @Override
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        switch (classifierID)
        {
        // ID 0 is handled as ConnectionProperties and ID 1 as SerialProperties; the cast throws if
        // the object is of another type.
        case 0:
        {
            ConnectionProperties connectionProperties = (ConnectionProperties) theEObject;
            T result = caseConnectionProperties(connectionProperties);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 1:
        {
            SerialProperties serialProperties = (SerialProperties) theEObject;
            T result = caseSerialProperties(serialProperties);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        default:
            return defaultCase(theEObject);
        }
    }


    public T caseConnectionProperties(ConnectionProperties object)
    {
        return null;
    }


    public T caseSerialProperties(SerialProperties object)
    {
        return null;
    }


    public T defaultCase(EObject object)
    {
        return null;
    }

}
