/*
 * Registers C code listings, instance headers and system headers, then runs the build through
 * execute; only execute declares a BackendControllerException, unlike version A, where adding
 * files may also throw.
 */
package com.dravera.ssp.compiler.backend.interfaces.generators;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.code.ICCodeListing;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceHeaderFile;

/**
 * Interface Version B.
 */
public interface IMakeFileGeneratorB {

    public boolean execute() throws BackendControllerException;

    public void registerCFile(ICCodeListing c_codeListing);

    public void registerHeaderFile(IInstanceHeaderFile header);

    public String getWorkingDirectory();

    /**
     * A system header is given by an include path used for a comment, a system identifier and
     * platform-specific header text.
     */
    public void registerSystemHeader(String includePathForComment,
                                     String systemIdentifier,
                                     String platformSpecificHeaders);

    public CompilerVariations getCompilerVariations();
}
