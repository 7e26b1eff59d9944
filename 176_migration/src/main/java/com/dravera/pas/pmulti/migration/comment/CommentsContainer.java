/*
 * Holds the comments of one comments file in a map keyed by the instance part of a link, and
 * persists the map as UTF-16 XML preceded by a CRC line. The constructor resolves the file under
 * the project's src/NonCRC/multi_comments folder and loads it if it exists; loading checks the CRC
 * before unmarshalling. Each non-empty save, and each delete that leaves comments behind, rewrites
 * the whole file through storeComments; removing the last comment deletes the file.
 */
package com.dravera.pas.pmulti.migration.comment;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.migration.comment.util.CommentsMapAdapter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;

/**
 * With access type NONE only the annotated comments map is bound to XML, so fileAddress and file
 * are never written to or read from the file.
 */
@XmlRootElement(name = "CommentsContainer")
@XmlAccessorType(XmlAccessType.NONE)
public class CommentsContainer {

	private static final String CRC_LINE_START = "CRC:";
	private static Logger _logger = PlatformCorePlugin.getLogger(CommentsContainer.class);

	private static final Class<?>[] JAXB_CONTEXT_CLASSES = new Class[] { CommentsContainer.class };
	private static final String FILE_ENCODING = "UTF-16";
	public static final String COMMENTS_FOLDER_NAME = "multi_comments";
	public static final String COMMENTS_FILE_EXT = ".cmnt";

	/**
	 * Also serves as the key the controller uses to find this container in its cache.
	 */
	private String fileAddress;
	private IFile file = null;

	@XmlElement
	@XmlJavaTypeAdapter(CommentsMapAdapter.class)
	private Map<String, String> comments = new HashMap<String, String>();

	public CommentsContainer() {
		super();
	}

	/**
	 * A missing file gives an empty container, but a file that fails the CRC check or the XML
	 * parse makes the constructor throw.
	 */
	public CommentsContainer(IPasProject pasProject, String fileAddress) throws CommentException {

		this.fileAddress = fileAddress;

		String nonCrcFolderPath = "src/NonCRC/";
		IFolder commentsFolder = pasProject.getFolder(nonCrcFolderPath + COMMENTS_FOLDER_NAME);
		this.file = commentsFolder.getFile(fileAddress + COMMENTS_FILE_EXT);

		if (getFile().exists()) {
			loadComments();
		}
	}

	public String getFileAddress() {
		return fileAddress;
	}

	/**
	 * Converts the workspace file to a local filesystem path, so the streams below bypass the
	 * workspace API.
	 */
	private File getFile() {
		return this.file.getLocation().toFile();
	}

	private void loadComments() throws CommentException {

		Exception e = null;
		try {
			FileInputStream fis = new FileInputStream(getFile());
			InputStreamReader inr = new InputStreamReader(fis, FILE_ENCODING);
			BufferedReader br = new BufferedReader(inr);
			// The first line holds the CRC; the rest is read character for character, so the
			// checksum covers the line endings exactly as written.
			String crcLine = br.readLine();

			// Characters are appended in blocks of up to 4096 until read returns -1.
			char[] buf = new char[4096];
			int n;
			StringBuffer sb = new StringBuffer();
			while ((n = br.read(buf)) != -1) {
				sb.append(buf, 0, n);
			}
			br.close();
			// drop the byte order mark of the embedded xml
			sb.deleteCharAt(0);

			// start of CRC checking
			Checksum checksum = new CRC32();
			// Java's UTF-16 encoding prepends a byte order mark, so re-encoding restores the mark
			// removed above, and the bytes are expected to match what storeComments checksummed.
			byte[] ba = sb.toString().getBytes(FILE_ENCODING);
			checksum.update(ba, 0, ba.length);

			// reading checksum from file
			String readCrc = crcLine.substring(CRC_LINE_START.length());

			// start crc comparison
			String calculatedCrc = Long.toHexString(checksum.getValue());
			// Both sides come from Long.toHexString, which is lowercase with no leading zeros; a
			// CRC of 0x0000abcd is written and compared as "abcd". This exception is not caught by
			// the handlers below and leaves the method directly.
			if (!readCrc.equals(calculatedCrc)) {
				throw new CommentException("CRC check failed for CommentsContainer: " + getFile().getAbsolutePath());
			}

			// if crc check successful, then start loading xml
			JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_CLASSES);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			XMLInputFactory xif = XMLInputFactory.newFactory();
			// The stream reader is set to reject DTDs and external entity resolution before the
			// verified bytes are parsed.
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader xsr = xif.createXMLStreamReader(new ByteArrayInputStream(ba));
			// Unmarshals into a separate container, and only its map is taken over.
			CommentsContainer cs = (CommentsContainer) unmarshaller.unmarshal(xsr);
			this.comments = cs.getComments();

		} catch (IOException ioe) {
			_logger.error(ioe);
			e = ioe;
		} catch (JAXBException jaxbe) {
			_logger.error(jaxbe);
			e = jaxbe;
		} catch (XMLStreamException xse) {
			_logger.error(xse);
			e = xse;
		}

