/*
 * Keeps the page index and number of one payment-records request. When the installments response
 * arrives, it passes them to PaymentRecordsFragment.loadRecords. Along with them go the loan
 * number, the installment list and whether the response came from cache.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetInstallmentsDetailsContent;
import com.solmero.lender.net.api_v2.content.InstallmentsDetails;
import com.solmero.lender.ui.loan.PaymentRecordsFragment;

import java.util.List;

public class InstallmentsCallback implements ApiResponseCallback<GetInstallmentsDetailsContent>
{
	final PaymentRecordsFragment fragment;
	final int pageIndex;
	final long number;
	
	public InstallmentsCallback(PaymentRecordsFragment fragment, int pageIndex, long number)
	{
		this.fragment = fragment;
		this.pageIndex = pageIndex;
		this.number = number;
	}
	
	@Override
    public void onResponse(APIResponse<GetInstallmentsDetailsContent> response)
	{
		List<InstallmentsDetails> installmentsDetails = response.getData().getInstallmentsDetails();
		// The page index, the number and the cache flag go through unchanged; loadRecords decides
		// what each one means.
		PaymentRecordsFragment.loadRecords(fragment, response.getData().getLoanNumber(), installmentsDetails, pageIndex, number, response.isFromCache());
	}
}
