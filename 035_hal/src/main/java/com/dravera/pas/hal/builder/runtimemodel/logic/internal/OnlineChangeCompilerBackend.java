/*
 * For an online change, builds the code and data documents of only those POUs listed in the
 * type-CRC map, one pair per channel that has generated code, and registers for each document the
 * converter that turns it into its binary. createDocuments drives the work: it walks the inherited
 * per-POU code and data maps and builds a block container per channel. It wraps each container in
 * a document named after the device, the safety kind, the channel and the POU, then enters the
 * converter under that name. The machine code arrives as Intel HEX text and is turned into one
 * contiguous byte image here.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKPOUCODE;
import com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKPOUCODERESOLVEROW;
import com.dravera.ssp.xmlmodel.rpl.pou.code.TDATAPROXYCODE;
import com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKPOUDATA;
import com.dravera.ssp.xmlmodel.rpl.pou.data.TDATAPROXYDATA;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The back end of an online change: the POUs whose type CRC is given (the changed POU) get a code
 * and a data document per channel of the entity, which replace the POU's code and data on the
 * running PLC. The document names end with ":" and the lower-case POU name.
 */
public class OnlineChangeCompilerBackend extends CompilerBackend {

	/** Part of the name of the code documents of the POUs. */
	private static final String CODE_DOCUMENT_TYPENAME = "rpl_pou_code_61131"; //$NON-NLS-1$
	/** Part of the name of the data documents of the POUs. */
	private static final String DATA_DOCUMENT_TYPENAME = "rpl_pou_data_61131"; //$NON-NLS-1$

	/**
	 * These types and versions go into the document headers; registerConverter looks the converter
	 * up by the document type, so they also choose the converter.
	 */
	private static final String CODE_DOCUMENT_TYPE = "ssp.platform.sw_domain::rpl.pou.code.v1"; //$NON-NLS-1$
	private static final String DATA_DOCUMENT_TYPE = "ssp.platform.sw_domain::rpl.pou.data.v1"; //$NON-NLS-1$
	/** The versions of the code and data documents, as the shipped device descriptions and the document models give them. */
	private static final String CODE_DOCUMENT_VERSION = "0.1"; //$NON-NLS-1$
	private static final String DATA_DOCUMENT_VERSION = "0.3"; //$NON-NLS-1$

	/** Per lower-case POU name, its type CRC. */
	private final Map<String, Long> _pouTypeCrcs;

	/**
	 * @param pouTypeCrcs
	 *            per lower-case POU name, the type CRC of the POUs whose documents are made
	 */
	public OnlineChangeCompilerBackend(Collection<IFrontendOutput> channelAOutputs,
			Collection<IFrontendOutput> channelBOutputs, String entityName, boolean isFS, int channels,
			Map<String, Long> pouTypeCrcs) {
		super(channelAOutputs, channelBOutputs, entityName, isFS, channels);
		_pouTypeCrcs = pouTypeCrcs;
	}

	@Override
	protected Collection<SSPDocumentType> createDocuments(ISSPDevice device) throws PASException {
		Collection<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		// fsst marks every element as failsafe or standard, consistent with the document name and
		// with the Fsst of the converter entry.
		String fsst = _isFS ? DocumentUtils.FS : DocumentUtils.ST;
		for (Map.Entry<String, TreeMap<EChannelIDs, IMscPouCode>> pou : getPouCodeList().entrySet()) {
			// Only POUs with an entry in the CRC map get documents; the look-up lower-cases the
			// name, so the map keys must be lower-case.
			Long crc = _pouTypeCrcs.get(pou.getKey().toLowerCase());
			if (crc == null) {
				continue;
			}
			// Data is looked up under the exact name the code map uses; a POU without data still
			// gets its code documents.
			TreeMap<EChannelIDs, IMscPouData> data = getPouDataList().get(pou.getKey());
			for (Map.Entry<EChannelIDs, IMscPouCode> code : pou.getValue().entrySet()) {
				documents.add(registerConverter(device, code.getKey(),
						createCodeDocument(device, code.getKey(), code.getValue(), crc, fsst)));
				// A channel with no data of its own gets only the code document.
				if (data != null && data.get(code.getKey()) != null) {
					documents.add(registerConverter(device, code.getKey(),
							createDataDocument(device, code.getKey(), data.get(code.getKey()), fsst)));
				}
			}
		}
		return documents;
	}

	/**
	 * Enters the converter of the document's channel, as the device description names it, in the
	 * device's converter map, from which the document is converted to its binary.
	 */
	private SSPDocumentType registerConverter(ISSPDevice device, EChannelIDs channel, SSPDocumentType document) {
		// The channel number is narrowed to int for both the converter name look-up and the map
		// entry.
		int channelId = (int) channel.getChannelNumber();
		String converterName = RuntimeUtils.getDocumentConverterName(device.getOrderNo(), device.getReleaseCycleNumber(),
				_entityName, DocumentUtils.getDocumentType(document), channelId);
		// The map is per device name and keyed by document name, so the name built in
		// getDocumentName is what ties the document to this single-channel converter entry.
		DocumentConverterMapUtil.getInstance(device.getName()).addDcoumentConverterMap(DocumentUtils.getDocumentName(document),
				List.of(new ConverterInformation(channelId, _isFS ? Fsst.FS : Fsst.ST, converterName)));
		return document;
	}

