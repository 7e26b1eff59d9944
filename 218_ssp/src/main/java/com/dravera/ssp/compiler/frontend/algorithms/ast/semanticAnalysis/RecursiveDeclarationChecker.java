/*
 * Detects types whose declarations contain themselves, directly or through other types, and
 * reports each such type as RECURSIVE_TYPE_DECLARATION. The outer class feeds each given type to
 * one inner visitor and passes on that visitor's problems. The visitor follows redefined, element
 * and underlying types depth first. It keeps the types on the current path in a stack and caches
 * each computed result in a map. That map persists across checkType calls, so once cached, a cycle
 * member checked as a root is reported from the cache.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecursiveDeclarationChecker {

    private final Visitor declarationVisitor;

    public RecursiveDeclarationChecker() {
        // One visitor is reused for all checkTypes calls, so its cached results and reported
        // problems accumulate across them.
        this.declarationVisitor = new Visitor();
    }

    public void checkTypes(TypeTable types) {
        this.checkTypes(types.getAllTypes());
    }

    public void checkTypes(Collection<IType> types) {
        for (IType t : types) {
            declarationVisitor.checkType(t);
        }
    }

    public boolean hasError() {
        return declarationVisitor.hasError();
    }

    public List<IProblem> getErrors() {
        return declarationVisitor.getErrors();
    }


    /**
     * Visits types in the lowest level to check if it is recursive.
     */
    class Visitor extends StateControlledVisitor {

        private final Map<IType, Boolean> checkedTypeResults;
        private final Deque<IType> typeStack;


        public Visitor() {
            super();
            this.checkedTypeResults = new HashMap<>();
            this.typeStack = new ArrayDeque<>();
        }

        public void checkType(IType type) {
            // Implicit types are never reported as roots, though they are still followed when
            // reached from another type.
            if(!type.isImplicit() && isRecursive(type)) {
                reportRecursion(type);
            }
            // Empties the path so the next root starts fresh; cached results are kept.
            typeStack.clear();
        }

        private void reportRecursion(IType rootType) {
            var message = "Detected recursive declaration in `" + rootType.getTypeName() + "`";
            reportTypeProblem(rootType, EProblemType.RECURSIVE_TYPE_DECLARATION, message);
        }

        private boolean isRecursive(IType t) {

            // A RedefinedType is excluded from this shortcut even when elementary, so its
            // redefinition is still followed.
            if ( !(t instanceof RedefinedType) && t.isAnyElementary()) {
                return false;
            }

            // For example, let struct A hold B and struct B hold A. Checking A pushes A, visits B,
            // pushes B, finds A on the stack and caches A as true. B and then A store true.
            // Checking B later hits the cache and returns true, so both are reported.
            if (typeStack.contains(t)) {
                /* Ensure the entry point is marked as recursive too */
                checkedTypeResults.put(t, true);
                return true;
            }

            // acceptWalker reaches one of the handlers below, which stores this type's result in
            // the map. A type that reaches none of them gets no entry and counts as not recursive.
            if(!checkedTypeResults.containsKey(t)) {
                typeStack.push(t);
                t.acceptWalker(this);
                typeStack.pop();
            }

            return checkedTypeResults.getOrDefault(t, false);
        }

        @Override
        public void actOnRedefinedTypeBegin(RedefinedType redefinedType) {
            boolean isRecursive = this.isRecursive(
                    redefinedType
                            .getRedefinedType()
                            .getReferencedType()
            );
            this.checkedTypeResults.put(redefinedType, isRecursive);
            // The referenced type has already been examined through isRecursive, so the walker's
            // own descent below this node is switched off.
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        }

        @Override
        public void actOnStructTypeBegin(StructType structType) {
            // anyMatch stops at the first recursive element, so later elements stay unvisited and
            // uncached for now.
            boolean isRecursive = structType
                    .getElements()
                    .stream()
                    .map(StructElement::getTypeObject)
                    .anyMatch(this::isRecursive);
            this.checkedTypeResults.put(structType, isRecursive);
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        }

        @Override
        public void actOnArrayTypeBegin(ArrayType arrayType) {
            boolean isRecursive = this.isRecursive(arrayType.getUnderlyingType());
            // The array counts as recursive exactly when its element type does.
            this.checkedTypeResults.put(arrayType, isRecursive);
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        }

        @Override
        public void actOnPouTypeBegin(PouType pouType) {
            // Checks the pou's elements the same way as struct elements.
            boolean isRecursive = pouType
                    .getElementList()
                    .stream()
                    .map(PouElement::getTypeObject)
                    .anyMatch(this::isRecursive);
            this.checkedTypeResults.put(pouType, isRecursive);
            this.setState(VisitorStateEnum.NO_TRAVERSAL);
        }
    }
}
