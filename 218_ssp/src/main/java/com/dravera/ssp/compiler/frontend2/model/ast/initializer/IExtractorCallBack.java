package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public interface IExtractorCallBack {

    /**
     * @param targetType - the type of the symbol, which has its initializer
     * @param initializerDataNode - the node containing the data to be extracted. If NULL this indicates to use 
     *        the data members design time default
     */
  AInitializer extractTypeData( Type targetType, Node initializerDataNode );

}
