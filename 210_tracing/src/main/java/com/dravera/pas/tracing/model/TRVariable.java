/*
 * Trace object whose only own data is one Link, its VarLink.
 */
package com.dravera.pas.tracing.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

public interface TRVariable extends TRObject {

    Link getVarLink();

    void setVarLink(Link value);

}
