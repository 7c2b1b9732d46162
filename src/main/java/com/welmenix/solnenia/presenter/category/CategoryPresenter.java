/*
 * Loads every category for a category screen. It asks the view for its category request, which
 * goes only to the error observer because getAllCategory takes no params, and passes the returned
 * list to the view.
 */
package com.welmenix.solnenia.presenter.category;

import android.content.Context;

import com.welmenix.solnenia.contract.category.CategoryContract;
import com.welmenix.solnenia.entity.Categroy;
import com.welmenix.solnenia.entity.response.BaseResponse;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.presenter.PresenterWrapper;

import java.util.List;

public class CategoryPresenter extends PresenterWrapper<CategoryContract.View> implements CategoryContract.Presenter {

    public CategoryPresenter(CategoryContract.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getAllLesson() {
        mView.showLoading();
        // The list in the response data is passed to the view as is, after loading has been shown.
        mService.getAllCategory().compose(mObservableTransformer)
                .subscribe(new HandleErrorObserver<BaseResponse<List<Categroy>>>(mView, mView.getCategoryRequest()) {
                    @Override
                    public void onSuccess(BaseResponse<List<Categroy>> listBaseResponse) {
                        mView.onGetCategorySuccess(listBaseResponse.getData());
                    }
                });
    }
}
