// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The hardware configuration package, built in code: its classes, features and enumerations.
 */
public class HwconfigPackageImpl extends EPackageImpl implements HwconfigPackage {

	/**
	 * Name-keyed index of every classifier this package builds. newClass, newEnum and newDataType
	 * fill it during createContents, and every getter and feature() read from it. It is empty
	 * until createContents runs, so lookups on an instance that never passed through init() find
	 * nothing. A second classifier under an existing name would replace the map entry while both
	 * stayed in getEClassifiers(), so the names must stay distinct.
	 */
	private final Map<String, EClassifier> classifiers = new HashMap<String, EClassifier>();

	/**
	 * The constructor is private, so init() is the only path that makes an instance. The namespace
	 * URI and the factory singleton are handed to EPackageImpl, and getHwconfigFactory later
	 * returns that same factory through getEFactoryInstance().
	 */
	private HwconfigPackageImpl() {
		super(eNS_URI, HwconfigFactory.eINSTANCE);
	}

	/**
	 * This flag is static, so it is shared by every caller of init() in the same class loader.
	 * init() raises it before the contents are built and never clears it.
	 */
	private static boolean isInited = false;

	/** Creates, registers and returns the package (once). */
	public static HwconfigPackage init() {
		// Once the flag is up, later calls skip building and return whatever the global registry
		// holds for the namespace URI, cast to HwconfigPackage. The first completed call puts its
		// instance there as its last step.
		if (isInited) {
			return (HwconfigPackage) EPackage.Registry.INSTANCE.getEPackage(HwconfigPackage.eNS_URI);
		}
		// The registry may already hold an entry under this URI. Registry.get returns the raw
		// entry without resolving it, which is why the next line tests its class.
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An existing instance of this class in the registry is reused. Any other entry, including
		// null or a package descriptor, leads to a fresh instance from the private constructor.
		HwconfigPackageImpl thePackage = registered instanceof HwconfigPackageImpl ? (HwconfigPackageImpl) registered : new HwconfigPackageImpl();
		// The flag is raised before createContents and before the registry put. A call that
		// reaches init() again while the contents are being built therefore takes the early-return
		// branch instead of starting a second build.
		isInited = true;
		// Name, prefix and URI are set before createContents, so the package is fully identified
		// before any classifier is attached to it.
		thePackage.setName(eNAME);
		thePackage.setNsPrefix(eNS_PREFIX);
		thePackage.setNsURI(eNS_URI);
		// This call builds every enum, data type, class, supertype link and feature. All getters
		// below depend on it having run, since they read the name map and the feature lists it
		// fills.
		thePackage.createContents();
		// Freezing follows createContents so that the complete set of classifiers and features is
		// what gets frozen. Anything added to the package after this line would come after the
		// freeze.
		thePackage.freeze();
		// The finished package is registered under its namespace URI, replacing any earlier entry
		// such as a descriptor. Later calls to init() take the early-return branch and read back
		// exactly this entry.
		EPackage.Registry.INSTANCE.put(HwconfigPackage.eNS_URI, thePackage);
		return thePackage;
	}

	/**
	 * Creates an EClass with the given abstract and interface flags and its Java instance class.
	 * Adding it to getEClassifiers() makes this package its container, and the name map records
	 * it. Supertypes and features are attached later in createContents by looking the class up by
	 * name. Example: newClass("Module", true, false, Module.class) yields an abstract,
	 * non-interface class that afterwards receives fifteen features through attribute and
	 * reference.
	 */
	private EClass newClass(String name, boolean isAbstract, boolean isInterface, Class<?> instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(isAbstract);
		eClass.setInterface(isInterface);
		eClass.setInstanceClass(instanceClass);
		getEClassifiers().add(eClass);
		// Recording the class in the map is what lets feature(), the getters and the later
		// supertype and feature calls find it. A class added only to getEClassifiers() would be
		// invisible to all of them.
		classifiers.put(name, eClass);
		return eClass;
	}

