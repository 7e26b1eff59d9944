/*
 * Builds header files for program units (POUs) and for the user data types they use, and collects
 * them for later retrieval. A caller runs generatePouHeader once per POU, which emits a struct
 * typedef of the POU's members and constants. Each type those members reference is recorded in
 * pendingTypes. generateDependentHeaders then emits a typedef header for each pending type not yet
 * in completedTypes, repeating until no new types appear. Because that pass throws on a pending
 * POU type, each POU's own header must be generated first. includedTypes is reset for every header
 * and supplies its list of referenced types.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.header.IIcrHeaderFile;
import com.dravera.ssp.compiler.frontend.model.icr.header.IcrHeaderFile;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRNode;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.common.CommentIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.ExternalArrayDeclarationIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.ExternalVarDeclarationIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.LocalArrayDeclarationIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.LocalVarDeclarationIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.TypeDefArrayIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.TypeDefRedefineIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration.TypeDefStructIHR;
import com.dravera.ssp.compiler.frontend.model.icr.header.nodes.headerfile.HeaderIHR;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds state across calls, so one instance should serve a whole compilation: later calls rely on
 * the pending and completed sets filled by earlier ones.
 */
public class IcrHeaderGenerator {
    
    private static final Logger log = Logger.getLogger(IcrHeaderGenerator.class);
    
    /**
     * Lookup of instance templates by type name, used for POUs, structs, arrays and redefinitions
     * alike.
     */
    private IInstanceTemplateList<IInstanceTemplate> templates;
    /**
     * Upper-cased type names referenced by emitted declarations whose headers may still be
     * missing; seeded from the constructor's declared types.
     */
    private HashSet<String> pendingTypes = new HashSet<>();
    /**
     * Upper-cased names that need no further header: builtins, POUs already processed and types
     * already emitted by the dependent pass.
     */
    private final HashSet<String> completedTypes;
    /**
     * Builtin names, removed from each header's type list because no header is ever generated for
     * them.
     */
    private final HashSet<String> builtinTypes;
    /**
     * Types referenced by the header currently being built; replaced with a new set at the start
     * of each header generation.
     */
    private HashSet<String> includedTypes;
    private List<IIcrHeaderFile> headerFiles = new ArrayList<>();
    private Ast ast;

    /**
     * Passed to CommentIHR to record how a member was declared: named array, inline anonymous
     * array, struct or elementary.
     */
    public enum ETypeClass {
        Array, AnonymousArray, Struct, Elementary
    }
    
    /**
     * Declared types are upper-cased because every set here is compared against upper-cased names.
     */
    public IcrHeaderGenerator(Ast ast, IInstanceTemplateList<IInstanceTemplate> templates, HashSet<String> declaredTypes) {
        this.ast = ast;
        this.templates = templates;
        completedTypes = new HashSet<>();
        builtinTypes = new HashSet<>();
                
        for(String type : declaredTypes) {
            pendingTypes.add(type.toUpperCase());
        }
        
        // Each builtin goes into both sets: completedTypes so the dependent pass skips it,
        // builtinTypes so it is filtered out of type lists.
        String[] builtins = new String[]{"BOOL", "BYTE", "WORD", "DWORD", "LWORD", "SINT", "INT", "DINT", 
            "LINT", "USINT", "UINT", "UDINT", "ULINT", "REAL", "LREAL", "TIME", "DATE", "TIME_OF_DAY", "TOD", "DATE_AND_TIME",
            "DT", "SAFEBOOL", "SAFEBYTE", "SAFEWORD", "SAFEDWORD", "SAFELWORD", "SAFESINT", "SAFEINT", "SAFEDINT", "SAFELINT", "SAFEUSINT", "SAFEUINT", "SAFEUDINT", "SAFEULINT", "SAFEREAL", "SAFELREAL", "__POU_STRUCT", "TADDRESS", "DIAGITEM", "FIXED", "LFIXED", "SAFEFIXED", "SAFELFIXED"};
        
        for(String type : builtins) {
            builtinTypes.add(type);
            completedTypes.add(type);
        }
    }
    
