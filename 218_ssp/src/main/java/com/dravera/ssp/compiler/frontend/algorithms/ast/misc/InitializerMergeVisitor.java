/*
 * Gives every type an initializer, building a default one when none is declared, and merges
 * declared initializers with those of their types, so that variables, POU symbols and VAR_CONFIG
 * instance entries each carry a full initializer tree. Struct and array types are walked with two
 * stacks: structureStack holds the structure initializer that element end hooks fill in, and
 * arrayStack holds the array initializer whose empty slots traverseArrayType fills. completedTypes
 * makes each struct, array and redefined type do its work once, even when many elements or
 * variables reach it. Inside a software configuration, instance initializers are gathered in
 * liveList, keyed by dotted path, and at the configuration's end they replace the configuration's
 * instance initializations. actOnSoftwareConfigurationBegin must run before any instance
 * initializer, because path resolution reads the resources of curConfig.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IHaveChildInitializers;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.FixedPointType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

/**
 * Visitor which merges type information with initializer information. At the end of application of the visitor, all
 * involved objects contain a properly populated initializer tree.
 */
public class InitializerMergeVisitor extends StateControlledVisitor {

    /**
     * Top entry is the initializer of the innermost struct type being walked. It is pushed in
     * actOnStructTypeBegin and popped in actOnStructTypeEnd, and the element end hooks add missing
     * element entries to it, so those hooks expect an open struct.
     */
    private final LinkedList<StructureInitializer> structureStack = new LinkedList<>();
    /**
     * Top entry is the initializer of the array type being walked. actOnArrayTypeBegin pushes on
     * every call, even for a completed type, and actOnArrayTypeEnd pops on every call, so nested
     * arrays stay balanced. traverseArrayType reads the top entry to fill empty slots.
     */
    private final LinkedList<IHaveChildInitializers> arrayStack = new LinkedList<>();
    private TypeTable typeTable = null;
    private PouTable pouTable = null;
    /**
     * Element names are pushed in actOnStructElementBegin and popped in actOnStructElementEnd. A
     * struct type's own name is pushed only when the stack is empty, which is the outermost struct
     * of a walk.
     */
    private final LinkedList<String> nameStack = new LinkedList<>();
    /**
     * Set in actOnSoftwareConfigurationBegin. resolveTypeReference and findVariableInitializer
     * search its resource declarations.
     */
    private ISoftwareConfig curConfig;
    /**
     * Struct, array and redefined types are added at their end hook. A later begin on the same
     * type sets NO_TRAVERSAL, so its already merged initializer is reused rather than merged
     * again.
     */
    private final HashSet<IType> completedTypes = new HashSet<>();
    /**
     * Keys are dotted variable paths such as "res.prog.var", or generated keys for global
     * instances. A LinkedHashMap keeps the order in which each key was first inserted, and putting
     * an existing key again leaves its position unchanged. That order is the order written back to
     * the configuration.
     */
    private final LinkedHashMap<String, InstanceInitializer> liveList = new LinkedHashMap<>();
    /**
     * Suffix for global-instance keys. It is reset at both configuration begin and end, so the
     * keys "__global_var_config_init0", "…1", … are unique within one configuration.
     */
    private long nameIndex = 0;


    /**
     * The type table resolves type names in every lookup of this visitor, and the POU table gives
     * the symbol table of the POU that owns a VAR_CONFIG variable.
     */
    public InitializerMergeVisitor(TypeTable typeTable, PouTable pouTable) {
        this.typeTable = typeTable;
        this.pouTable = pouTable;
    }


