package com.dravera.pas.sspbuildsystem.logic.ibuild;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This interface provides the common build interface.
 */
public interface IBuildInterface {
    /**
     * preBuild.
     *
     * @param <C>               the generic parameter
     * @param context           the BuildContext
     * @param runtime           the network runtime object
     * @param buildSystemManger the buildSystemManager
     */
    <C extends BuildContext<?>> void preBuild(C context, NetworkRuntime runtime,
                                              IBuildSystemCallback buildSystemManger);

    /**
     * buildModel.
     *
     * @param <C>               the generic parameter
     * @param context           the <BuildContext>
     * @param runtime           the <NetworkRuntime> object
     * @param buildSystemManger the buildSystemManger
     * @return <boolean> the result of the build
     */
    <C extends BuildContext<?>> boolean buildRuntimeModel(C context, NetworkRuntime runtime,
                                                          IBuildSystemCallback buildSystemManger);

    /**
     * buildXmlModels.
     *
     * @param <C>               the generic parameter
     * @param context           the <BuildContext>
     * @param device            the <PilzDevice>
     * @param buildSystemManger the buildSystemManger object
     * @return <ArrayList<SSPDocumentType>>
     */
    <C extends BuildContext<?>> ArrayList<SSPDocumentType> buildXmlModels(C context,
                                                                          PilzDevice device, IBuildSystemCallback buildSystemManger);

    /**
     * getDataFlowDocuments.
     *
     * @param context the <BuildContext> object
     * @param device  the <PilzDevice> object
     * @return <List<SSPDocRefContentDC>>
     */
    List<SSPDocRefContentDC> getDataFlowDocuments(
            BuildContext<?> context, PilzDevice device);

    /**
     * PostBuild.
     *
     * @param runtime <NetworkRuntime> object
     */
    void postBuild(NetworkRuntime runtime);

    /**
     * phaseTwoXmlModelCreation.
     *
     * @param context the <BuildContext> object
     * @param device  the <PilzDevice> object
     * @return <Collection<SSPDocumentType>> object
     */
    Collection<SSPDocumentType> phaseTwoXmlModelCreation(
            BuildContext<?> context, PilzDevice device);

    /**
     * phaseThreeXmlModelCreation method for second build job.
     *
     * @param context <BuildContext>
     * @param runtime <NetworkRuntime>
     */
    void phaseThreeXmlModelCreation(
            BuildContext<?> context, NetworkRuntime runtime);
}
