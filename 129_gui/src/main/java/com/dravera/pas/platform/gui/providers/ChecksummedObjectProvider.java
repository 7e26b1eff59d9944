/*
 * Wraps a PAS object with display metadata: an order number, a checksum, a modification date, an
 * author, a comment and an ID seed. The shorter constructors chain into the seven-argument one,
 * with order 0 and the other values defaulted. A checksum supplier, once set, replaces the stored
 * checksum when the checksum is formatted.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.core.utils.CheckSumFormatter;

import java.util.function.Supplier;

public class ChecksummedObjectProvider implements IPasObjectProvider {
	protected Object _pasObject;
	private int _orderNo;
	private Supplier<String> _checksumSupplier;
	private String _checksum;
	private String _lastModificationDate;
	private String _author;
	private String _comment;
	private String _idSeed;

	public ChecksummedObjectProvider(Object pasObject) {
		this(pasObject, 0, null);
	}

	public ChecksummedObjectProvider(Object pasObject, int orderNo, String checksum) {
		this(pasObject, orderNo, checksum, null, null, null);
	}

	public ChecksummedObjectProvider(Object pasObject, int orderNo, String checksum, String lastModificationDate,
			String author, String comment) {
		this(pasObject, orderNo, checksum, lastModificationDate, author, comment, "");
	}
	
	public ChecksummedObjectProvider(Object pasObject, int orderNo, String checksum, String lastModificationDate,
			String author, String comment, String idSeed) {
		_pasObject = pasObject;
		_orderNo = orderNo;
		_checksum = checksum;
		_lastModificationDate = lastModificationDate;
		_author = author;
		_comment = comment;
		_idSeed = idSeed;
	}

	@Override
	public Object getPasObject() {
		return _pasObject;
	}

	public String getId() {
		return _idSeed;
	}
	
	public String getChecksum() {
		String formattedChecksum = "";
		// The supplier is asked on each call, so the value can change between calls. A null
		// result, like a null stored checksum, yields an empty string rather than being formatted.
		String checksum = _checksumSupplier != null ? _checksumSupplier.get() : _checksum;
		if (checksum != null) {
			formattedChecksum = CheckSumFormatter.formatFSCheckSum(checksum);
		}
		return formattedChecksum;
	}

	public int getOrderNo() {
		return _orderNo;
	}

	public void setOrderNo(int orderNo) {
		_orderNo = orderNo;
	}

	public void setChecksumSupplier(Supplier<String> checksumSupplier) {
		_checksumSupplier = checksumSupplier;
	}

	@Override
	public int compareTo(IPasObjectProvider o) {
		// Only the order number counts, in ascending order: orders 3 and 5 give -1, and equal
		// orders give 0. A provider of any other type compares as equal.
		return !(o instanceof ChecksummedObjectProvider) ? 0
				: _orderNo > ((ChecksummedObjectProvider) o)._orderNo ? 1
						: _orderNo == ((ChecksummedObjectProvider) o)._orderNo ? 0 : -1;
	}

	public String getLastModificationDate() {
		return _lastModificationDate;
	}

	public String getAuthor() {
		return _author;
	}

	public String getComment() {
		return _comment;
	}	
}
