/*
 * Records where the serializer reserved the label's bytes and later fills them with the number of
 * bytes written since then. The serializer calls setPosition from set_INT32ULabel.
 * resolveLabelAsSize must come after that and after every counted byte is written. It writes
 * through the serializer's writeAt, so the byte order follows the serializer's setting.
 */
package renretra;

import renretra.xml2bin_base.XML2BIN_Serializer;

/**
 * A place in the binary output whose value is only known later, e.g. the size of the data that
 * follows it. The serializer reserves the room for the label's value when the label is set; the
 * value is written into that room when the label is resolved.
 */
public class label
{
	private final XML2BIN_Serializer serializer;
	/**
	 * -1 marks a label that has not been placed; resolving it then throws.
	 */
	private int position = -1;
	private int width;

	public label(XML2BIN_Serializer serializer)
	{
		this.serializer = serializer;
	}

	/**
	 * Called by the serializer when it reserves the room of this label.
	 *
	 * @param position index of the first reserved byte
	 * @param width number of reserved bytes
	 */
	public void setPosition(int position, int width)
	{
		this.position = position;
		this.width = width;
	}

	/**
	 * Writes the number of bytes written after the label up to now into the label's room.
	 * For example, a label followed by 10 bytes of payload padded to a 4-byte boundary reads 12.
	 */
	public void resolveLabelAsSize()
	{
		if (position < 0)
		{
			throw new IllegalStateException("label is not set in the output");
		}
		// Example: position 8, width 4, index 28 gives 28 - 12 = 16. Resolving again after further
		// writes overwrites the bytes with the new count.
		serializer.writeAt(position, width, serializer.getIndex() - (position + width));
	}
}
