/*
 * Expands a struct-typed block interface into one child interface per struct element.
 * addSubInterfaces gets each struct's element names and instance-tree nodes from the library and
 * caches them per struct name. For each element it runs a type-getter visitor over the element's
 * syntax node, converts the resulting IEC 1131 type to an interface data type, and attaches a new
 * input or output child that matches the parent's direction. Arrays are converted with the array
 * utility using the project from the TypesController; other types are matched by name in
 * getDatatypeForString, which falls back to a user-defined type.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Factory for creating subInterfaces of a complexInterface with dataType [name of structType]
 */
public final class StructInterfaceFactory {

    /**
     * Supplies the PAS project for array conversion; when it is null, addSubInterfaces does
     * nothing.
     */
    private TypesController _controller = null;

    public StructInterfaceFactory(TypesController typesController) {
        _controller = typesController;
    }

    /**
     * Element map per struct name with an exact-case key, filled on first use; nothing in this
     * class removes entries, so later calls reuse the first lookup.
     */
    Map<String, Map<String, IITNode>> structToSubInterfaceMap = new LinkedHashMap<String, Map<String, IITNode>>();

    /**
     * add SubInterfaces to BlockInterface when the given name is a struct type
     * 
     * @param parentInterface
     * @param name
     */
    public void addSubInterfaces(BlockInterface parentInterface, String name) {
        // Returns without any change when there is no controller, parent or name, or when the name
        // is not a struct type, so existing children stay in place.
        if (_controller == null)
            return;

        if (parentInterface == null || name == null || !StructUtils.isStruct(name))
            return;

        // clear previous subInterfaces
        parentInterface.getSubVariables().clear();
        // Both lists are cleared before refilling so that repeated calls replace the children
        // instead of appending duplicates.
        parentInterface.getSubInterfaces().clear();

        // List of the sub elements
        Map<String, IITNode> subElements = structToSubInterfaceMap.get(name);
        if (subElements == null) {
            AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
            // An empty library result is cached too, so each struct is fetched from the library
            // only once per factory.
            subElements = libAccess.getStructElemNameType(name, false);

            // cache for later usage
            structToSubInterfaceMap.put(name, subElements);
        }

        // add the elements as sub interfaces
        Set<Map.Entry<String, IITNode>> set = subElements.entrySet();
        Iterator<Map.Entry<String, IITNode>> iterator = set.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, IITNode> subElement = iterator.next();
            String myName = subElement.getKey();
            IITNode dataType = subElement.getValue();
            IAstController astController = dataType.getASTNode().getAstControllerFor();

            // The visitor walks the element's syntax node before its IType and elementary IType
            // are read from it below.
            ITNodeTypeGetter itTypeGetter = new ITNodeTypeGetter((AstController) astController);
            dataType.getASTNode().apply(itTypeGetter);

            // create tempSubInterface
            BlockInterface subInterface = null;
            // Children take the parent's direction: an input parent yields input children, and any
            // other parent yields output children.
            if (parentInterface instanceof InputInterface) {
                subInterface = PmultiFactory.eINSTANCE.createInputInterface();
            } else {
                subInterface = PmultiFactory.eINSTANCE.createOutputInterface();
            }

            // Aspect ID, category and owning block come from the parent; the element name is used
            // for name, interface name, display name and link address.
            subInterface.setAspectID(parentInterface.getAspectID());
            subInterface.setCategory(parentInterface.getCategory());

            AIfaceDataType aIfaceDataType = convertIType(astController, itTypeGetter.getIType());
            subInterface.setDatatype(aIfaceDataType);

            // set type
            String type = StructUtils.getTypeString(aIfaceDataType);
            subInterface.setType(type);

            subInterface.setName(myName);

            // check for isSafe
            if (Utilities.isTypeSafe(itTypeGetter.getElementaryIType())) {
                // Safety comes from the element's own elementary type and not from the parent, so
                // a child's safety can differ from its parent's.
                subInterface.setSafetytype(Safetytype.SAFE);
            } else {
                subInterface.setSafetytype(Safetytype.STANDARD);
            }

            subInterface.setInterfaceName(myName);
            subInterface.setDisplayName(myName);
            subInterface.setLinkAddress(myName);
            subInterface.setBlock(parentInterface.getBlock());

            // The same child object is added to both lists.
            parentInterface.getSubVariables().add(subInterface);
            parentInterface.getSubInterfaces().add(subInterface);
        }
    }

    private AIfaceDataType convertIType(IAstController astController, IType iType) {
        AIfaceDataType type = null;

        // Array types need the project and AST controller for the detailed conversion; every other
        // type is resolved from its type name.
        if (iType instanceof AArrayType) {
            IPasProject pasProject = _controller.getPasProject();
            type = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(pasProject, astController, iType);
        } else {
            type = getDatatypeForString(iType.getTypeName());
        }

        return type;
    }

    /**
     * Sets the correct data type for a given String.
     */
    private AIfaceDataType getDatatypeForString(String str) {
        AIfaceDataType type = null;
        DatatypesFactory factory = DatatypesFactory.eINSTANCE;

        // All the simple data types
        str = str.toUpperCase();
        // The name is uppercased first, so matching ignores case and a user-defined fallback keeps
        // the uppercased name, e.g. "myStruct" becomes MYSTRUCT. Most names share a branch with
        // their SAFE-prefixed form; REAL, LREAL and the ANY families have no prefixed form listed,
        // so a prefixed form of those falls through to user-defined.
        if (str.equalsIgnoreCase("BOOL") || str.equalsIgnoreCase("SAFEBOOL")) {
            type = factory.createIfaceDataTypeBool();
        } else if (str.equalsIgnoreCase("INT") || str.equalsIgnoreCase("SAFEINT")) {
            type = factory.createIfaceDataTypeInt();
        } else if (str.equalsIgnoreCase("SINT") || str.equalsIgnoreCase("SAFESINT")) {
            type = factory.createIfaceDataTypeSInt();
        } else if (str.equalsIgnoreCase("DINT") || str.equalsIgnoreCase("SAFEDINT")) {
            type = factory.createIfaceDataTypeDInt();
        } else if (str.equalsIgnoreCase("USINT") || str.equalsIgnoreCase("SAFEUSINT")) {
            type = factory.createIfaceDataTypeUSInt();
        } else if (str.equalsIgnoreCase("UINT") || str.equalsIgnoreCase("SAFEUINT")) {
            type = factory.createIfaceDataTypeUInt();
        } else if (str.equalsIgnoreCase("UDINT") || str.equalsIgnoreCase("SAFEUDINT")) {
            type = factory.createIfaceDataTypeUDInt();
        } else if (str.equalsIgnoreCase("WORD") || str.equalsIgnoreCase("SAFEWORD")) {
            type = factory.createIfaceDataTypeWord();
        } else if (str.equalsIgnoreCase("BYTE") || str.equalsIgnoreCase("SAFEBYTE")) {
            type = factory.createIfaceDataTypeByte();
        } else if (str.equalsIgnoreCase("DWORD") || str.equalsIgnoreCase("SAFEDWORD")) {
            type = factory.createIfaceDataTypeDWord();
        } else if (str.equalsIgnoreCase("REAL")) {
            type = factory.createIfaceDataTypeReal();
        } else if (str.equalsIgnoreCase("TIME") || str.equalsIgnoreCase("SAFETIME")) {
            type = factory.createIfaceDataTypeTime();
        } else if (str.equalsIgnoreCase("DATE") || str.equalsIgnoreCase("SAFEDATE")) {
            type = factory.createIfaceDataTypeDate();
        } else if (str.equalsIgnoreCase("DT") || str.equalsIgnoreCase("SAFEDATE_AND_TIME") || str.equalsIgnoreCase("DATE_AND_TIME")) {
            type = factory.createIfaceDataTypeDateAndTime();
        } else if (str.equalsIgnoreCase("TOD") || str.equalsIgnoreCase("SAFETIME_OF_DAY") || str.equalsIgnoreCase("TIME_OF_DAY")) {
            type = factory.createIfaceDataTypeTimeOfDay();
        } else if (str.equalsIgnoreCase("LWORD") || str.equalsIgnoreCase("SAFELWORD")) {
            type = factory.createIfaceDataTypeLWord();
        } else if (str.equalsIgnoreCase("LINT") || str.equalsIgnoreCase("SAFELINT")) {
            type = factory.createIfaceDataTypeLInt();
        } else if (str.equalsIgnoreCase("ULINT") || str.equalsIgnoreCase("SAFEULINT")) {
            type = factory.createIfaceDataTypeULInt();
        } else if (str.equalsIgnoreCase("LREAL")) {
            type = factory.createIfaceDataTypeLReal();
        } else if (str.equalsIgnoreCase("ANY")) {
            type = factory.createIfaceDataTypeAny();
        } else if (str.equalsIgnoreCase("ANY_INT")) {
            type = factory.createIfaceDataTypeAnyInt();
        } else if (str.equalsIgnoreCase("ANY_ELEMENTARY")) {
            type = factory.createIfaceDataTypeAnyElementary();
        } else if (str.equalsIgnoreCase("ANY_BIT")) {
            type = factory.createIfaceDataTypeAnyBit();
        } else if (str.equalsIgnoreCase("ANY_REAL")) {
            type = factory.createIfaceDataTypeAnyReal();
        } else if (str.equalsIgnoreCase("ANY_NUM")) {
            type = factory.createIfaceDataTypeAnyNum();
        } else if (str.equalsIgnoreCase("ANY_MAGNITUDE")) {
            type = factory.createIfaceDataTypeAnyMagnitude();
        } else if (str.equalsIgnoreCase("ANY_DATE")) {
            type = factory.createIfaceDataTypeAnyDate();
        } else if (str.equalsIgnoreCase("ANY_DERIVED")) {
            type = factory.createIfaceDataTypeAnyDerived();
        } else {
            // user defined
            type = factory.createIfaceDataTypeUserDefined();
            ((IfaceDataTypeUserDefined) type).setName(str);
        }

        // The safe flag is set apart from the type choice: any uppercased name starting with the
        // literal of Safetytype.SAFE, including a user-defined one, gets setSafe(true).
        if (str.startsWith(Safetytype.SAFE.getLiteral())) {
            type.setSafe(true);
        }

        return type;
    }
}
