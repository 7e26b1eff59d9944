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
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is
 * returned, which is the result of the switch. <!-- end-user-doc -->
 * @see com.dravera.pas.platform.library.model.PlatformLibraryPackage
 * @generated
 */
public class PlatformLibrarySwitch<T>
{
   /**
	* The cached model package
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
   protected static PlatformLibraryPackage modelPackage;


   /**
	* Creates an instance of the switch.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
   public PlatformLibrarySwitch()
   {
	  if (modelPackage == null)
	  {
		 modelPackage = PlatformLibraryPackage.eINSTANCE;
	  }
   }

   /**
	* Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @return the first non-null result returned by a <code>caseXXX</code> call.
	* @generated
	*/
   public T doSwitch(EObject theEObject)
   {
	  return doSwitch(theEObject.eClass(), theEObject);
   }

   /**
	* Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @return the first non-null result returned by a <code>caseXXX</code> call.
	* @generated
	*/
   protected T doSwitch(EClass theEClass, EObject theEObject)
   {
	  if (theEClass.eContainer() == modelPackage)
	  {
		 return doSwitch(theEClass.getClassifierID(), theEObject);
	  }
	  else
	  {
		 List<EClass> eSuperTypes = theEClass.getESuperTypes();
		 return
				eSuperTypes.isEmpty() ?
					   defaultCase(theEObject) :
					   doSwitch(eSuperTypes.get(0), theEObject);
	  }
   }

   /**
	* Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @return the first non-null result returned by a <code>caseXXX</code> call.
	* @generated
	*/
   protected T doSwitch(int classifierID, EObject theEObject)
   {
	  switch (classifierID)
	  {
		 case 0:
			{
			   Library library = (Library) theEObject;
			   T result = caseLibrary(library);
			   if (result == null)
			   {
				  result = casePBaseObject(library);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(library);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 1:
			{
			   ILibElement iLibElement = (ILibElement) theEObject;
			   T result = caseILibElement(iLibElement);
			   if (result == null)
			   {
				  result = casePBaseObject(iLibElement);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(iLibElement);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 2:
			{
			   ILibData iLibData = (ILibData) theEObject;
			   T result = caseILibData(iLibData);
			   if (result == null)
			   {
				  result = casePBaseObject(iLibData);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(iLibData);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 3:
			{
			   LibString libString = (LibString) theEObject;
			   T result = caseLibString(libString);
			   if (result == null)
			   {
				  result = caseILibData(libString);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libString);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libString);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 4:
			{
			   LibInteger libInteger = (LibInteger) theEObject;
			   T result = caseLibInteger(libInteger);
			   if (result == null)
			   {
				  result = caseILibData(libInteger);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libInteger);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libInteger);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 5:
			{
			   LibDouble libDouble = (LibDouble) theEObject;
			   T result = caseLibDouble(libDouble);
			   if (result == null)
			   {
				  result = caseILibData(libDouble);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libDouble);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libDouble);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 6:
			{
			   LibBinary libBinary = (LibBinary) theEObject;
			   T result = caseLibBinary(libBinary);
			   if (result == null)
			   {
				  result = caseILibData(libBinary);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libBinary);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libBinary);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 7:
			{
			   LibElement libElement = (LibElement) theEObject;
			   T result = caseLibElement(libElement);
			   if (result == null)
			   {
				  result = caseAbstractLibElement(libElement);
			   }
			   if (result == null)
			   {
				  result = caseILibElement(libElement);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libElement);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libElement);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 8:
			{
			   LibReference libReference = (LibReference) theEObject;
			   T result = caseLibReference(libReference);
			   if (result == null)
			   {
				  result = caseAbstractLibElement(libReference);
			   }
			   if (result == null)
			   {
				  result = caseILibElement(libReference);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libReference);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libReference);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 9:
			{
			   LibBoolean libBoolean = (LibBoolean) theEObject;
			   T result = caseLibBoolean(libBoolean);
			   if (result == null)
			   {
				  result = caseILibData(libBoolean);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(libBoolean);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(libBoolean);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 case 10:
			{
			   AbstractLibElement abstractLibElement = (AbstractLibElement) theEObject;
			   T result = caseAbstractLibElement(abstractLibElement);
			   if (result == null)
			   {
				  result = caseILibElement(abstractLibElement);
			   }
			   if (result == null)
			   {
				  result = casePBaseObject(abstractLibElement);
			   }
			   if (result == null)
			   {
				  result = caseSerializable(abstractLibElement);
			   }
			   if (result == null)
			   {
				  result = defaultCase(theEObject);
			   }
			   return result;
			}
		 default:
			return defaultCase(theEObject);
	  }
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Library</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Library</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibrary(Library object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>ILib Element</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>ILib Element</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseILibElement(ILibElement object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>ILib Data</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>ILib Data</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseILibData(ILibData object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib String</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib String</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibString(LibString object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib Integer</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib Integer</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibInteger(LibInteger object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib Double</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib Double</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibDouble(LibDouble object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib Binary</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib Binary</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibBinary(LibBinary object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib Element</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib Element</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibElement(LibElement object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib Reference</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib Reference</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibReference(LibReference object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Lib Boolean</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Lib Boolean</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseLibBoolean(LibBoolean object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Abstract Lib Element</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Abstract Lib Element</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseAbstractLibElement(AbstractLibElement object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T caseSerializable(Serializable object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch.
	* <!-- end-user-doc -->
	* @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	* @see #doSwitch(EObject)
	* @generated
	*/
   public T casePBaseObject(PBaseObject object)
   {
	  return null;
   }

   /**
	* Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	* <!-- begin-user-doc -->
	* This implementation returns null;
	* returning a non-null result will terminate the switch, but this is the last case anyway.
	* <!-- end-user-doc -->
	* @param object the target of the switch.
	* @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	* @see #doSwitch(org.eclipse.emf.ecore.EObject)
	* @generated
	*/
   public T defaultCase(EObject object)
   {
	  return null;
   }

}
