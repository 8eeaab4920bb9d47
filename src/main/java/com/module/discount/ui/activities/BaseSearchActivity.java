/*
 * Shared base for search screens built from an edit box, a box of past search words, and a
 * refreshable results list driven by a subclass's adapter and presenter. The screen switches
 * between history mode, where results are cleared and the keyboard is up, and search mode, where
 * results show and the keyboard is hidden. Subclasses supply the adapter, the search run, history
 * clearing and item clicks. showHistories, showHistory and showResults fill the views. initData
 * wires the adapter that initViews creates, so initViews must run first.
 */
package com.module.discount.ui.activities;

import app.listeners.SearchTextWatcher;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.core.ErrorCallback;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.module.discount.R;
import com.module.discount.data.bean.History;
import com.module.discount.ui.widget.FinalRefreshRecyclerView;
import com.module.universal.base.MBaseActivity;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;
import com.module.universal.dialog.AlertDialog;

import mvp.ComponentLifecycle;

import java.util.List;

public abstract class BaseSearchActivity<T, ADAPTER extends BaseRecyclerAdapter<T>, P extends ComponentLifecycle>
    extends MBaseActivity<P> {
  @BindView(R.id.btn_history_clean) public AppCompatButton mHistoryCleanBtn;
  @BindView(R.id.edit_search_keyword) public AppCompatEditText mSearchEdit;
  @BindView(R.id.btn_search_clear) public AppCompatImageButton mBtnClear;
  @BindView(R.id.histories_view) public View mHistoriesView;
  @BindView(R.id.history_box) public FlexboxLayout mHistoryBox;
  @BindView(R.id.final_refresh_recycler_view) public FinalRefreshRecyclerView mSearchList;

  public ADAPTER adapter;

  /**
   * With true, results show and the keyboard hides. With false, results are cleared and the
   * history panel reappears only if it holds entries.
   */
  private void setSearchMode(boolean search) {
    if (search) {
      mSearchList.setVisibility(View.VISIBLE);
      mHistoriesView.setVisibility(View.INVISIBLE);
      mSearchEdit.clearFocus();
      KeyboardUtils.hideKeyboard(mSearchEdit);
    } else {
      adapter.clearItems();
      mSearchList.setVisibility(View.INVISIBLE);
      // With no history views, the panel stays hidden, so an empty panel is never shown.
      if (mHistoryBox.getChildCount() > 0) mHistoriesView.setVisibility(View.VISIBLE);
      mSearchEdit.requestFocus();
      KeyboardUtils.showKeyboard(mSearchEdit);
    }
  }

  /** For SearchTextWatcher: an emptied search box goes back to the history. */
  public static void setSearchModeOf(BaseSearchActivity<?, ?, ?> activity, boolean search) {
    activity.setSearchMode(search);
  }

  public final void showHistories(List<History> result) {
    mHistoryBox.removeAllViews();
    // A null list is handled like an empty one: all chips are removed, and both the panel and the
    // clean button are hidden.
    if (result != null) {
      for (int i = 0, count = result.size(); i < count; i++) {
        History history = result.get(i);
        mHistoryBox.addView(createHistoryView(history));
      }
    }

    if (result != null && !result.isEmpty()) {
      mHistoriesView.setVisibility(View.VISIBLE);
      mHistoryCleanBtn.setVisibility(View.VISIBLE);
    } else {
      mHistoriesView.setVisibility(View.INVISIBLE);
      mHistoryCleanBtn.setVisibility(View.INVISIBLE);
    }
  }

  public abstract void reloadSearch(boolean hasError);

  public abstract void onClearHistory();

  public abstract void onItemClick(ItemViewHolder holder, int position);

  @Override
  @CallSuper
  public void initData() {
    adapter.setOnItemClickListener(this::onItemClick);
    // Retrying after an error calls reloadSearch(true); pressing the keyboard's search key calls
    // it with false.
    mSearchList.setErrorAction(v -> reloadSearch(true));

    // Tapping the box goes back to history mode, which clears any shown results.
    mSearchEdit.setOnClickListener(v -> setSearchMode(false));
    mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
      // Only the IME search action is consumed; any other action returns false and keeps its
      // default handling.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        reloadSearch(false);
        setSearchMode(true);
        return true;
      }

      return false;
    });
    mSearchEdit.addTextChangedListener(new SearchTextWatcher(this));
    // Focus and keyboard are requested from a task posted on the edit box with a 100 ms delay.
    mSearchEdit.postDelayed(() -> {
      mSearchEdit.requestFocus();
      KeyboardUtils.showKeyboard(mSearchEdit);
    }, 100);
  }

  public abstract ADAPTER createAdapter();

  @Override
  @CallSuper
  public void initViews() {
    adapter = createAdapter();
    mSearchList.setAdapter(adapter);
  }

  /**
   * Reads the box's text on each call; onBackPressed uses it to choose between leaving and
   * clearing.
   */
  public final String getKeyword() {
    return StringUtils.getText(mSearchEdit);
  }

  public final ErrorCallback getStateView() {
    return mSearchList;
  }

  public final void showResults(List<T> result) {
    adapter.replaceAll(result);
  }

  /**
   * Back clears a non-empty keyword and shows history, leaving focus and keyboard as they are.
   * Only back pressed on an empty box leaves the screen.
   */
  @Override public void onBackPressed() {
    if (StringUtils.isEmpty(getKeyword())) {
      super.onBackPressed();
    } else {
      mSearchEdit.setText(null);
      mBtnClear.setVisibility(View.INVISIBLE);
      adapter.clearItems();
      mSearchList.setVisibility(View.INVISIBLE);
      if (mHistoryBox.getChildCount() > 0) mHistoriesView.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.btn_search_clear, R.id.btn_history_clean}) public void onClick(View v) {
    // Matched by identity because both buttons share this handler; any other view is treated as
    // the clear button.
    if (v == mHistoryCleanBtn) {
      new AlertDialog.Builder(getSupportFragmentManager())
          .setTitleRes(2131755760)
          .setMessageRes(2131755761)
          .setNegativeButtonRes(2131755088, null)
          .setPositiveButtonRes(2131755120, (dialog, v1, which) -> onClearHistory())
          .show();
    } else {
      mSearchEdit.setText(null);
      mBtnClear.setVisibility(View.INVISIBLE);
      setSearchMode(false);
    }
  }

  /**
   * Each word becomes a chip tagged with its History object, and showHistory later finds chips by
   * that tag.
   */
  private View createHistoryView(final History history) {
    AppCompatTextView view =
        (AppCompatTextView) getLayoutInflater().inflate(R.layout.item_search_history, mHistoryBox, false);
    view.setText(history.getWord());
    view.setTag(history);
    view.setOnClickListener(v -> {
      Object tag = v.getTag();
      if (tag instanceof History) {
        mSearchEdit.setText(((History) tag).getWord());
        mSearchEdit.setSelection(mSearchEdit.length());
        // Fills the box, moves the cursor to the end and fires the search action, so the tap
        // follows the same path as pressing search on the keyboard.
        mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      }
    });
    return view;
  }

  /**
   * Moves a word to the front. The first existing chip equal to history is removed, so the word is
   * not shown twice. For example, chips a, b, c with b become b, a, c.
   */
  public final void showHistory(History history) {
    for (int i = 0, count = mHistoryBox.getChildCount(); i < count; i++) {
      View view = mHistoryBox.getChildAt(i);
      Object tag = view.getTag();
      if (tag instanceof History && tag.equals(history)) {
        mHistoryBox.removeView(view);
        break;
      }
    }

    mHistoryBox.addView(createHistoryView(history), 0);
    mHistoryCleanBtn.setVisibility(View.VISIBLE);
  }
}
