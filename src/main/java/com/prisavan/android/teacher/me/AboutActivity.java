package com.prisavan.android.teacher.me;

import android.view.ViewGroup;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.databinding.FragmentAboutBinding;
import com.prisavan.android.teacher.utils.AppUtil;

/**
 * About page: the app's version and a back button.
 */
public class AboutActivity extends BaseActivity {

    /**
     * Set in initView; initData and initEvent use it, so it is valid only after initView.
     */
    private FragmentAboutBinding binding;

    /**
     * This layout and FragmentAboutBinding must match, or bind() fails to find the views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        // BaseActivity has set the layout; bind to its root.
        binding = FragmentAboutBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void initData() {
        // Same form as the Me tab's version row.
        binding.aboutVersionTv.setText("v" + AppUtil.getVersionName(this));
    }

    @Override
    protected void initEvent() {
        // Back closes only this screen.
        binding.backIv.setOnClickListener(v -> finish());
    }
}
