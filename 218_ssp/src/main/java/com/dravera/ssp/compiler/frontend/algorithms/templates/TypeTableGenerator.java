/*
 * Builds a type table from instance templates. On each template's begin callback, the template's
 * type kind selects a new type node: array, POU, struct, diagnostic item, redefined, enumeration
 * or subrange. A private helper fills that node from the template's instance objects. The node is
 * then named after the template, marked implicit if the template is, and added to the table.
 * Problems are reported through addError instead of being thrown. A type whose helper reported an
 * error is still added in its partial form.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.math.BigInteger;
import java.util.List;

/**
 * This visitor implements the algorithm for building a type table from the
 * instance template.
 * 
 */
public class TypeTableGenerator extends AInstanceTemplateListFlatVisitor {
    /**
     * Must be set before visiting. While it is null, types are still built and errors still
     * reported, but nothing is stored.
     */
    private TypeTable typeTable = null;

    public void setTypeTable(final TypeTable typeTable) {
        this.typeTable = typeTable;
    }

    @Override
    public void actOnInstanceTemplateBegin(final IInstanceTemplate template) {
        // A null template yields no type and no error.
        if (template == null) {
            return;
        }

        ETypeData type = template.getTypeEnum();
        IType displayType = null;

        // Each case creates the node first and then lets its helper fill it; the common naming and
        // insertion happen after the switch.
        switch (type) {
        case ARRAY:
            displayType = new ArrayType();
            template.getInstanceObjects();
            addArrayType(displayType, template);
            break;

        case POU:
            // The POU kind and protection state come straight from the template. The elements and
            // return type are added by addPouType.
            displayType = new PouType(template.getPouType());
            ((PouType) displayType).setProtectionState(template.getProtectionState());
            addPouType(displayType, template);
            break;

        case STRUCT:
            displayType = new StructType();
            addStructType(displayType, template);
            break;

        // Diagnostic items reuse the struct layout, with one element per instance object. They
        // differ only by the ETypes.DIAG_ITEM kind given to the constructor.
        case DIAG_ITEM:
            displayType = new StructType(ETypes.DIAG_ITEM);
            addStructType(displayType, template);
            break;

        case REDEFINED:
            displayType = new RedefinedType();
            addRedefinedType(displayType, template);
            break;

        case ENUM:
            displayType = new EnumerationType();
            addEnumElements(displayType, template);
            break;

        case SUBRANGE:
            displayType = new SubrangeType();
            addSubrangeType(displayType, template);
            break;

        // For kinds not listed here, displayType stays null, so the template produces only the
        // error and no table entry.
        default:
            addError(EProblemType.INTERNAL_ERROR, "Unable to create type " + type);
            break;
        } // switch(type)

        // The implicit flag, name and insertion apply to every kind. This includes types whose
        // helper reported an error.
        if ((displayType != null) && (typeTable != null)) {
            ((AAstNode) displayType).setImplicit(template.isImplcitDeclared());
            displayType.setTypeName(template.getName());
            typeTable.add(displayType);
        }
    } // actOnInstanceTemplateBegin

    /**
     * Add enumeration elements from a template.
     * 
     * @param enumType the enumeration type under construction
     * @param template the template
     */
    private void addEnumElements(final IType enumType, final IInstanceTemplate template) {
        if ((enumType == null) || (template == null)) {
            return;
        }

        if (enumType instanceof EnumerationType) {
            EnumerationType type = (EnumerationType) enumType;

            // Add object references for every enumeration element

            List<IInstanceObject> objects = template.getInstanceObjects();

            // Each object's element name becomes one enumeration value string, in list order. No
            // numeric values are assigned here. A template with no objects still yields an
            // enumeration type, just with no elements.
            if (objects.size() > 0) {
                for (IInstanceObject obj : objects) {
                    EnumElement elem = new EnumElement();
                    elem.setValueString(obj.getElementName());
                    type.addElement(elem);
                }
            }
        }
    } // addEnumElements

