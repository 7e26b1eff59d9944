/*
 * Indexes user-defined types by name and, when declarations are deleted or re-parsed, rebinds the
 * type references that depend on them while recording the affected types, type references,
 * variables and variable references in the DecorationManager. clearMaps drops deleted elements'
 * types and points each orphaned reference at another definition of the same name or a library
 * type, or else parks it as an incomplete decoration under that name. updateMaps adds dirty
 * elements' types and reattaches parked references. Both fill typeDecorations, which
 * resolveUpdatedDecorations applies to the references and resolveUpdatedVarRefs carries through to
 * variable references.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeCollector;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeIncludingStructElemsCollector;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class UserDefinedTypeCollectorProxy {

    /**
     * Types declared by the user's own elements, keyed by type name. A name may map to several
     * definitions; when some are removed, the first one left becomes the replacement.
     */
    private LinkedHashMap<String, ArrayList<IType>> userDefinedTypes;
    /**
     * Keyed the same way as userDefinedTypes, but also holds the types merged in by
     * addLibUserDefinedTypes. updateMaps and clearMaps add to and remove from both maps alike.
     */
    private LinkedHashMap<String, ArrayList<IType>> allUserDefinedTypes;

    /**
     * Decorations key is the Type. values are the type references that
     * have to be resolved against that type.
     */
    private final ResolvableDecorations<IType, ITypeReference> typeDecorations;

    private final AstController astController;
    private final DecorationManager decorationManager;
    
    /**
     * Created afresh by resolveUpdatedVarRefs and read by updateVariableRef, so updateVariableRef
     * relies on running within that call.
     */
    private VariableReferenceUpdater variableRefUpdater;
    

    public UserDefinedTypeCollectorProxy(AstController astController, DecorationManager decorationManager) {
        this.typeDecorations = new ResolvableDecorations<>();
        
        this.decorationManager = decorationManager;
        allUserDefinedTypes = new LinkedHashMap<>();
        userDefinedTypes = new LinkedHashMap<>();
        this.astController = astController;
    }
    
    /**
     * Unlike clearMaps, this leaves the change sets held by the DecorationManager untouched.
     */
    public void resetAll() {
        userDefinedTypes.clear();
        allUserDefinedTypes.clear();

        typeDecorations.clear();
    }

    /**
     * Both getters return the live maps, so callers see later updates, and any change they make
     * alters this index.
     */
    public LinkedHashMap<String, ArrayList<IType>> getAllUserDefinedTypes() {
        return allUserDefinedTypes;
    }

    public LinkedHashMap<String, ArrayList<IType>> getUserDefinedTypes() {
        return userDefinedTypes;
    }
    
    /**
     * Adds the user defined types found below the given node to the allUserDefinedTypes.
     * @param node 
     */
    public void addLibUserDefinedTypes(TextNode node) {
        // Only allUserDefinedTypes is extended. For a new name the visitor's own list object is
        // stored; for an existing name the new definitions are appended with no duplicate check.
        UserDefinedTypeCollector visitor = new UserDefinedTypeCollector();
        node.apply(visitor);
        for (String variableName : visitor.getUserDefinedTypes().keySet()) {
            if (allUserDefinedTypes.get(variableName) != null) {
                allUserDefinedTypes.get(variableName).addAll(visitor.getUserDefinedTypes().get(variableName));
            } else {
                allUserDefinedTypes.put(variableName, visitor.getUserDefinedTypes().get(variableName));
            }
        }
    }

    /**
     * Removes the entry's definitions from the list stored under its key and returns the first
     * definition left, which callers use as the replacement. When none is left, the key is dropped
     * and null is returned; null is also returned when the key is absent. Example: with Foo -> [A,
     * B], the entry Foo -> [A] leaves [B] and returns B.
     */
    public IType removeFromMap(LinkedHashMap<String, ArrayList<IType>> map, Map.Entry<String, ArrayList<IType>> entry) {
        ArrayList<IType> types = map.get(entry.getKey());
        if (types != null) {
            types.removeAll(entry.getValue());

            if (!types.isEmpty()) {
                return types.get(0);
            } else {
                // no definition left for this key
                map.remove(entry.getKey());
                
            }
        }
        return null;
    }

    public void removeLibraryTypeFromMap(LinkedList<PElem> accumDelElems) {
    }

    public void clearMaps(LinkedList<PElem> accumDelElems) {
        // The changed variable reference set, the changed type set and typeDecorations are emptied
        // first, so afterwards they hold only what these deletions affected.
        decorationManager.getChangedVarRefs().clear();
        decorationManager.getChangedTypes().clear();
        typeDecorations.clear();
        for (PElem elem : accumDelElems) {
            UserDefinedTypeIncludingStructElemsCollector visitor = new UserDefinedTypeIncludingStructElemsCollector();
            elem.apply(visitor);
            for (Map.Entry<String, ArrayList<IType>> entry : visitor.getUserDefinedTypes().entrySet()) {
                // The definition left in allUserDefinedTypes is ignored; only userDefinedTypes
                // decides the replacement used below.
                removeFromMap(allUserDefinedTypes, entry);

                IType type = removeFromMap(userDefinedTypes, entry);

                // Each reference bound to a deleted definition is rebound in this order of
                // preference: to another user definition of the same name, then to a library type
                // of that name, else it is detached and parked.
                for (IType iType : entry.getValue()) {
                    ArrayList<ITypeReference> typeRefs = new ArrayList<>();
                    typeRefs.addAll(iType.getTypeRef());
                    if (typeRefs != null) {
                        if (type != null) {
                            typeDecorations.addDecoration(type, typeRefs);
                            // Resolution runs on every pass, so decorations added on earlier
                            // passes are applied again along with the new one.
                            resolveUpdatedDecorations();
                            resolveUpdatedVarRefs();
                        } else {
                            IType typeFromLibraryByName = astController.getLibManager().getTypeFromLibraryByName(iType.getTypeName());
                            if (typeFromLibraryByName != null) {
                                typeDecorations.addDecoration(typeFromLibraryByName, typeRefs);
                                resolveUpdatedDecorations();
                                resolveUpdatedVarRefs();
                            } else {
                                Iterator<ITypeReference> it = typeRefs.iterator();
                                ArrayList<IType> typeList = new ArrayList<>();
                                while (it.hasNext()) {
                                    ITypeReference typeRef = it.next();
                                    PElem containingElem = Utilities.getContainingElem(typeRef.getNode());
                                    // References inside elements that are themselves being deleted
                                    // are skipped, since they go away with those elements.
                                    if (!accumDelElems.contains(containingElem)) {

                                        propagateTypeRef(typeList, typeRef);

                                        decorationManager.getChangedTypeRefs().add(typeRef);
                                        // Parking the reference under the type name lets
                                        // updateMaps rebind it once a type of that name is
                                        // declared again. Until then its type is null.
                                        decorationManager.getIncompleteTypeDecorations().addDecoration(entry.getKey(), typeRef);
                                        typeRef.setType(null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Appends the entry's definitions under its key and creates the list when the name is new;
     * like addLibUserDefinedTypes, it does not check for duplicates.
     */
    private void addEntry(LinkedHashMap<String, ArrayList<IType>> map, Map.Entry<String, ArrayList<IType>> entry) {
        ArrayList<IType> types = map.get(entry.getKey());
        if (types == null) {
            types = new ArrayList<>();
            map.put(entry.getKey(), types);
        }
        types.addAll(entry.getValue());
    }

    public void updateMaps(Collection<String> dirtyDiagramList) {
        // Cleared so that the resolveUpdatedDecorations call at the end applies only the
        // reattachments made by this call.
        typeDecorations.clear();
        for (PElem elem : astController.getElemById(dirtyDiagramList)) {
            // Keeps only elements whose id is in the dirty list, even though the lookup was
            // already made by those ids.
            if (dirtyDiagramList.contains(elem.getId())) {
                UserDefinedTypeCollector visitor = new UserDefinedTypeCollector();
                elem.apply(visitor);

                for (Map.Entry<String, ArrayList<IType>> typeEntry : visitor.getUserDefinedTypes().entrySet()) {
                    addEntry(allUserDefinedTypes, typeEntry);

                    addEntry(userDefinedTypes, typeEntry);
                    decorationManager.getChangedTypes().addAll(typeEntry.getValue());

                    String key = typeEntry.getKey();
                    // References parked by clearMaps under this name are taken out and bound to
                    // the first new definition. Example: deleting TYPE Foo parks a variable's
                    // reference to Foo with a null type; re-declaring Foo here moves that
                    // reference into typeDecorations against the new Foo.
                    Set<ITypeReference> changedTypeRefs = decorationManager.getIncompleteTypeDecorations().removeDecoration(key);
                    if (changedTypeRefs != null) {
                        decorationManager.getChangedTypeRefs().addAll(changedTypeRefs);
                        IType type = typeEntry.getValue().get(0);
                        typeDecorations.addDecoration(type, changedTypeRefs);
                    }
                }
            }
        }
        resolveUpdatedDecorations();
    }

    /**
     * One typeList is shared by the whole call, so collectTypeChain does not walk again a type
     * already collected for an earlier reference.
     */
    public void resolveUpdatedDecorations() {
        ArrayList<IType> typeList = new ArrayList<>();

        for (IType iType : typeDecorations.getDecorationSet()) {
            Set<ITypeReference> decoration = typeDecorations.getDecoration(iType);
            // resolve changed type refs
            for (ITypeReference changedTypeRef : decoration) {
                changedTypeRef.setType(iType);
                // A reference that is itself a type is also given a name: an AUserType keeps the
                // name written in its own node, and any other takes the name of the type it now
                // points at.
                if (changedTypeRef instanceof IType) {
                    if (changedTypeRef instanceof AUserType) {
                        ((IType) changedTypeRef).setTypeName(((AUserType) changedTypeRef).getName().getText());
                    } else {
                        ((IType) changedTypeRef).setTypeName(iType.getTypeName());
                    }
                }
                propagateTypeRef(typeList, changedTypeRef);

            }

        }

    }

    /**
     * Records the chain of enclosing types as changed, then marks the variables declared through
     * the reference and through each reference to a type in the chain.
     */
    private void propagateTypeRef(ArrayList<IType> typeList, ITypeReference changedTypeRef) {
        collectTypeChain(changedTypeRef, typeList);
        for (IType dependencyAdjustedType : typeList) {
            decorationManager.getChangedTypes().add(dependencyAdjustedType);
        }
        markChangedVariables(changedTypeRef);

        
        for (IType iType : typeList) {
            for(ITypeReference typeRef : iType.getTypeRef()) {
                markChangedVariables(typeRef);
            }
        }

    }

    /**
     * Only ATypeReference instances are examined; for any other kind nothing is marked.
     */
    private void markChangedVariables(ITypeReference typeRef) {
        Set<TextNode> referencedNodes = null;
        if (typeRef instanceof ATypeReference) {
            referencedNodes = collectReferencedNodes((ATypeReference) typeRef, new ArrayList<>());
        }
        if (referencedNodes != null) {
            for (TextNode node : referencedNodes) {
                // For an external variable the type reference itself is also marked changed; the
                // plain-variable branch below does not do this.
                if (node instanceof PExternalVariable) {
                    decorationManager.getChangedExtVars().add((PExternalVariable) node);
                    decorationManager.addToAccumUpdateIdSet(((PExternalVariable) node).getId());
                    decorationManager.getChangedTypeRefs().add(typeRef);
                    
                    for (PVariableReference varRef : ((PExternalVariable) node).getExternalVariableRef()) {
                        decorationManager.addToChangedVarRef(varRef);
                        // A reference that is the base of a member access has the field types
                        // cleared all the way up its access chain so they are resolved anew. For
                        // the x in x.a[i].b, the types of a and b are cleared. Parents that are
                        // not sub-variable references are taken as array accesses and passed
                        // through.
                        if(varRef.parent() instanceof ASubVariableReference) {
                            while(varRef.parent() instanceof PVariableReference) {
                                if(varRef.parent() instanceof ASubVariableReference) {
                                    if(((ASubVariableReference) varRef.parent()).getField() != null) {
                                        ((ASubVariableReference) varRef.parent()).getField().setType(null);
                                    }
                                    varRef = (ASubVariableReference) varRef.parent();
                                } else {
                                    varRef = (AArrayVariableReference) varRef.parent();
                                }
                            }
                        }
                    }
                }

                // Same marking as for external variables, without recording the type reference as
                // changed.
                if (node instanceof PVariable) {
                    decorationManager.getChangedVars().add((PVariable) node);
                    decorationManager.addToAccumUpdateIdSet(((PVariable) node).getId());
                    for (PVariableReference varRef : ((PVariable) node).getVariableRef()) {
                        decorationManager.addToChangedVarRef(varRef);
                        if(varRef.parent() instanceof ASubVariableReference) {
                            while(varRef.parent() instanceof PVariableReference) {
                                if(varRef.parent() instanceof ASubVariableReference) {
                                    if(((ASubVariableReference) varRef.parent()).getField() != null) {
                                        ((ASubVariableReference) varRef.parent()).getField().setType(null);
                                    }
                                    varRef = (ASubVariableReference) varRef.parent();
                                } else {
                                    varRef = (AArrayVariableReference) varRef.parent();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks from the type enclosing the reference to the types that use it, one after another.
     * Example: struct S has a field of type T and struct R has a field of type S; for the
     * reference to T inside S, S is added, then the reference to S in R is followed and R is
     * added. The contains check stops cycles and repeats, and each reference followed is recorded
     * as changed.
     */
    private void collectTypeChain(ITypeReference typeRef, ArrayList<IType> typeList) {
        IType type = null;
        if (typeRef instanceof ATypeReference) {
            type = findEnclosingType((ATypeReference) typeRef);
        }
        if (type != null) {
            if(typeList.contains(type)) {
                return;
            }
            typeList.add(type);
            // collect next type
            if(type.getTypeRef() != null && type.getTypeRef().size() > 0) {
                for(ITypeReference ref : type.getTypeRef()) {
                    if(ref instanceof ATypeReference) { 
                        collectTypeChain(ref, typeList);
                        decorationManager.getChangedTypeRefs().add(ref);
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Finds the declarations whose type ultimately depends on the reference. A reference inside a
     * structure element or an array type declaration is traced on through each reference to that
     * structure or array. Any other reference resolves to its nearest enclosing variable, external
     * variable or element, or to the root. typeRefList holds the structures and arrays already
     * visited, guarding against cycles.
     */
    private Set<TextNode> collectReferencedNodes(ATypeReference typeRef, ArrayList<TextNode> typeRefList) {

        Set<TextNode> result = new HashSet<>();
        PStructElementDeclaration elem = (PStructElementDeclaration) Utilities.reverseUpToStuctElement(typeRef);
        // A null from the structure lookup falls through to the array check.
        if (elem instanceof PStructElementDeclaration) {
            TextNode parent = (PStructureType) elem.parent();
            if (!typeRefList.contains(parent)) {
                typeRefList.add(parent);
                ArrayList<ITypeReference> typeRefs = ((PStructureType) parent).getTypeRef();
                
                typeRefs.stream().filter(ref -> ref instanceof ATypeReference)
                                 .map(ref -> (ATypeReference)ref)
                                 .forEach(ref -> result.addAll(collectReferencedNodes(ref, typeRefList)));
            }

        } else {
            AArrayTypeDecl rev = Utilities.reverseUpToArrayTypeDecl(typeRef);
            if (rev instanceof AArrayTypeDecl) {
                if (!typeRefList.contains(rev)) {
                    typeRefList.add(rev);
                    ArrayList<ITypeReference> typeRefs = ((AArrayTypeDecl) rev).getArrayType().getTypeRef();
                    typeRefs.stream().filter(ref -> ref instanceof ATypeReference)
                                     .map(ref -> (ATypeReference)ref)
                                     .forEach(ref -> result.addAll(collectReferencedNodes(ref, typeRefList)));
                }
            } else {
                TextNode child = typeRef;
                
                // go up to the enclosing variable, external variable or element
                while(child.parent() instanceof TextNode && (!(child instanceof PVariable 
                        || child instanceof PExternalVariable || child instanceof PElem))) {
                    child = (TextNode) child.parent();
                }
                
                result.add(child);
            }
        }
        return result;
    }
    
    private IType findEnclosingType(ATypeReference child) {
        TextNode nextElem = child;
        // Meeting a variable or external variable first means the reference is a variable's
        // declared type rather than part of a type, so there is no enclosing type. The search also
        // stops at an element or at the root.
        while(nextElem.parent() instanceof TextNode && !(nextElem instanceof PElem)) {
            if(nextElem instanceof PVariable || nextElem instanceof PExternalVariable)  {
                return null;
            }
            if(nextElem instanceof IType) {
                return (IType) nextElem;
            }
            nextElem = (TextNode) nextElem.parent();
        }
        return null;
    }
    
    /**
     * A fresh updater is made on each call. For a plain type reference, the variable references
     * declared through it are updated against its target type. For an AUserType, its own type
     * references are followed, with the AUserType itself as the type.
     */
    public void resolveUpdatedVarRefs() {
        variableRefUpdater = new VariableReferenceUpdater(astController, decorationManager);
        for (IType iType : typeDecorations.getDecorationSet()) {
            Set<ITypeReference> decoration = typeDecorations.getDecoration(iType);
            for (ITypeReference changedTypeRef : decoration) {
                if(changedTypeRef instanceof ATypeReference) {                    
                    updateVariableRefsOfType(iType, (ATypeReference)changedTypeRef);
                }else if (changedTypeRef instanceof AUserType) {
                    for(ITypeReference typeRef : ((AUserType) changedTypeRef).getTypeRef()) {
                        if(typeRef instanceof ATypeReference) {                            
                            updateVariableRefsOfType((AUserType)changedTypeRef, typeRef);
                        }
                    }
                } 
            }
        }
    }

    private void updateVariableRefsOfType(IType iType, ITypeReference changedTypeRef) {
        // The cast holds because both callers pass only ATypeReference instances.
        Set<TextNode> referencedNodes = collectReferencedNodes((ATypeReference) changedTypeRef, new ArrayList<>());
        for (TextNode node : referencedNodes) {

            if (node instanceof PVariable) {
                ArrayList<PVariableReference> varRefs = ((PVariable) node).getVariableRef();
                if(varRefs != null) {
                    for (PVariableReference varRef : varRefs) {
                        updateVariableRef(iType, varRef);
                    }
                }
            }
            if (node instanceof PExternalVariable) {
                ArrayList<PVariableReference> varRefs = ((PExternalVariable) node).getExternalVariableRef();
                if(varRefs != null) {
                    for (PVariableReference varRef : varRefs) {
                        updateVariableRef(iType, varRef);
                    }
                }
            }
        }
    }

    private void updateVariableRef(IType iType, PVariableReference varRef) {
        IType type;
        // A user type is first reduced to its elementary type; when none is found, the variable
        // reference is neither updated nor marked changed.
        if(iType instanceof AUserType) {
            UserDefinedResolver visitor = new UserDefinedResolver(astController);
            iType.recogniseType(visitor);

            type = visitor.getElementaryIType();
            if(type == null) {
                return;
            }
        } else {
            type = iType;
        }
        // The updater is pointed at this reference and then visited by the type through
        // recogniseType, so it acts on the concrete type.
        variableRefUpdater.setVarRef(varRef);
        type.recogniseType(variableRefUpdater);
        decorationManager.addToChangedVarRef(varRef);
    }
}
