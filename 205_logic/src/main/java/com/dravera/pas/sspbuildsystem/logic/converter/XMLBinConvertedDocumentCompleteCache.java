package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A simple cache for all converted xml bin documents.
 * <p>
 * It provides functionality to: <br> 
 * - start empty and fill it later on with all available documents on a server.
 * </p>
 */
public class XMLBinConvertedDocumentCompleteCache extends XMLBinConvertedDocumentCache {
  
  /**
   * Puts all given descriptions in the collection of converted documents.
   * @param descriptions The document descriptions by document name.
   */
  public void putAllDocumentDescriptions(final Map<String, DocumentDescription> descriptions) {
    // Incoming descriptions overwrite any existing entries that have the same names.
    _convertedDocumentsMap.putAll(descriptions);
  }
  
  /**
   * Provides the binary file name of the DDL document, built from the MD5 of its first channel.
   */
  public String getDDlBinaryFileName(String serverSlotname, String diskpath) throws PASException {
    // The DDL binary file name is the hex string of the first channel's MD5.
    byte[] md5 = getFirstChannelMD5(SspBuildSystemIdUtils.getPsDDLDocName(serverSlotname, diskpath));
    return XMLBinUtil.toHexString(md5);
  }
  
  /**
   * Provides the binary file name of the DDL document for the local device, built from the MD5 of its first channel.
   */
  public String getDDlLocalDeviceBinaryFileName(String serverSlotname, String diskpath) throws PASException {
    byte[] md5 = getFirstChannelMD5(SspBuildSystemIdUtils.getPsDDLDocNameForLocalDevice(serverSlotname, diskpath));
    return XMLBinUtil.toHexString(md5);
  }
  
  /**
   * Returns the MD5 of the first channel entry in list order. Throws if the document is unknown or
   * has no channel entries.
   */
  private byte[] getFirstChannelMD5(final String name) throws PASException {

    final DocumentDescription docDesc = _convertedDocumentsMap.get(name);

    if (docDesc != null) {
      final List<DocumentDescriptionChId> chids = docDesc.getSspChids();

      DocumentDescriptionChId chId = null;
      for (final Iterator<DocumentDescriptionChId> iter = chids.iterator(); iter.hasNext();) {
        chId = iter.next();

        // First channel id is fine
        return chId.getSppIdMd5();
      }
    }

    throw new PASException("MD5 has not been calculated for " + name);
  }
}
