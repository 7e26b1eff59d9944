/*
 * Stateless static helpers that build GNS model nodes through a supplied ObjectFactory, marking
 * each node and each wrapped value with fsst "st". createMember is the base of every member
 * helper: it makes a member that has only a name, and the variants then attach a struct, an array,
 * a variable or a shared type reference to it. All array helpers start from createNamespaceArray,
 * which sets the lower bound, upper bound and browsable count. Callers then give the array its
 * element content, either a variable, an empty struct or a shared reference, or leave it without
 * one.
 */
package com.dravera.pas.monitoring.common.v3.builder;

import com.dravera.pas.services.core.logic.interfaces.ILnsGraphConstants;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v3.opc.gns.NamespaceArray;
import com.dravera.ssp.xmlmodel.v3.opc.gns.NamespaceStruct;
import com.dravera.ssp.xmlmodel.v3.opc.gns.NamespaceVariable;
import com.dravera.ssp.xmlmodel.v3.opc.gns.ObjectFactory;
import com.dravera.ssp.xmlmodel.v3.opc.gns.SharedElementRef;
import com.dravera.ssp.xmlmodel.v3.opc.gns.StructMember;

/**
 * Basic Utility class supporting the generation of
 * <code>StructMember(ObjectFactory)</code>
 * 
 */
public class GNSUtilitiesV3 implements ILnsGraphConstants {

    /**
     * Creates a member which contains an empty namespace struct.
     * 
     * @param name
     *            Name of the member
     * @param gnsFactory
     *            Factory used to create the nodes
     * @return the generated member
     */
    public static StructMember createMemberWithStruct(String name, ObjectFactory gnsFactory) {
        // The member is named first, and the struct is then attached as its content.
        StructMember member = createMember(name, gnsFactory);

        // The struct starts empty; callers add children through member.getStruct().getMember(), as
        // the checksum builder does.
        NamespaceStruct container = gnsFactory.createNamespaceStruct();
        container.setFsst("st");

        member.setStruct(container);
        return member;
    }

    /**
     * Wraps the name in a StringDC. The member gets no content, so callers must attach a variable,
     * struct, array or shared reference themselves.
     */
    public static StructMember createMember(String name, ObjectFactory gnsFactory) {
        StructMember member = gnsFactory.createStructMember();
        member.setFsst("st");

        StringDC pouNameDC = gnsFactory.createStringDC();
        pouNameDC.setValue(name);
        pouNameDC.setFsst("st");

        member.setName(pouNameDC);
        return member;
    }

    /**
     * Each array element refers to a shared type only by name; nothing here checks that a shared
     * type of that name exists.
     */
    public static StructMember createMemberWithArrayOfSharedType(String name, long lowerBoundary, long upperBoundary, int maxRange, String sharedType,
            ObjectFactory gnsFactory) {
        StructMember member = createMember(name, gnsFactory);

        NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary, maxRange, gnsFactory);

        member.setArray(nsArr);

        SharedElementRef typeRef = createSharedElemReference(sharedType, gnsFactory);