	/**
	 * e.g. "d1.fs-ch2:rpl_pou_code_61131:counter"
	 */
	private String getDocumentName(ISSPDevice device, EChannelIDs channel, String typeName, String pouName) {
		return new StringBuilder(device.getName()).append('.').append(_isFS ? DocumentUtils.FS : DocumentUtils.ST)
				.append("-ch").append(channel.getChannelNumber()).append(':').append(typeName).append(':') //$NON-NLS-1$
				.append(pouName.toLowerCase()).toString();
	}

	private SSPDocumentType createCodeDocument(ISSPDevice device, EChannelIDs channel, IMscPouCode code, long crc,
			String fsst) throws PASException {
		// A container with one block for the channel, holding the code type, the type CRC, the
		// stack usage, the binary code and one resolve row per system function entry.
		com.dravera.ssp.xmlmodel.rpl.pou.code.ObjectFactory factory = new com.dravera.ssp.xmlmodel.rpl.pou.code.ObjectFactory();
		BasicTypeFactory types = BasicTypeFactory.getInstance();

		SSPTBLOCKPOUCODE pouCode = factory.createSSPTBLOCKPOUCODE();
		pouCode.setFsst(fsst);
		INT16UDC codeType = factory.createINT16UDC();
		codeType.setFsst(fsst);
		// The code type is written as its enum ordinal, so reordering that enum changes the value
		// in the document.
		codeType.setValue(code.getCodeType().ordinal());
		pouCode.setU16EPOUCodeType(codeType);
		// The CRC given by the caller is written as is; none is computed here.
		pouCode.setPOUTypeCrc(types.createINT32UDC(fsst, crc));
		pouCode.setPOUStackUsage(types.createINT32UDC(fsst, code.getStackUsage()));
		TDATAPROXYCODE proxy = factory.createTDATAPROXYCODE();
		proxy.setFsst(fsst);
		HexBinaryDC binary = factory.createHexBinaryDC();
		binary.setFsst(fsst);
		binary.setValue(fromIntelHex(code.getBinaryCode()));
		proxy.setCode(binary);
		pouCode.setTDATAPROXYCODE(proxy);
		// Without a system function list no resolve rows are written.
		if (code.getSystemFunctionList() != null) {
			for (ISystemFunctionEntry entry : code.getSystemFunctionList().getSystemFunctionList()) {
				SSPTBLOCKPOUCODERESOLVEROW row = factory.createSSPTBLOCKPOUCODERESOLVEROW();
				row.setFsst(fsst);
				// Each row copies the entry's offset, addendum and algorithm and identifies the
				// function by its name.
				row.setU32OffsetInCode(types.createINT32UDC(fsst, entry.getOffset()));
				INT32SDC addendum = factory.createINT32SDC();
				addendum.setFsst(fsst);
				addendum.setValue(entry.getAddendum());
				row.setS32Addendum(addendum);
				row.setU32Algorithm(types.createINT32UDC(fsst, entry.getAlgorithm()));
				row.setFunctionId(createId(entry.getSystemFunction().getSystemFunctionList().getFunctionname(), fsst));
				pouCode.getSSPTBLOCKPOUCODERESOLVEROW().add(row);
			}
		}

		com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCK block = factory.createSSPTBLOCK();
		// The block carries the channel number and is addressed by an id built from the code
		// access id.
		block.setChid(channel.getChannelNumber());
		block.setFsst(fsst);
		block.setTAccessID(createId(code.getCodeAccessID(), fsst));
		block.setSSPTBLOCKPOUCODE(pouCode);
		com.dravera.ssp.xmlmodel.rpl.pou.code.SSPTBLOCKCONTAINER container = factory.createSSPTBLOCKCONTAINER();
		container.setFsst(fsst);
		container.getSSPTBLOCK().add(block);

		return createDocument(CODE_DOCUMENT_TYPE, CODE_DOCUMENT_VERSION,
				getDocumentName(device, channel, CODE_DOCUMENT_TYPENAME, code.getPouName()), container);
	}

	private SSPDocumentType createDataDocument(ISSPDevice device, EChannelIDs channel, IMscPouData data, String fsst)
			throws PASException {
		// Same container and block shape as the code document, with the POU data as a string in
		// place of code and resolve rows.
		com.dravera.ssp.xmlmodel.rpl.pou.data.ObjectFactory factory = new com.dravera.ssp.xmlmodel.rpl.pou.data.ObjectFactory();

		SSPTBLOCKPOUDATA pouData = factory.createSSPTBLOCKPOUDATA();
		pouData.setFsst(fsst);
		TDATAPROXYDATA proxy = factory.createTDATAPROXYDATA();
		proxy.setFsst(fsst);
		proxy.setData(BasicTypeFactory.getInstance().createStringDC(fsst, data.getPouData()));
		pouData.setTDATAPROXYDATA(proxy);

		com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCK block = factory.createSSPTBLOCK();
		block.setChid(channel.getChannelNumber());
		block.setFsst(fsst);
		block.setTAccessID(createId(data.getDataAccessID(), fsst));
		block.setSSPTBLOCKPOUDATA(pouData);
		com.dravera.ssp.xmlmodel.rpl.pou.data.SSPTBLOCKCONTAINER container = factory.createSSPTBLOCKCONTAINER();
		container.setFsst(fsst);
		container.getSSPTBLOCK().add(block);

		return createDocument(DATA_DOCUMENT_TYPE, DATA_DOCUMENT_VERSION,
				getDocumentName(device, channel, DATA_DOCUMENT_TYPENAME, data.getPouName()), container);
	}