		// Also fails when unmarshalling yields a null map.
		if (e != null || comments == null) {
			throw new CommentException("No comments loaded for CommentsContainer: " + getFile().getAbsolutePath(), e);
		}

	}

	/**
	 * Marshals into memory first so the checksum covers exactly the XML bytes that follow the CRC
	 * line in the file.
	 */
	private void storeComments() throws CommentException {

		Exception e = null;
		try {
			// store comments xml in the output stream
			JAXBContext context = JAXBContext.newInstance(JAXB_CONTEXT_CLASSES);
			Marshaller marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, FILE_ENCODING);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			marshaller.marshal(this, baos);

			// calculate checksum for the xml
			Checksum checksum = new CRC32();
			checksum.update(baos.toByteArray(), 0, baos.size());
			String crc = Long.toHexString(checksum.getValue());

			FileOutputStream fos = new FileOutputStream(getFile());
			PrintStream out = new PrintStream(fos, false, FILE_ENCODING);
			out.println(CRC_LINE_START + crc);
			// The PrintStream encodes through its own buffer, so it must be flushed before the raw
			// XML bytes go straight to fos, or the CRC line could end up after them.
			out.flush();

			// write xml to comments file
			baos.writeTo(fos);

			fos.close();

		} catch (IOException ioe) {
			_logger.error(ioe);
			e = ioe;
		} catch (JAXBException jaxbe) {
			_logger.error(jaxbe);
			e = jaxbe;
		}
		if (e != null) {
			throw new CommentException("Error storing comments for CommentsContainer: " + getFile().getAbsolutePath(), e);
		}
	}

	/**
	 * Null or empty text removes an existing comment and does nothing if there is none; any other
	 * text replaces the entry and rewrites the file.
	 */
	public void saveComment(Link instanceAddress, String commentText) throws CommentException {

		// if instance is compound, get it's logical address
		if (instanceAddress.isCompound()) {
			instanceAddress = instanceAddress.splitByDomain()[0];
		}

		if ((commentText == null) || (commentText.length() == 0)) {
			// delete comment in case of empty comment text
			if (comments.get(instanceAddress.getInstance()) != null) {
				this.deleteComment(instanceAddress);
			}
		} else {
			// save comment
			comments.put(instanceAddress.getInstance(), commentText);
			storeComments();
		}
	}

	/**
	 * Returns null when no comment is stored for the instance.
	 */
	public String getComment(Link instanceAddress) {

		// if instance is compound, get it's logical address
		if (instanceAddress.isCompound()) {
			instanceAddress = instanceAddress.splitByDomain()[0];
		}

		return comments.get(instanceAddress.getInstance());

	}

	/**
	 * Removing a key that is absent changes nothing on disk.
	 */
	private void deleteComment(Link instanceAddress) throws CommentException {
		if (comments.remove(instanceAddress.getInstance()) != null) {
			if (comments.size() > 0) {
				// comment deleted, but other comments remain
				this.storeComments();
			} else {
				// comment deleted, and it is last comment in file... delete
				// file too...
				if (getFile().delete() == false) {
					throw new CommentException("Error deleting CommentContainer: " + getFile().getAbsolutePath()
							+ "\nPlease, ensure that you have sufficient permissions and delete the file manually.");
				}
			}
		}
	}

	/**
	 * Returns the live map rather than a copy; loadComments takes the unmarshalled container's map
	 * this way.
	 */
	public Map<String, String> getComments() {
		return comments;
	}

	public void setComments(Map<String, String> comments) {
		this.comments = comments;
	}

}
