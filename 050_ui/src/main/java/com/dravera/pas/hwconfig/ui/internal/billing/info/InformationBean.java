/*
 * One order-list entry: order number, billing type, description, a running unit count and the pack
 * size it is sold in. DeviceProcessor creates each bean at zero and calls incrementQuantity once
 * per unit, and getQuantity turns the count into whole packs.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.info;

public class InformationBean {
	
	private BillingType _billingType;
	private String _orderNumber;
	private String _description;
	
	/**
	 * Units per package; the three-argument constructor sets 1, for which getQuantity returns the
	 * raw count.
	 */
	private int _soldInQuantity;
	private int _quantity;
	
	public InformationBean(String orderNumber, BillingType billingType,
			String description) {
		
		_orderNumber = orderNumber;
		_billingType = billingType;
		_description = description;
		
		_quantity = 0;
		_soldInQuantity = 1;
	}
	
	public InformationBean(String orderNumber, BillingType billingType,
			String description, int soldInQuantity) {

		_orderNumber = orderNumber;
		_billingType = billingType;
		_description = description;

		_quantity = 0;
		_soldInQuantity = soldInQuantity;
	}

	public BillingType getBillingType() { return _billingType; }
	
	public String getOrderNumber() { return _orderNumber; }
	
	/**
	 * Returns the number of packages to order, rounded up when items are
	 * sold in packs.
	 */
	public int getQuantity() {
		// Rounds the count up to a multiple of the pack size, then divides: with a pack of 2, five
		// units become six and the result is 3.
		int quantity = _quantity;
		if (_soldInQuantity > 1) {
			if (quantity % _soldInQuantity != 0)
				quantity += _soldInQuantity - quantity % _soldInQuantity;
			quantity /= _soldInQuantity;
		}
		return quantity;
	}

	public String getDescription() { return _description; }
	
	public void incrementQuantity() { _quantity++;	}
	
	/**
	 * The hash uses only the order number; equality stays the inherited identity check.
	 */
	@Override
	public int hashCode() {
		return _orderNumber.hashCode();
	}
}
