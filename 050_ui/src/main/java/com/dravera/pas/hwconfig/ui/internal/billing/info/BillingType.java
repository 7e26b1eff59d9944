/*
 * Billing categories for order-list entries, which InfoBeanSorter ranks in this order.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.info;

public enum BillingType {
	DEVICE_MODULE,
	MBUS_MODULE,
	MBUS_BASEMODULE,
	ACCESSORY
    ;
}
