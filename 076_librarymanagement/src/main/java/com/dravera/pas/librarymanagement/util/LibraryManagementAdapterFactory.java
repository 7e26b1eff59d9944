package com.dravera.pas.librarymanagement.util;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.Root;
import com.dravera.pas.platform.library.model.AbstractLibElement;
import com.dravera.pas.platform.library.model.ILibElement;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.librarymanagement.LibraryManagementPackage
 * @generated
 */
public class LibraryManagementAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static LibraryManagementPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public LibraryManagementAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = LibraryManagementPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
		return true;
	}

      return false;
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected LibraryManagementSwitch<Adapter> modelSwitch =
	new LibraryManagementSwitch<Adapter>()
    {
      @Override
      public Adapter caseRoot(Root object)
      {
        return createRootAdapter();
      }
      @Override
      public Adapter caseLibrary(Library object)
      {
        return createLibraryAdapter();
      }
      @Override
      public Adapter caseDependency(Dependency object)
      {
        return createDependencyAdapter();
      }
      @Override
      public Adapter caseAttachPoint(AttachPoint object)
      {
        return createAttachPointAdapter();
      }
      @Override
      public Adapter caseLibraryElement(LibraryElement object)
      {
        return createLibraryElementAdapter();
      }
      @Override
      public Adapter caseProjectRoot(ProjectRoot object)
      {
        return createProjectRootAdapter();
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
      public Adapter caseIAdaptable(IAdaptable object)
      {
        return createIAdaptableAdapter();
      }
      @Override
      public Adapter casePObject(PObject object)
      {
        return createPObjectAdapter();
      }
      @Override
      public Adapter caseIVersionable(IVersionable object)
      {
        return createIVersionableAdapter();
      }
      @Override
      public Adapter casePVersionObject(PVersionObject object)
      {
        return createPVersionObjectAdapter();
      }
      @Override
      public Adapter caseILibElement(ILibElement object)
      {
        return createILibElementAdapter();
      }
      @Override
      public Adapter caseAbstractLibElement(AbstractLibElement object)
      {
        return createAbstractLibElementAdapter();
      }
      @Override
      public Adapter caseLibElement(LibElement object)
      {
        return createLibElementAdapter();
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
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.librarymanagement.Root <em>Root</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.librarymanagement.Root
   * @generated
   */
  public Adapter createRootAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.librarymanagement.Library <em>Library</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.librarymanagement.Library
   * @generated
   */
  public Adapter createLibraryAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.librarymanagement.Dependency <em>Dependency</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.librarymanagement.Dependency
   * @generated
   */
  public Adapter createDependencyAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.librarymanagement.AttachPoint <em>Attach Point</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.librarymanagement.AttachPoint
   * @generated
   */
  public Adapter createAttachPointAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.librarymanagement.LibraryElement <em>Library Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.librarymanagement.LibraryElement
   * @generated
   */
  public Adapter createLibraryElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.librarymanagement.ProjectRoot <em>Project Root</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.librarymanagement.ProjectRoot
   * @generated
   */
  public Adapter createProjectRootAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see java.io.Serializable
   * @generated
   */
  public Adapter createSerializableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PBaseObject
   * @generated
   */
  public Adapter createPBaseObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.core.runtime.IAdaptable
   * @generated
   */
  public Adapter createIAdaptableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PObject
   * @generated
   */
  public Adapter createPObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.IVersionable
   * @generated
   */
  public Adapter createIVersionableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PVersionObject <em>PVersion Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PVersionObject
   * @generated
   */
  public Adapter createPVersionObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.ILibElement <em>ILib Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.library.model.ILibElement
   * @generated
   */
  public Adapter createILibElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.AbstractLibElement <em>Abstract Lib Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.library.model.AbstractLibElement
   * @generated
   */
  public Adapter createAbstractLibElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.library.model.LibElement <em>Lib Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.library.model.LibElement
   * @generated
   */
  public Adapter createLibElementAdapter() {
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
  public Adapter createEObjectAdapter() {
    return null;
  }

} //LibraryManagementAdapterFactory
