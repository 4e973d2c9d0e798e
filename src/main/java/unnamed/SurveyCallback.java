/*
 * Shows the survey entry on the account page when the response carries a survey whose title and
 * link are both non-blank. Any non-null survey is stored on the fragment, and the entry's text is
 * set from its title.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.Survey;
import com.solmero.lender.ui.account.AccountNewPageFragment;

public class SurveyCallback implements ApiResponseCallback<Survey> {
  final AccountNewPageFragment fragment;

  public SurveyCallback(AccountNewPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(APIResponse<Survey> response) {
    if (response.getData() != null) {
      AccountNewPageFragment.setSurvey(fragment, response.getData());
      // When the title or link is blank, the layout keeps its current visibility; this callback
      // never hides it.
      if (!StringUtils.isBlank(AccountNewPageFragment.getSurvey(fragment).getTitle())
          && !StringUtils.isBlank(AccountNewPageFragment.getSurvey(fragment).getLink())) {
        AccountNewPageFragment.getLayoutSurvey(fragment).setVisibility(View.VISIBLE);
        AccountNewPageFragment.getTxtSurvey(fragment).setText(
            AccountNewPageFragment.getSurvey(fragment).getTitle());
      }
    }
  }
}
