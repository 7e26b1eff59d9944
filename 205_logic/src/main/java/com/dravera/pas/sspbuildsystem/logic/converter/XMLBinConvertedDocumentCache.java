/*
 * Keeps one description per converted document name in memory. Each description holds a list of
 * channel entries carrying channel ID, FS/ST, algorithm and MD5. createDocumentDescription refuses
 * a name that already has a description. createOrUpdateDocumentDescription sends new names there
 * and known names to updateDocumentDescription. The MD5 lookups walk a description's channel
 * entries in list order and return the first match, or null. The HashMap is held in a protected
 * field that subclasses fill and read directly.
 */
package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class XMLBinConvertedDocumentCache implements IXMLBinConvertedDocumentCache {

  /**
   * Map with converted documents as key and the document description as value.
   */
  protected Map<String, DocumentDescription> _convertedDocumentsMap = null;

  public XMLBinConvertedDocumentCache() {
    _convertedDocumentsMap = new HashMap<>();
  }
  
  @Override
  public Map<String, DocumentDescription> getConvertedDocumentsUnmodifiable() {
    // The returned view is read-only but live, so descriptions added later through put or create
    // show through it.
    return Collections.unmodifiableMap(_convertedDocumentsMap);
  }

  @Override
  public void putConvertedDocument(String docName, DocumentDescription description) {
    // Silently replaces any description already stored under the name, unlike
    // createDocumentDescription.
    _convertedDocumentsMap.put(docName, description);
  }

  @Override
  public boolean isConvertedToBin(String name) {
    // Only the key is checked, so a name counts as converted even if it was put with a null
    // description.
    return _convertedDocumentsMap.containsKey(name);
  }

  @Override
  public void createDocumentDescription(final String name, final SSPIDAlgorithmTypeEnumDC algo, final int channelId,
      final String fsst, final byte[] md5) {
    
    // A name mapped to null is treated as absent here and gets overwritten with a new description.
    if (_convertedDocumentsMap.get(name) != null) {
      throw new IllegalStateException("DocumentDescription already exists for document " + name);
    }
    
    final DocumentDescription descriptionToCreate = PSFactory.eINSTANCE.createDocumentDescription();
    descriptionToCreate.setDocumentName(name);
    
    List<DocumentDescriptionChId> chidList = descriptionToCreate.getSspChids();
    final DocumentDescriptionChId sspIdChId = PSFactory.eINSTANCE.createDocumentDescriptionChId();
    sspIdChId.setChannelId(channelId);
    sspIdChId.setFsst(Fsst.getByName(fsst));
    sspIdChId.setSppIdMd5(md5);
    sspIdChId.setProjectServerReferenceAlgorithm(algo);
    // A new description starts with exactly this one channel entry.
    chidList.add(sspIdChId);
    
    _convertedDocumentsMap.put(name, descriptionToCreate);
  }
  
  @Override
  public void createOrUpdateDocumentDescription(final byte[] md5, final String name,
      final SSPIDAlgorithmTypeEnumDC algo, final int channelId, final String fsst) throws PASException {

    final DocumentDescription docDesc = _convertedDocumentsMap.get(name);
    
    // Example: a first call for document A on channel 1 creates the description. A second call for
    // A on channel 2 appends a second entry. A third call for A on channel 1 with the same FS/ST
    // replaces only that entry's MD5.
    if (docDesc == null) {
      createDocumentDescription(name, algo, channelId, fsst, md5);
    } else {
      updateDocumentDescription(name, algo, channelId, fsst, md5);
    }
  }
  
  @Override
  public byte[] getMD5(final String name, final int channelId, final String fsst) {

    final DocumentDescription docDesc = _convertedDocumentsMap.get(name);

    if (docDesc != null) {
      final List<DocumentDescriptionChId> chids = docDesc.getSspChids();

      DocumentDescriptionChId chId = null;
      for (final Iterator<DocumentDescriptionChId> iter = chids.iterator(); iter.hasNext();) {
        chId = iter.next();

        // Both must match. A query for channel 2 with FS/ST "X" skips an entry for channel 2 that
        // carries a different FS/ST name.
        if (chId.getChannelId() == channelId && chId.getFsst().getName().equals(fsst)) {
          return chId.getSppIdMd5();
        }
      }
    }

    return null;
  }
  
  @Override
  public byte[] getMD5(final String name, final int channelId) {
    final DocumentDescription docDesc = _convertedDocumentsMap.get(name);

    if (docDesc != null) {
      final List<DocumentDescriptionChId> chids = docDesc.getSspChids();

      DocumentDescriptionChId chId = null;
      for (final Iterator<DocumentDescriptionChId> iter = chids.iterator(); iter.hasNext();) {
        chId = iter.next();

        // FS/ST is ignored here, so when several entries share the channel, the one earliest in
        // the list supplies the MD5.
        if (chId.getChannelId() == channelId) {
          return chId.getSppIdMd5();
        }
      }
    }

    return null;
  }
  
  /**
   * Method, that handles the update of Document Description models
   * @param name The document name
   * @param algo The {@link SSPIDAlgorithmTypeEnumDC}
   * @param channelId The according CH-ID
   * @param fsst The FS/ST type
   * @param md5 The MD5 of this converted (and already written) binary file
   */
  void updateDocumentDescription(final String name, final SSPIDAlgorithmTypeEnumDC algo, final int channelId,
      final String fsst, final byte[] md5) {
    
    final DocumentDescription descriptionToUpdate = _convertedDocumentsMap.get(name);
    
    // Reached through createOrUpdate only for names that already have a description; a direct call
    // with an unknown name throws.
    if (descriptionToUpdate == null) {
      throw new IllegalStateException("DocumentDescription does not exists for document " + name);
    }
    
    final List<DocumentDescriptionChId> chids = descriptionToUpdate.getSspChids();
    // An existing entry is matched by channel ID and FS/ST. Its FS/ST and algorithm are kept and only
    // the MD5 is replaced.
    final Optional<DocumentDescriptionChId> chidOptional = chids.stream().filter(e -> e.getChannelId() == channelId && e.getFsst() == Fsst.getByName(fsst)).findFirst();
    
    final DocumentDescriptionChId sspIdChId;
    if (chidOptional.isPresent()) {
      sspIdChId = chidOptional.get();
    } else {
      // An unmatched channel and FS/ST pair becomes a new entry, so one description can collect
      // several channels.
      sspIdChId = PSFactory.eINSTANCE.createDocumentDescriptionChId();
      sspIdChId.setChannelId(channelId);
      sspIdChId.setFsst(Fsst.getByName(fsst));
      sspIdChId.setProjectServerReferenceAlgorithm(algo);
      chids.add(sspIdChId);
    }
    
    // Set in both branches, so after an update the matched or new entry holds the given MD5.
    sspIdChId.setSppIdMd5(md5);
  }
}
