/*
 * Orders InformationBeans by billing type: device modules first, then bus modules, base modules
 * and accessories last. Each side's type is mapped to a weight from 4 down to 1, and the
 * difference of the weights gives the result. Beans of the same type compare as equal, so a stable
 * sort keeps their existing order.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.info;

import java.util.Comparator;

/**
 * 
 * <h5>InformationBean Weighted Comparator</h5>
 */
public final class InfoBeanSorter implements Comparator<InformationBean> {

	@Override
	public int compare(InformationBean infoBeanX, InformationBean infoBeanY) {
		int beanXWeighting = 0;
		// With weights from 1 to 4 the difference stays within -3 to 3, so the subtraction cannot
		// overflow.
		switch (infoBeanX.getBillingType()) {
		case DEVICE_MODULE:
			beanXWeighting += 4;
			break;
		case MBUS_MODULE:
			beanXWeighting += 3;
			break;
		case MBUS_BASEMODULE:
			beanXWeighting += 2;
			break;
		case ACCESSORY:		
			beanXWeighting += 1;
			break;
		}

		int beanYWeighting = 0;
		switch (infoBeanY.getBillingType()) {
		case DEVICE_MODULE:
			beanYWeighting += 4;
			break;
		case MBUS_MODULE:
			beanYWeighting += 3;
			break;
		case MBUS_BASEMODULE:
			beanYWeighting += 2;
			break;
		case ACCESSORY:		
			beanYWeighting += 1;
			break;
		}

		// Higher weighting sorts first
		return beanYWeighting - beanXWeighting;
	}
}
