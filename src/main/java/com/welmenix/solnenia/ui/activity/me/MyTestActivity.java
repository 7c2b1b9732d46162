/*
 * Lists the user's personal exercises in a ListView filled by GetPersonalExercisePresenter. init,
 * run from onCreate, builds the presenter and adapter that every later onResume uses to request
 * the list again.
 */
package com.welmenix.solnenia.ui.activity.me;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.contract.test.GetPersonalExerciseContract;
import com.welmenix.solnenia.entity.request.GetPersonalExerciseRequest;
import com.welmenix.solnenia.entity.response.PersonalExerciseData;
import com.welmenix.solnenia.presenter.test.GetPersonalExercisePresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.me.PersonalExerciseAdapter;

import java.util.List;

public class MyTestActivity extends BaseToolBarActivity implements GetPersonalExerciseContract.View {


    private PersonalExerciseAdapter adapter;
    private GetPersonalExerciseContract.Presenter presenter;
    @BindView(R.id.list_lesson_test)
    ListView listLessonTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_test);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_my_test);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh request with no fields set is sent on each resume, so the list reloads whenever
        // the screen returns to the foreground.
        GetPersonalExerciseRequest request = new GetPersonalExerciseRequest();
        presenter.getPersonalExercise(request);
    }

    private void init() {
        presenter = new GetPersonalExercisePresenter(this, this);
        adapter = new PersonalExerciseAdapter(this);
        listLessonTest.setAdapter(adapter);
    }

    @Override
    public void onGetPersonalExerciseSuccess(List<PersonalExerciseData> response) {
        // A null or empty result keeps whatever list was shown before rather than clearing it.
        if (response == null || response.isEmpty()) {
            return;
        }
         adapter.setList(response);
         adapter.notifyDataSetChanged();
    }

}
