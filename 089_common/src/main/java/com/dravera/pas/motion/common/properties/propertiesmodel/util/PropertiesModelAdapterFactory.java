/*
 * Builds EMF adapters for objects of the properties model: isFactoryForType accepts the model's
 * package or its objects, and createAdapter routes each target through a PropertiesModelSwitch to
 * one create method per type. Each create method returns null here, so subclasses override them to
 * supply real adapters.
 */
package com.dravera.pas.motion.common.properties.propertiesmodel.util;

import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class PropertiesModelAdapterFactory extends AdapterFactoryImpl
{

    /**
     * Shared by all instances; filled from the package singleton by the first constructor call.
     */
    protected static PropertiesModelPackage modelPackage;

  
    public PropertiesModelAdapterFactory()
    {
        if (modelPackage == null)
        {
            modelPackage = PropertiesModelPackage.eINSTANCE;
        }
    }

 
    @Override
    public boolean isFactoryForType(Object object)
    {
        if (object == modelPackage)
        {
            return true;
        }
        if (object instanceof EObject)
        {
            // Objects whose class belongs to another package get false, as does null or any
            // non-EObject value.
            if (((EObject) object).eClass().getEPackage() == modelPackage)
            {
                return true;
            }
            else
            {  
                return false;
            }
        }
        return false;
    }

    
    /**
     * If a type's create method returns null, the switch falls back to defaultCase, so a
     * ConnectionProperties target then gets createEObjectAdapter's result.
     */
    protected PropertiesModelSwitch<Adapter> modelSwitch = new PropertiesModelSwitch<Adapter>()
    {
        @Override
        public Adapter caseConnectionProperties(ConnectionProperties object)
        {
            return createConnectionPropertiesAdapter();
        }
        @Override
        public Adapter caseSerialProperties(SerialProperties object)
        {
            return createSerialPropertiesAdapter();
        }
        @Override
        public Adapter defaultCase(EObject object)
        {
            return createEObjectAdapter();
        }
    };

  
    @Override
    public Adapter createAdapter(Notifier target)
    {
        // The target must be an EObject; otherwise the cast throws ClassCastException.
        return modelSwitch.doSwitch((EObject) target);
    }


    public Adapter createConnectionPropertiesAdapter()
    {
        return null;
    }


    public Adapter createSerialPropertiesAdapter()
    {
        return null;
    }


    public Adapter createEObjectAdapter()
    {
        return null;
    }
}
