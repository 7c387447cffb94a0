/*
 * A RecyclerView adapter that shows the answer choices of one self-test question and grades a tap
 * on one of them. A tap reports onAnswerTaken and paints the row as held. After 500 ms it either
 * shows success and reports onSuccessful with the running correctCount, or shows an error, records
 * failureId and sets showRightAnswer. In the failure case it then rebinds every row, so
 * onBindViewHolder paints the right choice as success and the chosen wrong one as error.
 * setNewQuestions swaps in the next question and clears the reveal. The clickble flag, set only
 * through setClickable, gates all taps.
 */
package com.mivino.tafa.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.service.response.SelfTestAllQuestionsResponse;
import com.mivino.tafa.utilities.AppFonts;

public class SelfTestQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SelfTestAllQuestionsResponse.ResultBean result;
    private selfTestQuestionsItemClick itemClick;
    private Context context;
    /**
     * When true, binding highlights the right choice and the failed choice. It is cleared only by
     * setNewQuestions.
     */
    private boolean showRightAnswer = false;
    /**
     * Only setClickable changes this; the adapter never disables itself after a tap, so the caller
     * decides when taps stop counting.
     */
    private boolean clickble = true;
    /**
     * Id of the last choice answered wrongly. It is kept across setNewQuestions but is read only
     * while showRightAnswer is true.
     */
    private String failureId = "";
    /**
     * Running totals for the adapter's lifetime. Neither the constructor nor setNewQuestions
     * resets them, so after two correct answers the next correct tap reports 3.
     */
    private int correctCount = 0;
    private int failCount = 0;

    public SelfTestQuestionsAdapter(SelfTestAllQuestionsResponse.ResultBean result, selfTestQuestionsItemClick itemClick, Context context) {
        this.result = result;
        this.itemClick = itemClick;
        this.context = context;
    }

    public void setClickable(boolean clickble) {
        this.clickble = clickble;
    }

    /**
     * Replaces the question, hides the reveal and rebinds every row; the counters and failureId
     * are kept.
     */
    public void setNewQuestions(SelfTestAllQuestionsResponse.ResultBean result) {
        this.result = result;
        showRightAnswer = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_self_test_chapter, parent, false);
        return new selfTestQuestionsHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof selfTestQuestionsHolder) {
            selfTestQuestionsHolder choiceHolder = (selfTestQuestionsHolder) holder;

            // Each bind first restores the default text colour and background, because recycled
            // holders may still carry success, error or hold styling.
            choiceHolder.chapterTitleTV.setText(result.getChoices().get(position).getChoice());
            choiceHolder.chapterTitleTV.setTypeface(AppFonts.Museo);
            choiceHolder.chapterTitleTV.setTextColor(context.getResources().getColor(R.color.module_text_color));
            choiceHolder.chapterTitleTV.setBackground(context.getResources().getDrawable(R.drawable.question_back));


            // The right choice (right_answer "1") gets success styling, the choice matching
            // failureId gets error styling, and all others keep the defaults.
            if (showRightAnswer) {
                if (result.getChoices().get(position).getRight_answer().equals("1")) {
                    choiceHolder.chapterTitleTV.setTextColor(context.getResources().getColor(R.color.white));
                    choiceHolder.chapterTitleTV.setBackground(context.getResources().getDrawable(R.drawable.quesiton_success));
                }
                if (result.getChoices().get(position).getId().equals(failureId)) {
                    choiceHolder.chapterTitleTV.setTextColor(context.getResources().getColor(R.color.white));
                    choiceHolder.chapterTitleTV.setBackground(context.getResources().getDrawable(R.drawable.quesiton_error));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null result gives zero rows; otherwise getChoices() must be non-null.
        return result != null ? result.getChoices().size() : 0;
    }

    public class selfTestQuestionsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView chapterTitleTV;

        selfTestQuestionsHolder(View view) {
            super(view);
            chapterTitleTV = view.findViewById(R.id.chapterTitleTV);
            chapterTitleTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While disabled, taps are ignored completely, and onAnswerTaken is not called.
            if (clickble) {
                if (v.getId() == chapterTitleTV.getId()) {
                    // Fires at once, before the 500 ms grading delay, so the caller learns of the
                    // answer before the result appears.
                    itemClick.onAnswerTaken();
                    chapterTitleTV.setTextColor(context.getResources().getColor(R.color.white));
                    chapterTitleTV.setBackground(context.getResources().getDrawable(R.drawable.question_hold));
                    // A right_answer value other than "1" or "0" leaves the row in the hold state
                    // and changes no counter.
                    if (result.getChoices().get(getAdapterPosition()).getRight_answer().equals("1")) {
                        correctCount++;
                        // show the "hold" state briefly before revealing the result
                        new Handler().postDelayed(() -> {
                            chapterTitleTV.setTextColor(context.getResources().getColor(R.color.white));
                            chapterTitleTV.setBackground(context.getResources().getDrawable(R.drawable.quesiton_success));
                            // The position is read when the delayed runnable runs, 500 ms after
                            // the tap, not at tap time.
                            itemClick.onSuccessful(getAdapterPosition(), correctCount);
                        }, 500);
                    } else if (result.getChoices().get(getAdapterPosition()).getRight_answer().equals("0")) {
                        failCount++;
                        // Stores the chosen id so that the later rebind can find this row and
                        // paint it as an error.
                        failureId = result.getChoices().get(getAdapterPosition()).getId();
                        for (int index = 0; index < result.getChoices().size(); index++) {
                            if (result.getChoices().get(index).getRight_answer().equals("1")) {

                            }
                        }
                        // Paints the held view directly, then sets the reveal flag.
                        // notifyDataSetChanged then repaints every row, including this one, from
                        // showRightAnswer and failureId.
                        new Handler().postDelayed(() -> {
                            chapterTitleTV.setTextColor(context.getResources().getColor(R.color.white));
                            chapterTitleTV.setBackground(context.getResources().getDrawable(R.drawable.quesiton_error));
                            showRightAnswer = true;
                            // Reported before the rebind below, which leaves the holder without a
                            // position. wrongAnswerPosition is always passed as 0 here.
                            itemClick.onFailure(getAdapterPosition(), 0, failCount);
                            notifyDataSetChanged();
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * The adapter calls these on the holder's click path: onAnswerTaken right away, then one of
     * onSuccessful or onFailure after the delay, each with the running count for its outcome.
     */
    public interface selfTestQuestionsItemClick {
        void onSuccessful(int position, int correctCount);

        void onAnswerTaken();

        void onFailure(int position, int wrongAnswerPosition, int failCount);
    }

}
