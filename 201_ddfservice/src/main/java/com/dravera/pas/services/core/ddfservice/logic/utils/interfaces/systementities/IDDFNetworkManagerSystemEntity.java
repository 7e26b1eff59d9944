/*
 * Extends the shared system-entity queries with network manager limits read from a given DDF: the
 * channel count, and the maximum numbers of PDOs, SPDOs, static event routes, SHBs and FS receive
 * packages. It also covers the minimum and maximum RTFN cycle times for TxPDOs and TxSPDOs. Each
 * limit has a literal name constant beside it and an int getter. The FS and ST subtypes add only
 * their expected channel counts, two and one.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

/**
 * Networkmanager specific information from the DDF.
 */
public interface IDDFNetworkManagerSystemEntity extends IDDFSystemEntity {

    String MaximumNumberOfTxPDOs = "SnetMaxNoOfTxPdos";

    String MaximumNumberOfRxPDOs = "SnetMaxNoOfRxPdos";


    String MaximumNumberOfSataticEventRoutes = "SnetMaxNoOfStaticEventRoutes";

    String MaximumNumberOfTxSPDOs = "SnetMaxNoOfTxSpdos";

    String MaximumNumberOfRxSPDOs = "SnetMaxNoOfRxSpdos";

    String MaximumNumberOfConsumedShbs = "SnetMaxNoOfConsumedShbs";

    String MaximumNumberOfProducedShbs = "SnetMaxNoOfProducedShbs";

    String MaximumNumberOfFSReveicePackages = "SnetMaxNoOfFsReceivePackages";

    String TxPDOMinRTFNCycleTimeUs = "TxPDOMinRTFNCycleTimeUs";

    String TxPDOMaxRTFNCycleTimeUs = "TxPDOMaxRTFNCycleTimeUs";

    String TxSPDOMinRTFNCycleTimeUs = "TxSPDOMinRTFNCycleTimeUs";

    String TxSPDOMaxRTFNCycleTimeUs = "TxSPDOMaxRTFNCycleTimeUs";


    /**
     * Declared here beside the base method getNumberOfChannelsOnEntity, and it likewise takes only
     * the DDF.
     */
    int getNumberOfChannelsOnDevice(DDFType ddf);

    int getSnetMaxNoOfTxPdos(DDFType ddf);

    int getSnetMaxNoOfRxPdos(DDFType ddf);

    int getSnetMaxNoOfStaticEventRoutes(DDFType ddf);

    int getSnetMaxNoOfTxSpdos(DDFType ddf);

    int getSnetMaxNoOfRxSpdos(DDFType ddf);

    int getSnetMaxNoOfConsumedShbs(DDFType ddf);

    int getSnetMaxNoOfProducedShbs(DDFType ddf);

    int getSnetMaxNoOfFsReceivePackages(DDFType ddf);

    int getSnetTxPDOMinRTFNCycleTimeUS(DDFType ddf);

    int getSnetTxPDOMaxRTFNCycleTimeUS(DDFType ddf);

    int getSnetTxSPDOMinRTFNCycleTimeUS(DDFType ddf);

    int getSnetTxSPDOMaxRTFNCycleTimeUS(DDFType ddf);

}
