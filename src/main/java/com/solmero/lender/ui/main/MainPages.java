/*
 * Lists the main navigation pages, each tied to a string resource for its title.
 */
package com.solmero.lender.ui.main;

import com.solmero.lender.DRApplication;

import solmero.com.R;

public enum MainPages {
	BrowseNotesPage(R.string.mainPages_browseNotes),
	Social(R.string.mainPages_social),
	NewsCenterPage(R.string.mainPages_newsCenter),
	LoginPage(R.string.mainPages_loginRegist),
	AccountDetailsPage(R.string.mainPages_accountDetail),
	MyPlansPage(R.string.mainPages_myPlans),
	MyNotesPage(R.string.mainPages_myNotes),
	TransactionHistoryPage(R.string.mainPages_transactionHistoryPage),
	PaymentCalendarPage(R.string.mainPages_paymentCalendar),
	SettingsPage(R.string.mainPages_setting),
	;
	private int title;
	private MainPages(int title) {
		this.title = title;
	}
	/**
	 * The title is looked up through the application context on every call rather than cached, so
	 * it follows the current resources.
	 */
	public String getTitle() {
		return DRApplication.getInstance().getString(title);
	}
}
