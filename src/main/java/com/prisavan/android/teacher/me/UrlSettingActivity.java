package com.prisavan.android.teacher.me;

import android.view.ViewGroup;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.databinding.EditUrlActivityBinding;
import com.prisavan.android.teacher.network.OkHttpUrl;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Server address screen: base URL and port, saved with SPUtils and used from the next request on.
 */
public class UrlSettingActivity extends BaseActivity {

    private EditUrlActivityBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_url_activity;
    }

    @Override
    protected void initView() {
        // BaseActivity has set the layout; bind to its root.
        binding = EditUrlActivityBinding.bind(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void initData() {
        // baseUrl must not be null: trim() below is called without a guard.
        String baseUrl = SPUtils.getInstance().getString(OkHttpUrl.KEY_BASE_URL);
        // An empty port is shown empty and means the base URL's own port.
        String port = SPUtils.getInstance().getString(OkHttpUrl.KEY_PORT);
        // Nothing saved means the default server is in use.
        if (baseUrl.trim().isEmpty()) {
            baseUrl = OkHttpUrl.DEFAULT_BASE_URL;
        }
        show(baseUrl, port);
    }

    @Override
    protected void initEvent() {
        binding.btnSave.setOnClickListener(v -> {
            // Saved as typed apart from trimming, with no format check. getBaseUrl later strips
            // trailing slashes and adds the port, and a bad address shows up only at the next
            // request.
            save(binding.etBaseUrl.getText().toString().trim(),
                    binding.duankou.getText().toString().trim());
            ToastUtils.showShort("保存成功");
            finish();
        });
        binding.recover.setOnClickListener(v -> {
            // Saves the default address rather than clearing the key; both give the same URL from
            // getBaseUrl. The screen stays open.
            save(OkHttpUrl.DEFAULT_BASE_URL, "");
            show(OkHttpUrl.DEFAULT_BASE_URL, "");
        });
    }

    private void save(String baseUrl, String port) {
        SPUtils.getInstance().put(OkHttpUrl.KEY_BASE_URL, baseUrl);
        // These keys must match the ones OkHttpUrl.getBaseUrl reads.
        SPUtils.getInstance().put(OkHttpUrl.KEY_PORT, port);
        // Moves OkHttpUrl.picUrl to the new server at once.
        OkHttpUrl.getBaseUrl();
    }

    private void show(String baseUrl, String port) {
        binding.etBaseUrl.setText(baseUrl);
        binding.duankou.setText(port);
    }
}