	/**
	 * Builds an EEnum whose literals mirror the given Enumerator array one for one, in array
	 * order. Each literal copies the enumerator's name, literal string and integer value, and
	 * keeps the enumerator itself as its instance, so getInstance() on a literal returns that very
	 * constant. An empty array yields an enum with no literals.
	 */
	private EEnum newEnum(String name, Class<?> instanceClass, Enumerator[] values) {
		EEnum eEnum = EcoreFactory.eINSTANCE.createEEnum();
		eEnum.setName(name);
		eEnum.setInstanceClass(instanceClass);
		// The position of each literal in getELiterals() follows the array order. For the values()
		// arrays passed in createContents, that is the declaration order of each Java enum.
		for (Enumerator value : values) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(value.getName());
			literal.setLiteral(value.getLiteral());
			literal.setValue(value.getValue());
			literal.setInstance(value);
			eEnum.getELiterals().add(literal);
		}
		// Like newClass, the enum goes both into the package, which becomes its container, and
		// into the name map, so the enum getters and the attribute calls that use it as a type can
		// find it by name.
		getEClassifiers().add(eEnum);
		classifiers.put(name, eEnum);
		return eEnum;
	}

	/**
	 * Registers a plain data type backed by a Java class, with no literals. createContents uses it
	 * twice: ShortString, backed by String, and BigDecimal, backed by java.math.BigDecimal. Like
	 * the other builders, it adds the type to both the package and the name map.
	 */
	private EDataType newDataType(String name, Class<?> instanceClass) {
		EDataType eDataType = EcoreFactory.eINSTANCE.createEDataType();
		eDataType.setName(name);
		eDataType.setInstanceClass(instanceClass);
		getEClassifiers().add(eDataType);
		classifiers.put(name, eDataType);
		return eDataType;
	}

	/**
	 * Declares an attribute on owner and appends it to the end of the owner's own feature list,
	 * which feature() later reads by position. many = true gives an unbounded, non-unique
	 * attribute, so values may repeat; many = false gives upper bound 1 and unique true. The lower
	 * bound keeps the EMF default. defaultValue is a string literal that EMF converts through the
	 * type's factory; null declares no default. Example: recommendedBaseModules is the only call
	 * with many = true, so its string list may contain the same entry twice.
	 */
	private void attribute(EClass owner, String name, EClassifier type, boolean many, String defaultValue) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		// -1 is EMF's marker for an unbounded upper bound (ETypedElement.UNBOUNDED_MULTIPLICITY),
		// so a many attribute has no size limit.
		attribute.setUpperBound(many ? -1 : 1);
		attribute.setUnique(!many);
		// Skipping null leaves the default literal unset instead of storing null. Only
		// HeadModule's two divisor attributes pass a value, the string "1".
		if (defaultValue != null) {
			attribute.setDefaultValueLiteral(defaultValue);
		}
		owner.getEStructuralFeatures().add(attribute);
	}

	/**
	 * Declares a reference on owner and appends it to the owner's own feature list; createContents
	 * ignores the returned object. resolveProxies is always the opposite of containment. Contained
	 * objects are owned directly by their container, while a non-containment reference such as
	 * RemoteExtensionModule.rootModule may point at an object in another resource and resolves
	 * proxies on access. isTransient is false in every call shown, so all references are
	 * persisted. No opposite is set, so no reference here is bidirectional.
	 */
	private EReference reference(EClass owner, String name, EClassifier type, boolean many, boolean containment, boolean isTransient) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? -1 : 1);
		reference.setContainment(containment);
		// A containment reference never resolves proxies, because its targets always live inside
		// the owning object.
		reference.setResolveProxies(!containment);
		reference.setTransient(isTransient);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	/**
	 * Returns a feature by class name and by position among that class's own declared features.
	 * Inherited features are not in getEStructuralFeatures(), so each class counts from 0. The
	 * position equals the order of the attribute and reference calls for that class in
	 * createContents. Example: metaData is Module's tenth call, so feature("Module", 9) returns
	 * it. An unknown name throws NullPointerException, a name that maps to an enum throws
	 * ClassCastException, and an index past the list end throws IndexOutOfBoundsException.
	 */
	private EStructuralFeature feature(String className, int index) {
		// The caller's cast to EAttribute or EReference is checked only at run time. If an
		// attribute and a reference swap places in createContents, the getter that reads that slot
		// throws ClassCastException.
		return ((EClass) classifiers.get(className)).getEStructuralFeatures().get(index);
	}

	/**
	 * Builds the whole metamodel in a fixed order: enums and data types first, then classes, then
	 * supertype links, then features. Every feature call looks up its owner and its type in the
	 * name map, so all classifiers must exist before the first feature is declared. A feature line
	 * moved above the creation of its type would receive null as its type. Within each class, the
	 * order of the feature calls fixes the indexes the getters use. Inserting a feature anywhere
	 * but at the end of its class's block shifts every getter after it.
	 */
	private void createContents() {
		// Each enum's literals come straight from the Java enum's values(). Adding a constant to
		// one of those enums therefore changes the model's literals with no edit here.
		newEnum("ModuleType", com.dravera.pas.hwconfig.model.ModuleType.class, com.dravera.pas.hwconfig.model.ModuleType.values());
		newEnum("TestPulseType", com.dravera.pas.hwconfig.model.TestPulseType.class, com.dravera.pas.hwconfig.model.TestPulseType.values());
		newEnum("INCFunctionType", com.dravera.pas.hwconfig.model.INCFunctionType.class, com.dravera.pas.hwconfig.model.INCFunctionType.values());
		newEnum("BaseModuleCRailType", com.dravera.pas.hwconfig.model.BaseModuleCRailType.class, com.dravera.pas.hwconfig.model.BaseModuleCRailType.values());
		newEnum("BaseModuleConnectorType", com.dravera.pas.hwconfig.model.BaseModuleConnectorType.class, com.dravera.pas.hwconfig.model.BaseModuleConnectorType.values());
		newEnum("BaseModuleExtendedType", com.dravera.pas.hwconfig.model.BaseModuleExtendedType.class, com.dravera.pas.hwconfig.model.BaseModuleExtendedType.values());
		newEnum("KFEI_SensorType", com.dravera.pas.hwconfig.model.KFEI_SensorType.class, com.dravera.pas.hwconfig.model.KFEI_SensorType.values());
		newEnum("CounterEvaluationType", com.dravera.pas.hwconfig.model.CounterEvaluationType.class, com.dravera.pas.hwconfig.model.CounterEvaluationType.values());
		newEnum("DataFrameType", com.dravera.pas.hwconfig.model.DataFrameType.class, com.dravera.pas.hwconfig.model.DataFrameType.values());
		newEnum("DuplexType", com.dravera.pas.hwconfig.model.DuplexType.class, com.dravera.pas.hwconfig.model.DuplexType.values());
		newEnum("FCUModuleModeType", com.dravera.pas.hwconfig.model.FCUModuleModeType.class, com.dravera.pas.hwconfig.model.FCUModuleModeType.values());
		newEnum("FilterType", com.dravera.pas.hwconfig.model.FilterType.class, com.dravera.pas.hwconfig.model.FilterType.values());
		newEnum("ModuleOperatingModeType", com.dravera.pas.hwconfig.model.ModuleOperatingModeType.class, com.dravera.pas.hwconfig.model.ModuleOperatingModeType.values());
		newEnum("MultipleEvaluationType", com.dravera.pas.hwconfig.model.MultipleEvaluationType.class, com.dravera.pas.hwconfig.model.MultipleEvaluationType.values());
		newEnum("OverrunDistance", com.dravera.pas.hwconfig.model.OverrunDistance.class, com.dravera.pas.hwconfig.model.OverrunDistance.values());
		newEnum("PulseStretchType", com.dravera.pas.hwconfig.model.PulseStretchType.class, com.dravera.pas.hwconfig.model.PulseStretchType.values());
		newEnum("ReferenceTemperatureMeasuringType", com.dravera.pas.hwconfig.model.ReferenceTemperatureMeasuringType.class, com.dravera.pas.hwconfig.model.ReferenceTemperatureMeasuringType.values());
		newEnum("SerialTransmissionType", com.dravera.pas.hwconfig.model.SerialTransmissionType.class, com.dravera.pas.hwconfig.model.SerialTransmissionType.values());
		newEnum("StatusInputType", com.dravera.pas.hwconfig.model.StatusInputType.class, com.dravera.pas.hwconfig.model.StatusInputType.values());
		newEnum("StopBitsType", com.dravera.pas.hwconfig.model.StopBitsType.class, com.dravera.pas.hwconfig.model.StopBitsType.values());
		newEnum("SwitchOnType", com.dravera.pas.hwconfig.model.SwitchOnType.class, com.dravera.pas.hwconfig.model.SwitchOnType.values());
		newEnum("SwitchType", com.dravera.pas.hwconfig.model.SwitchType.class, com.dravera.pas.hwconfig.model.SwitchType.values());
		newEnum("ThermoADCRawType", com.dravera.pas.hwconfig.model.ThermoADCRawType.class, com.dravera.pas.hwconfig.model.ThermoADCRawType.values());
		newEnum("ThermoConnectionType", com.dravera.pas.hwconfig.model.ThermoConnectionType.class, com.dravera.pas.hwconfig.model.ThermoConnectionType.values());
		newEnum("ThermoFilterType", com.dravera.pas.hwconfig.model.ThermoFilterType.class, com.dravera.pas.hwconfig.model.ThermoFilterType.values());
		newEnum("ThermoRTDMeasuringRangeType", com.dravera.pas.hwconfig.model.ThermoRTDMeasuringRangeType.class, com.dravera.pas.hwconfig.model.ThermoRTDMeasuringRangeType.values());
		newEnum("ThermoTCMeasuringRangeType", com.dravera.pas.hwconfig.model.ThermoTCMeasuringRangeType.class, com.dravera.pas.hwconfig.model.ThermoTCMeasuringRangeType.values());
		newEnum("TransmissionType", com.dravera.pas.hwconfig.model.TransmissionType.class, com.dravera.pas.hwconfig.model.TransmissionType.values());
		newEnum("WireBreakDetectionType", com.dravera.pas.hwconfig.model.WireBreakDetectionType.class, com.dravera.pas.hwconfig.model.WireBreakDetectionType.values());
		// ShortString is backed by String. The ExtendedMetaData annotation on the next line is
		// what adds its length restriction.
		newDataType("ShortString", String.class);
		// addAnnotation takes its details as alternating keys and values, here three pairs: name,
		// baseType pointing at the XML Schema string type, and maxLength 256. They are attached
		// under the ExtendedMetaData source, which EMF's XML and validation support reads. The 256
		// limit therefore belongs to values of this data type, not to the ordinary EString
		// attributes declared below.
		addAnnotation(classifiers.get("ShortString"), "http:///org/eclipse/emf/ecore/util/ExtendedMetaData", new String[] { "name", "String_._type", "baseType", "http://www.eclipse.org/emf/2003/XMLType#string", "maxLength", "256" });
		// The BigDecimal data type is used as the type of Input.sensorResolution_KFEI.
		newDataType("BigDecimal", java.math.BigDecimal.class);
		// Classes are created without supertypes. The inheritance links are added only after every
		// class exists, because both ends of a link are looked up in the name map. The second
		// argument marks a class abstract, and EMF factories refuse to instantiate abstract
		// classes; the third argument is false for every class, so none is an interface.
		newClass("HardwareDevice", false, false, com.dravera.pas.hwconfig.model.HardwareDevice.class);
		newClass("ModuleContainer", false, false, com.dravera.pas.hwconfig.model.ModuleContainer.class);
		newClass("ModuleMetaData", false, false, com.dravera.pas.hwconfig.model.ModuleMetaData.class);
		newClass("Dimension", false, false, com.dravera.pas.hwconfig.model.Dimension.class);
		// Module is abstract. The supertype links below make PowerModule and IOModule extend it,
		// make HeadModule extend PowerModule, and make the four module classes after IOModule
		// extend IOModule.
		newClass("Module", true, false, com.dravera.pas.hwconfig.model.Module.class);
		newClass("BaseModule", false, false, com.dravera.pas.hwconfig.model.BaseModule.class);
		newClass("PowerModule", true, false, com.dravera.pas.hwconfig.model.PowerModule.class);
		newClass("HeadModule", false, false, com.dravera.pas.hwconfig.model.HeadModule.class);
		newClass("IOModule", false, false, com.dravera.pas.hwconfig.model.IOModule.class);
		newClass("PDModule", false, false, com.dravera.pas.hwconfig.model.PDModule.class);
		newClass("BSWPowerModule", false, false, com.dravera.pas.hwconfig.model.BSWPowerModule.class);
		newClass("BaseExtensionModule", false, false, com.dravera.pas.hwconfig.model.BaseExtensionModule.class);
		newClass("RemoteExtensionModule", false, false, com.dravera.pas.hwconfig.model.RemoteExtensionModule.class);
		// IOPoint is abstract. The supertype links make Input, Output and Communication its
		// concrete subclasses.
		newClass("IOPoint", true, false, com.dravera.pas.hwconfig.model.IOPoint.class);
		newClass("Input", false, false, com.dravera.pas.hwconfig.model.Input.class);
		newClass("Output", false, false, com.dravera.pas.hwconfig.model.Output.class);
		newClass("Communication", false, false, com.dravera.pas.hwconfig.model.Communication.class);
		newClass("HwconfigIMVariable", false, false, com.dravera.pas.hwconfig.model.HwconfigIMVariable.class);
		newClass("Structure", false, false, com.dravera.pas.hwconfig.model.Structure.class);
		// ProcessImage is the last class created. The supertype links that follow mix classes of
		// this package with classes from FrameworkPackage and InterfaceModelPackage.
		// HwconfigIMVariable receives two supertypes, POBJECT and IM_VARIABLE, and Structure
		// inherits from it.
		newClass("ProcessImage", false, false, com.dravera.pas.hwconfig.model.ProcessImage.class);
		((EClass) classifiers.get("HardwareDevice")).getESuperTypes().add(FrameworkPackage.Literals.CHILD_SIDE_OF_REFERENCE);
		((EClass) classifiers.get("ModuleContainer")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("ModuleMetaData")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("Dimension")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("Module")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("BaseModule")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("PowerModule")).getESuperTypes().add((EClass) classifiers.get("Module"));
		((EClass) classifiers.get("HeadModule")).getESuperTypes().add((EClass) classifiers.get("PowerModule"));
		((EClass) classifiers.get("IOModule")).getESuperTypes().add((EClass) classifiers.get("Module"));
		((EClass) classifiers.get("PDModule")).getESuperTypes().add((EClass) classifiers.get("IOModule"));
		((EClass) classifiers.get("BSWPowerModule")).getESuperTypes().add((EClass) classifiers.get("IOModule"));
		((EClass) classifiers.get("BaseExtensionModule")).getESuperTypes().add((EClass) classifiers.get("IOModule"));
		((EClass) classifiers.get("RemoteExtensionModule")).getESuperTypes().add((EClass) classifiers.get("IOModule"));
		((EClass) classifiers.get("IOPoint")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("Input")).getESuperTypes().add((EClass) classifiers.get("IOPoint"));
		((EClass) classifiers.get("Output")).getESuperTypes().add((EClass) classifiers.get("IOPoint"));
		((EClass) classifiers.get("Communication")).getESuperTypes().add((EClass) classifiers.get("IOPoint"));
		((EClass) classifiers.get("HwconfigIMVariable")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		((EClass) classifiers.get("HwconfigIMVariable")).getESuperTypes().add(InterfaceModelPackage.Literals.IM_VARIABLE);
		((EClass) classifiers.get("Structure")).getESuperTypes().add((EClass) classifiers.get("HwconfigIMVariable"));
		((EClass) classifiers.get("ProcessImage")).getESuperTypes().add(FrameworkPackage.Literals.POBJECT);
		// HardwareDevice declares three contained many-valued references first (indexes 0 to 2),
		// then three enum-typed hint attributes (3 to 5), and its getters cast by those positions.
		// ledBits and validityBits share the HwconfigIMVariable type but are separate containment
		// lists. Because an object has only one container, a given variable object belongs to at
		// most one of them.
		reference((EClass) classifiers.get("HardwareDevice"), "deviceParts", classifiers.get("ModuleContainer"), true, true, false);
		reference((EClass) classifiers.get("HardwareDevice"), "ledBits", classifiers.get("HwconfigIMVariable"), true, true, false);
		reference((EClass) classifiers.get("HardwareDevice"), "validityBits", classifiers.get("HwconfigIMVariable"), true, true, false);
		// The three hints use the same enum types as BaseModule's crail, connectorType and
		// extendedType attributes, so they hold values of the same kind.
		attribute((EClass) classifiers.get("HardwareDevice"), "connectorTypeHint", classifiers.get("BaseModuleConnectorType"), false, null);
		attribute((EClass) classifiers.get("HardwareDevice"), "crailTypeHint", classifiers.get("BaseModuleCRailType"), false, null);
		attribute((EClass) classifiers.get("HardwareDevice"), "extendedTypeHint", classifiers.get("BaseModuleExtendedType"), false, null);
		// modules is typed by the abstract Module, so the list can hold only instances of its
		// concrete subclasses.
		reference((EClass) classifiers.get("ModuleContainer"), "modules", classifiers.get("Module"), true, true, false);
		// ModuleMetaData declares only single-valued attributes, at indexes 0 to 11. moduleType is
		// typed by the ModuleType enum; the other attributes are ints or strings.
		attribute((EClass) classifiers.get("ModuleMetaData"), "deviceId", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "moduleName", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "orderNumber", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "moduleType", classifiers.get("ModuleType"), false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "slotWeight", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "maxPeripheryCurrentConsumption", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "location", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "scopeRef", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "textRef", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "prioRef", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "actionPackRef", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("ModuleMetaData"), "moduleImage", EcorePackage.Literals.ESTRING, false, null);
		// Dimension's width, height and depth are doubles at indexes 0 to 2. HeadModule's
		// dimension reference is the only containment of this class.
		attribute((EClass) classifiers.get("Dimension"), "width", EcorePackage.Literals.EDOUBLE, false, null);
		attribute((EClass) classifiers.get("Dimension"), "height", EcorePackage.Literals.EDOUBLE, false, null);
		attribute((EClass) classifiers.get("Dimension"), "depth", EcorePackage.Literals.EDOUBLE, false, null);
		// Module's own features run from index 0 (slotNumber) to 14 (communications). Nine
		// single-valued attributes come first; references and the one many-valued attribute follow
		// interleaved, which is why index 12 is an attribute between reference slots.
		attribute((EClass) classifiers.get("Module"), "slotNumber", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Module"), "syncSlotNumber", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Module"), "logicalPosition", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Module"), "productClass", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Module"), "equipmentID", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Module"), "locationDescription", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Module"), "comment", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Module"), "deviceName", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Module"), "IPAddress", EcorePackage.Literals.ESTRING, false, null);
		// metaData and baseModule are single-valued containments. supportedBaseModules is a
		// contained list of the same BaseModule type. Because containment gives each object one
		// container, moving a BaseModule into one of these features takes it out of the other.
		reference((EClass) classifiers.get("Module"), "metaData", classifiers.get("ModuleMetaData"), false, true, false);
		reference((EClass) classifiers.get("Module"), "baseModule", classifiers.get("BaseModule"), false, true, false);
		reference((EClass) classifiers.get("Module"), "supportedBaseModules", classifiers.get("BaseModule"), true, true, false);
		// This is the only many-valued attribute in the model. Per attribute(), it is unbounded
		// and non-unique, so the string list may repeat entries.
		attribute((EClass) classifiers.get("Module"), "recommendedBaseModules", EcorePackage.Literals.ESTRING, true, null);
		// Module and IOPoint each declare their own structures containment of Structure. Each is
		// counted from index 0 within its own class, here at 13.
		reference((EClass) classifiers.get("Module"), "structures", classifiers.get("Structure"), true, true, false);
		reference((EClass) classifiers.get("Module"), "communications", classifiers.get("Communication"), true, true, false);
		// BaseModule's six attributes sit at indexes 0 to 5. baseModulePartNumber is an int, while
		// the name and image are strings.
		attribute((EClass) classifiers.get("BaseModule"), "baseModuleName", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("BaseModule"), "baseModulePartNumber", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("BaseModule"), "baseModuleImage", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("BaseModule"), "crail", classifiers.get("BaseModuleCRailType"), false, null);
		attribute((EClass) classifiers.get("BaseModule"), "connectorType", classifiers.get("BaseModuleConnectorType"), false, null);
		attribute((EClass) classifiers.get("BaseModule"), "extendedType", classifiers.get("BaseModuleExtendedType"), false, null);
		// PowerModule's two supply-consumption values are doubles (indexes 0 and 1); the current
		// production and total values are ints (2 to 5). feature() counts only these six, not the
		// fifteen inherited from Module.
		attribute((EClass) classifiers.get("PowerModule"), "peripherySupplyConsumption", EcorePackage.Literals.EDOUBLE, false, null);
		attribute((EClass) classifiers.get("PowerModule"), "moduleSupplyConsumption", EcorePackage.Literals.EDOUBLE, false, null);
		attribute((EClass) classifiers.get("PowerModule"), "peripheryCurrentProduction", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("PowerModule"), "peripheryCurrentConsumptionIntegerTotal", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("PowerModule"), "moduleCurrentProduction", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("PowerModule"), "moduleCurrentConsumptionIntegerTotal", EcorePackage.Literals.EINT, false, null);
		// These are the only declared defaults in the model. Both divisors read as 1 when unset,
		// because EMF converts the literal "1" to an int, instead of the EInt default of 0.
		attribute((EClass) classifiers.get("HeadModule"), "fsOverSamplingDivisor", EcorePackage.Literals.EINT, false, "1");
		attribute((EClass) classifiers.get("HeadModule"), "stOverSamplingDivisor", EcorePackage.Literals.EINT, false, "1");
		// dimension follows the two divisor attributes, so it is HeadModule's index 2. It is the
		// only containment of a Dimension anywhere in the model.
		reference((EClass) classifiers.get("HeadModule"), "dimension", classifiers.get("Dimension"), false, true, false);
		// IOModule declares inputs and outputs (indexes 0 and 1), followed by twelve single-valued
		// attributes (2 to 13). PDModule, BSWPowerModule, BaseExtensionModule and
		// RemoteExtensionModule inherit all of them.
		reference((EClass) classifiers.get("IOModule"), "inputs", classifiers.get("Input"), true, true, false);
		reference((EClass) classifiers.get("IOModule"), "outputs", classifiers.get("Output"), true, true, false);
		attribute((EClass) classifiers.get("IOModule"), "slid", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("IOModule"), "peripheryModuleCurrentConsumption", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("IOModule"), "efaiTestValueEnabled", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("IOModule"), "fcuModuleMode", classifiers.get("FCUModuleModeType"), false, null);
		// The four filter-time attributes share the FilterType enum and are told apart only by
		// name and position (indexes 6 to 9).
		attribute((EClass) classifiers.get("IOModule"), "filterTimeI00ToI03", classifiers.get("FilterType"), false, null);
		attribute((EClass) classifiers.get("IOModule"), "filterTimeI00ToI11", classifiers.get("FilterType"), false, null);
		attribute((EClass) classifiers.get("IOModule"), "filterTimeI00toI07", classifiers.get("FilterType"), false, null);
		attribute((EClass) classifiers.get("IOModule"), "filterTimeI08ToI11", classifiers.get("FilterType"), false, null);
		attribute((EClass) classifiers.get("IOModule"), "moduleOperatingMode", classifiers.get("ModuleOperatingModeType"), false, null);
		// This feature name starts with a capital letter and is kept exactly as written. Its
		// getter finds it by position 11, not by name.
		attribute((EClass) classifiers.get("IOModule"), "OverRunDistanceForProtectionArea", classifiers.get("OverrunDistance"), false, null);
		attribute((EClass) classifiers.get("IOModule"), "pulseStretchingTimeI00ToI07", classifiers.get("PulseStretchType"), false, null);
		attribute((EClass) classifiers.get("IOModule"), "receiverPosition", EcorePackage.Literals.EBOOLEAN, false, null);
		// rootModule is the only non-containment reference in the model. It points at a
		// BaseExtensionModule owned elsewhere, so proxies are resolved, and it is
		// RemoteExtensionModule's single own feature, index 0.
		reference((EClass) classifiers.get("RemoteExtensionModule"), "rootModule", classifiers.get("BaseExtensionModule"), false, false, false);
		// IOPoint's three features take indexes 0 to 2 of its own list. Input, Output and
		// Communication inherit them, yet feature() still counts those classes' own features from
		// 0.
		reference((EClass) classifiers.get("IOPoint"), "structures", classifiers.get("Structure"), true, true, false);
		attribute((EClass) classifiers.get("IOPoint"), "internal", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("IOPoint"), "clamp", EcorePackage.Literals.ESTRING, false, null);
		// Input declares 92 single-valued attributes, from index 0 (EquipmentID) to 91
		// (useUserDefinedUnitForSpeed_KFEI). Output and Communication also declare EquipmentID,
		// LocationDescription, comment and deviceName. Each is a separate EAttribute owned by its
		// own class, so getInput_Comment and getOutput_Comment return different objects.
		attribute((EClass) classifiers.get("Input"), "EquipmentID", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "LocationDescription", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "comment", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "deviceName", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "mappingVariable", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "testPulse", classifiers.get("TestPulseType"), false, null);
		attribute((EClass) classifiers.get("Input"), "switchType", classifiers.get("SwitchType"), false, null);
		attribute((EClass) classifiers.get("Input"), "pulseStretching", classifiers.get("PulseStretchType"), false, null);
		// From here on the attributes are mostly flags (EBoolean), plain numbers (EInt) or enum
		// settings. Each enum-typed attribute takes its type from the name map, so that enum must
		// be among those created at the top of this method.
		attribute((EClass) classifiers.get("Input"), "ADCInitialisationPreset", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "ADCRawValue", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "ContinuousSending", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "CounterEvaluation_KFEICV", classifiers.get("CounterEvaluationType"), false, null);
		attribute((EClass) classifiers.get("Input"), "CounterMode", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "DataFrame", classifiers.get("DataFrameType"), false, null);
		attribute((EClass) classifiers.get("Input"), "DataFrameFaultDetection", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "DuplexOperation", classifiers.get("DuplexType"), false, null);
		attribute((EClass) classifiers.get("Input"), "Filter", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "FilterCharacteristic", classifiers.get("FilterType"), false, null);
		attribute((EClass) classifiers.get("Input"), "GrayCodeFormat", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "InputBlocking", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "InputDataLength", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "Limit1Monitoring", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "Limit1Value", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "Limit2Monitoring", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "Limit2Value", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "LowerLimitValue", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "ManufacturerScaling", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "ManufacturerScalingGain", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "ManufacturerScalingOffset", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "MultipleEvaluation", classifiers.get("MultipleEvaluationType"), false, null);
		attribute((EClass) classifiers.get("Input"), "PeriodMeasuringLatchFunctioning", classifiers.get("INCFunctionType"), false, null);
		attribute((EClass) classifiers.get("Input"), "RTSCTSEnabled", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "RangeMonitoring", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "ReferenceTemperatureMeasuring", classifiers.get("ReferenceTemperatureMeasuringType"), false, null);
		attribute((EClass) classifiers.get("Input"), "RxBufferLimit", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "RxXonXoff", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "SerialTransmissionRate", classifiers.get("SerialTransmissionType"), false, null);
		attribute((EClass) classifiers.get("Input"), "SignPresentation", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "StatusInput", classifiers.get("StatusInputType"), false, null);
		attribute((EClass) classifiers.get("Input"), "StopBits", classifiers.get("StopBitsType"), false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoADCRaw", classifiers.get("ThermoADCRawType"), false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoConnection", classifiers.get("ThermoConnectionType"), false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoFilter", classifiers.get("ThermoFilterType"), false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoManufacturerScalingGain", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoOffsetOnTwoWireMeasurement", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoRTDMeasuringRange", classifiers.get("ThermoRTDMeasuringRangeType"), false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoTCMeasuringRange", classifiers.get("ThermoTCMeasuringRangeType"), false, null);
		attribute((EClass) classifiers.get("Input"), "ThermoUserScalingGain", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "TransmissionRate", classifiers.get("TransmissionType"), false, null);
		attribute((EClass) classifiers.get("Input"), "TxXonXoff", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "UpperLimitValue", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "UserScaling", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "UserScalingGain", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "UserScalingOffset", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "WireBreakDetection", classifiers.get("WireBreakDetectionType"), false, null);
		// The _KFEI group covers indexes 55 to 91. Most of its numeric values are ELong; the
		// exceptions are a few EInt values, the two EShort values, the BigDecimal sensor
		// resolution and the two unit-name strings.
		attribute((EClass) classifiers.get("Input"), "activateToleranceZone_KFEI", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "delayTime_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "enableCascading_KFEI", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "hysteresis_KFEI", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "incrementsPerRevolution_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "invertDirectionOfRotation_KFEI", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "maxFrequencyAB_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "maxFrequencyZ_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "maxPositionValue_Increments_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "maxPositionValue_Unit_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "maxSpeedValue_PositionOverTime_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "maxSpeedValue_mHz_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "maximumSpeed_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "positionResolution_Increments_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "positionResolution_Unit_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "positionUnit_KFEI", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "scalingDenominator_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "scalingNumerator_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "sensorResolution_KFEI", classifiers.get("BigDecimal"), false, null);
		attribute((EClass) classifiers.get("Input"), "sensorType_KFEI", classifiers.get("KFEI_SensorType"), false, null);
		attribute((EClass) classifiers.get("Input"), "speedResolution_PositionOverTime_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "speedResolution_mHz_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "standStillSTO_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "standStillSpeedProxSwitch_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "timeDenominator_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "timeNumerator_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "timeUnit_KFEI", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Input"), "toleranceNeg_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "tolerancePeriod_KFEI", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "tolerancePos_KFEI", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Input"), "toleranceTime_KFEI", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "toleranceValue_KFEI", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Input"), "trackSConfigured_KFEI", EcorePackage.Literals.EBOOLEAN, false, null);
		// EShort limits these two attributes to 16-bit values, narrower than the EInt and ELong
		// attributes around them.
		attribute((EClass) classifiers.get("Input"), "trackSUMax_KFEI", EcorePackage.Literals.ESHORT, false, null);
		attribute((EClass) classifiers.get("Input"), "trackSUMin_KFEI", EcorePackage.Literals.ESHORT, false, null);
		attribute((EClass) classifiers.get("Input"), "useUserDefinedUnitForPosition_KFEI", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Input"), "useUserDefinedUnitForSpeed_KFEI", EcorePackage.Literals.EBOOLEAN, false, null);
		// Output declares 24 single-valued attributes at indexes 0 to 23. Like Input, it begins
		// with its own EquipmentID, LocationDescription, comment, deviceName and mappingVariable.
		attribute((EClass) classifiers.get("Output"), "EquipmentID", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Output"), "LocationDescription", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Output"), "comment", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Output"), "deviceName", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Output"), "mappingVariable", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Output"), "DACRawValue", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "FormationOfMagnitude", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "ManufacturerScaling", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "ManufacturerScalingGain", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Output"), "ManufacturerScalingOffset", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Output"), "ManufacturerSwitchonValue", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Output"), "SignPresentation", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "SwitchonValue", classifiers.get("SwitchOnType"), false, null);
		attribute((EClass) classifiers.get("Output"), "UserScaling", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "UserScalingGain", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Output"), "UserScalingOffset", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Output"), "UserSwitchonValue", EcorePackage.Literals.EINT, false, null);
		attribute((EClass) classifiers.get("Output"), "activateFuncSTO", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "activated", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "delayTimeSTO", EcorePackage.Literals.ELONG, false, null);
		attribute((EClass) classifiers.get("Output"), "fastSwitchOffEnabled", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "listResultLogicOp", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "offTest", EcorePackage.Literals.EBOOLEAN, false, null);
		attribute((EClass) classifiers.get("Output"), "onTest", EcorePackage.Literals.EBOOLEAN, false, null);
		// Communication has five attributes. The last, definedNamePASApplication, has the same
		// name as a separate attribute declared at index 1 of HwconfigIMVariable.
		attribute((EClass) classifiers.get("Communication"), "EquipmentID", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Communication"), "LocationDescription", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Communication"), "comment", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Communication"), "deviceName", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("Communication"), "definedNamePASApplication", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("HwconfigIMVariable"), "definedNameNamespace", EcorePackage.Literals.ESTRING, false, null);
		attribute((EClass) classifiers.get("HwconfigIMVariable"), "definedNamePASApplication", EcorePackage.Literals.ESTRING, false, null);
		// HwconfigIMVariable contains a list of its own type, so variables can nest to any depth.
		// Structure, being a subclass, inherits this list along with the two name attributes.
		reference((EClass) classifiers.get("HwconfigIMVariable"), "subHwconfigIMVariables", classifiers.get("HwconfigIMVariable"), true, true, false);
		// Structure adds one contained ProcessImage at index 0. ProcessImage contains four lists
		// of HwconfigIMVariable (indexes 0 to 3). Since Structure is itself an HwconfigIMVariable,
		// those lists can hold Structures, which can hold further ProcessImages.
		reference((EClass) classifiers.get("Structure"), "processImageAny", classifiers.get("ProcessImage"), false, true, false);
		reference((EClass) classifiers.get("ProcessImage"), "pii", classifiers.get("HwconfigIMVariable"), true, true, false);
		reference((EClass) classifiers.get("ProcessImage"), "pio", classifiers.get("HwconfigIMVariable"), true, true, false);
		reference((EClass) classifiers.get("ProcessImage"), "status", classifiers.get("HwconfigIMVariable"), true, true, false);
		reference((EClass) classifiers.get("ProcessImage"), "control", classifiers.get("HwconfigIMVariable"), true, true, false);
	}

	/**
	 * Class getters return the EClass stored in the name map. They give useful results only after
	 * init() has run createContents, and they return null for a name never registered, since
	 * casting null passes it through unchanged.
	 */
	@Override
	public EClass getHardwareDevice() {
		return (EClass) classifiers.get("HardwareDevice");
	}

	/**
	 * Feature getters read by position through feature(). Index 0 is deviceParts because it is the
	 * first feature call for HardwareDevice in createContents.
	 */
	@Override
	public EReference getHardwareDevice_DeviceParts() {
		return (EReference) feature("HardwareDevice", 0);
	}

	@Override
	public EReference getHardwareDevice_LedBits() {
		return (EReference) feature("HardwareDevice", 1);
	}

	@Override
	public EReference getHardwareDevice_ValidityBits() {
		return (EReference) feature("HardwareDevice", 2);
	}

	/**
	 * The index is 3, not 0, because three references were declared before this attribute. If
	 * those calls were reordered, this cast to EAttribute would throw.
	 */
	@Override
	public EAttribute getHardwareDevice_ConnectorTypeHint() {
		return (EAttribute) feature("HardwareDevice", 3);
	}

	@Override
	public EAttribute getHardwareDevice_CrailTypeHint() {
		return (EAttribute) feature("HardwareDevice", 4);
	}

	@Override
	public EAttribute getHardwareDevice_ExtendedTypeHint() {
		return (EAttribute) feature("HardwareDevice", 5);
	}

	@Override
	public EClass getModuleContainer() {
		return (EClass) classifiers.get("ModuleContainer");
	}

	/**
	 * ModuleContainer declares a single feature, so modules is at index 0.
	 */
	@Override
	public EReference getModuleContainer_Modules() {
		return (EReference) feature("ModuleContainer", 0);
	}

	@Override
	public EClass getModuleMetaData() {
		return (EClass) classifiers.get("ModuleMetaData");
	}

	/**
	 * ModuleMetaData's getters walk indexes 0 to 11 in the same order as its twelve attribute
	 * calls; deviceId comes first.
	 */
	@Override
	public EAttribute getModuleMetaData_DeviceId() {
		return (EAttribute) feature("ModuleMetaData", 0);
	}

	@Override
	public EAttribute getModuleMetaData_ModuleName() {
		return (EAttribute) feature("ModuleMetaData", 1);
	}

	@Override
	public EAttribute getModuleMetaData_OrderNumber() {
		return (EAttribute) feature("ModuleMetaData", 2);
	}

	@Override
	public EAttribute getModuleMetaData_ModuleType() {
		return (EAttribute) feature("ModuleMetaData", 3);
	}

	@Override
	public EAttribute getModuleMetaData_SlotWeight() {
		return (EAttribute) feature("ModuleMetaData", 4);
	}

	@Override
	public EAttribute getModuleMetaData_MaxPeripheryCurrentConsumption() {
		return (EAttribute) feature("ModuleMetaData", 5);
	}

	@Override
	public EAttribute getModuleMetaData_Location() {
		return (EAttribute) feature("ModuleMetaData", 6);
	}

	@Override
	public EAttribute getModuleMetaData_ScopeRef() {
		return (EAttribute) feature("ModuleMetaData", 7);
	}

	@Override
	public EAttribute getModuleMetaData_TextRef() {
		return (EAttribute) feature("ModuleMetaData", 8);
	}

	@Override
	public EAttribute getModuleMetaData_PrioRef() {
		return (EAttribute) feature("ModuleMetaData", 9);
	}

	@Override
	public EAttribute getModuleMetaData_ActionPackRef() {
		return (EAttribute) feature("ModuleMetaData", 10);
	}

	@Override
	public EAttribute getModuleMetaData_ModuleImage() {
		return (EAttribute) feature("ModuleMetaData", 11);
	}

	@Override
	public EClass getDimension() {
		return (EClass) classifiers.get("Dimension");
	}

	/**
	 * Dimension's three getters map to indexes 0, 1 and 2 in the order width, height, depth.
	 */
	@Override
	public EAttribute getDimension_Width() {
		return (EAttribute) feature("Dimension", 0);
	}

	@Override
	public EAttribute getDimension_Height() {
		return (EAttribute) feature("Dimension", 1);
	}

	@Override
	public EAttribute getDimension_Depth() {
		return (EAttribute) feature("Dimension", 2);
	}

	@Override
	public EClass getModule() {
		return (EClass) classifiers.get("Module");
	}

	/**
	 * These indexes count only Module's own features. PowerModule's and IOModule's getters restart
	 * at 0, even though their instances also carry these fifteen features.
	 */
	@Override
	public EAttribute getModule_SlotNumber() {
		return (EAttribute) feature("Module", 0);
	}

	@Override
	public EAttribute getModule_SyncSlotNumber() {
		return (EAttribute) feature("Module", 1);
	}

	@Override
	public EAttribute getModule_LogicalPosition() {
		return (EAttribute) feature("Module", 2);
	}

	@Override
	public EAttribute getModule_ProductClass() {
		return (EAttribute) feature("Module", 3);
	}

	@Override
	public EAttribute getModule_EquipmentID() {
		return (EAttribute) feature("Module", 4);
	}

	@Override
	public EAttribute getModule_LocationDescription() {
		return (EAttribute) feature("Module", 5);
	}

	@Override
	public EAttribute getModule_Comment() {
		return (EAttribute) feature("Module", 6);
	}

	@Override
	public EAttribute getModule_DeviceName() {
		return (EAttribute) feature("Module", 7);
	}

	@Override
	public EAttribute getModule_IPAddress() {
		return (EAttribute) feature("Module", 8);
	}

	/**
	 * The index is 9 because nine attributes (0 to 8) precede metaData, so Module's first
	 * reference sits at 9.
	 */
	@Override
	public EReference getModule_MetaData() {
		return (EReference) feature("Module", 9);
	}

	@Override
	public EReference getModule_BaseModule() {
		return (EReference) feature("Module", 10);
	}

	@Override
	public EReference getModule_SupportedBaseModules() {
		return (EReference) feature("Module", 11);
	}

	/**
	 * Position 12 holds an attribute between references at 11 and 13. The return types here follow
	 * the order of the calls, not a grouping by kind.
	 */
	@Override
	public EAttribute getModule_RecommendedBaseModules() {
		return (EAttribute) feature("Module", 12);
	}

	@Override
	public EReference getModule_Structures() {
		return (EReference) feature("Module", 13);
	}

	@Override
	public EReference getModule_Communications() {
		return (EReference) feature("Module", 14);
	}

	@Override
	public EClass getBaseModule() {
		return (EClass) classifiers.get("BaseModule");
	}

	@Override
	public EAttribute getBaseModule_BaseModuleName() {
		return (EAttribute) feature("BaseModule", 0);
	}

	@Override
	public EAttribute getBaseModule_BaseModulePartNumber() {
		return (EAttribute) feature("BaseModule", 1);
	}

	@Override
	public EAttribute getBaseModule_BaseModuleImage() {
		return (EAttribute) feature("BaseModule", 2);
	}

	@Override
	public EAttribute getBaseModule_Crail() {
		return (EAttribute) feature("BaseModule", 3);
	}

	@Override
	public EAttribute getBaseModule_ConnectorType() {
		return (EAttribute) feature("BaseModule", 4);
	}

	@Override
	public EAttribute getBaseModule_ExtendedType() {
		return (EAttribute) feature("BaseModule", 5);
	}

	@Override
	public EClass getPowerModule() {
		return (EClass) classifiers.get("PowerModule");
	}

	/**
	 * PowerModule's six getters use indexes 0 to 5: the two double values first, then the four int
	 * values.
	 */
	@Override
	public EAttribute getPowerModule_PeripherySupplyConsumption() {
		return (EAttribute) feature("PowerModule", 0);
	}

	@Override
	public EAttribute getPowerModule_ModuleSupplyConsumption() {
		return (EAttribute) feature("PowerModule", 1);
	}

	@Override
	public EAttribute getPowerModule_PeripheryCurrentProduction() {
		return (EAttribute) feature("PowerModule", 2);
	}

	@Override
	public EAttribute getPowerModule_PeripheryCurrentConsumptionIntegerTotal() {
		return (EAttribute) feature("PowerModule", 3);
	}

	@Override
	public EAttribute getPowerModule_ModuleCurrentProduction() {
		return (EAttribute) feature("PowerModule", 4);
	}

	@Override
	public EAttribute getPowerModule_ModuleCurrentConsumptionIntegerTotal() {
		return (EAttribute) feature("PowerModule", 5);
	}

	@Override
	public EClass getHeadModule() {
		return (EClass) classifiers.get("HeadModule");
	}

	/**
	 * HeadModule's divisors sit at indexes 0 and 1 and carry the declared default of 1.
	 */
	@Override
	public EAttribute getHeadModule_FsOverSamplingDivisor() {
		return (EAttribute) feature("HeadModule", 0);
	}

	@Override
	public EAttribute getHeadModule_StOverSamplingDivisor() {
		return (EAttribute) feature("HeadModule", 1);
	}

	@Override
	public EReference getHeadModule_Dimension() {
		return (EReference) feature("HeadModule", 2);
	}

	@Override
	public EClass getIOModule() {
		return (EClass) classifiers.get("IOModule");
	}

	/**
	 * IOModule's two containment lists come first at indexes 0 and 1, so its attribute getters
	 * start at 2.
	 */
	@Override
	public EReference getIOModule_Inputs() {
		return (EReference) feature("IOModule", 0);
	}

	@Override
	public EReference getIOModule_Outputs() {
		return (EReference) feature("IOModule", 1);
	}

	@Override
	public EAttribute getIOModule_Slid() {
		return (EAttribute) feature("IOModule", 2);
	}

	@Override
	public EAttribute getIOModule_PeripheryModuleCurrentConsumption() {
		return (EAttribute) feature("IOModule", 3);
	}

	@Override
	public EAttribute getIOModule_EfaiTestValueEnabled() {
		return (EAttribute) feature("IOModule", 4);
	}

	@Override
	public EAttribute getIOModule_FcuModuleMode() {
		return (EAttribute) feature("IOModule", 5);
	}

	@Override
	public EAttribute getIOModule_FilterTimeI00ToI03() {
		return (EAttribute) feature("IOModule", 6);
	}

	@Override
	public EAttribute getIOModule_FilterTimeI00ToI11() {
		return (EAttribute) feature("IOModule", 7);
	}

	/**
	 * The lower-case "to" in this getter matches the attribute name filterTimeI00toI07, unlike its
	 * neighbours. Index 8 is what actually selects the feature.
	 */
	@Override
	public EAttribute getIOModule_FilterTimeI00toI07() {
		return (EAttribute) feature("IOModule", 8);
	}

	@Override
	public EAttribute getIOModule_FilterTimeI08ToI11() {
		return (EAttribute) feature("IOModule", 9);
	}

	@Override
	public EAttribute getIOModule_ModuleOperatingMode() {
		return (EAttribute) feature("IOModule", 10);
	}

	@Override
	public EAttribute getIOModule_OverRunDistanceForProtectionArea() {
		return (EAttribute) feature("IOModule", 11);
	}

	@Override
	public EAttribute getIOModule_PulseStretchingTimeI00ToI07() {
		return (EAttribute) feature("IOModule", 12);
	}

	@Override
	public EAttribute getIOModule_ReceiverPosition() {
		return (EAttribute) feature("IOModule", 13);
	}

	/**
	 * PDModule, BSWPowerModule and BaseExtensionModule declare no features of their own, so each
	 * has only a class getter. All their features come from IOModule and Module.
	 */
	@Override
	public EClass getPDModule() {
		return (EClass) classifiers.get("PDModule");
	}

	@Override
	public EClass getBSWPowerModule() {
		return (EClass) classifiers.get("BSWPowerModule");
	}

	@Override
	public EClass getBaseExtensionModule() {
		return (EClass) classifiers.get("BaseExtensionModule");
	}

	@Override
	public EClass getRemoteExtensionModule() {
		return (EClass) classifiers.get("RemoteExtensionModule");
	}

	/**
	 * This is RemoteExtensionModule's only own feature, the non-containment link to a
	 * BaseExtensionModule.
	 */
	@Override
	public EReference getRemoteExtensionModule_RootModule() {
		return (EReference) feature("RemoteExtensionModule", 0);
	}

	@Override
	public EClass getIOPoint() {
		return (EClass) classifiers.get("IOPoint");
	}

	/**
	 * IOPoint's getters use indexes 0 to 2: structures, internal and clamp.
	 */
	@Override
	public EReference getIOPoint_Structures() {
		return (EReference) feature("IOPoint", 0);
	}

	@Override
	public EAttribute getIOPoint_Internal() {
		return (EAttribute) feature("IOPoint", 1);
	}

	@Override
	public EAttribute getIOPoint_Clamp() {
		return (EAttribute) feature("IOPoint", 2);
	}

	@Override
	public EClass getInput() {
		return (EClass) classifiers.get("Input");
	}

	/**
	 * Index 0 is EquipmentID. IOPoint's inherited structures, internal and clamp do not count
	 * here, because feature() reads only Input's own list.
	 */
	@Override
	public EAttribute getInput_EquipmentID() {
		return (EAttribute) feature("Input", 0);
	}

	@Override
	public EAttribute getInput_LocationDescription() {
		return (EAttribute) feature("Input", 1);
	}

	@Override
	public EAttribute getInput_Comment() {
		return (EAttribute) feature("Input", 2);
	}

	@Override
	public EAttribute getInput_DeviceName() {
		return (EAttribute) feature("Input", 3);
	}

	@Override
	public EAttribute getInput_MappingVariable() {
		return (EAttribute) feature("Input", 4);
	}

	@Override
	public EAttribute getInput_TestPulse() {
		return (EAttribute) feature("Input", 5);
	}

	@Override
	public EAttribute getInput_SwitchType() {
		return (EAttribute) feature("Input", 6);
	}

	@Override
	public EAttribute getInput_PulseStretching() {
		return (EAttribute) feature("Input", 7);
	}

	@Override
	public EAttribute getInput_ADCInitialisationPreset() {
		return (EAttribute) feature("Input", 8);
	}

	@Override
	public EAttribute getInput_ADCRawValue() {
		return (EAttribute) feature("Input", 9);
	}

	@Override
	public EAttribute getInput_ContinuousSending() {
		return (EAttribute) feature("Input", 10);
	}

	/**
	 * The index is 11 because this enum attribute is the twelfth call for Input, after the five
	 * shared text attributes and six setting attributes.
	 */
	@Override
	public EAttribute getInput_CounterEvaluation_KFEICV() {
		return (EAttribute) feature("Input", 11);
	}

	@Override
	public EAttribute getInput_CounterMode() {
		return (EAttribute) feature("Input", 12);
	}

	@Override
	public EAttribute getInput_DataFrame() {
		return (EAttribute) feature("Input", 13);
	}

	@Override
	public EAttribute getInput_DataFrameFaultDetection() {
		return (EAttribute) feature("Input", 14);
	}

	@Override
	public EAttribute getInput_DuplexOperation() {
		return (EAttribute) feature("Input", 15);
	}

	@Override
	public EAttribute getInput_Filter() {
		return (EAttribute) feature("Input", 16);
	}

	@Override
	public EAttribute getInput_FilterCharacteristic() {
		return (EAttribute) feature("Input", 17);
	}

	@Override
	public EAttribute getInput_GrayCodeFormat() {
		return (EAttribute) feature("Input", 18);
	}

	@Override
	public EAttribute getInput_InputBlocking() {
		return (EAttribute) feature("Input", 19);
	}

	@Override
	public EAttribute getInput_InputDataLength() {
		return (EAttribute) feature("Input", 20);
	}

	@Override
	public EAttribute getInput_Limit1Monitoring() {
		return (EAttribute) feature("Input", 21);
	}

	@Override
	public EAttribute getInput_Limit1Value() {
		return (EAttribute) feature("Input", 22);
	}

	@Override
	public EAttribute getInput_Limit2Monitoring() {
		return (EAttribute) feature("Input", 23);
	}

	@Override
	public EAttribute getInput_Limit2Value() {
		return (EAttribute) feature("Input", 24);
	}

	@Override
	public EAttribute getInput_LowerLimitValue() {
		return (EAttribute) feature("Input", 25);
	}

	@Override
	public EAttribute getInput_ManufacturerScaling() {
		return (EAttribute) feature("Input", 26);
	}

	@Override
	public EAttribute getInput_ManufacturerScalingGain() {
		return (EAttribute) feature("Input", 27);
	}

	@Override
	public EAttribute getInput_ManufacturerScalingOffset() {
		return (EAttribute) feature("Input", 28);
	}

	@Override
	public EAttribute getInput_MultipleEvaluation() {
		return (EAttribute) feature("Input", 29);
	}

	@Override
	public EAttribute getInput_PeriodMeasuringLatchFunctioning() {
		return (EAttribute) feature("Input", 30);
	}

	@Override
	public EAttribute getInput_RTSCTSEnabled() {
		return (EAttribute) feature("Input", 31);
	}

	@Override
	public EAttribute getInput_RangeMonitoring() {
		return (EAttribute) feature("Input", 32);
	}

	@Override
	public EAttribute getInput_ReferenceTemperatureMeasuring() {
		return (EAttribute) feature("Input", 33);
	}

	@Override
	public EAttribute getInput_RxBufferLimit() {
		return (EAttribute) feature("Input", 34);
	}

	@Override
	public EAttribute getInput_RxXonXoff() {
		return (EAttribute) feature("Input", 35);
	}

	@Override
	public EAttribute getInput_SerialTransmissionRate() {
		return (EAttribute) feature("Input", 36);
	}

	@Override
	public EAttribute getInput_SignPresentation() {
		return (EAttribute) feature("Input", 37);
	}

	@Override
	public EAttribute getInput_StatusInput() {
		return (EAttribute) feature("Input", 38);
	}

	@Override
	public EAttribute getInput_StopBits() {
		return (EAttribute) feature("Input", 39);
	}

	@Override
	public EAttribute getInput_ThermoADCRaw() {
		return (EAttribute) feature("Input", 40);
	}

	@Override
	public EAttribute getInput_ThermoConnection() {
		return (EAttribute) feature("Input", 41);
	}

	@Override
	public EAttribute getInput_ThermoFilter() {
		return (EAttribute) feature("Input", 42);
	}

	@Override
	public EAttribute getInput_ThermoManufacturerScalingGain() {
		return (EAttribute) feature("Input", 43);
	}

	@Override
	public EAttribute getInput_ThermoOffsetOnTwoWireMeasurement() {
		return (EAttribute) feature("Input", 44);
	}

	@Override
	public EAttribute getInput_ThermoRTDMeasuringRange() {
		return (EAttribute) feature("Input", 45);
	}

	@Override
	public EAttribute getInput_ThermoTCMeasuringRange() {
		return (EAttribute) feature("Input", 46);
	}

	@Override
	public EAttribute getInput_ThermoUserScalingGain() {
		return (EAttribute) feature("Input", 47);
	}

	@Override
	public EAttribute getInput_TransmissionRate() {
		return (EAttribute) feature("Input", 48);
	}

	@Override
	public EAttribute getInput_TxXonXoff() {
		return (EAttribute) feature("Input", 49);
	}

	@Override
	public EAttribute getInput_UpperLimitValue() {
		return (EAttribute) feature("Input", 50);
	}

	@Override
	public EAttribute getInput_UserScaling() {
		return (EAttribute) feature("Input", 51);
	}

	@Override
	public EAttribute getInput_UserScalingGain() {
		return (EAttribute) feature("Input", 52);
	}

	@Override
	public EAttribute getInput_UserScalingOffset() {
		return (EAttribute) feature("Input", 53);
	}

	@Override
	public EAttribute getInput_WireBreakDetection() {
		return (EAttribute) feature("Input", 54);
	}

	@Override
	public EAttribute getInput_ActivateToleranceZone_KFEI() {
		return (EAttribute) feature("Input", 55);
	}

	@Override
	public EAttribute getInput_DelayTime_KFEI() {
		return (EAttribute) feature("Input", 56);
	}

	@Override
	public EAttribute getInput_EnableCascading_KFEI() {
		return (EAttribute) feature("Input", 57);
	}

	@Override
	public EAttribute getInput_Hysteresis_KFEI() {
		return (EAttribute) feature("Input", 58);
	}

	@Override
	public EAttribute getInput_IncrementsPerRevolution_KFEI() {
		return (EAttribute) feature("Input", 59);
	}

	@Override
	public EAttribute getInput_InvertDirectionOfRotation_KFEI() {
		return (EAttribute) feature("Input", 60);
	}

	@Override
	public EAttribute getInput_MaxFrequencyAB_KFEI() {
		return (EAttribute) feature("Input", 61);
	}

	@Override
	public EAttribute getInput_MaxFrequencyZ_KFEI() {
		return (EAttribute) feature("Input", 62);
	}

	@Override
	public EAttribute getInput_MaxPositionValue_Increments_KFEI() {
		return (EAttribute) feature("Input", 63);
	}

	@Override
	public EAttribute getInput_MaxPositionValue_Unit_KFEI() {
		return (EAttribute) feature("Input", 64);
	}

	@Override
	public EAttribute getInput_MaxSpeedValue_PositionOverTime_KFEI() {
		return (EAttribute) feature("Input", 65);
	}

	@Override
	public EAttribute getInput_MaxSpeedValue_mHz_KFEI() {
		return (EAttribute) feature("Input", 66);
	}

	@Override
	public EAttribute getInput_MaximumSpeed_KFEI() {
		return (EAttribute) feature("Input", 67);
	}

	@Override
	public EAttribute getInput_PositionResolution_Increments_KFEI() {
		return (EAttribute) feature("Input", 68);
	}

	@Override
	public EAttribute getInput_PositionResolution_Unit_KFEI() {
		return (EAttribute) feature("Input", 69);
	}

	@Override
	public EAttribute getInput_PositionUnit_KFEI() {
		return (EAttribute) feature("Input", 70);
	}

	@Override
	public EAttribute getInput_ScalingDenominator_KFEI() {
		return (EAttribute) feature("Input", 71);
	}

	@Override
	public EAttribute getInput_ScalingNumerator_KFEI() {
		return (EAttribute) feature("Input", 72);
	}

	/**
	 * sensorResolution_KFEI at index 73 is the one attribute typed by the BigDecimal data type.
	 */
	@Override
	public EAttribute getInput_SensorResolution_KFEI() {
		return (EAttribute) feature("Input", 73);
	}

	@Override
	public EAttribute getInput_SensorType_KFEI() {
		return (EAttribute) feature("Input", 74);
	}

	@Override
	public EAttribute getInput_SpeedResolution_PositionOverTime_KFEI() {
		return (EAttribute) feature("Input", 75);
	}

	@Override
	public EAttribute getInput_SpeedResolution_mHz_KFEI() {
		return (EAttribute) feature("Input", 76);
	}

	@Override
	public EAttribute getInput_StandStillSTO_KFEI() {
		return (EAttribute) feature("Input", 77);
	}

	@Override
	public EAttribute getInput_StandStillSpeedProxSwitch_KFEI() {
		return (EAttribute) feature("Input", 78);
	}

	@Override
	public EAttribute getInput_TimeDenominator_KFEI() {
		return (EAttribute) feature("Input", 79);
	}

	@Override
	public EAttribute getInput_TimeNumerator_KFEI() {
		return (EAttribute) feature("Input", 80);
	}

	@Override
	public EAttribute getInput_TimeUnit_KFEI() {
		return (EAttribute) feature("Input", 81);
	}

	@Override
	public EAttribute getInput_ToleranceNeg_KFEI() {
		return (EAttribute) feature("Input", 82);
	}

	@Override
	public EAttribute getInput_TolerancePeriod_KFEI() {
		return (EAttribute) feature("Input", 83);
	}

	@Override
	public EAttribute getInput_TolerancePos_KFEI() {
		return (EAttribute) feature("Input", 84);
	}

	@Override
	public EAttribute getInput_ToleranceTime_KFEI() {
		return (EAttribute) feature("Input", 85);
	}

	@Override
	public EAttribute getInput_ToleranceValue_KFEI() {
		return (EAttribute) feature("Input", 86);
	}

	@Override
	public EAttribute getInput_TrackSConfigured_KFEI() {
		return (EAttribute) feature("Input", 87);
	}

	/**
	 * Indexes 88 and 89 are the two EShort attributes declared next to each other.
	 */
	@Override
	public EAttribute getInput_TrackSUMax_KFEI() {
		return (EAttribute) feature("Input", 88);
	}

	@Override
	public EAttribute getInput_TrackSUMin_KFEI() {
		return (EAttribute) feature("Input", 89);
	}

	@Override
	public EAttribute getInput_UseUserDefinedUnitForPosition_KFEI() {
		return (EAttribute) feature("Input", 90);
	}

	/**
	 * Index 91 is Input's last feature. A new Input attribute appended at the end of its block in
	 * createContents would take index 92 without disturbing any existing getter.
	 */
	@Override
	public EAttribute getInput_UseUserDefinedUnitForSpeed_KFEI() {
		return (EAttribute) feature("Input", 91);
	}

	@Override
	public EClass getOutput() {
		return (EClass) classifiers.get("Output");
	}

	/**
	 * Output's getters use indexes 0 to 23, following its attribute calls in order.
	 */
	@Override
	public EAttribute getOutput_EquipmentID() {
		return (EAttribute) feature("Output", 0);
	}

	@Override
	public EAttribute getOutput_LocationDescription() {
		return (EAttribute) feature("Output", 1);
	}

	@Override
	public EAttribute getOutput_Comment() {
		return (EAttribute) feature("Output", 2);
	}

	@Override
	public EAttribute getOutput_DeviceName() {
		return (EAttribute) feature("Output", 3);
	}

	@Override
	public EAttribute getOutput_MappingVariable() {
		return (EAttribute) feature("Output", 4);
	}

	@Override
	public EAttribute getOutput_DACRawValue() {
		return (EAttribute) feature("Output", 5);
	}

	@Override
	public EAttribute getOutput_FormationOfMagnitude() {
		return (EAttribute) feature("Output", 6);
	}

	@Override
	public EAttribute getOutput_ManufacturerScaling() {
		return (EAttribute) feature("Output", 7);
	}

	@Override
	public EAttribute getOutput_ManufacturerScalingGain() {
		return (EAttribute) feature("Output", 8);
	}

	@Override
	public EAttribute getOutput_ManufacturerScalingOffset() {
		return (EAttribute) feature("Output", 9);
	}

	@Override
	public EAttribute getOutput_ManufacturerSwitchonValue() {
		return (EAttribute) feature("Output", 10);
	}

	@Override
	public EAttribute getOutput_SignPresentation() {
		return (EAttribute) feature("Output", 11);
	}

	@Override
	public EAttribute getOutput_SwitchonValue() {
		return (EAttribute) feature("Output", 12);
	}

	@Override
	public EAttribute getOutput_UserScaling() {
		return (EAttribute) feature("Output", 13);
	}

	@Override
	public EAttribute getOutput_UserScalingGain() {
		return (EAttribute) feature("Output", 14);
	}

	@Override
	public EAttribute getOutput_UserScalingOffset() {
		return (EAttribute) feature("Output", 15);
	}

	@Override
	public EAttribute getOutput_UserSwitchonValue() {
		return (EAttribute) feature("Output", 16);
	}

	@Override
	public EAttribute getOutput_ActivateFuncSTO() {
		return (EAttribute) feature("Output", 17);
	}

	@Override
	public EAttribute getOutput_Activated() {
		return (EAttribute) feature("Output", 18);
	}

	@Override
	public EAttribute getOutput_DelayTimeSTO() {
		return (EAttribute) feature("Output", 19);
	}

	@Override
	public EAttribute getOutput_FastSwitchOffEnabled() {
		return (EAttribute) feature("Output", 20);
	}

	@Override
	public EAttribute getOutput_ListResultLogicOp() {
		return (EAttribute) feature("Output", 21);
	}

	@Override
	public EAttribute getOutput_OffTest() {
		return (EAttribute) feature("Output", 22);
	}

	/**
	 * onTest at index 23 is Output's last declared feature.
	 */
	@Override
	public EAttribute getOutput_OnTest() {
		return (EAttribute) feature("Output", 23);
	}

	@Override
	public EClass getCommunication() {
		return (EClass) classifiers.get("Communication");
	}

	/**
	 * Communication's getters use indexes 0 to 4.
	 */
	@Override
	public EAttribute getCommunication_EquipmentID() {
		return (EAttribute) feature("Communication", 0);
	}

	@Override
	public EAttribute getCommunication_LocationDescription() {
		return (EAttribute) feature("Communication", 1);
	}

	@Override
	public EAttribute getCommunication_Comment() {
		return (EAttribute) feature("Communication", 2);
	}

	@Override
	public EAttribute getCommunication_DeviceName() {
		return (EAttribute) feature("Communication", 3);
	}

	@Override
	public EAttribute getCommunication_DefinedNamePASApplication() {
		return (EAttribute) feature("Communication", 4);
	}

	@Override
	public EClass getHwconfigIMVariable() {
		return (EClass) classifiers.get("HwconfigIMVariable");
	}

	/**
	 * HwconfigIMVariable's own indexes are 0 to 2. Features inherited from its POBJECT and
	 * IM_VARIABLE supertypes are not counted here.
	 */
	@Override
	public EAttribute getHwconfigIMVariable_DefinedNameNamespace() {
		return (EAttribute) feature("HwconfigIMVariable", 0);
	}

	@Override
	public EAttribute getHwconfigIMVariable_DefinedNamePASApplication() {
		return (EAttribute) feature("HwconfigIMVariable", 1);
	}

	@Override
	public EReference getHwconfigIMVariable_SubHwconfigIMVariables() {
		return (EReference) feature("HwconfigIMVariable", 2);
	}

	@Override
	public EClass getStructure() {
		return (EClass) classifiers.get("Structure");
	}

	/**
	 * Structure declares only processImageAny, so it is at index 0.
	 */
	@Override
	public EReference getStructure_ProcessImageAny() {
		return (EReference) feature("Structure", 0);
	}

	@Override
	public EClass getProcessImage() {
		return (EClass) classifiers.get("ProcessImage");
	}

	/**
	 * ProcessImage's four lists use indexes 0 to 3 in the order pii, pio, status, control.
	 */
	@Override
	public EReference getProcessImage_Pii() {
		return (EReference) feature("ProcessImage", 0);
	}

	@Override
	public EReference getProcessImage_Pio() {
		return (EReference) feature("ProcessImage", 1);
	}

	@Override
	public EReference getProcessImage_Status() {
		return (EReference) feature("ProcessImage", 2);
	}

	@Override
	public EReference getProcessImage_Control() {
		return (EReference) feature("ProcessImage", 3);
	}

	/**
	 * Enum getters cast the map entry to EEnum. Its literals are in the order of the matching Java
	 * enum's values(), as copied by newEnum.
	 */
	@Override
	public EEnum getModuleType() {
		return (EEnum) classifiers.get("ModuleType");
	}

	@Override
	public EEnum getTestPulseType() {
		return (EEnum) classifiers.get("TestPulseType");
	}

	@Override
	public EEnum getINCFunctionType() {
		return (EEnum) classifiers.get("INCFunctionType");
	}

	@Override
	public EEnum getBaseModuleCRailType() {
		return (EEnum) classifiers.get("BaseModuleCRailType");
	}

	@Override
	public EEnum getBaseModuleConnectorType() {
		return (EEnum) classifiers.get("BaseModuleConnectorType");
	}

	@Override
	public EEnum getBaseModuleExtendedType() {
		return (EEnum) classifiers.get("BaseModuleExtendedType");
	}

	@Override
	public EEnum getKFEI_SensorType() {
		return (EEnum) classifiers.get("KFEI_SensorType");
	}

	@Override
	public EEnum getCounterEvaluationType() {
		return (EEnum) classifiers.get("CounterEvaluationType");
	}

	@Override
	public EEnum getDataFrameType() {
		return (EEnum) classifiers.get("DataFrameType");
	}

	@Override
	public EEnum getDuplexType() {
		return (EEnum) classifiers.get("DuplexType");
	}

	@Override
	public EEnum getFCUModuleModeType() {
		return (EEnum) classifiers.get("FCUModuleModeType");
	}

	@Override
	public EEnum getFilterType() {
		return (EEnum) classifiers.get("FilterType");
	}

	@Override
	public EEnum getModuleOperatingModeType() {
		return (EEnum) classifiers.get("ModuleOperatingModeType");
	}

	@Override
	public EEnum getMultipleEvaluationType() {
		return (EEnum) classifiers.get("MultipleEvaluationType");
	}

	@Override
	public EEnum getOverrunDistance() {
		return (EEnum) classifiers.get("OverrunDistance");
	}

	@Override
	public EEnum getPulseStretchType() {
		return (EEnum) classifiers.get("PulseStretchType");
	}

	@Override
	public EEnum getReferenceTemperatureMeasuringType() {
		return (EEnum) classifiers.get("ReferenceTemperatureMeasuringType");
	}

	@Override
	public EEnum getSerialTransmissionType() {
		return (EEnum) classifiers.get("SerialTransmissionType");
	}

	@Override
	public EEnum getStatusInputType() {
		return (EEnum) classifiers.get("StatusInputType");
	}

	@Override
	public EEnum getStopBitsType() {
		return (EEnum) classifiers.get("StopBitsType");
	}

	@Override
	public EEnum getSwitchOnType() {
		return (EEnum) classifiers.get("SwitchOnType");
	}

	@Override
	public EEnum getSwitchType() {
		return (EEnum) classifiers.get("SwitchType");
	}

	@Override
	public EEnum getThermoADCRawType() {
		return (EEnum) classifiers.get("ThermoADCRawType");
	}

	@Override
	public EEnum getThermoConnectionType() {
		return (EEnum) classifiers.get("ThermoConnectionType");
	}

	@Override
	public EEnum getThermoFilterType() {
		return (EEnum) classifiers.get("ThermoFilterType");
	}

	@Override
	public EEnum getThermoRTDMeasuringRangeType() {
		return (EEnum) classifiers.get("ThermoRTDMeasuringRangeType");
	}

	@Override
	public EEnum getThermoTCMeasuringRangeType() {
		return (EEnum) classifiers.get("ThermoTCMeasuringRangeType");
	}

	@Override
	public EEnum getTransmissionType() {
		return (EEnum) classifiers.get("TransmissionType");
	}

	@Override
	public EEnum getWireBreakDetectionType() {
		return (EEnum) classifiers.get("WireBreakDetectionType");
	}

	/**
	 * ShortString is returned with the ExtendedMetaData annotation attached in createContents,
	 * including its maxLength of 256.
	 */
	@Override
	public EDataType getShortString() {
		return (EDataType) classifiers.get("ShortString");
	}

	/**
	 * Returns the data type backed by java.math.BigDecimal, looked up by the same name newDataType
	 * registered.
	 */
	@Override
	public EDataType getBigDecimal() {
		return (EDataType) classifiers.get("BigDecimal");
	}

	/**
	 * Returns the factory passed to the constructor, cast to HwconfigFactory. It is the EFactory
	 * that EMF uses to create instances of this package's concrete classes.
	 */
	@Override
	public HwconfigFactory getHwconfigFactory() {
		return (HwconfigFactory) getEFactoryInstance();
	}
}
