/*
 * Builds text access IDs that describe a POU's interface (code access) or its full variable set
 * (data access), and puts hashes of nested type descriptions inside them. generateCodeAccessID and
 * generateDataAccessID set the shared accessIdType mode. They collect declaration symbols from the
 * POU node's direct children, sort them by symbol class and pass them to buildPouAccessId. That
 * method writes one "@name:type:class:storage" segment per symbol. The type part comes from
 * buildTypeAccessId, which recurses through arrays, structs, enums and nested POUs and replaces
 * each composite type with an MD5 digest of its own description. Struct descriptions and POU data
 * IDs are stored in the caller's cache, keyed by lower-cased type name, so later lookups reuse
 * them.
 */
package com.dravera.ssp.compiler.frontend2.utils;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.EnumType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

/**
 *
 * Builder for access IDs of POUs and data types.
 *
 */
public class IDBuilder {

    /**
     * Mode of the current build; it decides which declaration sections count and whether a nested
     * POU is described by its code ID or its data ID.
     */
    public enum AccessIDType {
        CODE_ACCESS,
        DATA_ACCESS
    }

    private static final String NAME_SEPARATOR = ":";
    private static final String MEMBER_PREFIX = "@";
    private static final String INPUT_SUFFIX = ":input";
    private static final String IN_OUT_SUFFIX = ":in_out";
    private static final String OUTPUT_SUFFIX = ":output";
    private static final String EXTERNAL_SUFFIX = ":external";
    private static final String TEMPORARY_SUFFIX = ":temporary";
    private static final String LOCAL_SUFFIX = ":local";
    private static final String DATE_AND_TIME_NAME = "date_and_time";
    private static final String TIME_OF_DAY_NAME = "time_of_day";
    /**
     * Appended after the return type, so the return value segment always ends in this fixed class
     * and storage pair rather than one taken from the symbol.
     */
    private static final String RETURN_VALUE_SUFFIX = ":return_value:ram";

    /**
     * Shared with the caller and written during builds; keys are lower-cased type names, and
     * values are either full struct descriptions or POU data IDs, so one map serves both kinds.
     */
    private final TreeMap<String, String> accessIdCache;
    /**
     * Set at the start of each generate call and read by buildPouAccessId and
     * buildPouTypeAccessId; nested generate calls set the same mode again, so it is unchanged
     * after they return.
     */
    AccessIDType accessIdType;

    /**
     * The map is kept by reference, so entries added here stay visible to the caller and to any
     * other builder given the same map.
     */
    public IDBuilder(TreeMap<String, String> accessIdCache) {
        this.accessIdCache = accessIdCache;
    }

    /**
     * Returns an empty string for a null node. Otherwise only IO_VAR_DECLARATIONS children feed
     * the ID, so it changes only when the POU's interface changes. Throws if the node has no first
     * symbol.
     */
    public String generateCodeAccessID(Node programParent) {
        accessIdType = AccessIDType.CODE_ACCESS;
        List<Symbol> ioVariables = new LinkedList<Symbol>();
        String accessIdString = "";
        if (programParent != null) {
            collectIoVarSymbols(programParent, ioVariables);

            if (ioVariables.size() > 0) {
                // Sorting gives a fixed member order by symbol class; Collections.sort is stable,
                // so symbols that compare equal keep the order in which they were collected.
                Collections.sort(ioVariables, new Symbol.SymbolClassComparator());
            }

            Symbol programSymbol = programParent.getSymbol(0);

            if (programSymbol == null) {
                throw new InternalCompilerException("Could not find symbol.");
            }

            accessIdString = buildPouAccessId("code", programSymbol, ioVariables);
        }
        return accessIdString;
    }

    /**
     * Same flow as the code variant, but it also takes other-var and function-var declaration
     * sections, so local variables change the ID too. For a function, buildPouAccessId also adds a
     * return value segment in this mode.
     */
    public String generateDataAccessID(Node programParent) {
        accessIdType = AccessIDType.DATA_ACCESS;
        List<Symbol> ioVariables = new LinkedList<Symbol>();
        String accessIdString = "";
        if (programParent != null) {
            collectVarSymbols(programParent, ioVariables);
            if (ioVariables.size() > 0) {
                Collections.sort(ioVariables, new Symbol.SymbolClassComparator());
            }

            accessIdString = buildPouAccessId("data", programParent.getSymbol(0), ioVariables);
        }
        return accessIdString;
    }

