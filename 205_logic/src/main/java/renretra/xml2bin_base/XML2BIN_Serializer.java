/*
 * Holds the output in a growable byte array with a separate size. Every write appends through
 * reserve, which returns the start index of zero bytes. writeAt overwrites bytes that are already
 * reserved, which is how labels are filled later. 32-bit writes first pad to the smaller of the
 * alignment and 4, so alignment 8 still aligns an INT32U to 4. Byte order and alignment apply only
 * to writes made after they are set.
 */
package renretra.xml2bin_base;

import java.util.Arrays;

import renretra.label;

/**
 * Writes the binary output of a converter: values in the configured byte order, padding to the
 * configured alignment and labels whose value is filled in later.
 */
public class XML2BIN_Serializer
{
	/** Least significant byte first. */
	public static final int LITTLE_ENDIAN = 0;
	/** Most significant byte first. */
	public static final int BIG_ENDIAN = 1;

	private byte[] buffer = new byte[256];
	private int size = 0;
	private int endianess = LITTLE_ENDIAN;
	private int alignment = 1;

	public void setEndianes(int endianess)
	{
		if (endianess != LITTLE_ENDIAN && endianess != BIG_ENDIAN)
		{
			throw new IllegalArgumentException("unknown byte order: " + endianess);
		}
		this.endianess = endianess;
	}

	public int getEndianes()
	{
		return endianess;
	}

	/**
	 * @param alignment the boundary (in bytes) that 32-bit values are aligned to
	 */
	public void setAlignment(int alignment)
	{
		if (alignment < 1)
		{
			throw new IllegalArgumentException("alignment must be positive: " + alignment);
		}
		this.alignment = alignment;
	}

	public int getAlignment()
	{
		return alignment;
	}

	/**
	 * @return the number of bytes written so far
	 */
	public int getIndex()
	{
		return size;
	}

	/**
	 * Pads the output with zero bytes up to the next multiple of the given boundary.
	 */
	public void adjustIndex(int boundary)
	{
		// Example: size 10 and boundary 4 give 10 % 4 = 2, so 2 zero bytes are reserved to reach
		// 12. A boundary of 0 or 1 does nothing.
		if (boundary > 1 && size % boundary != 0)
		{
			reserve(boundary - size % boundary);
		}
	}

	public void write_ByteArr(byte[] bytes)
	{
		if (bytes != null)
		{
			final int position = reserve(bytes.length);
			System.arraycopy(bytes, 0, buffer, position, bytes.length);
		}
	}

	public void write_INT32U(long value)
	{
		// Alignment 1 or 2 pads to that boundary; alignment 4 or more pads to 4.
		adjustIndex(Math.min(alignment, 4));
		writeAt(reserve(4), 4, value);
	}

	/**
	 * Reserves an aligned INT32U whose value the label writes when it is resolved.
	 */
	public void set_INT32ULabel(label lbl)
	{
		adjustIndex(Math.min(alignment, 4));
		lbl.setPosition(reserve(4), 4);
	}

	/**
	 * Overwrites already written bytes with an unsigned value in the configured byte order.
	 */
	public void writeAt(int position, int width, long value)
	{
		// Width 4 accepts 0 to 4294967295. Width 8 accepts any non-negative long.
		if (value < 0 || (width < 8 && value >= (1L << (8 * width))))
		{
			throw new IllegalArgumentException("value " + value + " does not fit in " + width + " bytes");
		}
		// Only bytes already reserved can be overwritten, so a label must be set before it is
		// resolved.
		if (position < 0 || position + width > size)
		{
			throw new IndexOutOfBoundsException("position " + position + " is outside the output");
		}
		for (int i = 0; i < width; i++)
		{
			// Example: 0x01020304 in 4 bytes becomes 04 03 02 01 in little endian and 01 02 03 04
			// in big endian.
			final int shift = endianess == LITTLE_ENDIAN ? 8 * i : 8 * (width - 1 - i);
			buffer[position + i] = (byte) (value >>> shift);
		}
	}

	/**
	 * @return a copy of the bytes written so far
	 */
	public byte[] toByteArray()
	{
		return Arrays.copyOf(buffer, size);
	}

	/**
	 * Appends zero bytes and returns the index of the first of them.
	 */
	private int reserve(int count)
	{
		if (size + count > buffer.length)
		{
			// Doubles the capacity, or grows exactly to fit when one request needs more than
			// double. Bytes beyond size are never written, so reserved bytes are zero.
			buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, size + count));
		}
		final int position = size;
		size += count;
		return position;
	}
}
