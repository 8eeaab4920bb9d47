/*
 * Bottom-anchored comment input dialog. newInstance puts an Advertisement and a target User into
 * the arguments. On submit, both are passed with the typed text to the listener. When the window
 * attaches, it is made full width with no dim and no animations, and the keyboard is opened
 * through a posted call. showIfNotShowing keeps the dialog from being shown twice.
 */
package com.module.discount.ui.fragments.dialog;

import listener.CommentTextWatcher;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.NiceAppCompatDialog;

import com.module.discount.R;
import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.User;

public class CommentEditDialog extends NiceAppCompatDialog {
	public AppCompatEditText mCommentEdit;
	public AppCompatButton mSubmitButton;

	public Advertisement mAdvertisement;
	public User mToUser;

	public CommentSubmitListener mListener;

	@Nullable
	@Override
	public View onCreateDialogView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.input_comment_layout, container, false);
	}

	@Override
	public void onDialogAttachWindow(@NonNull Window window) {
		window.setGravity(Gravity.BOTTOM);
		window.setDimAmount(0f);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(0);
		// Uses mCommentEdit, which onViewCreated assigns. The call is posted so the keyboard
		// request runs on a later pass of the main thread's queue.
		mCommentEdit.post(() -> KeyboardUtils.showKeyboard(mCommentEdit));
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		mCommentEdit = view.findViewById(R.id.comment_edit);
		mSubmitButton = view.findViewById(R.id.submit_button);
		Bundle bundle = getArguments();
		// getArguments is read without a null check, so the dialog depends on being created
		// through newInstance.
		mAdvertisement = bundle.getParcelable("advertisement");
		mToUser = bundle.getParcelable("toUser");
		// The watcher receives the dialog itself.
		mCommentEdit.addTextChangedListener(new CommentTextWatcher(this));
		mSubmitButton.setOnClickListener((v) -> {
			// The dialog closes right away only when there is no advertisement; with one, it stays
			// open after submitting. Empty text sends nothing to the listener.
			if (mAdvertisement == null) dismissAllowingStateLoss();
			String comment = StringUtils.getText(mCommentEdit);
			if (StringUtils.isNotEmpty(comment)) {
				if (mListener != null) {
					mListener.onCommentSubmitted(mAdvertisement, mToUser, comment);
				}
			}
		});
	}

	public void showIfNotShowing(AppCompatActivity activity) {
		// Does nothing when the activity is null or the dialog is already showing.
		if (activity != null && !isShowing()) {
			super.show(activity.getSupportFragmentManager(), "comment");
		}
	}

	public static CommentEditDialog newInstance(
			Advertisement advertisement, User toUser, CommentSubmitListener listener) {
		Bundle arguments = new Bundle();
		arguments.putParcelable("advertisement", advertisement);
		arguments.putParcelable("toUser", toUser);
		CommentEditDialog instance = new CommentEditDialog();
		instance.setArguments(arguments);
		instance.mListener = listener;
		return instance;
	}

	public interface CommentSubmitListener {

		void onCommentSubmitted(Advertisement advertisement, User toUser, String comment);
	}

	/**
	 * Static accessor that returns the submit button from a given dialog instance.
	 */
	public static AppCompatButton getSubmitButton(CommentEditDialog dialog) {
		return dialog.mSubmitButton;
	}
}
