package com.dravera.pas.monitoring.common.v2.builder;

import com.dravera.pas.services.core.logic.interfaces.ILnsGraphConstants;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceArray;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceStruct;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceVariable;
import com.dravera.ssp.xmlmodel.v2.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedElementRef;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;

/**
 * Static helpers that build GNS model nodes. Every node and value wrapper they create gets fsst
 * "st", and a new part that skipped it would be inconsistent with the rest.
 */
public class GNSUtilitiesV2 implements ILnsGraphConstants {

	/**
	 * Returns a StructMember object created by the Factory with the given name
	 * having a struct namespace child.
	 * 
	 * @param name the name of the struct member
	 * @param gnsFactory the factory that should be used
	 * @return the created object
	 */
	public static StructMember createMemberWithStruct(String name, ObjectFactory gnsFactory) {
		StructMember member = createMember(name, gnsFactory);
		NamespaceStruct container = gnsFactory.createNamespaceStruct();
		container.setFsst("st");
		member.setStruct(container);
		return member;
	}

	/**
	 * Returns a StructMember object created by the Factory with the given name.
	 * 
	 * @param name the name of the struct member
	 * @param gnsFactory the factory that should be used
	 * @return the created object
	 */
	private static StructMember createMember(String name, ObjectFactory gnsFactory) {
		StructMember member = gnsFactory.createStructMember();
		member.setFsst("st");

		StringDC pouNameDC = gnsFactory.createStringDC();
		pouNameDC.setValue(name);
		pouNameDC.setFsst("st");
		member.setName(pouNameDC);
		return member;

	}

	/**
	 * Returns a StructMember object created by the Factory with the given name
	 * having an array node with a shared type reference with the given shared name.
	 * 
	 * @param name the name of the struct member
	 * @param gnsFactory the factory that should be used
	 * @return the created object
	 */
	public static StructMember createMemberWithArrayOfSharedType(
			String name, long lowerBoundary, long upperBoundary,
			int maxRange, String sharedType, ObjectFactory gnsFactory) {

		StructMember member = createMember(name, gnsFactory);
		NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary,
				maxRange, gnsFactory);

		member.setArray(nsArr);
		SharedElementRef typeRef = createSharedElemReference(sharedType, gnsFactory);
		nsArr.setShared(typeRef);
		return member;
	}

	public static StructMember createMemberWithArrayOfVariable(
			String name, long lowerBoundary, long upperBoundary,
			int maxRange, TYPESIEC61131 type, ObjectFactory gnsFactory) {
		StructMember member = createMember(name, gnsFactory);
		NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary,
				maxRange, gnsFactory);

		member.setArray(nsArr);
		NamespaceVariable variable = createNSVariable(type, gnsFactory);
		nsArr.setVariable(variable);
		return member;
	}

	/**
	 * This overload always makes the member browsable, because it passes available as true.
	 */
	public static StructMember createMemberWithArrayOfStruct(
			String name, long lowerBoundary, long upperBoundary,
			int maxRange, ObjectFactory gnsFactory) {

		return createMemberWithArrayOfStruct(name, lowerBoundary, upperBoundary, maxRange,
				true, gnsFactory);
	}

	public static StructMember createMemberWithArrayOfStruct(
			String name, long lowerBoundary, long upperBoundary,
			int maxRange, boolean available, ObjectFactory gnsFactory) {

		StructMember member = createMember(name, gnsFactory);
		// NotBrowsable is set only for unavailable members, using the value 1. For available
		// members it is left unset rather than set to 0.
		if (!available) {
			TBOOLDC boolDC = gnsFactory.createTBOOLDC();
			boolDC.setFsst("st");
			boolDC.setValue((short) 1);
			member.setNotBrowsable(boolDC);
		}
		NamespaceArray nsArr = createNamespaceArrayOfStruct(lowerBoundary, upperBoundary,
				maxRange, gnsFactory);
		member.setArray(nsArr);

		return member;

	}

	/**
	 * Returns a StructMember object created by the Factory with the given name
	 * having a variable node with the given type.
	 * 
	 * @param name the name of the struct member
	 * @param type the type that occurs in the variable node
	 * @param gnsFactory the factory that should be used
	 * @return the created object
	 */
	public static StructMember createMemberWithVariable(
			String name, TYPESIEC61131 type, ObjectFactory gnsFactory) {
		StructMember member = createMember(name, gnsFactory);
		NamespaceVariable var = GNSUtilitiesV2.createNSVariable(type, gnsFactory);
		member.setVariable(var);
		return member;
	}

	/**
	 * Returns a StructMember object created by the Factory with the given name
	 * having a shared type reference with the given shared name.
	 * 
	 * @param name the name of the struct member
	 * @param gnsFactory the factory that should be used
	 * @return the created object
	 */
	public static StructMember createMemberWithSharedType(String name, String sharedType,
			ObjectFactory gnsFactory) {
		StructMember member = createMember(name, gnsFactory);
		SharedElementRef typeRef = createSharedElemReference(sharedType, gnsFactory);
		member.setShared(typeRef);
		return member;
	}

	public static NamespaceVariable createNSVariable(TYPESIEC61131 type, ObjectFactory gnsFactory) {
		NamespaceVariable var = gnsFactory.createNamespaceVariable();
		var.setFsst("st");

		SSPTypesIEC61131DC typeDC = gnsFactory.createSSPTypesIEC61131DC();
		var.setIEC61131Type(typeDC);
		typeDC.setFsst("st");
		typeDC.setValue(type);

		return var;
	}

	public static SharedElementRef createSharedElemReference(String name, ObjectFactory gnsFactory) {
		SharedElementRef ref = gnsFactory.createSharedElementRef();
		ref.setFsst("st");
		StringDC refNametype = gnsFactory.createStringDC();
		refNametype.setFsst("st");
		refNametype.setValue(name);
		ref.setRefName(refNametype);

		return ref;
	}

	/**
	 * lowerBoundary and upperBoundary become RangeMin and RangeMax, and maxRange becomes
	 * MaxBrowsable. All three are stored in INT32U wrappers; for example, bounds 0 and 9 with
	 * maxRange 10 describe ten elements, all browsable.
	 */
	private static NamespaceArray createNamespaceArray(long lowerBoundary, long upperBoundary,
			int maxRange, ObjectFactory gnsFactory) {
		NamespaceArray nsArr = gnsFactory.createNamespaceArray();
		nsArr.setFsst("st");

		INT32UDC lowerDC = gnsFactory.createINT32UDC();
		lowerDC.setFsst("st");
		lowerDC.setValue(lowerBoundary);
		nsArr.setRangeMin(lowerDC);

		INT32UDC higherDC = gnsFactory.createINT32UDC();
		higherDC.setFsst("st");
		higherDC.setValue(upperBoundary);
		nsArr.setRangeMax(higherDC);

		INT32UDC rangeDC = gnsFactory.createINT32UDC();
		rangeDC.setFsst("st");
		rangeDC.setValue(maxRange);
		nsArr.setMaxBrowsable(rangeDC);
		return nsArr;
	}

	/**
	 * The element struct is empty. Its members have to be added through getArray().getStruct()
	 * afterwards.
	 */
	private static NamespaceArray createNamespaceArrayOfStruct(long lowerBoundary,
			long upperBoundary, int maxRange, ObjectFactory gnsFactory) {
		NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary,
				maxRange, gnsFactory);

		NamespaceStruct iec1131Cont = gnsFactory.createNamespaceStruct();
		iec1131Cont.setFsst("st");
		nsArr.setStruct(iec1131Cont);
		return nsArr;
	}

}
