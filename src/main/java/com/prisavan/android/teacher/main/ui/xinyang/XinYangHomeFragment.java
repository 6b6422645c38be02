/*
 * Hosts a two-page ViewPager2 with tabs, a search box and a date label. setUpView binds the views
 * and opens a date picker from the label. setUpData builds HomePagerAdapter, which fills the two
 * page fields, then attaches tab titles and tracks the selected page in selectedPosition. Each
 * text change goes to the current page: a keyword search on page 0, and a list reload on any other
 * page. The date picker only writes the chosen date into tvDate.
 */
package com.prisavan.android.teacher.main.ui.xinyang;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XinYangHomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";

    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private EditText inputName;
    /**
     * Starts at 0 to match the pager's first page and changes only in onPageSelected, so the
     * search box always targets the visible tab.
     */
    private int selectedPosition = 0;
    /**
     * Both page fields stay null until the HomePagerAdapter constructor runs in setUpData.
     */
    private EnsureTimeFragment ensureTimeFragment;
    private BringStudentFragment bringStudentFragment;

    //选择的日期
    private TextView tvDate;

    @Override
    protected void setUpView() {
        inputName = getContentView().findViewById(R.id.search_jiaxiao);
        tabLayout = getContentView().findViewById(R.id.tab_layout);
        viewPager2 = getContentView().findViewById(R.id.pager);
        tvDate = getContentView().findViewById(R.id.tv_date_picker);


        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects. The listener adds 1 only for
        // display, so pickedMonth 2 and day 5 become "year.3.5", with no zero padding.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),R.style.MyDatePickerDialog, (view, pickedYear, pickedMonth, dayOfMonth) -> {
            // 当日期选择完成后，更新tvDate的文本
            String selectedDate = pickedYear + "." + (pickedMonth + 1) + "." + dayOfMonth;
            tvDate.setText(selectedDate); // 更新文本视图
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * tvDate is bound in setUpView, so calling this earlier throws a NullPointerException.
     */
    public void setTvDateVisibility(int visibility) {
        tvDate.setVisibility(visibility);
    }

    @Override
    protected void setUpData() {
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(this);
        // Creating the adapter also assigns ensureTimeFragment and bringStudentFragment, which the
        // text watcher below relies on.
        viewPager2.setAdapter(pagerAdapter); // 设置适配器
        // Tab titles depend on the order of HomePagerAdapter's list: index 0 is bringStudentFragment,
        // index 1 is ensureTimeFragment.
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("带教学员");
                            break;
                        case 1:
                            tab.setText("学时确认");
                            break;
                        // Only positions 0 and 1 exist, since getItemCount returns the size of a
                        // two-element list.
                        default:

                    }
                }).attach();

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Only page selection updates the field; scroll callbacks just call the
                // superclass.
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        //输入框监听
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, fires a query immediately with no
                // debounce.
                String searchKeywords = s.toString();

                Log.d("clickposition", selectedPosition + "---");
                if (selectedPosition == 0) {
                    // Both fragment fields are assigned in the HomePagerAdapter constructor, so this
                    // must only run after setUpData has created the adapter.
                    bringStudentFragment.getCoachStudents(searchKeywords);
                } else {
                    // Any page other than 0 reloads the confirmation list through a method that
                    // takes no keyword.
                    ensureTimeFragment.queryNeedSureClassList();
                }
            }
        });

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.xinyang_home_fragment;
    }


    /**
     * 描述：自定义继承FragmentStateAdapter的适配器，持有带教学员和学时确认两个Fragment
     */
    public class HomePagerAdapter extends FragmentStateAdapter {

        //持有的Fragment
        private List<Fragment> fragments = new ArrayList<>();

        // 传Fragment进来，TabLayout不用传
        HomePagerAdapter(Fragment fragment) {
            // FragmentStateAdapter built from a Fragment uses that fragment's child
            // FragmentManager and lifecycle. That is why restored pages are looked up there.
            super(fragment);

            // 创建Fragment实例并保存，然后放到fragments中. After a recreation the pager shows the pages
            // the child manager restored (tags "f0", "f1"), so those are kept instead.
            Fragment restored = getChildFragmentManager().findFragmentByTag("f1");
            ensureTimeFragment = restored != null ? (EnsureTimeFragment) restored : EnsureTimeFragment.newInstance();
            // The back-reference is set on both a restored and a new instance, so the confirmation
            // page can always reach this fragment.
            ensureTimeFragment.setXinYangHomeFragment(XinYangHomeFragment.this);
            restored = getChildFragmentManager().findFragmentByTag("f0");
            // A tag lookup that returns a different Fragment type would throw ClassCastException
            // in these casts.
            bringStudentFragment = restored != null ? (BringStudentFragment) restored : BringStudentFragment.newInstance();

            // The insertion order here fixes positions 0 and 1, which the tab titles and the
            // search routing both depend on.
            fragments.add(bringStudentFragment);
            fragments.add(ensureTimeFragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the held instance rather than a new one, so the fields used by the search
            // box are the pages actually shown.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

    }
}
