/*
 * Lists one category of file resources for a lesson. lessonId and the type code come from the
 * arguments. They are sent through LessonPresenter.getEbooks once the view is created, and the
 * result replaces the contents of a vertical RecyclerView that shows an empty view until there are
 * items.
 */
package com.welmenix.solnenia.ui.fragment.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.FragmentLessonEbookTypeBinding;
import com.welmenix.solnenia.entity.request.SlideTypeRequest;
import com.welmenix.solnenia.entity.response.FileResource;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.LessonPresenter;
import com.welmenix.solnenia.ui.adapter.lesson.LessonEBookAdapter;
import com.welmenix.solnenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class LessonEbookTypeFragment extends BaseFragment {

    private LessonEBookAdapter adapter;
    private LessonPresenter presenter;

    protected String lessonId;
    /**
     * Category code sent as the request type; LessonEBookFragment passes 1, 2 or 3.
     */
    protected int type;

    FragmentLessonEbookTypeBinding binding;

    /**
     * Both values go into the arguments bundle, so a recreated fragment reads the same lesson and
     * category in onViewCreated.
     */
    public static LessonEbookTypeFragment newInstance(String lessonId, int type) {
        LessonEbookTypeFragment fragment = new LessonEbookTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", lessonId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLessonEbookTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lessonId = getArguments().getString("lessonId");
        type = getArguments().getInt("type");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter starts with an empty list, so the empty view shows until the response
        // arrives or when it holds no items.
        adapter = new LessonEBookAdapter(new ArrayList<>(), getActivity());
        // The empty view layout is inflated against the RecyclerView's parent.
        adapter.setEmptyView(R.layout.view_empty, (ViewGroup) binding.recyclerView.getParent());
        binding.recyclerView.setAdapter(adapter);
        presenter = new LessonPresenter(getContext());
        fetchEbooks();
    }

    private void fetchEbooks() {
        SlideTypeRequest request = new SlideTypeRequest();
        // The lesson id travels in the request's slideId field.
        request.slideId = lessonId;
        request.type = type;
        presenter.getEbooks(request, new HandleErrorObserver<ApiResponse<ArrayList<FileResource>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<FileResource>> response) {
                showEbooks(response.getData());
            }
        });
    }

    /**
     * Replaces the whole list with the response data; it does nothing if called before
     * onViewCreated has created the adapter.
     */
    public void showEbooks(ArrayList<FileResource> data) {
        if (adapter != null) {
            adapter.setNewData(data);
        }
    }
}
