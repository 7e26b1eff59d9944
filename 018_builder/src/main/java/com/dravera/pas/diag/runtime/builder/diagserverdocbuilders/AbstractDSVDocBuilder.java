/*
 * Shared state and naming helpers for the builders that emit diagnostic server documents. A
 * static, insertion-ordered text map gives each distinct text one id across all builders in a run.
 * clearMaps resets that map between runs. Document names are built from the project's model name
 * and a device name, and createDocRef wraps such a name in a reference whose id is the MD5 of that
 * name.
 */
package com.dravera.pas.diag.runtime.builder.diagserverdocbuilders;

import com.dravera.pas.diag.runtime.builder.Id2TextMap;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provides shared resources to subclasses that actually generate the DSV documents.<br>
 **/
public abstract class AbstractDSVDocBuilder {

  /**
   * Keyed by the text itself. The map is static, so it outlives builder instances and keeps
   * growing until clearMaps is called. Its insertion order matches the order in which the T_ ids
   * were handed out.
   */
  protected static final Map<String, Id2TextMap> textIdMap = Collections.synchronizedMap(new LinkedHashMap<>());

  protected static final String sspAlgorithmCode = "6A";

  protected static final int sspTypeCodeDiagnostic = 6;
  protected static final int sspTypeCodeDevice = 7;
  protected static final int sspTypeCodeModule = 8;

  public AbstractDSVDocBuilder() {
    super();
  }

  /**
   * The subclass declares its own static clearMaps, which hides this one and clears only the
   * subclass maps, so a full reset must call both.
   */
  public static void clearMaps() {

    textIdMap.clear();

  }

  /**
   * The reference name is the document name plus modId. Its single SSPCHID entry carries chid 1,
   * the BY_CONTENT algorithm and the MD5 of that same name, so equal names always give equal ids.
   * Example: model M, document D and modId X give prj::M.config_doc_rts.D.myDsrv.X.
   */
  protected SSPDocRefDC createDocRef(IPasProject project, ObjectFactory factory, String document, String modId) {
    SSPDocRefDC ref = factory.createSSPDocRefDC();

    StringDC dcIdName = factory.createStringDC();
    dcIdName.setValue(getDocName(project, document) + "." + modId);
    dcIdName.setFsst(Fsst.ST.getName());
    ref.setSSPIDName(dcIdName);
    ref.setFsst(Fsst.ST.getName());

    SSPDocRefDC.SSPCHID dcChId = factory.createSSPDocRefDCSSPCHID();
    dcChId.setChid(1L);
    dcChId.setFsst(Fsst.ST.getName());

    SSPIDAlgorithmTypeDC dcIdMethod = factory.createSSPIDAlgorithmTypeDC();
    dcIdMethod.setFsst(Fsst.ST.getName());
    dcIdMethod.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
    dcChId.setSSPIDAlgorithm(dcIdMethod);

    SSPTSSPIDDC dcIdValue = factory.createSSPTSSPIDDC();
    dcIdValue.setValue(DocumentUtils.getMD5(dcIdName.getValue()));
    dcIdValue.setFsst(Fsst.ST.getName());
    dcChId.setSSPIDMD5(dcIdValue);

    ref.getSSPCHID().add(dcChId);
    return ref;
  }

  protected static String getDocName(IPasProject pasProject, String deviceName) {
    StringBuilder name = getRtConfigDocName(pasProject, deviceName);
    name.append(".");
    name.append("myDsrv");

    return name.toString();
  }

  /**
   * Returns the StringBuilder rather than a String so that getDocName can append its suffix to it
   * directly.
   */
  public static StringBuilder getRtConfigDocName(IPasProject pasProject, String deviceName) {
    String modelName = pasProject.getModel().getName();

    StringBuilder result = new StringBuilder();

    result.append("prj");
    result.append("::");
    result.append(modelName);
    result.append(".");
    result.append("config_doc_rts");
    result.append(".");
    result.append(deviceName);

    return result;
  }

}
