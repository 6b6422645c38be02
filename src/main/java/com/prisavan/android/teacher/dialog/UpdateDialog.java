/*
 * Shows a full-width dialog offering an app update. Callers fill in version, content, size and a
 * listener through the chained setters before the dialog is shown, because onCreate reads those
 * fields only once, when it builds the views. Cancel notifies the listener and then dismisses.
 * Confirm notifies the listener and swaps the button row for a progress bar and hint, leaving the
 * dialog open.
 */
package com.prisavan.android.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prisavan.android.teacher.R;

public class UpdateDialog extends Dialog {

    private String versionName;
    private String updateContent;
    private LinearLayout button;
    private ProgressBar progressBar;
    private TextView hint;
    private String updateSize;
    private OnUpdateListener updateListener;

    public UpdateDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns this so calls can be chained; a value set after onCreate has run does
     * not reach the views.
     */
    public UpdateDialog setVersionName(String versionName) {
        this.versionName=versionName;
        return this;
    }
    public UpdateDialog setUpdateContent(String updateContent) {
        this.updateContent=updateContent;
        return this;
    }

    public UpdateDialog setUpdateSize(String updateSize) {
        this.updateSize=updateSize;
        return this;
    }

    public UpdateDialog setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener=updateListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        Window window=getWindow();
        // The width is forced to MATCH_PARENT so the dialog spans the screen instead of using the
        // default dialog width; this is skipped if no window is attached.
        if (window!=null){
            WindowManager.LayoutParams params=window.getAttributes();
            params.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        TextView content=findViewById(R.id.tv_update_content);
        TextView size=findViewById(R.id.tv_update_size);
        button=findViewById(R.id.button);
        progressBar=findViewById(R.id.popup_progressbar);
        hint=findViewById(R.id.down_hint);
        // With no content set, the text view keeps whatever the layout defines.
        if (updateContent!=null) {
            content.setText(updateContent);
        }
        // The size line is written only when both size and version are set; if either is null, the
        // layout's own text stays.
        if (updateSize!=null && versionName!=null){
            size.setText("更新大小："+updateSize + "   更新版本：v"+versionName);
        }
        TextView cancel = findViewById(R.id.cancel);
        TextView ok = findViewById(R.id.ok);
        cancel.setOnClickListener(v -> {
            if (updateListener != null) {
                updateListener.onCancel();
            }
            // Dismiss runs whether or not a listener is set, after onCancel has been called.
            dismiss();
        });
        // Confirm does not dismiss: after onUpdate the button row is hidden and the progress bar
        // and hint are shown, so the dialog keeps showing progress.
        ok.setOnClickListener(v -> {
            if (updateListener != null) {
                updateListener.onUpdate();
            }
            progressBar.setVisibility(View.VISIBLE);
            hint.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
        });
    }

    /**
     * Both callbacks run on the click, before the dialog changes its views or dismisses.
     */
    public interface OnUpdateListener{
        void onUpdate();
        void onCancel();
    }

}
