package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;

import java.util.Collection;
import java.util.Map;

/*
 * Contributors will implement this interface (see Manager)
 */
public interface IBlockIndependentContributor
{
    /**
     * Called before the action is performed.
     *
     * @param rootPOU
     * @param dependentPOUs
     */
    public void preBlockIndependent(POU rootPOU, Collection<Program> dependentPOUs, boolean is1131 );
    
    /**
     * Called after the action has been performed.
     *
     * @param POUToPastedPOUMap Map of old to new POUs
     */
    public void postBlockIndependent(POU rootPOU, Map<POU, POU> POUToPastedPOUMap, boolean is1131 );
}
