/*
 * Builds lowercase access ID strings for a POU found by name in a type table. The code ID lists
 * its INPUT, OUTPUT and IN_OUT parameters, and the data ID lists its variables in a fixed area
 * order. describeElement renders each listed element as name, type interface, symbol class and
 * storage class; a complex element type is reduced to the hex MD5 of its own interface string.
 * Nested POU data IDs and struct interface strings go into a map shared with the caller and with
 * every nested generator, so each is built once per map. setTypeTable must be called before either
 * getter, or the result is an empty string.
 */
package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IComplexTypeElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * A class for generating the access ids for a given PouType.
 */
public class AccessIDGenerator {
    private static final Logger	logger								= Logger.getLogger(AccessIDGenerator.class);
    private static final String	ELEMENT_PREFIX						= "@";
    private static final String	FIELD_SEPARATOR						= ":";
    private static final String	ACCU_PREFIX							= "__accu";
    private static final String	MULTI_PREFIX						= "__m";
    private static final String	QUALIFIER_PREFIX					= "__q";
    private static final String	INSTANCE_SUFFIX						= "__instance__";
    /**
     * Set through setTypeTable; while it is null both builders return "". describeElement is
     * reached only through the builders, which check it first.
     */
    private TypeTable			typeTable							= null;
    /**
     * Keyed by lowercased type name, holding lowercased POU data IDs or struct interface strings.
     * The map is held by reference and filled in place, so entries written here are seen by the
     * caller and by nested generators built from it.
     */
    private final TreeMap<String, String>	_accessIdCache;

    public AccessIDGenerator(TreeMap<String, String> accessIdCache) {
        this._accessIdCache = accessIdCache;
    }

    public void setTypeTable(TypeTable value) {
        typeTable = value;
    }

    public String getCodeAccessID(String docName) {
        return buildCodeAccessId(docName);
    }

    public String getDataAccessID(String docName) {
        return buildDataAccessId(docName);
    }

    /**
     * For a POU named Foo the result is "[#pou-data#foo", then one "@"-prefixed description per
     * variable, then "]", all lowercased at the end; an unknown name gives "".
     */
    private String buildDataAccessId(String docName) {
        StringBuilder sb = new StringBuilder();

        if (typeTable != null) {
            List<IType> pouTypes = typeTable.lookup(docName);
            if (pouTypes != null && pouTypes.size() > 0) {
                // The first type registered under the name is cast to PouType, so the name must
                // resolve to a POU.
                PouType pouType = (PouType) pouTypes.get(0);
                sb.append("[#POU-Data#");
                sb.append(docName);
                // Now add all variables.
                sb.append(describeVariables(pouType));
                sb.append("]");
            }
        }

        // Lowercasing the whole string here also lowercases the element names and class texts,
        // which describeElement leaves in their own case.
        return sb.toString().toLowerCase();
    }

    /**
     * Same shape as the data ID but tagged "[#pou-code#" and listing only parameters, so it
     * depends on the call interface and not on locals.
     */
    private String buildCodeAccessId(String docName) {
        StringBuilder sb = new StringBuilder();

        if (typeTable != null) {
            List<IType> pouTypes = typeTable.lookup(docName);
            if (pouTypes != null && pouTypes.size() > 0) {
                PouType pouType = (PouType) pouTypes.get(0);
                sb.append("[#POU-Code#");
                sb.append(docName);
                // Now add all INPUT, OUTPUT and IN_OUT parameters.
                sb.append(describeParameters(pouType));
                sb.append("]");
            }
        }

        return sb.toString().toLowerCase();
    }

    private String describeParameters(PouType pouType) {
        StringBuilder inputParamArea = new StringBuilder();
        StringBuilder outputParamArea = new StringBuilder();
        StringBuilder inOutParamArea = new StringBuilder();

        for (PouElement element : pouType.getElementList()) {
            if (element.getSymbolClass() == SymbolClassEnum.INPUT) {
                inputParamArea.append(ELEMENT_PREFIX + describeElement(element));
            } else if (element.getSymbolClass() == SymbolClassEnum.OUTPUT) {
                outputParamArea.append(ELEMENT_PREFIX + describeElement(element));
            } else if (element.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                inOutParamArea.append(ELEMENT_PREFIX + describeElement(element));
            }
        }

        inputParamArea.append(outputParamArea);
        inputParamArea.append(inOutParamArea);

        return inputParamArea.toString();
    }

