/*
 * Produces intermediate C code for one POU per generateIcrCode call. It picks the Structured Text
 * or Instruction List generator from the POU's document type and wraps the result in an
 * IcrCodeObject keyed by the lower-cased POU name. Across calls, the instance accumulates the
 * union of header types each generator reports as included, plus a constant pool that maps each
 * POU name to its constant heap literals. These are read back through getNeededHeaders and
 * getConstantPool. The AST, access ID maps and compiler variations are given at construction and
 * shared by every call.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.model.icrcode.IcrCodeListing;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationBase;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationIL;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrCodeGenerationST;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IIcrCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.IcrCodeObject;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *  This class should generate the C code for the input object
 */

public class CCodeGenerator implements IIcrCodeGenerator {

    private final Ast ast;

    private final TreeMap<String, String> codeAccessIds;
    private final TreeMap<String, String> dataAccessIds;
    private HashSet<String> neededHeaders;
    private final ArrayList<IIcrCodeFile> cCodeObjects = new ArrayList<>();
    private final HashMap<String, List<IICROperand>> constantPool = new HashMap<>();
    private CompilerVariations compilerVariations;

    public CCodeGenerator(Ast ast, TreeMap<String, String> codeAccessIds, TreeMap<String, String> dataAccessIds, CompilerVariations compilerVariations) {
        this.neededHeaders = new HashSet<>();

        this.ast = ast;
        this.codeAccessIds = codeAccessIds;
        this.dataAccessIds = dataAccessIds;
        this.compilerVariations = compilerVariations;
    }

    /**
     * Both access ID maps must be non-null here, unlike in BCodeGenerator. A POU with an empty
     * name returns an empty code object, with no listing and no errors, before any generator runs.
     * An unknown document type throws InternalCompilerException.
     */
    public IIcrCodeObject generateIcrCode(IIec61131Pou pou) {

        IcrCodeListing codeListing = new IcrCodeListing();
        IcrCodeObject codeObject = new IcrCodeObject();

        String pouName = pou.getPouName().toLowerCase();
        if( pouName.isEmpty() )
            return codeObject;

        IIcrCodeFile intCObject = null;
        IcrCodeGenerationBase codeGenerationBase = null;

        switch (pou.getDocumentType() ) {
            case ST_DOCUMENT -> {
                IcrCodeGenerationST codeGenerationST = new IcrCodeGenerationST(ast, compilerVariations);
                intCObject = codeGenerationST.generateCode(pou);
                codeGenerationBase = codeGenerationST;
            }
            case IL_DOCUMENT -> {
                IcrCodeGenerationIL codeGenerationIL = new IcrCodeGenerationIL(ast, compilerVariations);
                intCObject = codeGenerationIL.generateCode(pou);
                codeGenerationBase = codeGenerationIL;
            }
            default -> throw new InternalCompilerException("Unknown document type");
        }


        // Generate ICR code
        codeListing.setCodeType(ECodeType.C_CODE);
        // The listing keeps the original spelling of the name, while the code object key and the
        // access ID lookups use the lower-cased form.
        codeListing.setPouName(pou.getPouName());
        // After this, the generator's included types join one shared header set, so a header
        // needed by several POUs appears once. Its constant literals are stored under the
        // lower-cased name, so a later POU with the same name in any letter case replaces the
        // earlier pool entry.
        codeListing.setIcrCode(intCObject);

        // Collect headers needed for this POU and add it to the collection of needed headers
        this.neededHeaders.addAll(codeGenerationBase.getIncludedTypes());

        // Add the constant literals for this POU to the constant pool
        this.constantPool.put(pouName, codeGenerationBase.getConstantHeapLiterals());

        // Set Code/Data Access-ID information
        if(codeAccessIds.containsKey(pouName)){
            codeListing.setCodeAccessID(codeAccessIds.get(pouName));
        }
        else{
            // A missing code ID records an INTERNAL_ERROR problem but does not stop generation.
            // The data ID below is handled the same way, and the listing is still returned.
            Problem problem = new Problem();
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            problem.setErrorText("Code Access ID not set.");
            codeObject.addError(problem);
        }
        if(dataAccessIds.containsKey(pouName)){
            codeListing.setDataAccessID(dataAccessIds.get(pouName));
        }
        else{
            Problem problem = new Problem();
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            problem.setErrorText("Data Access ID not set.");
            codeObject.addError(problem);
        }

        // A POU that is none of these three classes leaves the pou type unset on the listing.
        if( pou instanceof Iec61131Program )
            codeListing.setPouType(EPouType.PROGRAM);
        else if( pou instanceof Iec61131Function )
            codeListing.setPouType(EPouType.FUNCTION);
        else if( pou instanceof Iec61131FunctionBlock )
            codeListing.setPouType(EPouType.FUNCTION_BLOCK);

        // Generate code object
        codeObject.setCodeList(pouName, codeListing);

        return codeObject;
    }

    public Collection<IIcrCodeFile> getCCodeObjects() {
        return this.cCodeObjects;
    }

    /**
     * The returned map is a read-only view, so entries added by later generateIcrCode calls show
     * through it.
     */
    public Map<String, List<IICROperand>> getConstantPool() {
        return Collections.unmodifiableMap(this.constantPool);
    }

    @SuppressWarnings("unused")
    public HashSet<String> getNeededHeaders() {
        return this.neededHeaders;
    }
}
