/*
 * Shows a plan's questions as a paged list. loadData builds a PlanQuestionsRequest for one page
 * and sends it with a PlanQuestionCallback that holds this fragment, the page and the request
 * timestamp. The static loadItems and refreshItems hand a loaded page or a failure back to
 * BaseListFragment's onDataLoaded and onLoadFailed. bind keeps one view holder per row view.
 */
package com.solmero.lender.ui.loan;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_nb.content.PlanQuestion;
import com.solmero.lender.net.api_nb.content.PlanQuestion.Question;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.PlanQuestionsRequest;
import unnamed.PlanQuestionCallback;
import unnamed.PlanQuestionViewHolder;

/**
 * Questions and answers tab of a plan, loaded page by page.
 */
public class PlansQuestionFragment extends BaseListFragment<Question> {
    public PlansQuestionFragment() {
        super(true, R.layout.list_item_plan_question, "nb/api/plans/{planId}/questions");
    }

    @Override
    protected void loadData(int page, int pageSize, long requestTs) {
        // The id is read from the "loanId" argument, so the fragment's arguments must be set
        // before any page is loaded.
        ApiRequest<PlanQuestion> request = new PlanQuestionsRequest(getArguments().getLong("loanId"));
        request.setPage(page, pageSize);
        // page and requestTs go into the callback along with this fragment, so they can come back
        // unchanged through loadItems or refreshItems.
        sendRequest(request, new PlanQuestionCallback(this, page, requestTs));
    }

    @Override
    public void bind(Context context, View view, Question item, int position) {
        // The holder lives in the view's tag: it is built on the first bind of a view and reused
        // on every later bind of that same view.
        PlanQuestionViewHolder holder = (PlanQuestionViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new PlanQuestionViewHolder(this, view));
        }
        holder.bindQuestion(item);
    }

    /**
     * Passes a loaded page, its total count and whether it came from cache straight to
     * onDataLoaded.
     */
    public static void loadItems(PlansQuestionFragment fragment, long total, List<Question> items, int page,
            long requestTs, boolean fromCache) {
        fragment.onDataLoaded(total, items, page, requestTs, fromCache);
    }

    /**
     * Passes a failed or empty load for the given page to onLoadFailed.
     */
    public static void refreshItems(PlansQuestionFragment fragment, boolean error, int page, boolean fromCache) {
        fragment.onLoadFailed(error, page, fromCache);
    }
}