    /**
     * Sorts elements into areas and joins them in this order: return value, externals, inputs,
     * outputs, in-outs, plain locals, locals starting with "__m" or "__q", locals ending in
     * "__instance__", then locals starting with "__accu". TEMPORARY elements and any other symbol
     * class are left out.
     */
    private String describeVariables(PouType pouType) {
        StringBuilder inputParamArea = new StringBuilder();
        StringBuilder inOutParamArea = new StringBuilder();
        StringBuilder outputParamArea = new StringBuilder();
        StringBuilder temporaryArea = new StringBuilder();
        StringBuilder externalVarArea = new StringBuilder();
        StringBuilder returnValueArea = new StringBuilder();
        StringBuilder instanceArea = new StringBuilder();
        StringBuilder multiElementArea = new StringBuilder();
        StringBuilder accuArea = new StringBuilder();

        for (Iterator<PouElement> i = pouType.getElementList().iterator(); i.hasNext();) {
            PouElement element = i.next();

            if (element.getSymbolClass() == SymbolClassEnum.LOCAL) {
                // We do not want to add accu variables to this area because
                // they must be appended as the last varibles.
                if (element.getName().toLowerCase().startsWith(ACCU_PREFIX)) {
                    accuArea.append(ELEMENT_PREFIX + describeElement(element));
                }
                else {
                    // Checked before the instance suffix, so "__m1__instance__" lands in the
                    // multi-element area.
                    if (element.getName().toLowerCase().startsWith(MULTI_PREFIX) || element.getName().toLowerCase().startsWith(QUALIFIER_PREFIX)) {
                        multiElementArea.append(ELEMENT_PREFIX + describeElement(element));
                    }
                    else if (element.getName().toLowerCase().endsWith(INSTANCE_SUFFIX)) {
                        instanceArea.append(ELEMENT_PREFIX + describeElement(element));
                    }
                    else {
                        temporaryArea.append(ELEMENT_PREFIX + describeElement(element));
                    }
                }
            } else if (element.getSymbolClass() == SymbolClassEnum.INPUT) {
                inputParamArea.append(ELEMENT_PREFIX + describeElement(element));
            } else if (element.getSymbolClass() == SymbolClassEnum.OUTPUT) {
                outputParamArea.append(ELEMENT_PREFIX + describeElement(element));
            } else if (element.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
                // temporaries are not part of the access id
            } else if (element.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                inOutParamArea.append(ELEMENT_PREFIX + describeElement(element));
            } else if (element.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                externalVarArea.append(ELEMENT_PREFIX + describeElement(element));
            } else if (element.getSymbolClass() == SymbolClassEnum.RETURN_VALUE) {
                returnValueArea.append(ELEMENT_PREFIX + describeElement(element));
            }
        }

        // returnValueArea doubles as the result buffer, so the return value always leads the list.
        returnValueArea.append(externalVarArea);
        returnValueArea.append(inputParamArea);
        returnValueArea.append(outputParamArea);
        returnValueArea.append(inOutParamArea);
        returnValueArea.append(temporaryArea);
        returnValueArea.append(multiElementArea);
        returnValueArea.append(instanceArea);
        returnValueArea.append(accuArea);

        return returnValueArea.toString();
    }

    /**
     * Renders one element as name:interface:symbolClass:storageClass. A redefined type is replaced
     * by its underlying type first. Elementary types add their interface string directly. Complex
     * types add a hex MD5 of a lowercased interface string, which for a POU type is its full data
     * ID.
     */
    private String describeElement(IComplexTypeElement element) {
        StringBuilder stringRep = new StringBuilder();

        TypeReference typeRef = element.getTypeReference();

        try {
            String typeName = typeRef.getName();
            List<IType> types = this.typeTable.lookup(typeName);

            if (types != null && types.size() > 0) {

                // Only the first entry under the type name is used, as in the builders.
                IType elementType = (IType) types.get(0);
                if (elementType instanceof RedefinedType) {
                    elementType = ((RedefinedType) elementType).getUnderlyingType();
                }

                // If a redefined type has no underlying type nothing is appended, and the caller
                // still writes a bare "@" for this element.
                if (elementType != null) {
                    String elementTypeName = elementType.getTypeName().toLowerCase();
                    String interfaceString = null;
                    if (elementType.isComplex()) {
                        byte[] hash = null;
                        if (elementType instanceof PouType) {
                            // process PouType
                            if (this._accessIdCache.containsKey(elementTypeName)) {
                                hash = Md5Calculator.calcMD5(this._accessIdCache.get(elementTypeName));
                            }
                            else {
                                // A new generator sharing this cache and type table builds the
                                // nested POU's data ID; it may recurse into deeper POU types and
                                // fill the cache on the way.
                                AccessIDGenerator accessIdGenerator = new AccessIDGenerator(this._accessIdCache);
                                accessIdGenerator.setTypeTable(this.typeTable);
                                String pouString = accessIdGenerator.getDataAccessID(elementTypeName);
                                this._accessIdCache.put(elementTypeName, pouString);
                                hash = Md5Calculator.calcMD5(pouString);
                            }
                        }
                        else if (elementType instanceof StructType) {
                            // process StructType
                            if (this._accessIdCache.containsKey(elementTypeName)) {
                                hash = Md5Calculator.calcMD5(this._accessIdCache.get(elementTypeName));
                            }
                            else {
                                String structString = elementType.getDataAccessInterfaceString().toLowerCase();
                                this._accessIdCache.put(elementTypeName, structString);
                                hash = Md5Calculator.calcMD5(structString);
                            }
                        }
                        else {
                            // process every other complexType
                            hash = Md5Calculator.calcMD5(elementType.getDataAccessInterfaceString().toLowerCase());
                        }
                        // The digest becomes hex text, so any change in a nested type's interface
                        // string changes this element's text.
                        interfaceString = Md5Calculator.encodeHexString(hash);
                    }
                    else {
                        // generate interfacestring for elementary datatypes
                        interfaceString = elementType.getDataAccessInterfaceString();
                    }

                    stringRep.append(element.getName() + FIELD_SEPARATOR + interfaceString + FIELD_SEPARATOR + element.getSymbolClass() + FIELD_SEPARATOR + element.getStorageClass());
                }
            }
            else {
                // Type not found in the type table: use the referenced type directly.
                stringRep.append(element.getName() + FIELD_SEPARATOR + element.getTypeReference().getReferencedType().getDataAccessInterfaceString() + FIELD_SEPARATOR + element.getSymbolClass() + FIELD_SEPARATOR + element.getStorageClass());
            }
        } catch (InternalCompilerException e) {
            // Each description is appended in one final statement, so a failure while resolving
            // leaves this element's text empty while the rest of the ID is still built.
            logger.error("generateSymbolInterfaceString(IComplexTypeElement)", e);
        }

        return stringRep.toString();
    }
}
