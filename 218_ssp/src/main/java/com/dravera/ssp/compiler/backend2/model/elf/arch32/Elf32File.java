package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.AElfFile;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfFunctionMap;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfRelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSectionType;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfSectionHeader;
import com.dravera.ssp.compiler.backend2.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend2.model.elf.util.EndianessType;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * This extended class loads the content of a ELF32 file and creates detailed informations.
 */
public class Elf32File extends AElfFile {
	/**
	 * Logger
	 */
	private static final Logger LOGGER = Logger.getLogger(Elf32File.class);
	
	/** the file name of the ELF file wrapped by this object */
	private final String filename;
	
	/** the header of the wrapped file. */
	private Elf32Header header;
	/** the section header table parsed from the wrapped file. */
	private Elf32SectionHeaderTable sectionHeaderTable;
	
	/**
	 * Public constructor. The {@link #header} and every {@link #sectionHeaderTable} is read out at construction time.
	 * @param filename The name of the file which should be parsed.
	 * @throws IOException if anything goes wrong while parsing the file.
	 */
	public Elf32File(final String filename) throws IOException {
		// The file name must be set before the reads below, since each of them reopens the file by
		// name.
		this.filename = filename;
		
		// The header has to be parsed first because the section table offset, entry size, entry
		// count and endianess all come from it.
		readHeader();
		

		readSectionHeaders();
	}
	