    /**
     * Sets the referenced type of a redefined type from a template.
     * 
     * @param redefinedType the redefined type.
     * @param template the template
     * 
     */
    private void addRedefinedType(final IType redefinedType, final IInstanceTemplate template) {
        if ((redefinedType == null) || (template == null)) {
            return;
        }

        if (redefinedType instanceof RedefinedType) {
            RedefinedType type = (RedefinedType) redefinedType;

            // A redefined type actually only contains a reference to its
            // actual type

            List<IInstanceObject> objects = template.getInstanceObjects();

            // Exactly one object is required. Zero objects and several objects both report the
            // same error and leave the type without a reference, though it is still added to the
            // table.
            if (objects.size() == 1) {
                TypeReference ref = new TypeReference(objects.get(0).getReferenceName());
                type.setRedefinedType(ref);
                // The failsafe flag follows the single object, so the redefined type carries the
                // same flag as its source.
                ref.setFailsafe(objects.get(0).isFailsafe());
            } else {
                addError(EProblemType.INTERNAL_ERROR, "Too many range elements for redefined type");
            }
        }
    } // addRedefinedType

    /**
     * Sets the range and base type of a subrange type from a template.
     * 
     * @param subrangeType the subrange type
     * @param template the template
     */
    private void addSubrangeType(final IType subrangeType, final IInstanceTemplate template) {
        if ((subrangeType == null) || (template == null)) {
            return;
        }

        if (subrangeType instanceof SubrangeType) {
            SubrangeType type = (SubrangeType) subrangeType;

            // A subrange type contains a single range and a reference to its
            // base type

            List<IInstanceObject> objects = template.getInstanceObjects();

            // A subrange needs exactly one object, and that object's count must hold exactly one
            // range. Any other shape reports one of the two errors below.
            if (objects.size() == 1) {
                IInstanceObject instanceObject = objects.get(0);
                IRange[] requestedRanges = instanceObject.getCount();

                if (requestedRanges.length == 1) {
                    RangeExpression rangeExpr = new RangeExpression();
                    OperandExpression rangeBegin = new OperandExpression();
                    IntegerLiteral literalBegin = new IntegerLiteral();

                    // For a range with lower -5 and upper 10, the begin literal gets the token
                    // "-5" and the value -5. The end literal gets "10" and 10. Both are base 10.
                    literalBegin.setStringFromToken(Long.valueOf(requestedRanges[0].lower()).toString());
                    literalBegin.setBase(10);
                    literalBegin.setValue(BigInteger.valueOf(requestedRanges[0].lower()));
                    rangeBegin.setOperand(literalBegin);
                    rangeExpr.setRangeBegin(rangeBegin);

                    OperandExpression rangeEnd = new OperandExpression();
                    IntegerLiteral literalEnd = new IntegerLiteral();
                    literalEnd.setStringFromToken(Long.valueOf(requestedRanges[0].upper()).toString());
                    literalEnd.setBase(10);
                    literalEnd.setValue(BigInteger.valueOf(requestedRanges[0].upper()));
                    rangeEnd.setOperand(literalEnd);
                    rangeExpr.setRangeEnd(rangeEnd);

                    type.setTypeSubrange(rangeExpr);
                    // The base type is the object's referenced type name, wrapped unresolved in a
                    // TypeReference.
                    type.setBaseType(new TypeReference(instanceObject.getReferenceName()));
                } else {
                    // This error also covers a count with zero ranges.
                    addError(EProblemType.INTERNAL_ERROR, "Too many range elements for subrange type");
                }
            } else {
                addError(EProblemType.INTERNAL_ERROR, "Erroneous definition of subrange type");
            }
        }
    } // addSubrangeType