    /**
     * Appends, in child order, every symbol found recursively under each direct child of type
     * IO_VAR_DECLARATIONS; deeper nodes are reached only through getSymbolsRecursively.
     */
    private void collectIoVarSymbols(Node programParent, List<Symbol> variables) {
        //
        // Iterate over the children and testing if it is a IO VAR DEF
        //
        ListIterator<Node> nodePos = programParent.getNodes().listIterator();
        while (nodePos.hasNext()) {
            Node programNode = nodePos.next();
            //
            // Check now every declaration part
            //
            if (programNode.getType() == NodeType.IO_VAR_DECLARATIONS) {

                LinkedList<Symbol> symbols = programNode.getSymbolsRecursively();
                if (symbols != null && symbols.size() > 0) {
                    variables.addAll(symbols);
                }
            }
        }
    }

    /**
     * Works like collectIoVarSymbols but accepts three kinds of declaration section, still checked
     * only on direct children.
     */
    private void collectVarSymbols(Node programParent, List<Symbol> variables) {
        ListIterator<Node> nodeIterator = programParent.getNodes().listIterator();
        while (nodeIterator.hasNext()) {
            Node programNode = nodeIterator.next();
            if (programNode.getType() == NodeType.OTHER_VAR_DECLARATIONS ||
                programNode.getType() == NodeType.IO_VAR_DECLARATIONS ||
                programNode.getType() == NodeType.FUNCTION_VAR_DECLS) {
                LinkedList<Symbol> programChildNodeSymbolList = programNode.getSymbolsRecursively();
                if (programChildNodeSymbolList != null && programChildNodeSymbolList.size() > 0) {
                    variables.addAll(programChildNodeSymbolList);
                }
            }

        }
    }

    /**
     * For example, in code mode a POU named Motor with one variable Speed of class 1169 and
     * elementary type INT yields "[#pou-code#motor@speed:int:input:", then the lower-cased storage
     * class name, then "]". With no members the result is just "[#pou-code#motor]".
     */
    private String buildPouAccessId(String type, Symbol mainSymbol, List<Symbol> ioVariables) {
        StringBuilder accessID = new StringBuilder();
        String symbolName = mainSymbol.getName();
        accessID.append("[#pou-" + type + "#" + symbolName.toLowerCase());

        // Only data IDs carry the return value, placed right after the POU name and before any
        // member.
        if (mainSymbol.getType() instanceof FunctionType &&
            accessIdType == AccessIDType.DATA_ACCESS) {
            accessID.append(buildReturnValueAccessId(mainSymbol));
        }

        //
        // If we have I/O definitions build it right hand
        //
        if (ioVariables.size() > 0) {
            //
            // Add all symbols to our access id string
            //
            for (Symbol symbol : ioVariables) {
                //
                // No ACCU types allowed
                //
                if (symbol.getType().isAccu() == false) {
                    //
                    // Temporary variables are not part of the interface signature.
                    //
                    if (symbol.getSymbolClass() == 1172) {
                        // Symbols of class 1172 are skipped before any text is written, so they
                        // leave no trace in the ID.
                        continue;
                    }

                    accessID.append((MEMBER_PREFIX + symbol.getName().toLowerCase() + ":"));
                    accessID.append(buildTypeAccessId(symbol));

                    // Classes without a case of their own, such as plain locals collected in data
                    // mode, get the ":local" suffix.
                    switch (symbol.getSymbolClass()) {
                        case 1169:
                            accessID.append((INPUT_SUFFIX));
                            break;
                        case 1170:
                            accessID.append((IN_OUT_SUFFIX));
                            break;
                        case 1171:
                            accessID.append((OUTPUT_SUFFIX));
                            break;
                        case 1167:
                            accessID.append((EXTERNAL_SUFFIX));
                            break;
                        case 1172:
                            accessID.append((TEMPORARY_SUFFIX));
                            break;
                        default:
                            accessID.append((LOCAL_SUFFIX));
                            break;
                    }

                    // The storage class segment comes last; TokenToEnumExtractor decides how the
                    // constant, retain and persistent flags rank against each other.
                    StorageClassEnum symbolStorageClass = TokenToEnumExtractor.getStorageClass(symbol);
                    accessID.append((":" + symbolStorageClass.getName().toLowerCase()));
                }
            }
        }

        accessID.append((']'));
        return accessID.toString();
    }


