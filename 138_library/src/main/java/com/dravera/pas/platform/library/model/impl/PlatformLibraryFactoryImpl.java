/*
 * The EMF factory for the library model, turning a classifier ID into a new instance of the
 * matching implementation class. init first looks up a factory registered for the package
 * namespace URI in the global EPackage registry and creates a fresh instance only when none is
 * found or the lookup throws. create dispatches on the classifier ID to one typed create method
 * for each concrete model class, and each method simply calls the implementation's constructor.
 */
package com.dravera.pas.platform.library.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.library.model.LibBinary;
import com.dravera.pas.platform.library.model.LibBoolean;
import com.dravera.pas.platform.library.model.LibDouble;
import com.dravera.pas.platform.library.model.LibElement;
import com.dravera.pas.platform.library.model.LibInteger;
import com.dravera.pas.platform.library.model.LibReference;
import com.dravera.pas.platform.library.model.LibString;
import com.dravera.pas.platform.library.model.Library;
import com.dravera.pas.platform.library.model.PlatformLibraryFactory;
import com.dravera.pas.platform.library.model.PlatformLibraryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class PlatformLibraryFactoryImpl extends EFactoryImpl implements PlatformLibraryFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static PlatformLibraryFactory init()
	{
		try
		{
			// A registered factory is preferred so that all callers share the one instance bound
			// to the package.
			PlatformLibraryFactory thePlatformLibraryFactory = (PlatformLibraryFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/platform/library/model/1.0.0");
			if (thePlatformLibraryFactory != null)
			{
				return thePlatformLibraryFactory;
			}
		}
		catch (Exception exception)
		{
			// The failure is written both to the platform logger and to the EMF plugin log, after
			// which a new factory is still returned.
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PlatformLibraryFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public PlatformLibraryFactoryImpl()
	{
		super();
	}

	public EObject create(final EClass eClass)
	{
		// IDs 1 and 2 have no case, so those classifiers fall to the default branch along with any
		// unknown ID and raise IllegalArgumentException naming the class.
		switch (eClass.getClassifierID())
		{
			case 0: return createLibrary();
			case 3: return createLibString();
			case 4: return createLibInteger();
			case 5: return createLibDouble();
			case 6: return createLibBinary();
			case 7: return createLibElement();
			case 8: return createLibReference();
			case 9: return createLibBoolean();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Library createLibrary()
	{
		LibraryImpl library = new LibraryImpl();
		return library;
	}

	public LibString createLibString()
	{
		LibStringImpl libString = new LibStringImpl();
		return libString;
	}

	public LibInteger createLibInteger()
	{
		LibIntegerImpl libInteger = new LibIntegerImpl();
		return libInteger;
	}

	public LibDouble createLibDouble()
	{
		LibDoubleImpl libDouble = new LibDoubleImpl();
		return libDouble;
	}

	public LibBinary createLibBinary()
	{
		LibBinaryImpl libBinary = new LibBinaryImpl();
		return libBinary;
	}

	public LibElement createLibElement()
	{
		LibElementImpl libElement = new LibElementImpl();
		return libElement;
	}

	public LibReference createLibReference()
	{
		LibReferenceImpl libReference = new LibReferenceImpl();
		return libReference;
	}

	public LibBoolean createLibBoolean()
	{
		LibBooleanImpl libBoolean = new LibBooleanImpl();
		return libBoolean;
	}

	public PlatformLibraryPackage getPlatformLibraryPackage()
	{
		// The cast assumes this factory's package is the library package it was registered with.
		return (PlatformLibraryPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static PlatformLibraryPackage getPackage()
	{
		// Returns the static package instance directly, without going through this factory's own
		// package.
		return PlatformLibraryPackage.eINSTANCE;
	}

} //PlatformLibraryFactoryImpl