    /**
     * Builds one struct typedef named after the upper-cased POU name, with a member for each
     * instance object and then one for each generated constant. It also wraps the header in a file
     * and attaches that file to the POU's template.
     */
    public void generatePouHeader(IIec61131Pou pou, List<IICROperand> consts, EChannelIDs channelID) {
        String pouName = pou.getPouName();
        includedTypes = new HashSet<>();
        
        InstanceTemplate pouTemplate = (InstanceTemplate)templates.getInstanceTemplateByName(pouName);
        
        // Marking the POU as completed keeps generateDependentHeaders from reaching it, since that
        // pass throws for POU types.
        completedTypes.add(pouName.toUpperCase());
        
        TypeDefStructIHR fbStruct = new TypeDefStructIHR(pouName.toUpperCase());
        fbStruct.setPouDeclaration(true);
        
        for(IInstanceObject iObj : pouTemplate.getInstanceObjects()) {
            if(iObj.getTypeEnum() == ETypeData.STRUCT) {
                IInstanceTemplate structTemplate = templates.getInstanceTemplateByName(iObj.getReferenceName());
                // Implicitly declared structs are rejected outright, not declared.
                if(structTemplate.isImplcitDeclared()) {
                    throw new InternalCompilerException("implicit declared struct: can't resolve information yet!");
                }
                IIHRElementDeclaration el = createElementDeclaration(iObj);
                fbStruct.addElement(el);
                el.setComment(createComment(ETypeClass.Struct, iObj));
            } else if(iObj.getTypeEnum() == ETypeData.ARRAY) {
                IInstanceTemplate arrayTemplate = templates.getInstanceTemplateByName(iObj.getReferenceName());
                // An implicitly declared array has no named type, so it is declared inline from
                // its template's single member, which supplies the element type and range.
                if(arrayTemplate.isImplcitDeclared()) {
                    IInstanceObject arrayMember = arrayTemplate.getInstanceObjects().get(0);
                    IIHRElementDeclaration el = createArrayDeclaration(iObj, arrayMember);
                    fbStruct.addElement(el);
                    el.setComment(createComment(ETypeClass.AnonymousArray, iObj));
                } else {
                    IIHRElementDeclaration el = createElementDeclaration(iObj);
                    fbStruct.addElement(el);
                    el.setComment(createComment(ETypeClass.Array, iObj));
                }
            } else {
                IIHRElementDeclaration el = createElementDeclaration(iObj);
                fbStruct.addElement(el);
                el.setComment(createComment(ETypeClass.Elementary, iObj));
            }
        }
        
        //// Constants
        if(consts != null && !consts.isEmpty()) {
            fbStruct.addElement(new CommentIHR("Constants generated by ICR code generator"));
            for(IICROperand constant : consts) {
                String name;
                String type;
                if(constant instanceof FloatLiteralICR) {
                    FloatLiteralICR fLit = (FloatLiteralICR)constant;
                    name = fLit.getConstantName();
                    type = fLit.getType().getTypeName();
                } else if(constant instanceof IntegerLiteralICR) {
                    IntegerLiteralICR fLit = (IntegerLiteralICR)constant;
                    name = fLit.getConstantName();
                    type = fLit.getType().getTypeName();
                } else {
                    throw new InternalCompilerException("unknown operand");
                }
                LocalVarDeclarationIHR constDecl = new LocalVarDeclarationIHR(type, name);
                fbStruct.addElement(constDecl);
            }
        }
        
        HeaderIHR pouHeader = new HeaderIHR(pouName, channelID);
        pouHeader.addDeclaration(fbStruct);
        
        // The header's type list leaves out builtins, while the file below records the full
        // includedTypes set, builtins included.
        List<String> temp = new ArrayList<>();
        temp.addAll(includedTypes);
        temp.removeAll(builtinTypes);
        
        pouHeader.addTypes(temp);
        
        //// Wrap in File and register
        IcrHeaderFile headerFile = new IcrHeaderFile(pou.getCFileName().toLowerCase(), pouHeader.toString());
        
        headerFile.addIncludedTypes(includedTypes);
        
        headerFiles.add(headerFile);
        
        // Attaches the file to the POU template, in addition to the list returned by
        // getHeaderFiles.
        pouTemplate.add(headerFile);
        
        if(log.isDebugEnabled()) {
            log.debug("added header in " + pouTemplate.getName());
        }
    }
    
