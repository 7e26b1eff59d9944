/*
 * Wraps a non-array Profibus module so the tree can handle it as its own node type, while equality
 * and hashing follow the wrapped module.
 */
package com.dravera.pas.profibus.mapping.cnf.provider;

import com.dravera.pas.profibus.model.ProfibusModule;

import org.eclipse.core.runtime.Assert;

public class FakeProfibusModule  {
    private ProfibusModule _profibusModule;

    public FakeProfibusModule(ProfibusModule profibusModule) {
        Assert.isNotNull(profibusModule);
        this._profibusModule = profibusModule;
    }

    public ProfibusModule getProfibusModule() {
        return _profibusModule;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Identity is checked first. Otherwise two wrappers are equal when their modules are
        // equal, so a new wrapper built in getParent matches the node getChildren produced
        // earlier.
        boolean result = super.equals(obj);
        if (!result) {
            if (obj instanceof FakeProfibusModule) {
                result = _profibusModule.equals(((FakeProfibusModule)obj).getProfibusModule());
            }
        }
        return result;
    }
    
    @Override
    public int hashCode() {
        return _profibusModule.hashCode();
    }
}
