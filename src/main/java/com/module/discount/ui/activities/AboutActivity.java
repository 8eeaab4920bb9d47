/*
 * About screen whose only dynamic content is the version label, which initViews fills from a fixed
 * version string.
 */
package com.module.discount.ui.activities;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.module.discount.R;
import com.module.universal.base.BaseActivity;

import java.util.Locale;

public class AboutActivity extends BaseActivity {

  @BindView(R.id.app_version_name)
  public AppCompatTextView mVersionText;

  @Override public int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override public void initViews() {
    // substring(0, 5) keeps the first five characters of the literal, giving "3.0.4", so the label
    // reads "v3.0.4".
    mVersionText.setText(String.format(Locale.getDefault(), "v%s", "3.0.446353".substring(0, 5)));
  }
}