    /**
     * Returns the name of the first resource declaration the collection's iterator yields. Returns
     * an empty string when the software configuration or its declaration collection is null or
     * holds no entries.
     */
    protected String getResourceName(){
        ISoftwareConfig swConfig = ast.getSWConfiguration();
        if(swConfig != null){
            Collection resourceDeclarations = swConfig.getResourceDeclarations();
            if(resourceDeclarations != null){
                Iterator resoureceDeclarationIterator = resourceDeclarations.iterator();
                if(resoureceDeclarationIterator.hasNext()){
                    IResourceDeclaration resourceDeclaration = (IResourceDeclaration) resoureceDeclarationIterator.next();
                    return resourceDeclaration.getName();
                }
            }
        }
        return "";
    }
    
    /**
     * Function block and function pointers are declared with the __POU_STRUCT type, and REDEFINED
     * members throw. The type goes into includedTypes for this header and into pendingTypes so the
     * dependent pass emits its header. For a named array, the name prefix uses the element type,
     * resolved through any redefinitions.
     */
    private IIHRElementDeclaration createElementDeclaration(IInstanceObject iObj) {
        String type = iObj.getReferenceName().toUpperCase();
        
        if(iObj.getTypeEnum() == ETypeData.FB_PTR || iObj.getTypeEnum() == ETypeData.FCT_PTR) {
            type = "__POU_STRUCT";
        } else if(iObj.getTypeEnum() == ETypeData.REDEFINED) {
            throw new InternalCompilerException("redefined found!");
        }
        
        this.includedTypes.add(type);
        pendingTypes.add(type);
        
        boolean array = false;
        ETypeData baseType = iObj.getTypeEnum();
        if(baseType == ETypeData.ARRAY) {
            array = true;
            baseType = resolveElementType(iObj.getReferenceName());
        }
        
        String hrName = VariableNameGenerator.generateHeaderPrefix(baseType, iObj.getElementName(), array);
        
        // A member is local only when it has no IO location and is neither EXTERNAL nor IN_OUT;
        // any one of those makes it external.
        if((iObj.getIOLocationClass() == LocationTypeEnum.UNSPECIFIED_LOCATION) && (iObj.getSymbolClass() != SymbolClassEnum.EXTERNAL)&& (iObj.getSymbolClass() != SymbolClassEnum.IN_OUT)){
            return new LocalVarDeclarationIHR(type, hrName);
        } else {
            return new ExternalVarDeclarationIHR(type, hrName);
        }
    }
    
    /**
     * Declares an anonymous array inline. The element type and range come from the array
     * template's member, and the prefix uses that member's type enum without resolving
     * redefinitions.
     */
    private IIHRElementDeclaration createArrayDeclaration(IInstanceObject array, IInstanceObject iType) {
        String type = iType.getReferenceName().toUpperCase();
        String hrName = array.getElementName();
        hrName = VariableNameGenerator.generateHeaderPrefix(iType.getTypeEnum(), hrName, true);
        pendingTypes.add(type);
        includedTypes.add(type);
        IRange[] range = iType.getCount();
        
        if((array.getIOLocationClass() == LocationTypeEnum.UNSPECIFIED_LOCATION) && (array.getSymbolClass() != SymbolClassEnum.EXTERNAL)&& (array.getSymbolClass() != SymbolClassEnum.IN_OUT)){
            return new LocalArrayDeclarationIHR(type, hrName, range);
        } else {
            return new ExternalArrayDeclarationIHR(type, hrName, range);
        }
    }
    
