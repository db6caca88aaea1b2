/*
 * Holds int identifiers for string resources as static final fields. Only
 * stripe_attachlinkedpaymentaccount_desc_no_business is a constant; the other five are assigned in
 * the static block, in ascending order from 2131886110 to 2131886115.
 */
package app.resourceids;

public final class StringIds {
	public static final int stripe_account_picker_multiselect_confirm;
	public static final int stripe_attachlinkedpaymentaccount_desc;
	/**
	 * Its constant 2131886112 lies between stripe_attachlinkedpaymentaccount_desc (2131886111) and
	 * stripe_attachlinkedpaymentaccount_title (2131886113).
	 */
	public static final int stripe_attachlinkedpaymentaccount_desc_no_business = 2131886112;
	public static final int stripe_attachlinkedpaymentaccount_title;
	public static final int stripe_success_desc;
	public static final int stripe_success_desc_no_business;

	// Assigned at class initialization, so these are not compile-time constants
	static {
		stripe_account_picker_multiselect_confirm = 2131886110;
		stripe_attachlinkedpaymentaccount_desc = 2131886111;
		stripe_attachlinkedpaymentaccount_title = 2131886113;
		stripe_success_desc = 2131886114;
		stripe_success_desc_no_business = 2131886115;
	}
}