    /**
     * Sets the subranges and element type of an array type from a template.
     * 
     * @param arrayType the type
     * @param template the template
     * 
     */
    private void addArrayType(final IType arrayType, final IInstanceTemplate template) {
        if ((arrayType == null) || (template == null)) {
            return;
        }

        if (arrayType instanceof ArrayType) {
            ArrayType type = (ArrayType) arrayType;

            // Add a subrange for every range of the instance object

            List<IInstanceObject> objects = template.getInstanceObjects();

            // An array needs exactly one object. Each range of its count becomes one subrange, in
            // order. For example, ranges 0..3 and 1..2 give two subranges with those bounds. An
            // empty count gives no subranges, but the element type is still set.
            if (objects.size() == 1) {
                IInstanceObject firstObject = objects.get(0);
                IRange[] requestedRanges = firstObject.getCount();

                for (IRange range : requestedRanges) {
                    RangeExpression rangeExpr = new RangeExpression();
                    OperandExpression rangeBegin = new OperandExpression();
                    IntegerLiteral literalBegin = new IntegerLiteral();
                    // The bounds are written as decimal literals with matching token text, so
                    // later stages see the same form a parsed literal would have.
                    literalBegin.setBase(10);
                    literalBegin.setValue(BigInteger.valueOf(range.lower()));
                    literalBegin.setStringFromToken(Long.valueOf(range.lower()).toString());
                    rangeBegin.setOperand(literalBegin);
                    rangeExpr.setRangeBegin(rangeBegin);

                    OperandExpression rangeEnd = new OperandExpression();
                    IntegerLiteral literalEnd = new IntegerLiteral();
                    literalEnd.setBase(10);
                    literalEnd.setValue(BigInteger.valueOf(range.upper()));
                    literalEnd.setStringFromToken(Long.valueOf(range.upper()).toString());
                    rangeEnd.setOperand(literalEnd);
                    rangeExpr.setRangeEnd(rangeEnd);
                    type.addSubrange(rangeExpr);
                }
                // The element type is the object's reference. It carries the object's failsafe
                // flag.
                TypeReference typeRef = new TypeReference(firstObject.getReferenceName());
                typeRef.setFailsafe(firstObject.isFailsafe());
                type.setElementTypeReference(typeRef);
            } else {
                addError(EProblemType.INTERNAL_ERROR, "Erroneous definition of array type");
            }
        }
    } // addArrayType

    /**
     * Adds struct elements to a struct type.
     * 
     * @param structType the struct type under construction
     * @param template the template
     */
    private void addStructType(final IType structType, final IInstanceTemplate template) {
        if ((structType == null) || (template == null)) {
            return;
        }

        if (structType instanceof StructType) {
            StructType type = (StructType) structType;

            // Add object references for every struct element

            List<IInstanceObject> objects = template.getInstanceObjects();

            // Each object becomes one struct element, in list order. It is named by its element
            // name, and its type reference carries the object's failsafe flag.
            for (IInstanceObject obj : objects) {
                String name = obj.getElementName();

                StructElement structElem = new StructElement();
                structElem.setName(name);
                TypeReference typeref = new TypeReference(obj.getReferenceName());
                typeref.setFailsafe(obj.isFailsafe());
                structElem.setTypeReference(typeref);

                type.addElement(structElem);
            }
        }
    } // addStructType

    /**
     * Add pou elements to a pou type
     * 
     * @param pouType the pou type under construction
     * @param template the template
     */
    private void addPouType(final IType pouType, final IInstanceTemplate template) {
        if ((pouType == null) || (template == null)) {
            return;
        }

        if (pouType instanceof PouType) {
            PouType type = (PouType) pouType;

            // Add object references for every pou element

            List<IInstanceObject> objects = template.getInstanceObjects();

            // Every object becomes a POU element. Its reference, storage, symbol, edge and IO
            // location classes are copied, along with its failsafe flag.
            for (IInstanceObject obj : objects) {
                String name = obj.getElementName();

                // The element whose name matches the template name, ignoring case, also sets the
                // return type. For example, template "Calc" with element "CALC" does so. That
                // element still stays in the element list. If several names match, the last one
                // wins.
                if (name.equalsIgnoreCase(template.getName())) {
                    TypeReference result = new TypeReference(obj.getReferenceName());
                    type.setReturnType(result);
                }

                PouElement pouElem = new PouElement();
                pouElem.setElementName(name);

                TypeReference typeref = new TypeReference(obj.getReferenceName());
                typeref.setFailsafe(obj.isFailsafe());
                pouElem.setTypeReference(typeref);
                pouElem.setStorageClass(obj.getStorageClass());

                pouElem.setSymbolClass(obj.getSymbolClass());

                pouElem.setEdgeClass(obj.getEdgeClass());
                pouElem.setIOLocation(obj.getIOLocationClass());
                pouElem.setFailSafe(obj.isFailsafe());

                // Channel-A-only is set only when the object reports it. The setter takes no
                // argument, so a false value is never written.
                if (obj.isChannelAonly()) {
                    pouElem.setChannelAonly();
                }

                type.addElement(pouElem);
            }
        }
    } // addPouType
}