	/**
	 * Returns the name of the wrapped ELF file.
	 * @return the file name
	 */
	public String getFilename() {
		return filename;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Elf32Header getHeader() {
		return header;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Elf32SectionHeaderTable getSectionHeaderTable() {
		return sectionHeaderTable;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasSection(final int index) {
		// Only the upper bound is checked, so a negative index also yields true.
		if (index < sectionHeaderTable.size()) return true;
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasSection(final String name) {
		for (final Elf32SectionHeader sectionHeader : sectionHeaderTable) {
			if (sectionHeader.getName().equals(name)) return true;
		}
		return false;
	}
	
	/**
	 * Reads the header of the wrapped ELF file and stores it into {@link #header}.
	 * @throws IOException if anything fails.
	 */
	private void readHeader() throws IOException {
		final byte[] buffer = new byte[Elf32Header.HEADER_SIZE];
		
		InputStream input = null;
		try {
			input = new BufferedInputStream(new FileInputStream(filename));
			
			// A short read is only logged; the header is still parsed from the buffer, whose
			// unread tail stays zero.
			if (input.read(buffer, 0, Elf32Header.HEADER_SIZE) != Elf32Header.HEADER_SIZE) {
				LOGGER.warn(getClass().getSimpleName() + ": Elf header has not the expected size!");
			}
		} finally {
			if (input != null) {
				input.close();
			}
		}
		
		header = new Elf32Header(buffer);
	}
	
	/**
	 * Reads the section header table of the wrapped ELF file and stores it into {@link #sectionHeaderTable}.
	 * @throws IOException if anything fails.
	 */
	private void readSectionHeaders() throws IOException {
		sectionHeaderTable = new Elf32SectionHeaderTable();
		
		// The buffer is sized from e_shentsize, so every entry is read at the width the file
		// declares, even though only the first 40 bytes are parsed.
		final short entrySize = header.getSectionHeaderTableEntrySize();
		final short entryCount = header.getSectionHeaderTableEntryCount();
		final int offset = header.getSectionHeaderTableOffset();
		final EndianessType endianess = header.getEndianess();
		
		final byte[] buffer = new byte[entrySize];
		
		InputStream input = null;
		try {
			input = new BufferedInputStream(new FileInputStream(filename));
			
			// Skip failures are only logged, so the entries after it would be read from the wrong
			// position.
			if (input.skip(offset) != offset) {
				LOGGER.warn(getClass().getSimpleName() + ": cannot find the beginning of the section header table");
			}
			
			for (int i = 0; i < entryCount; i++) {
				if (input.read(buffer, 0, entrySize) != entrySize) {
					LOGGER.warn(getClass().getSimpleName() + ": an entry of the section header table has not the expected size!");
				}
				
				// The same buffer is reused for every entry; this relies on the section header
				// copying the fields out during construction.
				final Elf32SectionHeader sectionHeader = new Elf32SectionHeader(buffer, endianess);
				sectionHeaderTable.add(sectionHeader);
			}
		} finally {
			if (input != null) {
				input.close();
			}
		}
		
		// Names are resolved in a second pass because the section name string table is itself one
		// of the entries and must be read first.
		final RandomAccessFile raf;
		raf = new RandomAccessFile(filename, "r");
		try {
			final Elf32SectionHeader nme = sectionHeaderTable.get(header.getSectionHeaderTableIndexOfSectionNameStringTable());
			final StringBuilder nameBuilder = new StringBuilder();
			
			for (final Elf32SectionHeader sh : sectionHeaderTable) {
				nameBuilder.delete(0, nameBuilder.length());
				// Each name is a NUL-terminated string at sh_name bytes into the section named by
				// e_shstrndx, e.g. offset 0x1000 plus name offset 0x1B gives file position 0x101B.
				raf.seek(nme.getOffset() + sh.getNameOffset());
				
				char c;
				// Bytes are widened one by one into chars, so only single-byte names come out
				// unchanged.
				while ((c = (char) raf.readByte()) != 0) {
					nameBuilder.append(c);
				}
				
				sh.setName(nameBuilder.toString());
			}
		} finally {
			if (raf != null) { 
				raf.close();
			}
		}
	}
	
	/**
	 * Creates a string table from a suitable section header.
	 * @param sectionHeader The section header which is used to store the string table.
	 * @return the stored string table.
	 * @throws IOException if the file cannot be loaded or it is displaced
	 */
	@Override
	protected ElfStringTable createStringTable(final IElfSectionHeader sectionHeader) throws IOException {
		final ElfStringTable table = new ElfStringTable();
		
		final Elf32SectionHeader stringTable = (Elf32SectionHeader) sectionHeader;
		
		final int size = stringTable.getSize();
		final int offset = stringTable.getOffset();
		
		InputStream input = null;
		try {
			input = new BufferedInputStream(new FileInputStream(filename));
			
			if (input.skip(offset) != offset) {
				LOGGER.warn(getClass().getSimpleName() + ": cannot find the beginning of the string table");
			}
			
			// Each string is stored under the offset of its first byte: "ab\0c\0" yields 0 -> "ab"
			// and 3 -> "c".
			String currentString = "";
			
			for (int i = 0; i < size; i++) {
				// At end of stream read() returns -1, which casts to 0xFFFF and is appended as a
				// character rather than ending the loop.
				final char c = (char) input.read();
				
				if (c == 0) {
					table.put(i - currentString.length(), currentString);
					currentString = "";
				} else {
					currentString += String.valueOf(c);
				}
			}
		} finally {
			if (input != null) {
				input.close();
			}
		}
		
		return table;
	}
	
	/**
	 * Creates a symbol table from a suitable section header.
	 * @param sectionHeader The section header which contains the symbol table.
	 * @return the parsed symbol table
	 * @throws IOException if the file cannot be loaded or it is displaced
	 */
	@Override
	protected ElfSymbolTable<?> createSymbolTable(final IElfSectionHeader sectionHeader) throws IOException {
		final Elf32SectionHeader section = (Elf32SectionHeader) sectionHeader;
		final Elf32SymbolTable table = new Elf32SymbolTable();
		
		// sh_link of a symbol table section names the string table that holds its symbol names.
		final Elf32SectionHeader stringSection = sectionHeaderTable.get(section.getLink());
		final ElfStringTable stringTable = createStringTable(stringSection);
		
		final int offset = section.getOffset();
		// An ELF32 symbol entry is 16 bytes: name, value, size (4 each), info, other (1 each) and
		// section index (2).
		final int elementCount = section.getSize() / 16;
		
		InputStream input = null;
		try {
			input = new BufferedInputStream(new FileInputStream(filename));
			
			if (input.skip(offset) != offset) {
				LOGGER.warn(getClass().getSimpleName() + ": cannot find the beginning of the symbol table");
			}
			
			final EndianessType endianess = header.getEndianess();
			final byte[] buffer = new byte[16];
			
			for (int j = 0; j < elementCount; j++) {
				if (input.read(buffer, 0, 16) != 16) {
					LOGGER.warn(getClass().getSimpleName() + ": An entry of the symbol table has not the expected size!");
				}
				
				final Elf32SymbolTableEntry.Builder builder = new Elf32SymbolTableEntry.Builder()
					.setNameOffset(Endianess.toInteger(buffer, 0x00, endianess))
					.setValue(Endianess.toInteger(buffer, 0x04, endianess))
					.setSize(Endianess.toInteger(buffer, 0x08, endianess))
					.setInfo(buffer[0x0C])
					.setOther(buffer[0x0D])
					.setSectionHeaderTableIndex(Endianess.toShort(buffer, 0x0E, endianess));
				
				// Section symbols take the name of the section they refer to, not a string table
				// entry.
				if (builder.isSection()) {
					final Elf32SectionHeader sh = sectionHeaderTable.get(builder.getSectionTableHeaderIndex());
					builder.setName(sh.getName());
				} else {
					String name = stringTable.get(builder.getNameOffset());
					
					// A name offset can point into the middle of a stored string when the linker
					// shares string tails.
					if (name == null) {
						// Try to resolve the name ...
						name = findString(stringTable, builder.getNameOffset());
					}
					
					builder.setName(name);
				}
				
				table.add(builder.build());
			}
		} finally {
			if (input != null) input.close();
		}
		
		return table;
	}
	
	/**
	 * Resolves a string which starts inside another entry of the string table.
	 * @param stringTable the string table to search
	 * @param offset the offset of the requested string
	 * @return the tail of the entry that contains the offset
	 */
	private String findString(final ElfStringTable stringTable, final int offset) {
		// The table keys are expected to come back in ascending order, so the last key not above
		// the offset is the string that contains it.
		int base = 0;
		
		for (final Number n : stringTable.keySet()) {
			if (n.intValue() > offset) break;
			base = n.intValue();
		}
		
		// For example, a key 10 holding "foo_bar" and a requested offset 14 give "bar".
		return stringTable.get(base).substring(offset - base);
	}
	
	/**
	 * Reads a relocation table from the member wrapped file attribute with a suitable section header.
	 * @param sectionHeader the section header for the wrapped ELF file
	 * @return the parsed relocation table
	 * @throws IOException if something goes wrong while parsing the ELF file.
	 */
	protected Elf32RelocationTable readRelocationTable(final IElfSectionHeader sectionHeader) throws IOException {
		// get the section header entries for the relocation table and the link
		final Elf32SectionHeader section = (Elf32SectionHeader) sectionHeader;
		
		// create the relocation table and it's instances
		final Elf32RelocationTable table = new Elf32RelocationTable(section.getLink(), section.getInfo());
		final ElfSectionType sectionType = section.getType();
		final EndianessType endianess = header.getEndianess();
		
		// get the symbol table the relocation table is linked to
		final int symbolTableSectionHeaderIndex = table.getSymbolTableSectionHeaderIndex();
		// sh_link of a relocation section names its symbol table; the symbol and string tables are
		// re-read from the file on every call.
		final Elf32SymbolTable symbolTable = (Elf32SymbolTable) createSymbolTable(sectionHeaderTable.get(symbolTableSectionHeaderIndex));
		
		final int offset = section.getOffset();
		final int entryCount;
		
		final int entrySize;
		// Section type 9 is SHT_REL with 8-byte entries; every other type is treated as RELA with
		// 12-byte entries carrying an addend.
		if (sectionType.getType() == 9) {
			entrySize = 8;
			
			entryCount = section.getSize() / entrySize;
		} else {
			entrySize = 12;
			entryCount = section.getSize() / entrySize;
		}
		
		final byte[] buffer = new byte[entrySize];
		
		InputStream input = null;
		try {
			input = new BufferedInputStream(new FileInputStream(filename));
			
			if (input.skip(offset) != offset) {
				LOGGER.warn(getClass().getSimpleName() + ": Cannot find the beginning of the relocation table!");
			}
			
			for (int j = 0; j < entryCount; j++) {
				if (input.read(buffer, 0, entrySize) != entrySize) {
					LOGGER.warn(getClass().getSimpleName() + ": An entry of the relocation table has not the expected size!");
				}
				
				final int offChunk = Endianess.toInteger(buffer, 0x00, endianess);
				final int infoChunk = Endianess.toInteger(buffer, 0x04, endianess);
				Elf32RelEntry relTableEntry = null;
				
				if (sectionType.getType() == 9) {
					// we have a REL file
					relTableEntry = new Elf32RelEntry(offChunk, infoChunk);
				} else {
					// we have a RELA file
					final int addendChunk = Endianess.toInteger(buffer, 0x08, endianess);
					relTableEntry = new Elf32RelaEntry(offChunk, infoChunk, addendChunk);
				}
				
				// The symbol index is the upper 24 bits of r_info and selects the entry in the
				// linked symbol table.
				final Elf32SymbolTableEntry ste = symbolTable.get(relTableEntry.getSymbolTableIndex());
				
				relTableEntry.setSymbolName(ste.getName());
				relTableEntry.setSymbolValue(ste.getValue());
				
				table.add(relTableEntry);
			}
		} finally {
			if (input != null) {
				input.close();
			}
		}
		
		return table;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ElfFunctionMap createFunctionMap(final IElfSectionHeader sectionHeader) throws IOException {
		final Elf32SectionHeader symbolSection = (Elf32SectionHeader) sectionHeader;
		final ElfFunctionMap functionMap = new ElfFunctionMap();
		
		// The bytes of the given section are read once and every function's code is cut out of
		// that copy.
		final ArrayList<Integer> data = readSectionBytes(symbolSection);
		
		// Only function symbols defined in the given section are cut out of its bytes.
		int sectionIndex = -1;
		for (int k = 0; k < sectionHeaderTable.size(); k++) {
			if (sectionHeaderTable.get(k) == symbolSection) sectionIndex = k;
		}
		
		for (int i = 0; i < sectionHeaderTable.size(); i++) {
			final Elf32SectionHeader section = sectionHeaderTable.get(i);
			
			// Type 2 is SHT_SYMTAB; every symbol table in the file is scanned for function
			// symbols.
			if (section.getType().getType() == 2) {
				final Elf32SymbolTable symbolTable = (Elf32SymbolTable) createSymbolTable(section);
				
				for (final Elf32SymbolTableEntry ste : symbolTable) {
					if (ste.isFunction() && ste.getSectionTableHeaderIndex() == sectionIndex) {
						final String functionName = ste.getName();
						final int offset = ste.getValue();
						final int size = ste.getSize();
						
						// The symbol value is used directly as the byte offset into the section,
						// which holds for relocatable objects; a function that runs past the
						// section end raises IndexOutOfBoundsException.
						final ArrayList<Integer> function = new ArrayList<Integer>(data.subList(offset, offset + size));
						functionMap.put(functionName, function);
					}
				}
			}
		}
		
		return functionMap;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ElfBinaryData createBinaryData(IElfSectionHeader sectionHeader) throws IOException {
		final Elf32SectionHeader section = (Elf32SectionHeader) sectionHeader;
		final ElfBinaryData binaryData = new ElfBinaryData(section.getLink(), section.getName());
		
		final ArrayList<Integer> bytes = readSectionBytes(sectionHeader);
		binaryData.addAll(bytes);
		
		return binaryData;
	}
	
	/**
	 * Reads the raw bytes of a section as unsigned values.
	 * @param sectionHeader the header of the section to read
	 * @return the bytes of the section
	 * @throws IOException if the section cannot be read completely
	 */
	private ArrayList<Integer> readSectionBytes(final IElfSectionHeader sectionHeader) throws IOException {
		final int shOffset = ((Elf32SectionHeader) sectionHeader).getOffset();
		final int shSize = ((Elf32SectionHeader) sectionHeader).getSize();
		// The list is presized to the section size because exactly one value per byte is added.
		final ArrayList<Integer> data = new ArrayList<Integer>(shSize);
		
		InputStream dataInputStream = null;
		try {
			dataInputStream = new BufferedInputStream(new FileInputStream(this.filename));
			
			// Jump to the section header offset ...
			if (dataInputStream.skip(shOffset) != shOffset) {
				// The stream is closed and cleared here, so the finally block does not close it a
				// second time.
				dataInputStream.close();
				dataInputStream = null;
				throw new IOException("Elf32 File: Skip failed!");
			}
			
			final byte[] clearData = new byte[shSize];
			// A single read() may return fewer bytes than requested on a buffered stream; any
			// short read is reported as a failure.
			if (dataInputStream.read(clearData, 0, shSize) != shSize) {
				throw new IOException("Elf32 File: not everything was read!");
			}
			
			for (int i = 0; i < shSize; i++) {
				// The mask turns the signed Java byte into 0..255, e.g. -1 becomes 255.
				data.add(clearData[i] & 0xFF);
			}
		} finally {
			if (dataInputStream != null) dataInputStream.close();
		}
		
		return data;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ElfRelocationTable createRelocationTable(final IElfSectionHeader sectionHeader) throws IOException {
		return readRelocationTable(sectionHeader);
	}
}
