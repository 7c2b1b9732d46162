/*
 * Loads every lesson category for a view. It first asks the view to show loading, then builds a
 * GetAllCategoryRequest and sends its params through the service and shared transformer. The
 * category list from a successful response goes to onGetCategorySuccess.
 */
package com.welmenix.solnenia.presenter.lesson;

import android.content.Context;

import com.welmenix.solnenia.contract.lesson.CategoryContract;
import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.request.GetAllCategoryRequest;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class CategoryPresenter extends PresenterWrapper<CategoryContract.View> implements CategoryContract.Presenter {

    public CategoryPresenter(CategoryContract.View mView, Context context) {
        super(mView, context);
    }

    @Override
    public void getAllLesson() {
        mView.showLoading();
        GetAllCategoryRequest request =  new GetAllCategoryRequest();
        // The parameters come from the request built on the line above. The observer, however,
        // receives the request the view returns from getCategoryRequest, so the two can be
        // different objects.
        mService.getAllCategory(request.params())
                .compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<Categroy>>>(mView, mView.getCategoryRequest()){
                    @Override
                    public void onSuccess(BaseResponse<List<Categroy>> result) {
                    mView.onGetCategorySuccess(result.getData());
                    }
                });
    }
}
