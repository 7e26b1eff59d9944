/*
 * ICMUpdater variant whose shown overrides all do nothing: setup and the connection and loop
 * additions leave no trace, and name mapping yields null. The constructor passes its arguments to
 * ICMUpdater unchanged, so this class fits wherever an ICMUpdater is expected but no ICM entries
 * should be built.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;

public class NullICMUpdater extends ICMUpdater {

    public NullICMUpdater(POUCodeContainer pPouContainer, EngToRuntimeNameManager pNamesRuntimeManager, Project prj) {
        super(pPouContainer, pNamesRuntimeManager, prj );
    }

    @Override
    public void setupICMEntriesForBuild() {
    }

    @Override
    public void addToInResInConnection(CGInterface cgInterface) {
        
    }

    @Override
    public void addToInResOutConnection(CGInterface cgInterface) {
        
    }

    @Override
    public IMInterface mapNameUpdateICM(CGObject cgObject) {
        // Callers always get null here, for any object.
        return null;
    }

    @Override
    public void addToLoops(CGInterface cgInterface) {
                
    }

}
