package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_nb.content.PlanQuestion.Question;
import com.solmero.lender.ui.loan.PlansQuestionFragment;

import solmero.com.R;

/**
 * Holder for one question and answer row.
 */
public class PlanQuestionViewHolder extends AutomaticViewHolder {

    /**
     * The context fragment for this instance.
     */
    final PlansQuestionFragment fragment;

    /**
     * Initiate a new holder with {@code fragment} and {@code view}.
     * 
     * @param fragment
     *            the context fragment for this instance
     * @param view
     *            the associated view
     */
    public PlanQuestionViewHolder(final PlansQuestionFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    @Res(R.id.tvQuestion)
    private TextView tvQuestion;

    @Res(R.id.tvAnswer)
    private TextView tvAnswer;

    /**
     * The question must not be null; both texts are replaced on every bind.
     */
    public void bindQuestion(Question question) {
        tvQuestion.setText(question.getQuestion());
        tvAnswer.setText(question.getAnswer());
    }

}
