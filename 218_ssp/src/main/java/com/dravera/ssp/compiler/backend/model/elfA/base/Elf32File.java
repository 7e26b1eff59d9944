/*
 * Loads a 32-bit ELF object file into memory as soon as it is constructed. It reads the 52-byte
 * header first, then the section header table and each section's name, then the contents of
 * progbits, relocation, string and symbol table sections. Last, it gives every symbol a name and
 * attaches a symbol to every relocation entry. Each step uses what the step before filled in, so
 * the call order in load must be kept. Each reader opens its own stream on fileName, skips to the
 * wanted file offset and closes the stream in a finally block.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfSectionType;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EElfSymbolTableType;
import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.dataSection.Elf32DataSection;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelEntry;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelaEntry;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.relocation.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.stringTable.Elf32StringTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend.model.elfA.base.section.symbolTable.Elf32SymbolTableEntry;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfFile;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfHeader;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSection;
import com.dravera.ssp.compiler.backend.model.elfA.interfaces.IElfSectionHeader;
import com.dravera.ssp.compiler.backend.model.elfA.util.Endianess;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;

public class Elf32File implements IElfFile
{
	/**
	 * Every read step reopens the file by this name, so the file must stay in place until the
	 * constructor returns.
	 */
	private String					fileName;
	private IElfHeader				header;
	/**
	 * Holds the headers in file order, so a list index equals the section header index used by
	 * symbols and by the ELF header.
	 */
	private final ArrayList<IElfSectionHeader> sectionHeaders = new ArrayList<>();
	/**
	 * Has one slot per section header, with null for types that are not loaded, so getSection(int)
	 * indexes match section header indices.
	 */
	private final ArrayList<IElfSection> sections = new ArrayList<>();
	/**
	 * Holds only loaded sections; if two sections share a name, the one with the higher index
	 * replaces the earlier entry.
	 */
	private final HashMap<String, IElfSection> sectionsByName = new HashMap<>();
	/**
	 * Holds the table used to look up symbol names, picked in readSections from the STRTAB
	 * sections.
	 */
	private Elf32StringTable stringTable;
	/**
	 * If several SYMTAB sections exist, the last one read is kept.
	 */
	private Elf32SymbolTable symbolTable;

	public Elf32File(String fileName)
	{
		this.fileName = fileName;
		// Loading happens eagerly, so a constructor that returns has run every load step; any
		// IOException comes out as an InternalCompilerException instead.
		this.load();
	}

	@Override
	public IElfSection getSection(int index)
	{
		// Returns null for a section whose type is not loaded, and ArrayList throws for an index
		// at or beyond the number of section headers.
		return sections.get(index);
	}

	@Override
	public IElfSection getSection(String name)
	{
		// Returns null both for an unknown name and for a section whose type is not loaded.
		return sectionsByName.get(name);
	}

	private void load()
	{
		try
		{
			this.readHeader();
			this.readSectionHeaders();
			this.readSections();
			// Must run after readSections, because it needs symbolTable, stringTable and the
			// section list filled.
			this.resolveSymbolNamesAndRelocations();
		}
		catch (IOException e)
		{
			throw new InternalCompilerException("Could not read ELF file.");
		}
	}

	private void resolveSymbolNamesAndRelocations()
	{
		// Symbol names are resolved first because resolveRelocationSymbols copies each symbol's
		// name into its relocation entries.
		resolveSymbolNames();

		for(IElfSection section : sections)
		{
			if (section instanceof Elf32RelocationTable)
			{
				resolveRelocationSymbols((Elf32RelocationTable)section);
			}
		}
	}

	private void readHeader() throws IOException
	{
		byte[] bytes = new byte[Elf32Header.SIZE];

		InputStream inputStream = null;

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(fileName));

			// Takes only the first Elf32Header.SIZE bytes from the start of the file; all other
			// offsets come from these bytes.
			int bytesRead = inputStream.read(bytes, 0, Elf32Header.SIZE);

			if (bytesRead != Elf32Header.SIZE)
			{
				throw new InternalCompilerException(this.getClass().getSimpleName() + ": Elf header has not the expected size!");
			}
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
		}

		header = new Elf32Header(bytes);
	}

	private void readSectionHeaders() throws IOException
	{
		int entrySize = header.getSectionHeaderSize();
		int tableCount = header.getSectionHeaderCount();
		int tableOffset = header.getSectionHeaderFileOffset();
		EEndianess endianess = header.getEndianess();

		InputStream inputStream = null;
		byte[] bytes = new byte[entrySize];

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(fileName));

			// The table is reached by skipping from the start of the file to the offset given in
			// the ELF header.
			int bytesSkipped = (int) inputStream.skip(tableOffset);

			if (bytesSkipped != tableOffset)
			{
				throw new InternalCompilerException(this.getClass().getSimpleName() + ": cannot find the beginning of the section header table");
			}

			for (int i = 0; i < tableCount; ++i)
			{
				int bytesRead = inputStream.read(bytes, 0, entrySize);

				if (bytesRead != entrySize)
				{
					throw new InternalCompilerException(this.getClass().getSimpleName() + ": an entry of the section header table has not the expected size!");
				}

				// The buffer is reused for every entry, which works because the section header
				// constructor parses the bytes into int fields at once.
				Elf32SectionHeader sectionHeader = new Elf32SectionHeader(bytes, endianess);
				sectionHeaders.add(sectionHeader);
			}
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
		}

		RandomAccessFile reader = null;

		try
		{
			reader = new RandomAccessFile(fileName, "r");

			// The names of all sections are stored in the section that the ELF header marks as the
			// section name string table.
			IElfSectionHeader sectionHeaderTable = sectionHeaders.get(header.getSectionHeaderStringTableIndex());

			for (IElfSectionHeader sectionHeader : sectionHeaders)
			{
				StringBuilder builder = new StringBuilder();
				char c;

				// The name lies at the name table's file offset plus this header's name offset;
				// for example 512 + 7 gives position 519.
				reader.seek(sectionHeaderTable.getOffset() + sectionHeader.getNameOffset());

				// Each byte becomes one char. If the end of the file comes before a NUL byte,
				// readByte throws EOFException, which load turns into an
				// InternalCompilerException.
				while((c = (char) reader.readByte()) != '\0')
				{
					builder.append(c);
				}

				sectionHeader.setName(builder.toString());
			}
		}
		finally
		{
			if(reader != null)
			{
				reader.close();
			}
		}
	}

	private void readSections() throws IOException
	{
		for(int i = 0; i < sectionHeaders.size(); ++i)
		{
			IElfSection section = null;
			IElfSectionHeader sectionHeader = sectionHeaders.get(i);

			// Any other type, for example NOBITS, gets no section object and leaves a null slot.
			switch (sectionHeader.getType())
			{
				case PROGBITS:
					section = readDataSection(sectionHeader);
					break;

				case REL:
				case RELA:
					section = readRelocationTable(sectionHeader);
					break;

				case STRTAB:
					// The section header string table is taken as the symbol string table only
					// when it is the only one (clang writes one for both); if several other
					// STRTAB sections exist, the last one read wins.
					Elf32StringTable readTable = readStringTable(sectionHeader);
					// Example: with .shstrtab at index 1 and .strtab at index 5, index 1 is taken
					// because stringTable is still null, then index 5 replaces it; with the two
					// swapped, .strtab is kept.
					if (i != header.getSectionHeaderStringTableIndex() || stringTable == null)
					{
						stringTable = readTable;
					}
					section = readTable;
					break;

				case SYMTAB:
					// symbolTable is read later by resolveSymbolNames and
					// resolveRelocationSymbols.
					symbolTable = readSymbolTable(sectionHeader);
					section = symbolTable;
					break;

				default:
					break;
			}

			if(section != null)
			{
				// Set index and name.
				section.setSectionIndex(i);
				section.setSectionName(sectionHeader.getName());
				// Store section.
				sectionsByName.put(section.getSectionName(), section);
				// Here i equals sections.size(), so this adds to the end and keeps list index and
				// section index the same.
				sections.add(section.getSectionIndex(), section);
			}
			else
			{
				// The null placeholder keeps the later indices aligned with the section header
				// table.
				sections.add(i, null);
			}
		}
	}

	private Elf32DataSection readDataSection(IElfSectionHeader sectionHeader) throws IOException
	{
		int dataOffset = ((Elf32SectionHeader)sectionHeader).getOffset();
		int dataSize =  ((Elf32SectionHeader)sectionHeader).getSectionSize();

		Elf32DataSection dataSection = new Elf32DataSection();

		byte[] bytes;
		
		InputStream inputStream = null;

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(fileName));
			// Skips from the start of the file to the section's file offset.
			long skipped = inputStream.skip(dataOffset);
			
			if(skipped != dataOffset)
			{
				inputStream.close();
				throw new IOException("Elf32 File: Skip failed!");
			}
			
			bytes = new byte[dataSize];
			int read = inputStream.read(bytes, 0, dataSize);
			
			if(read != dataSize)
			{
				throw new IOException("Elf32 File: not everything was read!");
			}
			
			for(int i = 0; i < dataSize; ++i)
			{
				// Masking stores each byte as an unsigned value from 0 to 255, so byte -1 becomes
				// 255.
				dataSection.add(bytes[i] & 0x000000FF);
			}
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
		}
		
		return dataSection;
	}

	private Elf32SymbolTable readSymbolTable(IElfSectionHeader sectionHeader) throws IOException
	{
		// Each entry has a fixed layout: name offset at byte 0, value at 4, size at 8, info at 12,
		// other at 13 and a 16-bit section index at 14.
		final int entrySize = 16;	// bytes
		Elf32SymbolTable data = new Elf32SymbolTable();

		int tableOffset = sectionHeader.getOffset();
		// The entry count comes from the header's own entry size, for example 160 / 16 = 10
		// entries.
		int tableCount = sectionHeader.getSectionSize() / sectionHeader.getEntrySize();

		InputStream inputStream = null;

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(fileName));

			int bytesSkipped = (int) inputStream.skip(tableOffset);

			if (bytesSkipped != tableOffset)
			{
				throw new InternalCompilerException(this.getClass().getSimpleName() + ": cannot find the beginning of the symbol table");
			}

			EEndianess endianess = header.getEndianess();
			byte[] bytes = new byte[entrySize];


			for (int i = 0; i < tableCount; ++i)
			{
				int bytesRead = inputStream.read(bytes, 0, entrySize);

				if (bytesRead != entrySize)
				{
					throw new InternalCompilerException(this.getClass().getSimpleName() + ": An entry of the symbol table has not the expected size!");
				}

				Elf32SymbolTableEntry entry = new Elf32SymbolTableEntry();

				entry.setNameOffset(Endianess.toInteger(bytes, 0, endianess));
				entry.setValue(Endianess.toInteger(bytes, 4, endianess));
				entry.setSize(Endianess.toInteger(bytes, 8, endianess));
				entry.setInfo(bytes[12]);
				entry.setOther(bytes[13]);
				entry.setSectionTableHeaderIndex(Endianess.toShort(bytes, 14, endianess));

				data.add(entry);
			}
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
		}

		return data;
	}

	private Elf32StringTable readStringTable(IElfSectionHeader sectionHeader) throws IOException
	{
		Elf32StringTable elf32StringTable = new Elf32StringTable();

		int tableOffset = sectionHeader.getOffset();
		int tableSize = sectionHeader.getSectionSize();

		InputStream inputStream = null;

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(fileName));

			int bytesSkipped = (int) inputStream.skip(tableOffset);

			if (bytesSkipped != tableOffset)
			{
				throw new InternalCompilerException(this.getClass().getSimpleName() + ": cannot find the beginning of the string table");
			}

			StringBuilder builder = new StringBuilder();

			// Reads one byte at a time and closes a string at each NUL; bytes after the last NUL
			// are never stored.
			for (int i = 0; i < tableSize; ++i)
			{
				int c = inputStream.read();

				if (c == '\0')
				{
					// The key is the offset of the string's first byte. For the bytes NUL, 'a',
					// 'b', NUL, it stores "" at 0 and then "ab" at 3 − 2 = 1, which matches the
					// name offsets used by symbols.
					elf32StringTable.putString(i - builder.length(), builder.toString());
					builder = new StringBuilder();
				}
				else
				{
					builder.append((char) c);
				}
			}
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
		}

		return elf32StringTable;
	}

	private Elf32RelocationTable readRelocationTable(final IElfSectionHeader sectionHeader) throws IOException
	{
		EEndianess endianess = header.getEndianess();
		int dataOffset = sectionHeader.getOffset();
		int dataSize = 0;

		if (sectionHeader.getType() == EElfSectionType.REL)
		{
			// The type decides the entry size and whether an addend follows.
			dataSize = 8;  // 4 offset + 4 info
		}
		else
		{
			dataSize = 12;  // 4 offset + 4 info + 4 addend
		}

		// Integer division drops any bytes left over: a 25-byte REL section gives 25 / 8 = 3
		// entries.
		int entryCount = sectionHeader.getSectionSize() / dataSize;
		byte[] bytes = new byte[dataSize];

		Elf32RelocationTable elf32RelocationTable = new Elf32RelocationTable();

		InputStream inputStream = null;

		try
		{
			inputStream = new BufferedInputStream(new FileInputStream(fileName));

			int bytesSkipped = (int)inputStream.skip(dataOffset);

			if (bytesSkipped != dataOffset)
			{
				throw new InternalCompilerException(this.getClass().getSimpleName() + ": Cannot find the beginning of the relocation table!");
			}

			for (int i = 0; i < entryCount; ++i)
			{
				int bytesRead = inputStream.read(bytes, 0, dataSize);

				if (bytesRead != dataSize)
				{
					throw new InternalCompilerException(this.getClass().getSimpleName() + ": An entry of the relocation table has not the expected size!");
				}

				int offset = Endianess.toInteger(bytes, 0, endianess);
				int info = Endianess.toInteger(bytes, 4, endianess);
				int addend = 0;
				Elf32RelEntry relocationEntry = null;

				if (sectionHeader.getType() == EElfSectionType.REL)
				{
					relocationEntry = new Elf32RelEntry(offset, info);
				}
				else
				{
					addend = Endianess.toInteger(bytes, 8, endianess);
					// An Elf32RelaEntry can be held through an Elf32RelEntry reference, so both
					// kinds go into the same table.
					relocationEntry = new Elf32RelaEntry(offset, info, addend);
				}

				elf32RelocationTable.add(relocationEntry);
			}
		}
		finally
		{
			if(inputStream != null)
			{
				inputStream.close();
			}
		}

		return elf32RelocationTable;
	}

	private void resolveSymbolNames()
	{
		// Expects symbolTable and stringTable to have been set by readSections.
		for(Elf32SymbolTableEntry entry : symbolTable.getSymbolList())
		{
			// take the name of the referenced section header.
			if(entry.getType() == EElfSymbolTableType.SECTION)
			{
				// A section symbol takes the name of the section header at its section index, for
				// example ".text".
				entry.setName(sectionHeaders.get(entry.getSectionTableHeaderIndex()).getName());
			}
			// take the name from the string table.
			else
			{
				// Any other symbol takes the string that starts at its name offset in the chosen
				// string table.
				entry.setName(stringTable.getString(entry.getNameOffset()));
			}
		}
	}

	private void resolveRelocationSymbols(Elf32RelocationTable relocationTable)
	{
		// relocation entry --> symbol table index
		for(Elf32RelEntry relEntry : relocationTable.getTable())
		{
			// The symbol index is read from the entry's info field, and the symbol table is
			// indexed from 0.
			int symbolTableIndex = relEntry.getSymbolTableIndex();
			Elf32SymbolTableEntry symbolTableEntry = symbolTable.get(symbolTableIndex);
			// Each entry gets the symbol object and also its name and value, so later users need
			// not look up the symbol table again.
			relEntry.setSymbol(symbolTableEntry);
			relEntry.setSymbolName(symbolTableEntry.getName());
			relEntry.setSymbolValue(symbolTableEntry.getValue());
		}
	}

	@Override
	public boolean hasSection(int index)
	{
		boolean retVal = false;

		// Only the upper bound is compared, and it is compared against the number of section
		// headers, not the number of loaded sections.
		if (index < sectionHeaders.size())
		{
			retVal = true;
		}

		return retVal;
	}

	@Override
	public boolean hasSection(String name)
	{
		boolean retVal = false;

		// Scans the section headers rather than sectionsByName, so this returns true even where
		// getSection(name) returns null because the type is not loaded.
		for(IElfSectionHeader sectionHeader : sectionHeaders)
		{
			if (sectionHeader.getName().equals(name))
			{
				retVal = true;
				break;
			}
		}

		return retVal;
	}

	@Override
	public ArrayList<IElfSectionHeader> getSectionHeaderTable()
	{
		// Returns the internal list itself, so changes made by callers affect this file object.
		return sectionHeaders;
	}

	@Override
	public IElfHeader getHeader()
	{
		return header;
	}
}
