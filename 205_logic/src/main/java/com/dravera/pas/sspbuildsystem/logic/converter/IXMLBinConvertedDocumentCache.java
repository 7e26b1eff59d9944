package com.dravera.pas.sspbuildsystem.logic.converter;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;

import java.util.Map;

/**
 * Tracks which documents have been converted to binaries, keyed by document name. Each document
 * description holds one entry per channel ID, carrying that channel's FS/ST, algorithm and MD5. A
 * new description starts with exactly one channel entry, and later conversions of the same
 * document add or refresh channel entries.
 */
public interface IXMLBinConvertedDocumentCache {
  
  /**
   * Returns an unmodifiable INTERNAL map of documents.<br>
   * @return An unmodifiable INTERNAL map of documents.
   */
  Map<String, DocumentDescription> getConvertedDocumentsUnmodifiable();
  
  /**
   * Puts the descriptions for the given document name in the collection of converted documents.
   * @param docName The document name.
   * @param description The document description.
   */
  void putConvertedDocument(String docName, DocumentDescription description);
  
  /**
   * Returns true, if the given document was already converted. False otherwise.
   * @param name The document name of the document to check.
   * @return True, if the given document was already converted. False otherwise.
   */
  boolean isConvertedToBin(String name);

  /**
   * Method, that handles the creation of Document Description models, if absolutely sure, this document was never build (this creates a new model and throws exception if this document already exists in the collection)
   * @param name The document name
   * @param algo The {@link SSPIDAlgorithmTypeEnumDC}
   * @param channelId The according CH-ID
   * @param fsst The FS/ST type
   * @param md5 The MD5 of this converted (and already written) binary file
   */
  void createDocumentDescription(final String name, final SSPIDAlgorithmTypeEnumDC algo, final int channelId, final String fsst, final byte[] md5);
  
  /**
   * Method, that handles the creation and update of Document Description models.<br>
   * This will create a new Document description if it does not exists yet, otherwise it will update the existing one.<br>
   * If possible, use instead {@link #createDocumentDescription(String, SSPIDAlgorithmTypeEnumDC, int, String, byte[])}
   * @param md5 The MD5 of this converted (and already written) binary file
   * @param name The document name
   * @param algo The {@link SSPIDAlgorithmTypeEnumDC}
   * @param channelId The according CH-ID
   * @param fsst The FS/ST type
   * @throws PASException May occur, if something unexpected happened during runtime
   */
  void createOrUpdateDocumentDescription(final byte[] md5, final String name, final SSPIDAlgorithmTypeEnumDC algo, final int channelId, final String fsst)
      throws PASException;
  
  /**
   * Get the MD5 of a document for a specific channel and FS/ST
   * @param name the document name
   * @param channelId the channel id to address the MD5 via which channel to use
   * @param fsst the fs/st, represented as String
   * @return the bytes of the MD5 or null, if it was not found
   */
  byte[] getMD5(final String name, final int channelId, final String fsst);
  
  /**
   * Get the MD5 of a document for a specific channel
   * @param name the document name
   * @param channelId the channel id to address the MD5 via which channel to use
   * @return the bytes of the MD5 or null, if it was not found
   */
  byte[] getMD5(final String name, final int channelId);
}
