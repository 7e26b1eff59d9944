/*
 * Abstract base for LNS class nodes; it adds nothing to ALnsNode and only passes the id type and
 * access information up to it.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

public abstract class ALnsClassNode extends ALnsNode {
    private static final long serialVersionUID = -6957150273789880313L;

    protected ALnsClassNode(ISspIdType idType, IAccessInformation accessInformation) {
        super(idType, accessInformation);
    }
}
