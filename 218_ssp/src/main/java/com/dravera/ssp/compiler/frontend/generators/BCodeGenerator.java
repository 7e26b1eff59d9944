/*
 * Turns a precompiled code object into a B code object by taking its binary listing and, when
 * access ID maps were supplied, stamping that object's code and data access IDs onto it. The
 * no-argument constructor leaves both maps null, which skips the ID step entirely.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IBCodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.IPrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.model.BcodeObject;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.TreeMap;

/**
 *  Generates B code objects from precompiled code objects
 */

public class BCodeGenerator {

    private final TreeMap<String, String> codeAccessIds;
    private final TreeMap<String, String> dataAccessIds;

    public BCodeGenerator() {
        codeAccessIds = null;
        dataAccessIds = null;
    }

    public BCodeGenerator(TreeMap<String, String> codeAccessIds, TreeMap<String, String> dataAccessIds) {
        this.codeAccessIds = codeAccessIds;
        this.dataAccessIds = dataAccessIds;
    }

    public IBCodeObject generateBcode(IPrecompiledCodeObject precompiledCodeObject) {
        BcodeObject bcodeObject = new BcodeObject();

        // Map keys are matched against the lower-cased name, so object "Main" looks up "main", and
        // a key stored as "Main" is never found.
        String objectName = precompiledCodeObject.getObjectName().toLowerCase();

        IBinaryCodeListing codeListing = precompiledCodeObject.getBinaries();
        // A missing ID does not stop generation: an INTERNAL_ERROR problem is added to the result,
        // and the listing is still attached.
        if((codeAccessIds != null) && (dataAccessIds != null)) {
            if (codeAccessIds.containsKey(objectName)) {
                codeListing.setCodeAccessID(codeAccessIds.get(objectName));
            } else {
                Problem problem = new Problem();
                problem.setProblemType(EProblemType.INTERNAL_ERROR);
                problem.setErrorText("Code Access ID not set.");
                bcodeObject.addError(problem);
            }

            if (dataAccessIds.containsKey(objectName)) {
                codeListing.setDataAccessID(dataAccessIds.get(objectName));
            } else {
                Problem problem = new Problem();
                problem.setProblemType(EProblemType.INTERNAL_ERROR);
                problem.setErrorText("Data Access ID not set.");
                bcodeObject.addError(problem);
            }
        }

        bcodeObject.setBCodeListing(codeListing);

        return bcodeObject;
    }
}