        nsArr.setShared(typeRef);
        return member;
    }

    /**
     * Builds an array whose element is a plain variable of the given IEC 61131 type, named as a
     * member.
     */
    public static StructMember createMemberWithArrayOfVariable(String name, long lowerBoundary, long upperBoundary, int maxRange, TYPESIEC61131 type,
            ObjectFactory gnsFactory) {
        StructMember member = createMember(name, gnsFactory);

        NamespaceArray nsArr = createArrayOfVariable(lowerBoundary, upperBoundary, maxRange, type, gnsFactory);

        member.setArray(nsArr);
        return member;
    }

    public static NamespaceArray createArrayOfVariable(long lowerBoundary, long upperBoundary, int maxRange, TYPESIEC61131 type, ObjectFactory gnsFactory) {
        NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary, maxRange, gnsFactory);

        NamespaceVariable variable = createNSVariable(type, gnsFactory);
        nsArr.setVariable(variable);
        return nsArr;
    }

    /**
     * Uses available = true, so the member gets no NotBrowsable flag.
     */
    public static StructMember createMemberWithArrayOfStruct(String name, long lowerBoundary, long upperBoundary, int maxRange, ObjectFactory gnsFactory) {
        return createMemberWithArrayOfStruct(name, lowerBoundary, upperBoundary, maxRange, true, gnsFactory);
    }

    public static StructMember createMemberWithArrayOfStruct(String name, long lowerBoundary, long upperBoundary, int maxRange, boolean available,
            ObjectFactory gnsFactory) {
        StructMember member = createMember(name, gnsFactory);

        // An unavailable member is marked NotBrowsable with value 1. An available one has the flag
        // left unset rather than set to 0.
        if (!available) {
            TBOOLDC boolDC = gnsFactory.createTBOOLDC();
            boolDC.setFsst("st");
            boolDC.setValue((short) 1);
            member.setNotBrowsable(boolDC);
        }
        NamespaceArray nsArr = createNamespaceArrayOfStruct(lowerBoundary, upperBoundary, maxRange, gnsFactory);
        member.setArray(nsArr);
        return member;
    }

    /**
     * Unlike the struct variant, the array here gets no element content, so the caller must supply
     * the element, for example a nested array.
     */
    public static StructMember createMemberWithArrayForArray(String name, long lowerBoundary, long upperBoundary, int maxRange, boolean available,
            ObjectFactory gnsFactory) {
        StructMember member = createMember(name, gnsFactory);

        if (!available) {
            TBOOLDC boolDC = gnsFactory.createTBOOLDC();
            boolDC.setFsst("st");
            boolDC.setValue((short) 1);
            member.setNotBrowsable(boolDC);
        }
        NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary, maxRange, gnsFactory);
        member.setArray(nsArr);
        return member;
    }

    /**
     * A member whose content is a single variable of the given IEC 61131 type.
     */
    public static StructMember createMemberWithVariable(String name, TYPESIEC61131 type, ObjectFactory gnsFactory) {
        StructMember member = createMember(name, gnsFactory);

        NamespaceVariable var = createNSVariable(type, gnsFactory);
        member.setVariable(var);
        return member;
    }

    /**
     * A member whose content is a reference to a shared type, found by name.
     */
    public static StructMember createMemberWithSharedType(String name, String sharedType, ObjectFactory gnsFactory) {
        StructMember member = createMember(name, gnsFactory);

        SharedElementRef typeRef = createSharedElemReference(sharedType, gnsFactory);

        member.setShared(typeRef);
        return member;
    }

    /**
     * Generates the actual NamespaceVariable object.
     * 
     * @return the generated variable
     */
    public static NamespaceVariable createNSVariable(TYPESIEC61131 type, ObjectFactory gnsFactory) {
        // The type is held in a DC wrapper marked "st", like every other value in this model.
        NamespaceVariable var = gnsFactory.createNamespaceVariable();
        var.setFsst("st");

        SSPTypesIEC61131DC typeDC = gnsFactory.createSSPTypesIEC61131DC();
        var.setIEC61131Type(typeDC);

        typeDC.setFsst("st");
        typeDC.setValue(type);

        return var;
    }

    /**
     * Create the shared element reference.
     * 
     * @param name
     *            Name of the reference
     * @return The shared element reference
     */
    public static SharedElementRef createSharedElemReference(String name, ObjectFactory gnsFactory) {
        // The name is wrapped in a StringDC and set as the reference name.
        SharedElementRef ref = gnsFactory.createSharedElementRef();
        ref.setFsst("st");

        StringDC refNametype = gnsFactory.createStringDC();
        refNametype.setFsst("st");
        refNametype.setValue(name);

        ref.setRefName(refNametype);
        return ref;
    }

    /**
     * Creates the actual array node of the namepscace struct
     * 
     * @param lowerBoundary
     *            Lower boundary of the array
     * @param upperBoundary
     *            Upper boundary of the array
     * @param maxRange
     *            Range of the array.
     * @return the generated namespace array.
     */
    public static NamespaceArray createNamespaceArray(long lowerBoundary, long upperBoundary, int maxRange, ObjectFactory gnsFactory) {
        // Bounds are passed through unchecked, and a lower bound above the upper one is not
        // rejected. For example, createNamespaceArray(0, 9, 10, f) gives RangeMin 0, RangeMax 9
        // and MaxBrowsable 10. The array has no element content yet.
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
     * Creates the namespace struct node of a namepscace array
     * 
     * @param lowerBoundary
     *            Lower boundary of the array
     * @param upperBoundary
     *            Upper boundary of the array
     * @param maxRange
     *            Range of the array.
     * @return the generated namespace array.
     */
    public static NamespaceArray createNamespaceArrayOfStruct(long lowerBoundary, long upperBoundary, int maxRange, ObjectFactory gnsFactory) {
        // The array element is an empty struct; callers fill its members afterwards.
        NamespaceArray nsArr = createNamespaceArray(lowerBoundary, upperBoundary, maxRange, gnsFactory);

        NamespaceStruct iec1131Cont = gnsFactory.createNamespaceStruct();
        iec1131Cont.setFsst("st");

        nsArr.setStruct(iec1131Cont);

        return nsArr;
    }
}
