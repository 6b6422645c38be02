/*
 * Gives fragments a common creation path. onCreateView inflates the layout a subclass names,
 * caches that view and the context, and calls init, setUpView and setUpData in that order before
 * returning the view. Getters expose the cached view and context to subclasses once creation has
 * run. A waiting dialog is created lazily against the host activity and reused on later calls, as
 * in the activity base class.
 */
package com.prisavan.android.teacher.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prisavan.android.teacher.R;

/**
 * @InnerInfo：  Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    private View mContentView;
    private Context mContext;
    protected abstract int setLayoutResourceID();

    protected abstract void setUpView();

    protected abstract void setUpData();
    private Dialog customDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The container only supplies layout params here.
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        // mContext is captured once at view creation, so getMContext returns null if it is called
        // before onCreateView.
        mContext = getContext();
        init();
        setUpView();
        setUpData();
        return mContentView;
    }

    /**
     * This empty hook runs before setUpView with mContentView already set. Subclasses override it
     * for early setup.
     */
    protected void init() {

    }
    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    public void showDialog(String message) {
        if (customDialog != null) {
            customDialog.show();
        } else {
            // requireActivity throws if the fragment is not attached, so the first showDialog call
            // must happen while the fragment is attached.
            customDialog = new Dialog(requireActivity());
            customDialog.setContentView(R.layout.dialog_wait_view);

            // 设置Dialog的宽度和高度
            Window window = customDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 设置Dialog的宽度
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置Dialog的高度
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }

            // 显示Dialog
            customDialog.show();
        }
    }

    /**
     * This does nothing when no dialog has been created yet or when the dialog is already hidden.
     */
    public void dismissDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

}
