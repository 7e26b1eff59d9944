/*
 * Builds instances of the interface data type model classes, and of the visitor, from their
 * EClass. init first asks the global EPackage registry for the factory registered under the
 * package namespace URI and builds a new one only when none is found or the lookup throws. create
 * turns an EClass classifier ID into a call to the matching typed create method. Each typed method
 * only calls the no-argument constructor of the matching Impl class, so a new object belongs to no
 * container or resource until the caller adds it. getDatatypesPackage and the deprecated
 * getPackage give the package through two different routes.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyPoint;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLFixed;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {
	/**
	 * Creates the default factory implementation, or returns the factory already registered for
	 * the package's namespace URI.
	 */
	public static DatatypesFactory init() {
		// The registry may hold a factory of any class for this URI, so the result is cast to
		// DatatypesFactory; a different class makes the cast throw, and the catch below handles
		// that.
		try {
			DatatypesFactory theDatatypesFactory = (DatatypesFactory)EPackage.Registry.INSTANCE.getEFactory(DatatypesPackage.eNS_URI);
			// Null means no factory is registered for the URI yet.
			if (theDatatypesFactory != null) {
				return theDatatypesFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged and not rethrown, so init always returns a factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// The new factory is not put into the registry by this method; each call that reaches this
		// line returns a different instance.
		return new DatatypesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatatypesFactoryImpl() {
		// Public, so init and callers can build the factory directly.
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The IDs are constants in DatatypesPackage. Only concrete classes have a case, so an
		// abstract class such as the AIfaceDataType base falls through to the exception below.
		switch (eClass.getClassifierID()) {
			case DatatypesPackage.IFACE_DATA_TYPE_BOOL: return createIfaceDataTypeBool();
			case DatatypesPackage.IFACE_DATA_TYPE_SINT: return createIfaceDataTypeSInt();
			case DatatypesPackage.IFACE_DATA_TYPE_INT: return createIfaceDataTypeInt();
			case DatatypesPackage.IFACE_DATA_TYPE_DINT: return createIfaceDataTypeDInt();
			case DatatypesPackage.IFACE_DATA_TYPE_US_INT: return createIfaceDataTypeUSInt();
			case DatatypesPackage.IFACE_DATA_TYPE_UINT: return createIfaceDataTypeUInt();
			case DatatypesPackage.IFACE_DATA_TYPE_UD_INT: return createIfaceDataTypeUDInt();
			// The visitor is a model class of the same package, so it is created here alongside
			// the data types.
			case DatatypesPackage.IFACE_DATA_TYPE_VISITOR: return createIfaceDataTypeVisitor();
			case DatatypesPackage.IFACE_DATA_TYPE_BYTE: return createIfaceDataTypeByte();
			case DatatypesPackage.IFACE_DATA_TYPE_WORD: return createIfaceDataTypeWord();
			case DatatypesPackage.IFACE_DATA_TYPE_DWORD: return createIfaceDataTypeDWord();
			case DatatypesPackage.IFACE_DATA_TYPE_REAL: return createIfaceDataTypeReal();
			case DatatypesPackage.IFACE_DATA_TYPE_TIME: return createIfaceDataTypeTime();
			case DatatypesPackage.IFACE_DATA_TYPE_DATE: return createIfaceDataTypeDate();
			case DatatypesPackage.IFACE_DATA_TYPE_TIME_OF_DAY: return createIfaceDataTypeTimeOfDay();
			case DatatypesPackage.IFACE_DATA_TYPE_DATE_AND_TIME: return createIfaceDataTypeDateAndTime();
			// A user-defined type is created bare; the caller sets its name and fills its
			// contained types afterwards.
			case DatatypesPackage.IFACE_DATA_TYPE_USER_DEFINED: return createIfaceDataTypeUserDefined();
			case DatatypesPackage.IFACE_DATA_TYPE_LWORD: return createIfaceDataTypeLWord();
			case DatatypesPackage.IFACE_DATA_TYPE_LINT: return createIfaceDataTypeLInt();
			case DatatypesPackage.IFACE_DATA_TYPE_UL_INT: return createIfaceDataTypeULInt();
			// The fixed-point kinds have create methods here, though none of the interfaces shown
			// gives them a visitor callback.
			case DatatypesPackage.IFACE_DATA_TYPE_FIXED: return createIfaceDataTypeFixed();
			case DatatypesPackage.IFACE_DATA_TYPE_LFIXED: return createIfaceDataTypeLFixed();
			case DatatypesPackage.IFACE_DATA_TYPE_LREAL: return createIfaceDataTypeLReal();
			// An array is created bare; the caller sets its element type and adds one size entry
			// per dimension.
			case DatatypesPackage.IFACE_DATA_TYPE_ARRAY: return createIfaceDataTypeArray();
			// The Any group of classes is concrete too, so create can build each of them like any
			// other type.
			case DatatypesPackage.IFACE_DATA_TYPE_ANY: return createIfaceDataTypeAny();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_BIT: return createIfaceDataTypeAnyBit();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_ELEMENTARY: return createIfaceDataTypeAnyElementary();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_INT: return createIfaceDataTypeAnyInt();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_DATE: return createIfaceDataTypeAnyDate();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_REAL: return createIfaceDataTypeAnyReal();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_NUM: return createIfaceDataTypeAnyNum();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_MAGNITUDE: return createIfaceDataTypeAnyMagnitude();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_DERIVED: return createIfaceDataTypeAnyDerived();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_POINT: return createIfaceDataTypeAnyPoint();
			case DatatypesPackage.IFACE_DATA_TYPE_ANY_FIXED: return createIfaceDataTypeAnyFixed();
			default:
				// The message names the class, so an EClass from another package, or an abstract
				// one, shows up by name in the error.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IfaceDataTypeBool createIfaceDataTypeBool() {
		// Each typed create method calls only the constructor; the safe attribute starts at false.
		IfaceDataTypeBoolImpl ifaceDataTypeBool = new IfaceDataTypeBoolImpl();
		return ifaceDataTypeBool;
	}

	@Override
	public IfaceDataTypeSInt createIfaceDataTypeSInt() {
		IfaceDataTypeSIntImpl ifaceDataTypeSInt = new IfaceDataTypeSIntImpl();
		return ifaceDataTypeSInt;
	}

	@Override
	public IfaceDataTypeInt createIfaceDataTypeInt() {
		IfaceDataTypeIntImpl ifaceDataTypeInt = new IfaceDataTypeIntImpl();
		return ifaceDataTypeInt;
	}

	@Override
	public IfaceDataTypeDInt createIfaceDataTypeDInt() {
		IfaceDataTypeDIntImpl ifaceDataTypeDInt = new IfaceDataTypeDIntImpl();
		return ifaceDataTypeDInt;
	}

	@Override
	public IfaceDataTypeUSInt createIfaceDataTypeUSInt() {
		IfaceDataTypeUSIntImpl ifaceDataTypeUSInt = new IfaceDataTypeUSIntImpl();
		return ifaceDataTypeUSInt;
	}

	@Override
	public IfaceDataTypeUInt createIfaceDataTypeUInt() {
		IfaceDataTypeUIntImpl ifaceDataTypeUInt = new IfaceDataTypeUIntImpl();
		return ifaceDataTypeUInt;
	}

	@Override
	public IfaceDataTypeUDInt createIfaceDataTypeUDInt() {
		IfaceDataTypeUDIntImpl ifaceDataTypeUDInt = new IfaceDataTypeUDIntImpl();
		return ifaceDataTypeUDInt;
	}

	@Override
	public IfaceDataTypeVisitor createIfaceDataTypeVisitor() {
		// A fresh visitor starts with its stop-visiting flag at its default.
		IfaceDataTypeVisitorImpl ifaceDataTypeVisitor = new IfaceDataTypeVisitorImpl();
		return ifaceDataTypeVisitor;
	}

	@Override
	public IfaceDataTypeByte createIfaceDataTypeByte() {
		IfaceDataTypeByteImpl ifaceDataTypeByte = new IfaceDataTypeByteImpl();
		return ifaceDataTypeByte;
	}

	@Override
	public IfaceDataTypeWord createIfaceDataTypeWord() {
		IfaceDataTypeWordImpl ifaceDataTypeWord = new IfaceDataTypeWordImpl();
		return ifaceDataTypeWord;
	}

	@Override
	public IfaceDataTypeDWord createIfaceDataTypeDWord() {
		IfaceDataTypeDWordImpl ifaceDataTypeDWord = new IfaceDataTypeDWordImpl();
		return ifaceDataTypeDWord;
	}

	@Override
	public IfaceDataTypeReal createIfaceDataTypeReal() {
		IfaceDataTypeRealImpl ifaceDataTypeReal = new IfaceDataTypeRealImpl();
		return ifaceDataTypeReal;
	}

	@Override
	public IfaceDataTypeTime createIfaceDataTypeTime() {
		IfaceDataTypeTimeImpl ifaceDataTypeTime = new IfaceDataTypeTimeImpl();
		return ifaceDataTypeTime;
	}

	@Override
	public IfaceDataTypeDate createIfaceDataTypeDate() {
		IfaceDataTypeDateImpl ifaceDataTypeDate = new IfaceDataTypeDateImpl();
		return ifaceDataTypeDate;
	}

	@Override
	public IfaceDataTypeTimeOfDay createIfaceDataTypeTimeOfDay() {
		IfaceDataTypeTimeOfDayImpl ifaceDataTypeTimeOfDay = new IfaceDataTypeTimeOfDayImpl();
		return ifaceDataTypeTimeOfDay;
	}

	@Override
	public IfaceDataTypeDateAndTime createIfaceDataTypeDateAndTime() {
		IfaceDataTypeDateAndTimeImpl ifaceDataTypeDateAndTime = new IfaceDataTypeDateAndTimeImpl();
		return ifaceDataTypeDateAndTime;
	}

	@Override
	public IfaceDataTypeUserDefined createIfaceDataTypeUserDefined() {
		IfaceDataTypeUserDefinedImpl ifaceDataTypeUserDefined = new IfaceDataTypeUserDefinedImpl();
		// Callers that know the type statically can call this method instead of create and skip
		// the switch on the classifier ID.
		return ifaceDataTypeUserDefined;
	}

	@Override
	public IfaceDataTypeLWord createIfaceDataTypeLWord() {
		IfaceDataTypeLWordImpl ifaceDataTypeLWord = new IfaceDataTypeLWordImpl();
		return ifaceDataTypeLWord;
	}

	@Override
	public IfaceDataTypeLInt createIfaceDataTypeLInt() {
		IfaceDataTypeLIntImpl ifaceDataTypeLInt = new IfaceDataTypeLIntImpl();
		return ifaceDataTypeLInt;
	}

	@Override
	public IfaceDataTypeULInt createIfaceDataTypeULInt() {
		IfaceDataTypeULIntImpl ifaceDataTypeULInt = new IfaceDataTypeULIntImpl();
		return ifaceDataTypeULInt;
	}

	@Override
	public IfaceDataTypeFixed createIfaceDataTypeFixed() {
		IfaceDataTypeFixedImpl ifaceDataTypeFixed = new IfaceDataTypeFixedImpl();
		return ifaceDataTypeFixed;
	}

	@Override
	public IfaceDataTypeLFixed createIfaceDataTypeLFixed() {
		IfaceDataTypeLFixedImpl ifaceDataTypeLFixed = new IfaceDataTypeLFixedImpl();
		return ifaceDataTypeLFixed;
	}

	@Override
	public IfaceDataTypeLReal createIfaceDataTypeLReal() {
		IfaceDataTypeLRealImpl ifaceDataTypeLReal = new IfaceDataTypeLRealImpl();
		return ifaceDataTypeLReal;
	}

	@Override
	public IfaceDataTypeArray createIfaceDataTypeArray() {
		// Because the element type is a containment reference, setting it later moves that type
		// object under this array.
		IfaceDataTypeArrayImpl ifaceDataTypeArray = new IfaceDataTypeArrayImpl();
		return ifaceDataTypeArray;
	}

	@Override
	public IfaceDataTypeAny createIfaceDataTypeAny() {
		// Like the other create methods, this returns a new object on every call and never a
		// shared one.
		IfaceDataTypeAnyImpl ifaceDataTypeAny = new IfaceDataTypeAnyImpl();
		return ifaceDataTypeAny;
	}

	@Override
	public IfaceDataTypeAnyBit createIfaceDataTypeAnyBit() {
		IfaceDataTypeAnyBitImpl ifaceDataTypeAnyBit = new IfaceDataTypeAnyBitImpl();
		return ifaceDataTypeAnyBit;
	}

	@Override
	public IfaceDataTypeAnyElementary createIfaceDataTypeAnyElementary() {
		IfaceDataTypeAnyElementaryImpl ifaceDataTypeAnyElementary = new IfaceDataTypeAnyElementaryImpl();
		return ifaceDataTypeAnyElementary;
	}

	@Override
	public IfaceDataTypeAnyInt createIfaceDataTypeAnyInt() {
		IfaceDataTypeAnyIntImpl ifaceDataTypeAnyInt = new IfaceDataTypeAnyIntImpl();
		return ifaceDataTypeAnyInt;
	}

	@Override
	public IfaceDataTypeAnyDate createIfaceDataTypeAnyDate() {
		IfaceDataTypeAnyDateImpl ifaceDataTypeAnyDate = new IfaceDataTypeAnyDateImpl();
		return ifaceDataTypeAnyDate;
	}

	@Override
	public IfaceDataTypeAnyReal createIfaceDataTypeAnyReal() {
		IfaceDataTypeAnyRealImpl ifaceDataTypeAnyReal = new IfaceDataTypeAnyRealImpl();
		return ifaceDataTypeAnyReal;
	}

	@Override
	public IfaceDataTypeAnyNum createIfaceDataTypeAnyNum() {
		IfaceDataTypeAnyNumImpl ifaceDataTypeAnyNum = new IfaceDataTypeAnyNumImpl();
		return ifaceDataTypeAnyNum;
	}

	@Override
	public IfaceDataTypeAnyMagnitude createIfaceDataTypeAnyMagnitude() {
		IfaceDataTypeAnyMagnitudeImpl ifaceDataTypeAnyMagnitude = new IfaceDataTypeAnyMagnitudeImpl();
		return ifaceDataTypeAnyMagnitude;
	}

	@Override
	public IfaceDataTypeAnyDerived createIfaceDataTypeAnyDerived() {
		IfaceDataTypeAnyDerivedImpl ifaceDataTypeAnyDerived = new IfaceDataTypeAnyDerivedImpl();
		return ifaceDataTypeAnyDerived;
	}

	@Override
	public IfaceDataTypeAnyPoint createIfaceDataTypeAnyPoint() {
		IfaceDataTypeAnyPointImpl ifaceDataTypeAnyPoint = new IfaceDataTypeAnyPointImpl();
		return ifaceDataTypeAnyPoint;
	}

	@Override
	public IfaceDataTypeAnyFixed createIfaceDataTypeAnyFixed() {
		IfaceDataTypeAnyFixedImpl ifaceDataTypeAnyFixed = new IfaceDataTypeAnyFixedImpl();
		return ifaceDataTypeAnyFixed;
	}

	@Override
	public DatatypesPackage getDatatypesPackage() {
		// Goes through the EPackage this factory is attached to, unlike getPackage, which reads
		// the static eINSTANCE.
		return (DatatypesPackage)getEPackage();
	}

	/**
	 * @deprecated use {@link DatatypesPackage#eINSTANCE}
	 */
	@Deprecated
	public static DatatypesPackage getPackage() {
		// Returns the static package instance directly, without going through any factory.
		return DatatypesPackage.eINSTANCE;
	}

} // DatatypesFactoryImpl