    /**
     * Returns an elementary type's lower-cased name directly, and an MD5 digest for POU, array,
     * struct and enum types. A redefined type is first replaced by its base type. Types that match
     * none of the branches, such as accu strings, yield an empty string. A null base type or a
     * non-accu string type throws.
     */
    private String buildTypeAccessId(Symbol symbol) {
        StringBuilder accessString = new StringBuilder();
        Type symbolType = symbol.getType();
        if (symbolType.isRedefined() == true) {
            symbolType = ((RedefinedType) symbolType).getBaseType();
        }

        if (symbolType != null) {
            if (symbolType.isElementary()) {
                String typeString = symbolType.getSymbol().getName().toLowerCase();
                // Type codes 1110 and 1156 get the fixed names below instead of the type symbol's
                // own name.
                if (symbolType.getType() == 1110) {
                    typeString = DATE_AND_TIME_NAME;
                } else
                if (symbolType.getType() == 1156) {
                    typeString = TIME_OF_DAY_NAME;
                }
                accessString.append((typeString));
            }
            else
            //
            // Is it a POU
            //
            if (symbolType.isPou()) {
                accessString.append((buildPouTypeAccessId(symbol)));
            }
            //
            // Is it an array type?
            //
            else if (symbolType.getType() == 1101) {
                accessString.append(buildArrayTypeAccessId(symbol));
            }
            //
            // Is it a structure type?
            //
            else if (symbolType.getType() == 1151) {
                accessString.append((buildStructTypeAccessId(symbol)));
            }
            //
            // Is it an enum type?
            //
            else if (symbolType.getType() == 1005) {
                accessString.append((buildEnumTypeAccessId(symbol)));
            }
            else if (symbolType.isAccu() == false && symbolType.isString()) {
                throw new InternalCompilerException("String types are not supported.");
            }
        }
        else {
            throw new InternalCompilerException("Could not find resolve type.");
        }
        return accessString.toString();
    }

    /**
     * In code mode the nested POU's code ID is rebuilt and hashed on every call, with no cache
     * lookup. In data mode the cache is checked first by the POU's lower-cased name; on a miss the
     * data ID is built, stored and hashed. Either way the outer ID carries only the digest. The
     * StringBuilder is returned as an Object, and the caller's append uses its text.
     */
    private Object buildPouTypeAccessId(Symbol symbol) {
        StringBuilder accessString = new StringBuilder();
        Type type = symbol.getType();
        if (type.isRedefined() == true) {
            type = ((RedefinedType) type).getBaseType();
        }

        if (type != null) {
            Node initialNode = type.getSymbol().getNode();
            if (accessIdType == AccessIDType.CODE_ACCESS) {
                accessString.append ((Md5Calculator.calcMD5String(generateCodeAccessID(initialNode))));
            }
            else {
                Symbol firstNodeSymbol = initialNode.getSymbol(0);
                if (firstNodeSymbol != null) {
                    // A cached entry is hashed as stored, so a later call for the same POU gives
                    // the same digest without walking its declarations again.
                    if (accessIdCache.containsKey(firstNodeSymbol.getName().toLowerCase())) {
                        accessString.append((Md5Calculator.calcMD5String(accessIdCache.get(firstNodeSymbol.getName().toLowerCase()))));
                    }
                    else {
                        // This nested call sets accessIdType to DATA_ACCESS, which is already the
                        // current mode.
                        String accessID = generateDataAccessID(initialNode);
                        //
                        // Put it into the cache.
                        //
                        accessIdCache.put(StringCache.intern(StringCache.intern(firstNodeSymbol.getName().toLowerCase())), accessID);
                        accessString.append(Md5Calculator.calcMD5String(accessID));
                    }
                }
                else {
                    throw new InternalCompilerException("Could not found temp symbol.");
                }
            }
        }
        else {
            throw new InternalCompilerException("No Node in Symbol found trying to resolve Access ID of PouType.");
        }

        return accessString;
    }

    private Object buildEnumTypeAccessId(Symbol symbol) {
        StringBuilder enumAccessId = new StringBuilder();
        Type enumType = symbol.getType();
        if (enumType.isRedefined() == true) {
            enumType = ((RedefinedType) enumType).getBaseType();
        }
        if (enumType != null) {
            EnumType eType = (EnumType)enumType;
            String enumTypeName = "";
            //
            // anonymous enum has no name?
            //
            if (eType.getSymbol() != null) {
                enumTypeName = eType.getSymbol().getName();
            }
            enumAccessId.append("[#enum#" + enumTypeName);

            //
            // Iterate over the enum symbols
            //
            for (Symbol enumSymbol : eType.getNamespace().getSymbols()) {
                enumAccessId.append((MEMBER_PREFIX + enumSymbol.getName()));
                enumAccessId.append((NAME_SEPARATOR + buildTypeAccessId(enumSymbol)));
            }
            enumAccessId.append(']');

            // Lower-casing the whole text before hashing makes the digest independent of the case
            // of names.
            return (Md5Calculator.calcMD5String(enumAccessId.toString().toLowerCase()));

        }
        else {
            throw new InternalCompilerException("Could not find resolve enum type.");
        }
    }


