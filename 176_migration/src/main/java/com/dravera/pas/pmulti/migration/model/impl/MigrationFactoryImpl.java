/*
 * Creates the objects of the migration model through the EMF factory protocol. The static init
 * first asks the global package registry for a factory already registered under the model's
 * namespace URI, and builds a new one only if none is found. The generic create, createFromString
 * and convertToString methods switch on a classifier ID and delegate to the typed create and
 * convert methods. Each typed create method returns a new implementation object. The MCategory
 * enumeration is the only data type converted to and from text here.
 */
package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MElement;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MNamedElement;
import com.dravera.pas.pmulti.migration.model.MNamedSafeElement;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class MigrationFactoryImpl extends EFactoryImpl implements MigrationFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static MigrationFactory init() {
		// Any exception from the registry lookup is caught, so init never throws and always
		// returns some factory.
		try {
			// When the package is registered, the factory registered under this URI is reused, so
			// callers share one instance.
			MigrationFactory theMigrationFactory = (MigrationFactory)EPackage.Registry.INSTANCE.getEFactory("http://com/dravera/pas/pmulti/migration"); 
			if (theMigrationFactory != null) {
				return theMigrationFactory;
			}
		}
		catch (Exception exception) {
			// The exception is logged rather than rethrown so that control falls through to the
			// fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Fallback used when the lookup returns null or fails; the caller gets a new instance that
		// init does not share.
		return new MigrationFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public MigrationFactoryImpl() {
		super();
	}

	/**
	 * The case numbers must equal the classifier IDs the package assigns its classes, or create
	 * builds the wrong type; for example, an EClass whose classifier ID is 5 yields a new
	 * MLadderPointImpl. Any ID outside 0 to 18 throws IllegalArgumentException with the class
	 * name.
	 */
	@Override
	public EObject create(EClass eClass) {
		// classifier IDs of the migration package
		switch (eClass.getClassifierID()) {
			case 0: return createMComponent();
			case 1: return createMBlock();
			case 2: return createMPou();
			case 3: return createMProject();
			case 4: return createMProgram();
			case 5: return createMLadderPoint();
			case 6: return createMConnection();
			case 7: return createMExpectedSeqNum();
			case 8: return createMDeployment();
			case 9: return createMDevice();
			case 10: return createMInterfaceDecoration();
			case 11: return createMPageInfo();
			case 12: return createMPage();
			case 13: return createMInfo();
			case 14: return createMNamedElement();
			case 15: return createMNamedSafeElement();
			case 16: return createMInterface();
			case 17: return createMBlockType();
			case 18: return createMElement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only data type ID 19 is handled, and it goes to the MCategory parser; any other data
		// type throws.
		switch (eDataType.getClassifierID()) {
			case 19:
				return createMCategoryFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString and must keep the same ID mapping so that values can be
		// converted both ways.
		switch (eDataType.getClassifierID()) {
			case 19:
				return convertMCategoryToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each typed create method builds a new implementation object on every call, with nothing
	 * cached or attached to a container.
	 */
	@Override
	public MComponent createMComponent() {
		MComponentImpl mComponent = new MComponentImpl();
		return mComponent;
	}

	@Override
	public MBlock createMBlock() {
		MBlockImpl mBlock = new MBlockImpl();
		return mBlock;
	}

	@Override
	public MPou createMPou() {
		MPouImpl mPou = new MPouImpl();
		return mPou;
	}

	@Override
	public MProject createMProject() {
		MProjectImpl mProject = new MProjectImpl();
		return mProject;
	}

	@Override
	public MProgram createMProgram() {
		MProgramImpl mProgram = new MProgramImpl();
		return mProgram;
	}

	@Override
	public MLadderPoint createMLadderPoint() {
		MLadderPointImpl mLadderPoint = new MLadderPointImpl();
		return mLadderPoint;
	}

	@Override
	public MConnection createMConnection() {
		MConnectionImpl mConnection = new MConnectionImpl();
		return mConnection;
	}

	@Override
	public MExpectedSeqNum createMExpectedSeqNum() {
		MExpectedSeqNumImpl mExpectedSeqNum = new MExpectedSeqNumImpl();
		return mExpectedSeqNum;
	}

	@Override
	public MDeployment createMDeployment() {
		MDeploymentImpl mDeployment = new MDeploymentImpl();
		return mDeployment;
	}

	@Override
	public MDevice createMDevice() {
		MDeviceImpl mDevice = new MDeviceImpl();
		return mDevice;
	}

	@Override
	public MInterfaceDecoration createMInterfaceDecoration() {
		MInterfaceDecorationImpl mInterfaceDecoration = new MInterfaceDecorationImpl();
		return mInterfaceDecoration;
	}

	@Override
	public MPageInfo createMPageInfo() {
		MPageInfoImpl mPageInfo = new MPageInfoImpl();
		return mPageInfo;
	}

	@Override
	public MPage createMPage() {
		MPageImpl mPage = new MPageImpl();
		return mPage;
	}

	@Override
	public MInfo createMInfo() {
		MInfoImpl mInfo = new MInfoImpl();
		return mInfo;
	}

	@Override
	public MNamedElement createMNamedElement() {
		MNamedElementImpl mNamedElement = new MNamedElementImpl();
		return mNamedElement;
	}

	@Override
	public MNamedSafeElement createMNamedSafeElement() {
		MNamedSafeElementImpl mNamedSafeElement = new MNamedSafeElementImpl();
		return mNamedSafeElement;
	}

	@Override
	public MInterface createMInterface() {
		MInterfaceImpl mInterface = new MInterfaceImpl();
		return mInterface;
	}

	@Override
	public MBlockType createMBlockType() {
		MBlockTypeImpl mBlockType = new MBlockTypeImpl();
		return mBlockType;
	}

	@Override
	public MElement createMElement() {
		MElementImpl mElement = new MElementImpl();
		return mElement;
	}

	/**
	 * Returns an instance of the enumeration
	 */
	public MCategory createMCategoryFromString(EDataType eDataType, String initialValue) {
		// MCategory.get yields null for text it does not recognise, and that null is turned into
		// an exception. For example, the text "X" fails with "The value 'X' is not a valid
		// enumerator of ..." followed by the data type name.
		MCategory result = MCategory.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Returns a literal representation of the enumeration for convertion
	 */
	public String convertMCategoryToString(EDataType eDataType, Object instanceValue) {
		// A null value converts to null rather than failing. Otherwise the enumerator's toString
		// text is returned, and a round trip works only if MCategory.get accepts that text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public MigrationPackage getMigrationPackage() {
		// The cast assumes that the package linked to this factory is the MigrationPackage.
		return (MigrationPackage)getEPackage();
	}

	@Deprecated
	public static MigrationPackage getPackage() {
		// Reads the static package singleton directly instead of the package linked to this
		// factory instance.
		return MigrationPackage.eINSTANCE;
	}

} //MigrationFactoryImpl
