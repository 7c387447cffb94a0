/*
 * Fetches one self-test question set by id and runs it as a timed quiz, showing one question at a
 * time through SelfTestQuestionsAdapter. The network callback stores the whole response, and
 * setViews shows the first entry. After that the adapter drives progress through onAnswerTaken,
 * onSuccessful and onFailure. Each answer plays a sound, updates the toolbar counts and advances
 * currentQuestion. After a delay it either loads the next entry into the same adapter or, after
 * the last one, shows a result toast and leaves the screen. The sound players live from onAttach
 * to onDetach, and backDisabled gates backPress during the waits.
 */
package com.mivino.tafa.fragment.SelfTest;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivino.tafa.R;
import com.mivino.tafa.adapter.SelfTestQuestionsAdapter;
import com.mivino.tafa.databinding.FragmentSelfTestQuestionsBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.helper.ServiceMessageCode;
import com.mivino.tafa.service.TafaClient;
import com.mivino.tafa.service.response.SelfTestAllQuestionsResponse;
import com.mivino.tafa.utilities.AppFonts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfTestQuestionsFragment extends BaseFragment implements View.OnClickListener, SelfTestQuestionsAdapter.selfTestQuestionsItemClick {

    private FragmentSelfTestQuestionsBinding binding;
    private String id;
    private String title;
    private SelfTestQuestionsAdapter adapter;
    private SelfTestAllQuestionsResponse selfTestAllQuestionsResponse;
    private View view;
    /**
     * Success sound; this and the four players below are created in onAttach and released in
     * onDetach.
     */
    private MediaPlayer mp;
    private MediaPlayer error;
    private MediaPlayer finish;
    private MediaPlayer gameover;
    private MediaPlayer nextQuestion;
    /**
     * One Toast instance is made in onAttach and reused for the final result.
     */
    private Toast toast;
    private Vibrator vibrator;
    /**
     * Index into the stored response's result list; each answer increments it before it is
     * compared with the list size.
     */
    private int currentQuestion = 0;
    /**
     * Milliseconds to wait before the next question appears; the end of a fully answered run uses
     * twice this value.
     */
    private int nextQuestionDuration = 2000;
    /**
     * Starts true and turns false only when the fetched list is empty; backPress reads it to skip
     * the exit confirmation.
     */
    private boolean questionsFull = true;
    private boolean backDisabled = false;
    /**
     * Totals shown in the final toast; the adapter callbacks keep them up to date.
     */
    private int endpointcorrectCount = 0;
    private int endpointfailCount = 0;


    /**
     * id selects the question set to fetch; title is shown in the toolbar. Both are kept in the
     * arguments, so a fragment the system recreates gets them back.
     */
    public static SelfTestQuestionsFragment newInstance(String id, String title) {
        SelfTestQuestionsFragment fragment = new SelfTestQuestionsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the arguments set by newInstance.
        id = getArguments().getString("id");
        title = getArguments().getString("title");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_test_questions, container, false);
        // Used by onFailure to buzz on a wrong answer.
        this.vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The request runs asynchronously, so the view is returned before questions arrive; the
        // callback checks isAdded before it touches the views.
        getQuestions();
        // The toast layout is inflated once here and reused by showCustomToast.
        view = createToast(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * The adapter is built once for the first question; later questions are handed to it through
     * setNewQuestions instead of a new adapter.
     */
    private void startquestions(SelfTestAllQuestionsResponse.ResultBean resultBean) {
        adapter = new SelfTestQuestionsAdapter(resultBean, this, getContext());
        binding.selfTestQuestionsLL.setVisibility(View.VISIBLE);
        binding.selfTestQuestionsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.selfTestQuestionsTV.setText(resultBean.getQuestion());
        binding.selfTestQuestionsRV.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Toolbar colour comes from a stored string; Color.parseColor throws
        // IllegalArgumentException if it cannot be parsed.
        binding.toolBar.viewToolbar.setBackgroundColor(Color.parseColor(PreferencesHelper.getTitle_color()));
        binding.toolBar.titleTV.setText(title);
        binding.toolBar.titleTV.setTypeface(AppFonts.Museo);
        binding.messageTV.setTypeface(AppFonts.Museo);
        binding.toolBar.titleTV.setVisibility(View.VISIBLE);
        binding.toolBar.backIV.setOnClickListener(this);
        binding.toolBar.countContainer.setVisibility(View.VISIBLE);
        binding.toolBar.questionPageTV.setTypeface(AppFonts.Oswald_Regular);
    }

    private void getQuestions() {
        TafaClient.Instance().SelfTestAllQuestions(id, map()).enqueue(new Callback<SelfTestAllQuestionsResponse>() {
            @Override
            public void onResponse(Call<SelfTestAllQuestionsResponse> call, Response<SelfTestAllQuestionsResponse> response) {
                if (response.isSuccessful()) {
                    // Only result code "0000" counts as success; any other code shows the server's
                    // message in place of the spinner.
                    if (response.body().getResult_message().getCode().equals(ServiceMessageCode.SUCCESS_MESSAGE_CODE)) {
                        // Kept so the answer callbacks can index it with currentQuestion.
                        selfTestAllQuestionsResponse = response.body();
                        if (isAdded()) {
                            setViews(response.body());
                        }
                    } else if (isAdded()) {
                        binding.selfTestPB.setVisibility(View.GONE);
                        showInfo(getResources().getString(R.string.warning), response.body().getResult_message().getMessage());
                    }
                } else {
                    // Non-2xx HTTP responses are passed with their error body to the base
                    // fragment's handler.
                    handleResultError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<SelfTestAllQuestionsResponse> call, Throwable t) {
                // Network or parsing failure with no response at all.
                showConnectionLost();
            }
        });
    }

    private void setViews(SelfTestAllQuestionsResponse response) {
        binding.selfTestPB.setVisibility(View.GONE);
        if (response.getResult().size() > 0) {
            binding.selfTestQuestionsTV.setTypeface(AppFonts.Museo);
            binding.selfTestQuestionsTV.setTextColor(getResources().getColor(R.color.module_text_color));
            // currentQuestion is still 0 on the first load, so the first entry is shown.
            startquestions(response.getResult().get(currentQuestion));
        } else {
            questionsFull = false;
            binding.messageTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.toolBar.backIV.getId()) {
            backPress();
        }
    }

    /**
     * Public so back handling from outside the toolbar takes the same path; the dialog's first
     * callback only dismisses, and the second exits like the empty case.
     */
    public void backPress() {
        if (backDisabled)
            return;
        if (!questionsFull) {
            // Exit always calls exitFromSelfTestQuestionsFragment before popBackStack, here and in
            // both end-of-test paths.
            NavigationHelper.exitFromSelfTestQuestionsFragment();
            NavigationHelper.popBackStack();
        } else {
            showInfo(getResources().getString(R.string.warning),
                    getResources().getString(R.string.exit_message),
                    (dialog, which) -> {
                        dialog.dismiss();

                    }, (dialog, which) -> {

                        NavigationHelper.exitFromSelfTestQuestionsFragment();
                        NavigationHelper.popBackStack();

                    });
        }
    }

    @Override
    public void onAnswerTaken() {
        // Blocks back navigation, and any further choice, as soon as an answer is chosen.
        backDisabled = true;
        adapter.setClickable(false);
    }

    @Override
    public void onSuccessful(int index, int correctCount) {
        // The sound plays at once, before the delay, while the adapter is already locked.
        mp.start();
        adapter.setClickable(false);
        // Example with 3 questions: a correct answer to index 2 makes this 3, 3 > 3 is false, and
        // the end branch runs.
        currentQuestion++;
        if (selfTestAllQuestionsResponse.getResult().size() > currentQuestion) {
            // Back works again while the next question waits; after the last one the screen
            // leaves by itself, and back stays blocked until then.
            backDisabled = false;
            Handler handler = new Handler();
            // The new correct count shows at once, but endpointcorrectCount is only updated when
            // the next question appears.
            binding.toolBar.correctCount.setText(String.valueOf(correctCount));
            handler.postDelayed(() -> {
                if (isAdded()) nextQuestion.start();
                // Only the sound is guarded by isAdded; the view updates below run whenever the
                // delay ends.
                adapter.setClickable(true);
                binding.selfTestQuestionsTV.setText(selfTestAllQuestionsResponse.getResult().get(currentQuestion).getQuestion());
                adapter.setNewQuestions(selfTestAllQuestionsResponse.getResult().get(currentQuestion));
                endpointcorrectCount = correctCount;
                backDisabled = false;
            }, nextQuestionDuration);
        } else {
            endpointcorrectCount = correctCount;
            // "0" selects the congratulation text and colour.
            showCustomToast("0", endpointcorrectCount, endpointfailCount);
            new Handler().postDelayed(() -> {
                if (isAdded()) finish.start();
            }, nextQuestionDuration);
            // The finish sound plays at 2000 ms and the screen leaves at 4000 ms.
            new Handler().postDelayed(() -> {
                NavigationHelper.exitFromSelfTestQuestionsFragment();
                backDisabled = false;
                NavigationHelper.popBackStack();
            }, nextQuestionDuration * 2);
        }
    }

    /**
     * Unlike onSuccessful, back stays blocked for the whole wait, from onAnswerTaken until the
     * next question is shown.
     */
    @Override
    public void onFailure(int index, int correctCount, int failCount) {
        error.start();
        adapter.setClickable(false);
        // VibrationEffect exists from API 26; older devices use the plain 500 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
        // Stored before the bounds check so the final toast includes this miss.
        endpointfailCount = failCount;
        currentQuestion++;
        if (selfTestAllQuestionsResponse.getResult().size() > currentQuestion) {
            binding.toolBar.failCount.setText(String.valueOf(failCount));
            new Handler().postDelayed(() -> {
                if (isAdded()) nextQuestion.start();
                adapter.setClickable(true);
                binding.selfTestQuestionsTV.setText(selfTestAllQuestionsResponse.getResult().get(currentQuestion).getQuestion().toString());
                adapter.setNewQuestions(selfTestAllQuestionsResponse.getResult().get(currentQuestion));
                backDisabled = false;

            }, nextQuestionDuration);

        } else {
            final Handler handler = new Handler();
            // "1" selects the retry text in red; the correct total is the last value stored by
            // onSuccessful.
            showCustomToast("1", endpointcorrectCount, endpointfailCount);
            // The screen leaves after a fixed 4000 ms, and the game-over sound plays at 1000 ms.
            handler.postDelayed(() -> {
                NavigationHelper.exitFromSelfTestQuestionsFragment();
                backDisabled = false;
                NavigationHelper.popBackStack();
            }, 4000);
            new Handler().postDelayed(() -> {
                if (isAdded()) gameover.start();
            }, 1000);
        }

    }

    @Override
    public void onAttach(Context context) {
        // Created before super.onAttach from the attaching context, so they exist before
        // onCreateView runs.
        mp = MediaPlayer.create(context, R.raw.succes);
        nextQuestion = MediaPlayer.create(context, R.raw.next);
        finish = MediaPlayer.create(context, R.raw.finish);
        gameover = MediaPlayer.create(context, R.raw.gameover);
        error = MediaPlayer.create(context, R.raw.incorrect);
        toast = new Toast(context);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The players made in onAttach are released when the fragment leaves its activity.
        mp.release();
        nextQuestion.release();
        finish.release();
        gameover.release();
        error.release();
    }

    /**
     * Any error value other than "0" or "1" only changes the toast's position and duration.
     */
    private void showCustomToast(String error, int correctCount, int failCount) {
        // Looks up the text view inside the toast layout, not the fragment's own messageTV.
        TextView messageTV = view.findViewById(R.id.messageTV);
        if (error.equals("1")) {
            messageTV.setText("Tekrar Deneyiniz\n" + correctCount + "Doğru" + " - " + failCount + "Yanlış");
            messageTV.setTextColor(getResources().getColor(R.color.quesiton_error_red));
        } else if (error.equals("0")) {
            messageTV.setText("Tebrikler!\n" + correctCount + "Doğru" + " - " + failCount + "Yanlış");
            messageTV.setTextColor(getResources().getColor(R.color.quesiton_error_success));
        }

        // The custom view is re-attached to the same Toast on every call.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * The Museo font is set once here, so showCustomToast only changes the text and its colour.
     */
    private View createToast(View parent) {
        View view = getLayoutInflater().inflate(R.layout.custom_toast_layout, parent.findViewById(R.id.toast_layout_root));
        TextView text = view.findViewById(R.id.messageTV);
        text.setTypeface(AppFonts.Museo);
        return view;
    }

}