    /**
     * Begin visit to a boolean primitive type and build default initializer on this type.
     *
     * @param bt Type to inspect
     */
    @Override
    public void actOnBitTypeBegin(BitType bt) {
        // A declared initializer is kept as it is. Only a missing one is replaced by the result of
        // a separate BuildDefaultInitializer walk over the same type.
        if (bt.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            bt.acceptWalker(bdfi);
            bt.setInitializer(bdfi.getInitializerStructure());
        }
        // Stops the walker from descending into the children of this type, because the default
        // initializer is already complete.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Begin traversal to a REAL type and extract information from the initializer field.
     *
     * @param rt REAL type
     */
    @Override
    public void actOnRealTypeBegin(RealType rt) {
        // Same default-building rule as for bit types. The state is left unchanged here, so the
        // walker continues its usual traversal of this type.
        if (rt.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            rt.acceptWalker(bdfi);
            rt.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Begin traversal to a FIXED POINT type and extract information from the initializer field.
     *
     * @param fpt fixed point type
     */
    @Override
    public void actOnFixedPointTypeBegin(FixedPointType fpt) {
        // A missing initializer is replaced by a default built by BuildDefaultInitializer. A
        // declared one is kept.
        if (fpt.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            fpt.acceptWalker(bdfi);
            fpt.setInitializer(bdfi.getInitializerStructure());
        }

    }

    /**
     * Begin traversal to a TIME type and extract information from the initializer field.
     *
     * @param tt TIME type
     */
    @Override
    public void actOnTimeTypeBegin(TimeType tt) {
        // A missing initializer is replaced by a default built by BuildDefaultInitializer. A
        // declared one is kept.
        if (tt.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            tt.acceptWalker(bdfi);
            tt.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Begin traversal to a TIME_OF_DAY type and extract information from the initializer field.
     *
     * @param tot TIME_OF_DAY type
     */
    @Override
    public void actOnTimeOfDayTypeBegin(TimeOfDayType tot) {
        // A missing initializer is replaced by a default built by BuildDefaultInitializer. A
        // declared one is kept.
        if (tot.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            tot.acceptWalker(bdfi);
            tot.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Begin traversal to a DATE type and extract information from the initializer field.
     *
     * @param dt DATE type
     */
    @Override
    public void actOnDateTypeBegin(DateType dt) {
        // A missing initializer is replaced by a default built by BuildDefaultInitializer. A
        // declared one is kept.
        if (dt.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            dt.acceptWalker(bdfi);
            dt.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Begin traversal to a DATE_AND_TIME type and extract information from the initializer field.
     *
     * @param dt date and time type
     */
    @Override
    public void actOnDateAndTimeTypeBegin(DateAndTimeType dt) {
        // A missing initializer is replaced by a default built by BuildDefaultInitializer. A
        // declared one is kept.
        if (dt.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            dt.acceptWalker(bdfi);
            dt.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Begin traversal to a user enumeration type and extract information from the initializer fields of contained
     * elements.
     *
     * @param et enumeration type
     */
    @Override
    public void actOnEnumerationTypeBegin(EnumerationType et) {
        // The default covers the whole enumeration. The state set below then keeps the walker out
        // of the enumeration's elements.
        if (et.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            et.acceptWalker(bdfi);
            et.setInitializer(bdfi.getInitializerStructure());
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Begin traversal on an integral type and extract information from the initializer structure.
     *
     * @param t integral type
     */
    @Override
    public void actOnIntegralTypeBegin(IntegralType t) {
        // A missing initializer is replaced by a default built by BuildDefaultInitializer. A
        // declared one is kept.
        if (t.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            t.acceptWalker(bdfi);
            t.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Begin traversal to a struct type and extract information from the initializer fields.
     *
     * @param s structure type
     */
    @Override
    public void actOnStructTypeBegin(StructType s) {
        // Only the first visit builds the struct's initializer. A completed struct skips
        // traversal, and its end hook does nothing.
        if (!completedTypes.contains(s)) {
            if (s.getInitializer() == null) {
                // Starts from an empty structure initializer. actOnStructElementEnd then adds one
                // entry for each element that has no explicit entry. The cast below requires any
                // declared initializer to be a StructureInitializer.
                s.setInitializer(new StructureInitializer());
            }
            // When the walk starts at a struct type, the type name becomes the outermost name. A
            // struct reached through an element already has the element's name on top, so nothing
            // is pushed.
            if (this.nameStack.isEmpty()) {
                nameStack.push(s.getTypeName());
            }
            this.structureStack.push((StructureInitializer) s.getInitializer());
        } else {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }

    /**
     * End traversal to a struct type.
     *
     * @param s structure type
     */
    @Override
    public void actOnStructTypeEnd(StructType s) {
        if (!completedTypes.contains(s)) {
            // Pops only the name pushed by the matching begin. When the struct was reached through
            // an element, the top entry is the element name, and actOnStructElementEnd removes it.
            String top = nameStack.peek();
            if (top != null && top.equals(s.getTypeName())) {
                nameStack.pop();
            }
            structureStack.pop();
            // Marking the struct complete after its elements are filled means that later elements
            // or variables of this type reuse the finished initializer.
            completedTypes.add(s);
        }
    }

    /**
     * Begin traversal to POU type and extract information from the initializer fields.
     *
     * @param p pou type
     */
    @Override
    public void actOnPouTypeBegin(PouType p) {
        if (p.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            p.acceptWalker(bdfi);
            p.setInitializer(bdfi.getInitializerStructure());
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Begin traversal to a redefined type and visit the referenced type.
     *
     * @param rt redefined type
     */
    @Override
    public void actOnRedefinedTypeBegin(RedefinedType rt) {
        // Walks the referenced type first so that it has an initializer before
        // actOnRedefinedTypeEnd merges onto it. NO_TRAVERSAL keeps the walker from descending into
        // the redefined type's own children.
        if (!completedTypes.contains(rt)) {
            rt.getRedefinedType().getReferencedType().acceptWalker(this);
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * End traversal to a redefined type and merge its initializer with the initializer of the referenced type.
     *
     * @param rt redefined type
     */
    @Override
    public void actOnRedefinedTypeEnd(RedefinedType rt) {
        if (!completedTypes.contains(rt)) {
            // Merge redefined initializer
            rt.setInitializer(MergeInitializers.redefined(rt.getInitializer(), rt.getRedefinedType().getReferencedType().getInitializer(), rt));
            completedTypes.add(rt);
        }
    }

    /**
     * Begin traversal to a structure element and extract information from the initializer field.
     *
     * @param se structure element
     */
    @Override
    public void actOnStructElementBegin(StructElement se) {
        // The element name is pushed before the lookup, so actOnStructElementEnd can pop it even
        // when the type is not found. Only the first type registered under the name is walked,
        // which gives it an initializer before the end hook reads it.
        try {
            String typeName = se.getTypeReference().getName();
            this.nameStack.push(se.getName());
            List<IType> t = typeTable.lookup(typeName);
            if (t != null && t.size() > 0) {
                IType ctx = t.get(0);
                ctx.acceptWalker(this);
            } else {
                // An unknown element type is reported, not thrown, so the walk of the remaining
                // elements continues.
                reportNodeProblem(se, EProblemType.INTERNAL_ERROR, String.format("Type %s not found in type table", se.getName()));
            }
        } catch (InternalCompilerException ic) {
            reportInternalError(ic, se);
        }
    }

    /**
     * End traversal on a structure element and extract information from the initializer field.
     *
     * @param se structure element
     */
    @Override
    public void actOnStructElementEnd(StructElement se) {
        // Removes the element name pushed in actOnStructElementBegin.
        this.nameStack.pop();
        // if there is no initializer for the current element, use the initializer of the element's type
        if (structureStack.peek().lookupElement(se.getName()) == null) {
            try {
                StructureElementInitializer m = new StructureElementInitializer();
                String typeName = se.getTypeReference().getName();
                List<IType> t = typeTable.lookup(typeName);
                // A null type list becomes an InternalCompilerException, which the catch below
                // reports against the element.
                if (t == null) {
                    throw new InternalCompilerException("Could not find type list.");
                }
                m.setInitializer(t.get(0).getInitializer());
                m.setElementName(se.getName());
                this.structureStack.peek().addChildInitializer(m);
            } catch (InternalCompilerException ic) {
                reportInternalError(ic, se);
            }
        }
    }

    /**
     * Begin traversal to a POU element and extract information from the initializer field.
     *
     * @param pe POU element
     */
    @Override
    public void actOnPouElementBegin(PouElement pe) {
        // If the type reference cannot be read, the error is reported and type_name stays null for
        // the lookups below.
        String type_name = null;
        try {
            type_name = pe.getTypeReference().getName();
        } catch (InternalCompilerException ice) {
            reportInternalError(ice, pe);
        }
        List<IType> tp = typeTable.lookup(type_name);
        IType ctx;

        // describe type from internal type table if it could not be resolved using the custom type table.
        if (tp == null) {
            // Names missing from the user type table are tried against the built-in types, so POU
            // elements of elementary type still resolve.
            ctx = InternalTypes.lookupType(type_name);
        } else {
            ctx = tp.get(0);
        }
        // accept the current context
        if (ctx != null) {
            ctx.acceptWalker(this);
        } else {
            // Unlike struct elements, an unresolved POU element type is thrown, which ends this
            // walk.
            throw new InternalCompilerException("Could not find element type.");
        }
    }

    /**
     * End traversal on a POU element and extract information from the initializer field.
     *
     * @param pe POU element
     */
    @Override
    public void actOnPouElementEnd(PouElement pe) {
        // Mirrors actOnStructElementEnd, including the built-in type fallback. It adds an entry
        // with the element type's initializer to the structure on top of structureStack, but only
        // when none exists for this element.
        if (structureStack.peek().lookupElement(pe.getName()) == null) {
            IType ctx;
            String type_name = "";
            try {
                type_name = pe.getTypeReference().getName();
            } catch (InternalCompilerException ice) {
                reportInternalError(ice, pe);
            }
            List<IType> tp = typeTable.lookup(type_name);
            // describe type from internal type table if it could not be resolved using the custom type table.
            if (tp == null) {
                ctx = InternalTypes.lookupType(type_name);
            } else {
                ctx = tp.get(0);
            }

            StructureElementInitializer m = new StructureElementInitializer();
            if (ctx != null) {
                m.setInitializer(ctx.getInitializer());
                m.setElementName(pe.getName());
                this.structureStack.peek().addChildInitializer(m);

            } else {
                throw new InternalCompilerException("Could not find element type.");
            }
        }
    }

    /**
     * Begin traversal to an array type and extract information from the initializer elements.
     *
     * @param at array type
     */
    @Override
    public void actOnArrayTypeBegin(ArrayType at) {

        // A completed array skips traversal but still runs its push and end hook. An array without
        // a declared initializer starts empty, and traverseArrayType fills its empty slots.
        if (!completedTypes.contains(at)) {
            if (at.getInitializer() == null) {
                at.setInitializer(new ArrayInitializer());
            }
        } else {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
        // The push happens in both branches because actOnArrayTypeEnd always pops.
        // traverseArrayType resets NO_TRAVERSAL to WORKING and calls the end hook, even for a
        // completed array.
        arrayStack.push((ArrayInitializer) at.getInitializer());
    }

    /**
     * End traversal on an array type.
     *
     * @param at array type
     */
    @Override
    public void actOnArrayTypeEnd(ArrayType at) {
        if (!completedTypes.contains(at)) {
            completedTypes.add(at);
        }
        // Runs on every end call, also for completed arrays, with the array's current initializer.
        InitializerUtils.setupArrayInitializerType(at, (ArrayInitializer) at.getInitializer());
        arrayStack.pop();
    }

    /**
     * Traverse to a subrange type and extract information from the initializer field.
     *
     * @param st subrange type
     */
    @Override
    public void actOnSubrangeTypeBegin(SubrangeType st) {
        if (st.getInitializer() == null) {
            BuildDefaultInitializer bdfi = new BuildDefaultInitializer();
            st.acceptWalker(bdfi);
            st.setInitializer(bdfi.getInitializerStructure());
        }
    }

    /**
     * Raise an internal issue, if traversal on a string type shall commence.
     *
     * @param st string type
     */
    @Override
    public void actOnStringTypeBegin(StringType st) {
        // No initializer is built for string types. Only a problem is recorded, and the state is
        // left unchanged.
        reportTypeProblem(st, EProblemType.INTERNAL_ERROR, "Initializer for string types not suppoprted");
    }

    /**
     * Commence traversal of a variable object and merge its initializers.
     *
     * @param var variable object
     */
    private void mergeVariableInitializer(Variable var) {
        // A missing type is thrown rather than reported.
        IType tp = var.getType();
        if (tp == null) {
            throw new InternalCompilerException("Could not find variable type.");
        }
        // Struct, array and redefined types that are already complete are not walked again. Other
        // types may be walked again, but their begin hooks build a default only when none exists.
        if (!completedTypes.contains(tp)) {
            tp.acceptWalker(this);
        }
        // The variable's declared initializer is merged onto its type's initializer.
        // ArrangeInitializerElements then walks the variable, and any errors it finds become
        // problems of this visitor.
        var.setInitializer(MergeInitializers.redefined(var.getInitializer(), tp.getInitializer(), tp));
        ArrangeInitializerElements aie = new ArrangeInitializerElements();
        var.acceptWalker(aie);
        if (aie.hasError()) {
            addProblems(aie.getErrors());
        }
        // Keeps the walker out of the variable's own initializer nodes, which the merge has
        // already handled.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Applies only to array-typed variables. It runs in the end hook, after the begin hook has
     * merged the initializer, so the merged initializer must be an ArrayInitializer.
     */
    private void setupArrayVariableType(Variable var) {
        if (var.getType() instanceof ArrayType) {
            InitializerUtils.setupArrayInitializerType(var.getType(), (ArrayInitializer) var.getInitializer());
        }
    }

    @Override
    public void actOnVariableBegin(Variable var) {
        // Plain variables and temporary variables share the same merge.
        mergeVariableInitializer(var);
    }

    @Override
    public void actOnVariableEnd(Variable var) {
        setupArrayVariableType(var);
    }

    @Override
    public void actOnTemporaryVariableBegin(TemporaryVariable var) {
        mergeVariableInitializer(var);
    }

    @Override
    public void actOnTemporaryVariableEnd(TemporaryVariable var) {
        setupArrayVariableType(var);
    }

    @Override
    public void actOnInternalVariableBegin(InternalVariable var) {
        // The type is walked every time. Completed struct, array and redefined types stop
        // themselves through their own begin hooks.
        IType tp = var.getType();
        if (tp != null) {
            tp.acceptWalker(this);
            var.setInitializer(MergeInitializers.redefined(var.getInitializer(), tp.getInitializer(), tp));
            ArrangeInitializerElements aie = new ArrangeInitializerElements();
            var.acceptWalker(aie);
            if (aie.hasError()) {
                addProblems(aie.getErrors());
            }
            setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            // An internal variable without a type is thrown rather than reported.
            throw new InternalCompilerException("Could not find variable type.");
        }
    }

    /**
     * Joins the names of the first len segments with dots, and copies those segments into newRef
     * when it is not null. For example, segments res, prog, s, x with len 3 give "res.prog.s", and
     * newRef receives three segments; len 0 gives an empty string.
     */
    private String joinSegmentNames(Vector<ReferenceSegment> ref, int len, VariableReference newRef) {
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < len; c++) {
            ReferenceSegment cur = ref.get(c);
            sb.append(cur.getSegmentName());
            if (newRef != null) {
                newRef.addSegment(cur);
            }
            if (c < len - 1) {
                sb.append(".");
            }
        }
        return sb.toString();
    }

    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer initializer) {
        // A global instance is kept unmerged under a generated key, so the first one is stored as
        // "__global_var_config_init0".
        if (initializer.isGlobalInstance()) {
            liveList.put("__global_var_config_init" + nameIndex, initializer);
            nameIndex++;
            setState(VisitorStateEnum.NO_TRAVERSAL);
            return;
        }
        if (initializer.getInitializer() == null) {
            // The entry is reported and not stored in liveList, so it is left out of the instance
            // initializations written at configuration end.
            reportNodeProblem(initializer, EProblemType.UNDECLARED_ELEMENT, "Missing initializer for VAR_CONFIG entry");
        } else {
            if (initializer.getDeclaredType().getReferencedType().getInitializer() == null) {
                // The declared type is walked only when it has no initializer yet, so the merge
                // below has a base.
                initializer.getDeclaredType().getReferencedType().acceptWalker(this);
            }
            List<ReferenceSegment> subSegments = new LinkedList<ReferenceSegment>();
            // For a path that reaches into a struct or array, subSegments receives the segments
            // after that element, and match is the whole variable's initializer.
            ABaseInitializer match = findVariableInitializer(initializer.getReferencedVariable(), subSegments);
            String key;
            if (!subSegments.isEmpty()) {
                // The number of segments that name the whole variable. For res.prog.s.x, where s
                // is a struct, subSegments holds x, so start_offset is 4 − 1 = 3 and the key is
                // "res.prog.s".
                int start_offset = initializer.getReferencedVariable().getContainedSegments().size() - subSegments.size();
                VariableReference match_ref = new VariableReference();
                key = joinSegmentNames((Vector<ReferenceSegment>) initializer.getReferencedVariable().getContainedSegments(), start_offset, match_ref);
                if (liveList.containsKey(key)) {
                    // A previous entry for the same variable becomes the merge base, so several
                    // VAR_CONFIG entries on parts of one structured variable build on each other.
                    match = liveList.get(key).getInitializer();
                } else {
                    // The first partial entry for a variable creates a whole-variable entry with
                    // the resolved type, stored under the variable's key. The partial entry itself
                    // is never stored.
                    TypeReference tf = resolveTypeReference(match_ref);
                    InstanceInitializer n = new InstanceInitializer();
                    n.setReferencedVariable(match_ref);
                    n.setDeclaredType(tf);
                    n.setInitializer(match);
                    liveList.put(key, n);
                }
            } else {
                Vector<ReferenceSegment> ref = initializer.getReferencedVariable().getContainedSegments();
                key = joinSegmentNames((Vector<ReferenceSegment>) ref, ref.size(), null);
                // A previous entry for the same full path becomes the merge base instead of the
                // symbol's initializer.
                if (liveList.containsKey(key)) {
                    match = liveList.get(key).getInitializer();
                }
            }
            // When no base initializer was found, nothing is merged. A whole-variable entry is
            // then left out of liveList.
            if (match != null) {
                // The merge receives the declared type and the trailing segments, so an
                // initializer for s.x is placed at x inside s.
                initializer.setInitializer(MergeInitializers.redefinedWithAccess(initializer.getInitializer(), match, initializer.getDeclaredType().getReferencedType(), subSegments));

                ArrangeInitializerElements aie = new ArrangeInitializerElements();
                initializer.acceptWalker(aie);
                if (aie.hasError()) {
                    addProblems(aie.getErrors());
                }

                if (subSegments.isEmpty()) {
                    // Replaces any earlier entry under the same key while keeping its
                    // first-insertion position.
                    liveList.put(key, initializer);
                }
            }
        }
        // Instance initializers are never descended into by this visitor.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    /**
     * Segment 0 selects the resource and segment 1 the program configuration's POU type, both
     * matched case-insensitively. Middle segments follow POU instance elements, and the last
     * segment's element type reference is returned. For res.prog.fb1.x the chain is resource,
     * program type, the type of fb1, then the type reference of x.
     */
    private TypeReference resolveTypeReference(VariableReference ref) {
        IResourceDeclaration cres = null;
        PouType cpou = null;
        for (int i = 0; i < ref.getContainedSegments().size(); i++) {
            ReferenceSegment cref = (ReferenceSegment) ref.getContainedSegments().get(i);
            String curSeg = cref.getSegmentName();
            if (i == 0) {
                for (IResourceDeclaration rd : curConfig.getResourceDeclarations()) {
                    if (rd.getName().equalsIgnoreCase(curSeg)) {
                        cres = rd;
                        break;
                    }
                }
                if (cres == null) {
                    throw new InternalCompilerException(String.format("Could not find resource '%s'", curSeg));
                }
            } else if (i == 1) {
                for (IProgramConfiguration pc : cres.getProgramConfigurations()) {
                    if (pc.getName().equalsIgnoreCase(curSeg)) {
                        // Assumes the program configuration refers to a POU type. If no
                        // configuration matches, cpou stays null.
                        cpou = (PouType) pc.getTypeReference().getReferencedType();
                        break;
                    }
                }
            } else if (i == ref.getContainedSegments().size() - 1) {
                PouElement pe = cpou.getElement(curSeg);
                if (pe != null) {
                    return pe.getTypeReference();
                } else {
                    throw new InternalCompilerException(String.format("Could not find variable '%s'", curSeg));
                }
            } else {
                // intermediate POU instances
                PouElement pe = cpou.getElement(curSeg);
                if (pe != null) {
                    cpou = (PouType) pe.getTypeReference().getReferencedType();
                } else {
                    throw new InternalCompilerException(String.format("Could not find pou instance '%s'", curSeg));
                }
            }
        }
        // Reached only for paths of one or two segments. For two segments the second one is taken
        // by the i == 1 branch, not the last-segment branch.
        return null;
    }

    @Override
    public void actOnSoftwareConfigurationBegin(ISoftwareConfig config) {
        // liveList is not cleared here, because the previous configuration's end hook has already
        // emptied it.
        curConfig = config;
        nameIndex = 0;
    }

    @Override
    public void actOnSoftwareConfigurationEnd(ISoftwareConfig config) {
        // The configuration's instance initializations are replaced wholesale by the liveList
        // values in insertion order. These are global entries, whole-variable entries created from
        // partial paths, and merged full-path entries. Clearing afterwards starts the next
        // configuration empty.
        config.getInstanceInitializations().clear();
        config.getInstanceInitializations().addAll(liveList.values());
        liveList.clear();
        nameIndex = 0;
    }

    /**
     * Expects the path resource.program[.instance...].variable, so at least three segments. Walking
     * from index 2 up to the segment before last, POU instances are followed down. The walk stops
     * at the first array or struct element, whose following segments go into result. The returned
     * initializer is a copy of the symbol's initializer. It is null when the program type cannot
     * be resolved or the symbol is not unique.
     */
    private ABaseInitializer findVariableInitializer(VariableReference var, List<ReferenceSegment> result) {
        ABaseInitializer res = null;
        if (var != null) {
            Vector<ReferenceSegment> segments = var.getContainedSegments();
            if (segments.size() >= 3) {
                Collection<IResourceDeclaration> resources = curConfig.getResourceDeclarations();
                // Resources are matched case-insensitively, and an unknown resource is thrown.
                String curSegName = segments.elementAt(0).getSegmentName(); // first element should be resource
                IResourceDeclaration fnd = null;
                for (IResourceDeclaration curRes : resources) {
                    if (curRes.getName().equalsIgnoreCase(curSegName)) {
                        fnd = curRes;
                        break;
                    }
                }
                if (fnd == null) {
                    throw new InternalCompilerException(String.format("Resource %s not declared", curSegName));
                }
                Collection<IProgramConfiguration> mcC = fnd.getProgramConfigurations();
                String mcS = segments.elementAt(1).getSegmentName(); // second element should be configured module
                // what we have is the configured program identifier
                String mcS_type = "";
                for (IProgramConfiguration curRes : mcC) {
                    // The program configuration name is matched case-insensitively, and its type
                    // name gives the program's POU type.
                    if (curRes.getName().equalsIgnoreCase(mcS)) {
                        mcS_type = curRes.getTypeReference().getName();
                        break;
                    }
                }
                List<IType> types = typeTable.lookup(mcS_type);
                IType tp = null;
                if (types != null && types.size() > 0) {
                    tp = types.get(0);
                } else {
                    // nothing to do
                    return res;
                }
                PouType pt = (PouType) tp;
                int cnt = 2;
                int lastFoundLevel = 0;
                String lastValidVariable = null;
                // Stops before the last segment, because that segment is the variable itself. For
                // res.prog.fb1.fb2.v, fb1 and fb2 are followed as POU instances, and v is then
                // looked up in fb2's POU.
                while (cnt < segments.size() - 1) {
                    String sgT = segments.elementAt(cnt).getSegmentName();
                    PouElement pe = pt.getElement(sgT);
                    if (pe == null) {
                        throw new InternalCompilerException(String.format("Could not find element '%s'", sgT));
                    }
                    String type_name = pe.getTypeReference().getName();
                    // Only the user type table is consulted here. An intermediate element whose
                    // type is missing from it is thrown.
                    types = typeTable.lookup(type_name);
                    if (types != null && !types.isEmpty()) {
                        tp = types.get(0);
                    } else {
                        throw new InternalCompilerException(String.format("Could not find Type %s", type_name));
                    }
                    // A POU instance is followed deeper. An array or struct ends the walk, because
                    // later segments address parts of that value, not symbols; any other type in
                    // the middle of a path is thrown.
                    if (tp instanceof PouType) {
                        pt = (PouType) tp;
                    } else if (tp instanceof ArrayType) {
                        lastValidVariable = sgT;
                        lastFoundLevel = cnt;
                        break;
                    } else if (tp instanceof StructType) {
                        lastValidVariable = sgT;
                        lastFoundLevel = cnt;
                        break;
                    } else {
                        throw new InternalCompilerException("Unsupported Type - merge not possible");
                    }
                    cnt += 1;
                }
                // pt is the POU type that owns the symbol, and its POU in pouTable supplies the
                // symbol table.
                String pou_name = pt.getTypeName();
                IIec61131Pou candidate = pouTable.getPouByName(pou_name);
                if (candidate == null) {
                    throw new InternalCompilerException("Could not find POU");
                }
                SymbolTable symTab = candidate.getSymbolTable();
                if (lastValidVariable != null) {
                    // In this branch the symbol must be unique, and a missing or ambiguous symbol
                    // is thrown.
                    ArrayList<ISymbol> symbols = symTab.lookup(lastValidVariable);
                    if (symbols == null || symbols.size() != 1) {
                        throw new InternalCompilerException("Could not find symbol list.");
                    }

                    if (symbols.get(0) instanceof MappedVariable) {
                        throw new InternalCompilerException("VAR_CONFIG cannot refer to PI-Variables!");
                    } else if (symbols.get(0) instanceof Variable) {
                        res = ((Variable) symbols.get(0)).getInitializer().copy();
                        // Collects everything after the array or struct element. For
                        // res.prog.s.a.b with s a struct, lastFoundLevel is 2 and result receives
                        // a and b.
                        for (int c = lastFoundLevel + 1; c < segments.size(); c++) {
                            result.add(segments.get(c));
                        }
                    }
                    return res;
                } else {
                    // Without an array or struct on the path, the last segment is the symbol name.
                    // A missing or ambiguous symbol returns null here without an error, unlike the
                    // branch above.
                    ArrayList<ISymbol> symbols = symTab.lookup(segments.lastElement().getSegmentName());
                    if (symbols == null || symbols.size() != 1) {
                        return res;
                    } else {
                        ISymbol sym = symbols.get(0);
                        if (sym instanceof MappedVariable) {
                            throw new InternalCompilerException("VAR_CONFIG cannot refer to PI-Variables!");
                        } else if (sym instanceof Variable) {
                            res = ((Variable) sym).getInitializer().copy();
                            return res;
                        }
                    }
                }

            } else {
                // Paths of fewer than three segments are reported as a syntax error, and null is
                // returned.
                String entitySeg = segments.stream().map(ReferenceSegment::getSegmentName).collect(Collectors.joining("."));
                reportProblem(EProblemType.SYNTAX_ERROR, String.format("Missing segment (at least 3 segments required), unable to address variable: %s", entitySeg));
            }
        }
        return res;
    }

    // no traverse rules
    @Override
    public void actOnSingleElementInitializerBegin(SingleElementInitializer initializer) {
        // Initializer nodes are not walked by this visitor. MergeInitializers and
        // ArrangeInitializerElements handle their contents.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnInitializerValueBegin(InitializerValue value) {
        // Initializer values are not walked by this visitor.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnStructureInitializerBegin(StructureInitializer initializer) {
        // Structure initializers are not walked by this visitor.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer initializer) {
        // Array initializers are not walked by this visitor.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void traverseIec61131Program(Iec61131Program pgm) {
        // Only the symbol table is walked, so every variable of the program goes through the
        // variable hooks.
        actOnIec61131ProgramBegin(pgm);
        SymbolTable var_tab = pgm.getSymbolTable();
        if (getState() == VisitorStateEnum.WORKING && var_tab != null) {
            var_tab.acceptWalker(this);
        }
        // Variable hooks leave the shared state at NO_TRAVERSAL. Resetting it here lets the end
        // hook run and keeps the next POU from being skipped.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131ProgramEnd(pgm);
        }
    }

    @Override
    public void traverseIec61131FunctionBlock(Iec61131FunctionBlock fb) {
        // Same scheme as for programs: the begin hook, the symbol table walk, a state reset, then
        // the end hook.
        actOnIec61131FunctionBlockBegin(fb);
        SymbolTable var_tab = fb.getSymbolTable();
        if (getState() == VisitorStateEnum.WORKING && var_tab != null) {
            var_tab.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionBlockEnd(fb);
        }
    }

    @Override
    public void traverseIec61131Function(Iec61131Function fn) {
        // Same scheme as for programs: the begin hook, the symbol table walk, a state reset, then
        // the end hook.
        actOnIec61131FunctionBegin(fn);
        SymbolTable var_tab = fn.getSymbolTable();
        if (getState() == VisitorStateEnum.WORKING && var_tab != null) {
            var_tab.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnIec61131FunctionEnd(fn);
        }
    }

    /**
     * Traverse over an array structure and merge information from its initializers and initializers from its contained types.
     *
     * @param at array object
     */
    @Override
    public void traverseArrayType(ArrayType at) {
        actOnArrayTypeBegin(at);
        if (getState() == VisitorStateEnum.WORKING) {
            
            // The element type is walked first so that it has an initializer to merge with and to
            // fill empty slots from.
            IType tp = at.getUnderlyingType();
            if (tp != null) {
                tp.acceptWalker(this);
            } else {
                reportTypeProblem(at, EProblemType.INTERNAL_ERROR, String.format("[Internal Error] Type unresolved for %s", at.getElementTypeReference().getName()));
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }           
        }
        // Each index is handled once. An explicit element is merged onto the element type's
        // initializer, and an empty (null) slot receives a new element initializer. For example,
        // elements [e0, null, e2] lead to e0 and e2 being merged, and index 1 getting
        // ArrayElementInitializer(1, base).
        if (getState() == VisitorStateEnum.WORKING) {
            // ensure that every array field is covered; missing fields receive the initializer of the underlying type
            @SuppressWarnings("unchecked")
            ArrayList<ArrayElementInitializer> fields = (ArrayList<ArrayElementInitializer>) (ArrayList<?>) ((ArrayInitializer) arrayStack.peek()).getElements();
            for (long c = 0; c < fields.size(); c++) {
                ArrayElementInitializer ael = fields.get((int) c);
                if (ael != null) {
                    IType tp = at.getUnderlyingType();
                    if (tp != null) {
                        // Merging fills the parts of an explicit element that it leaves out, such
                        // as unset fields of a struct element, from the element type's
                        // initializer.
                        ael.setInitializer(MergeInitializers.redefined(ael.getInitializer(), tp.getInitializer(), tp));
                    } else {
                        throw new InternalCompilerException("Could not find base type");
                    }                   
                } else {
                    // use the initializer of the underlying type
                    ABaseInitializer arrayInitializer = null;
                    
                    IType tp = at.getUnderlyingType();
                    if (tp != null) {
                        if(tp.getInitializer() != null) {
                            arrayInitializer = tp.getInitializer();
                        } else {
                            // The problem is reported, but the loop still runs, and the slot gets
                            // an element initializer with a null inner initializer.
                            reportTypeProblem(at, EProblemType.INTERNAL_ERROR, String.format("Missing initializer for type %s", at.getElementTypeReference().getName()));
                            setState(VisitorStateEnum.NO_TRAVERSAL);
                        }                          
                    } else {
                        reportTypeProblem(at, EProblemType.INTERNAL_ERROR, String.format("Type unresolved for %s", at.getElementTypeReference().getName()));
                        setState(VisitorStateEnum.NO_TRAVERSAL);
                    }         
                    // create a separate element initializer for this index
                    ArrayElementInitializer copy = new ArrayElementInitializer(c, arrayInitializer);
                    fields.set((int) c, copy);
                }
            }
        }
        // Resetting lets actOnArrayTypeEnd run and pop arrayStack, which keeps the stack balanced
        // for completed arrays and after reported errors.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnArrayTypeEnd(at);
        }
    }
}