    private String buildStructTypeAccessId(Symbol structTypeSymbol) {
        //
        // Get the symbols type information
        //
        Type structType = structTypeSymbol.getType();
        if (structType.isRedefined() == true) {
            structType = ((RedefinedType) structType).getBaseType();
        }

        StringBuilder structDefinition = new StringBuilder();
        //
        // Write the structure information to the cache
        //
        if (accessIdCache.containsKey(structTypeSymbol.getType().getSymbol().getName().toLowerCase())) {
            structDefinition.append(accessIdCache.get(structTypeSymbol.getType().getSymbol().getName().toLowerCase()));
        }
        else {
            structDefinition.append("[#struct#");
            if (structType != null) {
                //
                // Iterate over the members
                //
                for (Symbol symbol : ((StructType) structType).getNamespace().getSymbols()) {
                    // Members are written in namespace order, and each member's type ID is built
                    // recursively, so nested structs or arrays appear as their own digests.
                    structDefinition.append((MEMBER_PREFIX + symbol.getName() + NAME_SEPARATOR));
                    structDefinition.append(buildTypeAccessId(symbol));
                }
                structDefinition.append((']'));
            } else {
                //
                // Somehow something is wrong here.
                //
                throw new InternalCompilerException("Could not find resolve structure type.");
            }
            //
            // Put it to the cache.
            //
            accessIdCache.put(StringCache.intern(StringCache.intern(structTypeSymbol.getType().getSymbol().getName().toLowerCase())), structDefinition.toString().toLowerCase());
        }

        // The cached path and the freshly built path both hash the lower-cased definition, so they
        // give the same digest.
        return (Md5Calculator.calcMD5String(structDefinition.toString().toLowerCase()));
    }

    /**
     * Writes "[#array#@$", then each dimension as "lower,upper$", then the base type ID. For
     * example, ARRAY[0..9] OF INT gives "[#array#@$0,9$int]", and ARRAY[1..2, 0..3] OF INT gives
     * "[#array#@$1,2$0,3$int]". The MD5 of the lower-cased text is returned. Array IDs are not
     * cached.
     */
    private String buildArrayTypeAccessId(Symbol arraySymbol) {
        StringBuilder accessString = new StringBuilder();
        Type arrayType = arraySymbol.getType();
        if (arrayType.isRedefined() == true) {
            arrayType = ((RedefinedType) arrayType).getBaseType();
        }
        accessString.append("[#array#@$");
        if (arrayType != null) {
            ArrayType aType = (ArrayType)arrayType;
            int numDims = aType.getNumDims();
            for (int i = 0; i < numDims; i++) {
                Range range = aType.getDim(i);
                accessString.append (Long.toString(range.lower()));
                accessString.append (("," + Long.toString(range.upper()) + "$"));
            }
            //
            // Now get the elementary type
            //
            Symbol symbol = new Symbol(arraySymbol.getName());
            // A new symbol carries the element type because buildTypeAccessId takes a symbol; it
            // keeps the array symbol's name and is not stored anywhere by this code.
            symbol.setType(aType.getBase());

            accessString.append (buildTypeAccessId(symbol));
            accessString.append(']');

            //
            // Return MD5 string!
            //
            return (Md5Calculator.calcMD5String(accessString.toString().toLowerCase()));
        }
        else {
            throw new InternalCompilerException("resolve array type.");
        }
    }

    private String buildReturnValueAccessId(Symbol symbol) {
        //
        // The structure is
        // @functionname:returntype:return_value:ram
        //
        StringBuilder returnValueAccessId = new StringBuilder();
        //
        // Get the symbols type information
        //
        Type functionType = symbol.getType();
        if (functionType.isRedefined() == true) {
            functionType = ((RedefinedType) functionType).getBaseType();
        }

        returnValueAccessId.append(MEMBER_PREFIX + symbol.getName());

        if (functionType != null) {
            String returnTypeName = "";
            //
            // This is a function type.
            //
            if (((FunctionType)functionType).getReturnType() instanceof ArrayType) {
                // The return type's own symbol is passed, so the array builder reads the
                // dimensions from that symbol's type.
                returnTypeName = buildArrayTypeAccessId(((FunctionType) functionType).getReturnType().getSymbol());
            } else if (((FunctionType)functionType).getReturnType() instanceof StructType) {
                returnTypeName = buildStructTypeAccessId(((FunctionType) functionType).getReturnType().getSymbol());
            }
            else {
                returnTypeName = ((FunctionType)functionType).getReturnType().toString().toLowerCase();
                //
                // Special handling for date types
                //
                if (((FunctionType)functionType).getReturnType().getType() == 1110) {
                    returnTypeName = DATE_AND_TIME_NAME;
                } else
                if (((FunctionType)functionType).getReturnType().getType() == 1156) {
                    returnTypeName = TIME_OF_DAY_NAME;
                }
            }

            returnValueAccessId.append(NAME_SEPARATOR + returnTypeName);
            returnValueAccessId.append(RETURN_VALUE_SUFFIX);

        } else {
            //
            // Somehow something is wrong here.
            //
            throw new InternalCompilerException("Could not find resolve return type.");
        }
        return returnValueAccessId.toString().toLowerCase();
    }
}