    /**
     * Takes a snapshot of pending minus completed types and clears pendingTypes, so
     * generateTypeHeader can record newly found types during the loop. Each snapshot type is
     * emitted and then marked completed, and the method recurses while new types remain. For
     * example, struct A with a member of type B: round one emits A and records B, round two emits
     * B, and recursion stops once B's members are all completed or builtin.
     */
    public void generateDependentHeaders(EChannelIDs channelID) {
        //  Generate header for dependent datatypes
        pendingTypes.removeAll(completedTypes);
        
        HashSet<String> process = new HashSet<>();
        process.addAll(pendingTypes);
        
        pendingTypes.clear();
        
        for(String type : process) {
            InstanceTemplate template = (InstanceTemplate)templates.getInstanceTemplateByName(type);
            // Reaching a POU here means generatePouHeader did not run for it before this pass.
            if(template.getTypeEnum() == ETypeData.POU) {
                throw new InternalCompilerException("POU Type header has not been created properly.");
            } else {
                generateTypeHeader(template, channelID);
            }
            
            // Types are marked completed even when generateTypeHeader returned early for
            // DIAG_ITEM, so no new attempt is made in a later round.
            completedTypes.add(type);
        }
        pendingTypes.removeAll(completedTypes);
        
        
        if(!pendingTypes.isEmpty()) {
            generateDependentHeaders(channelID);
        }
        
    }

    /**
     * Emits one typedef header for a single user type: an array, struct or redefinition. DIAG_ITEM
     * produces no file, and any other kind throws.
     */
    private void generateTypeHeader(final InstanceTemplate template, final EChannelIDs channelID) {
        // Reset before the DIAG_ITEM return, so the early exit still leaves a fresh set.
        includedTypes = new HashSet<>();
        
        if(template.getTypeEnum() == ETypeData.DIAG_ITEM) {
            //DiagItem is a special case
            return;
        }
        
        IIHRNode typeDef;
        
        if(template.getTypeEnum() == ETypeData.ARRAY) {
            IInstanceObject baseType = template.getInstanceObjects().get(0);
            
            // The element type is followed through redefinitions, so the typedef names the
            // underlying type and not an alias.
            String bType = resolveRedefinedType(baseType.getReferenceName()).toUpperCase();
            
            pendingTypes.add(bType);
            includedTypes.add(bType);
            
            IRange[] range = baseType.getCount();
            String name = template.getName().toUpperCase();
            
            
            typeDef = new TypeDefArrayIHR(bType, name, range);
        } else if (template.getTypeEnum() == ETypeData.STRUCT) {
            String name = template.getName().toUpperCase();
            typeDef = new TypeDefStructIHR(name);
            
            // Array members are declared inline with the element type of their array template.
            // Other members use their resolved reference type, with a name prefix from their own
            // type enum.
            for(IInstanceObject iObj : template.getInstanceObjects()) {
                if(iObj.getTypeEnum() == ETypeData.ARRAY) {
                    IInstanceTemplate arrayTemplate = templates.getInstanceTemplateByName(iObj.getReferenceName());
                    IInstanceObject arrayMember = arrayTemplate.getInstanceObjects().get(0);
                    
                    String bType = resolveRedefinedType(arrayMember.getReferenceName()).toUpperCase();
            
                    pendingTypes.add(bType);
                    includedTypes.add(bType);
                    String eleName = iObj.getElementName();
                    eleName = VariableNameGenerator.generateHeaderPrefix(resolveElementType(iObj.getReferenceName()), eleName, true);
                    if(arrayMember.getCount() == null) {
                        // No range available: declare as plain variable
                        LocalVarDeclarationIHR tmp = new LocalVarDeclarationIHR(bType, eleName);
                        ((TypeDefStructIHR)typeDef).addElement(tmp);
                    } else {
                        LocalArrayDeclarationIHR tmp = new LocalArrayDeclarationIHR(bType, eleName, arrayMember.getCount());
                        ((TypeDefStructIHR)typeDef).addElement(tmp);
                    }
                } else {
                    String bType = resolveRedefinedType(iObj.getReferenceName()).toUpperCase();
                    
                    pendingTypes.add(bType);
                    includedTypes.add(bType);
                    String eleName = iObj.getElementName();
                    eleName = VariableNameGenerator.generateHeaderPrefix(iObj.getTypeEnum(), eleName, false);
                    LocalVarDeclarationIHR tmp = new LocalVarDeclarationIHR(bType, eleName);
                    ((TypeDefStructIHR)typeDef).addElement(tmp);
                }
            }
        } else if(template.getTypeEnum() == ETypeData.REDEFINED) {
            // A redefinition typedefs only the directly referenced name, not the fully resolved
            // one. That name is queued as pending and gets its own header in a later round.
            String refType = template.getInstanceObjects().get(0).getReferenceName().toUpperCase();
            
            String name = template.getName().toUpperCase();
            
            pendingTypes.add(refType);
            includedTypes.add(refType);
            
            typeDef = new TypeDefRedefineIHR(refType, name);
        } else {
            throw new InternalCompilerException("unknown type");
        }
        
        //// Wrap in File and register
        HeaderIHR typeHeader = new HeaderIHR(template.getName(), channelID);
        typeHeader.addDeclaration(typeDef);
        
        List<String> temp = new ArrayList<>();
        temp.addAll(includedTypes);
        
        // Remove all builtin datatypes
        temp.removeAll(builtinTypes);
        
        typeHeader.addTypes(temp);
        
        // Type header files are named "c_" plus the lowercased type name. Unlike POU headers,
        // their recorded included types also take in every builtin.
        IcrHeaderFile headerFile = new IcrHeaderFile("c_" + template.getName().toLowerCase(), typeHeader.toString());
        
        headerFile.addIncludedTypes(includedTypes);
        headerFile.addIncludedTypes(builtinTypes);
        
        headerFiles.add(headerFile);
        
        template.add(headerFile);
        
        if(log.isDebugEnabled()) {
            log.debug("added header in " + template.getName());
        }
    }

