package com.dravera.pas.platform.library.model.util;

import com.dravera.pas.platform.library.model.AbstractLibElement;
import com.dravera.pas.platform.library.model.ILibData;
import com.dravera.pas.platform.library.model.ILibElement;
import com.dravera.pas.platform.library.model.LibBinary;
import com.dravera.pas.platform.library.model.LibBoolean;
import com.dravera.pas.platform.library.model.LibDouble;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.LibInteger;
import com.dravera.pas.platform.library.model.LibReference;
import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.Library;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage
 * @generated
 */
public class PlatformLibraryAdapterFactory extends AdapterFactoryImpl
{
   /**
	* The cached model package.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
   protected static PlatformLibraryPackage modelPackage;

   protected Collection<Object> supportedTypes = new ArrayList<>();

   /**
	* Creates an instance of the adapter factory.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
   public PlatformLibraryAdapterFactory()
   {
	  if (modelPackage == null)
	  {
		 modelPackage = PlatformLibraryPackage.eINSTANCE;
	  }
   }

   /**
	* Returns whether this factory is applicable for the type of the object.
	* <!-- begin-user-doc -->
	* This implementation returns <code>true</code> if the object is either the model's package or is an instance object
	* of the model.
	* <!-- end-user-doc -->
	* @return whether this factory is applicable for the type of the object.
	* @generated
	*/
   @Override
   public boolean isFactoryForType(Object object)
   {
	  if (object == modelPackage)
	  {
		 return true;
	  }
	  if (object instanceof EObject)
	  {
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
	* The switch that delegates to the <code>createXXX</code> methods.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
   protected PlatformLibrarySwitch<Adapter> modelSwitch = new PlatformLibrarySwitch<Adapter>()
   {
	  @Override
	  public Adapter caseLibrary(Library object)
	  {
		 return createLibraryAdapter();
	  }

	  @Override
	  public Adapter caseILibElement(ILibElement object)
	  {
		 return createILibElementAdapter();
	  }

	  @Override
	  public Adapter caseILibData(ILibData object)
	  {
		 return createILibDataAdapter();
	  }

	  @Override
	  public Adapter caseLibString(LibString object)
	  {
		 return createLibStringAdapter();
	  }

	  @Override
	  public Adapter caseLibInteger(LibInteger object)
	  {
		 return createLibIntegerAdapter();
	  }

	  @Override
	  public Adapter caseLibDouble(LibDouble object)
	  {
		 return createLibDoubleAdapter();
	  }

	  @Override
	  public Adapter caseLibBinary(LibBinary object)
	  {
		 return createLibBinaryAdapter();
	  }

	  @Override
	  public Adapter caseLibElement(LibElement object)
	  {
		 return createLibElementAdapter();
	  }

	  @Override
	  public Adapter caseLibReference(LibReference object)
	  {
		 return createLibReferenceAdapter();
	  }

	  @Override
	  public Adapter caseLibBoolean(LibBoolean object)
	  {
		 return createLibBooleanAdapter();
	  }

	  @Override
	  public Adapter caseAbstractLibElement(AbstractLibElement object)
	  {
		 return createAbstractLibElementAdapter();
	  }

	  @Override
	  public Adapter caseSerializable(Serializable object)
	  {
		 return createSerializableAdapter();
	  }

	  @Override
	  public Adapter casePBaseObject(PBaseObject object)
	  {
		 return createPBaseObjectAdapter();
	  }

	  @Override
	  public Adapter defaultCase(EObject object)
	  {
		 return createEObjectAdapter();
	  }
   };

   /**
	* Creates an adapter for the <code>target</code>.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @param target the object to adapt.
	* @return the adapter for the <code>target</code>.
	* @generated
	*/
   @Override
   public Adapter createAdapter(Notifier target)
   {
	  return modelSwitch.doSwitch((EObject) target);
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.Library <em>Library</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.Library
	* @generated
	*/
   public Adapter createLibraryAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.ILibElement <em>ILib Element</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.ILibElement
	* @generated
	*/
   public Adapter createILibElementAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.ILibData <em>ILib Data</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.ILibData
	* @generated
	*/
   public Adapter createILibDataAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibString <em>Lib String</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibString
	* @generated
	*/
   public Adapter createLibStringAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibInteger <em>Lib Integer</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibInteger
	* @generated
	*/
   public Adapter createLibIntegerAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibDouble <em>Lib Double</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibDouble
	* @generated
	*/
   public Adapter createLibDoubleAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibBinary <em>Lib Binary</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibBinary
	* @generated
	*/
   public Adapter createLibBinaryAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibElement <em>Lib Element</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibElement
	* @generated
	*/
   public Adapter createLibElementAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibReference <em>Lib Reference</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibReference
	* @generated
	*/
   public Adapter createLibReferenceAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibBoolean <em>Lib Boolean</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.LibBoolean
	* @generated
	*/
   public Adapter createLibBooleanAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.AbstractLibElement <em>Abstract Lib Element</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.library.model.AbstractLibElement
	* @generated
	*/
   public Adapter createAbstractLibElementAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for the default case.
	* <!-- begin-user-doc -->
	* This default implementation returns null.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @generated
	*/
   public Adapter createEObjectAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see java.io.Serializable
	* @generated
	*/
   public Adapter createSerializableAdapter()
   {
	  return null;
   }

   /**
	* Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	* <!-- begin-user-doc -->
	* This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
	* inheritance will catch all the cases anyway.
	* <!-- end-user-doc -->
	* @return the new adapter.
	* @see com.dravera.pas.platform.model.PBaseObject
	* @generated
	*/
   public Adapter createPBaseObjectAdapter()
   {
	  return null;
   }

}