	/**
	 * Builds the common document frame with DocumentUtils and puts the block container into its
	 * any slot.
	 */
	private static SSPDocumentType createDocument(String documentType, String documentVersion, String documentName, Object content) {
		SSPDocumentType document = DocumentUtils.createNewDocument(DocumentUtils.DOCUMENT_ROOT_INFO_NAME,
				DocumentUtils.DOCUMENT_HEADER_BLOCK_INFO, documentType, documentName, documentVersion,
				DocumentUtils.DOCUMENT_CONTENT_ROOT_INFO_NAME);
		document.getDocumentContent().getDocumentContentAny().setAny(content);
		return document;
	}

	private static SSPIDTypeDC createId(String name, String fsst) {
		// Ids are by name: the name, its MD5 hash from DocumentUtils and the fsst tag.
		return DocumentUtils.createSSPIDTypeDC(name, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(name), fsst);
	}

	/**
	 * The bytes of the data records of code in Intel HEX form (":LLAAAATTDD..CC" records), each at
	 * its address counted from the lowest one.
	 */
	static byte[] fromIntelHex(String intelHex) throws PASException {
		// The TreeMap sorts data records by absolute address, so the image is laid out in address
		// order whatever the record order in the text.
		TreeMap<Long, byte[]> records = new TreeMap<Long, byte[]>();
		// Upper part of the address, set by the last extended address record; 0 until such a
		// record appears.
		long upperAddress = 0;
		// Splitting at ':' leaves an empty piece before the first record; empty pieces are
		// skipped, and trimming drops surrounding whitespace such as line breaks.
		for (String record : intelHex.split(":")) { //$NON-NLS-1$
			record = record.trim();
			if (record.isEmpty()) {
				continue;
			}
			byte[] bytes = hexToBytes(record);
			int length = bytes[0] & 0xff;
			// A record holds a length byte, two address bytes, a type byte, the data and a
			// checksum byte, hence data length plus 5; e.g. "0100100005EA" has 6 bytes for 1 data
			// byte.
			if (bytes.length != length + 5) {
				throw new PASException("Wrong length of the code record :" + record);
			}
			int sum = 0;
			for (byte b : bytes) {
				sum += b & 0xff;
			}
			// All bytes including the checksum must sum to 0 modulo 256; in the example
			// 0x01+0x00+0x10+0x00+0x05 is 0x16, and 0x16+0xEA is 0x100.
			if ((sum & 0xff) != 0) {
				throw new PASException("Wrong checksum of the code record :" + record);
			}
			// Big-endian 16-bit offset; the example gives 0x0010.
			int address = (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff);
			byte[] recordData = new byte[length];
			System.arraycopy(bytes, 4, recordData, 0, length);
			switch (bytes[3]) {
			case 0x00: // data
				records.put(upperAddress + address, recordData);
				break;
			case 0x02: // extended segment address
				// Segment base times 16: data 0x1000 gives an upper address of 0x10000.
				upperAddress = (long) ((recordData[0] & 0xff) << 8 | (recordData[1] & 0xff)) << 4;
				break;
			case 0x04: // extended linear address
				// Upper 16 bits of a linear address: data 0x0001 gives 0x10000.
				upperAddress = (long) ((recordData[0] & 0xff) << 8 | (recordData[1] & 0xff)) << 16;
				break;
			// Other record types add no bytes and leave the upper address as it is.
			default: // end of file, start addresses
				break;
			}
		}
		ByteArrayOutputStream code = new ByteArrayOutputStream();
		// Text without data records gives an empty array.
		if (!records.isEmpty()) {
			// The lowest address becomes index 0 of the image.
			long start = records.firstKey();
			for (Map.Entry<Long, byte[]> data : records.entrySet()) {
				// Gaps are filled with zero bytes: a 2-byte record at 0x10 and a 1-byte record at
				// 0x14 give 5 bytes, with zeros at indices 2 and 3.
				while (start + code.size() < data.getKey()) {
					code.write(0);
				}
				code.write(data.getValue(), 0, data.getValue().length);
			}
		}
		return code.toByteArray();
	}

	private static byte[] hexToBytes(String hex) throws PASException {
		// Two hex digits per byte; a non-hex digit makes Integer.parseInt throw
		// NumberFormatException, which is not turned into a PASException.
		if (hex.length() % 2 != 0) {
			throw new PASException("Odd length of the code record :" + hex);
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