    /**
     * Follows the REDEFINED chain through each template's first member until it reaches another
     * kind. It then returns that template's first member's type enum, which for an array template
     * is the element type.
     */
    private ETypeData resolveElementType(String refNamte) {
        IInstanceTemplate tmp = templates.getInstanceTemplateByName(refNamte);
        while(tmp.getTypeEnum() == ETypeData.REDEFINED) {
           String nText = tmp.getInstanceObjects().get(0).getReferenceName();
           tmp = templates.getInstanceTemplateByName(nText);
        }
        return tmp.getInstanceObjects().get(0).getTypeEnum();
    }
    
    /**
     * Returns a read-only view that still reflects headers added after the call.
     */
    public List<IIcrHeaderFile> getHeaderFiles() {
        return Collections.unmodifiableList(headerFiles);
    }

    /**
     * Returns the first name in the redefinition chain that has no template or is not REDEFINED.
     * The name given is returned unchanged in case, while names reached by recursion are
     * upper-cased. For example, an alias MYINT redefined to DINT, with no template for DINT,
     * resolves to "DINT".
     */
    private String resolveRedefinedType(String name) {
        IInstanceTemplate template = templates.getInstanceTemplateByName(name);
        
        if(template == null) {
            return name;
        }
        
        if(template.getTypeEnum() == ETypeData.REDEFINED) {
            return resolveRedefinedType(template.getInstanceObjects().get(0).getReferenceName().toUpperCase());
        } else {
            return name;
        }
    }

    /**
     * The IO location class is passed to the comment only for input or output locations; all other
     * members get only type and symbol class.
     */
    private CommentIHR createComment(ETypeClass typeClass, IInstanceObject iObj) {
        if(iObj.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || iObj.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
            return new CommentIHR(typeClass, iObj.getSymbolClass(), iObj.getIOLocationClass());
        } else {
            return new CommentIHR(typeClass, iObj.getSymbolClass());
        }
        
    }
}
