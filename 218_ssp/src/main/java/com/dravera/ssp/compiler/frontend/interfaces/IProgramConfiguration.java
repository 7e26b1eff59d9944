/*
 * Describes a program configuration entry and gives read access to its naming, typing, storage
 * class and call data. Only the name and type reference can be reset. An IAstWalker can visit it.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;

public interface IProgramConfiguration {

    public String getName();

    public void setName(String name);

    public String getTaskName();

    public TypeReference getTypeReference();

    public void setTypeReference(TypeReference typeReference);

    public StorageClassEnum getStorageClass();

    /**
     * The call is exposed as an AST statement node.
     */
    public ABaseStatement getCallStatement();

    public void acceptWalker(IAstWalker walker);

    public SourceLocation getLocation();

}
