/*
 * Edits a company case description in a dialog, prefilled from the "defVal" argument. Confirm
 * passes non-empty text to the listener and then closes. Cancel just closes.
 */
package com.module.discount.ui.fragments.dialog;

import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.universal.base.BaseDialog;

public class CompanyCaseDescDialog extends BaseDialog {
	@BindView(R.id.company_case_desc)
	public AppCompatEditText mDescEdit;

	public DescriptionListener mListener;

	public interface DescriptionListener {
		void onDescriptionConfirmed(String desc);
	}

	public static void showDescEditor(AppCompatActivity activity, String eDesc,
					DescriptionListener listener) {
		// A null activity makes the call a no-op: nothing is built or shown.
		if (activity == null) return;
		Bundle args = new Bundle();
		args.putString("defVal", eDesc);
		CompanyCaseDescDialog dialog = new CompanyCaseDescDialog();
		dialog.mListener = listener;
		dialog.setArguments(args);
		dialog.show(activity.getSupportFragmentManager(), "case_desc");
	}

	@Override
	public void initViews() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mDescEdit.setText(bundle.getString("defVal"));
			// Moves the cursor to the end of the prefilled text.
			mDescEdit.setSelection(mDescEdit.length());
		}
	}

	@OnClick({R.id.dialog_cancel, R.id.dialog_confirm})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.dialog_cancel:
				dismissAllowingStateLoss();
				break;
			case R.id.dialog_confirm:
				String text = StringUtils.getText(mDescEdit);
				// Empty text shows a hint toast and keeps the dialog open. Neither the listener
				// nor dismiss runs.
				if (StringUtils.isEmpty(text)) {
					showToast(R.string.hint_input_desc);
				} else {
					if (mListener != null)
						mListener.onDescriptionConfirmed(text);
					dismissAllowingStateLoss();
				}
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.company_case_desc_layout;
	}
}
