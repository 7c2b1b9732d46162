/*
 * Lists the current user's classes in a vertical RecyclerView, and shows a button to the
 * ended-class list only when the server reports ended classes. Setup in init runs once from
 * onCreate. loadClasses runs on every onResume, so coming back to the screen refreshes both the
 * class list and the ended-class count. The two requests are independent: either may finish first,
 * and each updates only its own view.
 */
package com.welmenix.solnenia.ui.activity.schoolClass;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenix.solnenia.R;
import com.welmenix.solnenia.databinding.ActivityClassListBinding;
import com.welmenix.solnenia.entity.request.OvertimeRequest;
import com.welmenix.solnenia.entity.response.ClassInfo;
import com.welmenix.solnenia.entity.response.OvertimeCount;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.presenter.SchoolClassPresenter;
import com.welmenix.solnenia.ui.activity.BaseToolBarActivity;
import com.welmenix.solnenia.ui.adapter.studycentre.StudyCentreSchoolClassAdapter;
import com.solnenia.commonutil.DensityUtil;

import java.util.ArrayList;

public class ClassListActivity extends BaseToolBarActivity {

    ActivityClassListBinding binding;
    SchoolClassPresenter presenter;

    private StudyCentreSchoolClassAdapter adapter;
    private void init() {
        setTitleText("我的班级");
        presenter = new SchoolClassPresenter(this);
        adapter = new StudyCentreSchoolClassAdapter(new ArrayList<>());
        // false marks these as current classes. OverTimeClassListActivity sets the same flag to
        // true on the same adapter type.
        adapter.overtime = false;
        binding.schoolClassList.setHasFixedSize(true);
        binding.schoolClassList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Inflated against the list's parent with attachToRoot false, so it gets matching layout
        // params without being added to the parent. The adapter shows it while the list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty,(ViewGroup) binding.schoolClassList.getParent(),false);
        adapter.setEmptyView(emptyView);
        binding.schoolClassList.setAdapter(adapter);
        binding.schoolClassList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Converts 5dp to pixels for the device density and uses it as the left and right
                // margin of every item. The value is recomputed on each call.
                int offset = DensityUtil.dp2px(context,5.0F);
                outRect.set(offset,0,offset,0);
            }
        });
        // The only clickable view bound here, which is why onViewClicked does not check the id.
        bindClicks(binding.btnMoreOverTimeClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadClasses();
    }

    @Override
    public void onViewClicked(View v) {
        // Every bound click comes from btnMoreOverTimeClass, so any click opens the ended-class
        // list.
        startActivity(new Intent(this,OverTimeClassListActivity.class));
    }

    protected void loadClasses() {
        // Without a login and a user object, no request is sent and the list keeps what it already
        // shows.
        if (!UserInfoManager.getInstance().isLoggedIn() || UserInfoManager.getInstance().getUserInfo() == null) {
            return;
        }
        presenter.getExamClassList(new HandleErrorObserver<ApiResponse<ArrayList<ClassInfo>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<ClassInfo>> response) {
                ArrayList<ClassInfo> list = response.getData();
                // A null payload leaves the current list in place instead of clearing it.
                if (list != null) {
                    adapter.setNewData(list);
                }
            }
        });

        OvertimeRequest request = new OvertimeRequest();
        // overtime=true asks for the count of ended classes only.
        request.overtime = true;
        presenter.getClassCount(request,new HandleErrorObserver<ApiResponse<OvertimeCount>>() {
            @Override
            public void onSuccess(ApiResponse<OvertimeCount> response) {
                OvertimeCount overtimeCount = response.getData();
                if (overtimeCount == null) {
                    return;
                }
                // A count of 0 or less hides the button and frees its space. A count of 3, for
                // example, shows it.
                binding.btnMoreOverTimeClass.setVisibility(overtimeCount.overtimeCount > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
