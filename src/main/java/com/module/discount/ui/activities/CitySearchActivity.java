/*
 * Lets the user pick a city from a list, from a search box, or from the current location. The
 * presenter drives the list contents and the locating state through the view methods. Every
 * choice, whether from a list tap, an adapter event or the location row, ends in
 * presenter.onCitySelected. Typing is handled by CitySearchTextWatcher. Back and the clear button
 * empty the search text before the screen can be left.
 */
package com.module.discount.ui.activities;

import app.contract.CityContract;
import app.discount.presenter.CitySelectPresenter;
import app.listeners.CitySearchTextWatcher;
import app.util.StringUtils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.discount.R;
import com.module.discount.data.bean.CitiesInfo;
import com.module.discount.ui.adapters.CitiesAdapter;
import com.module.discount.ui.widget.RichRecyclerView;
import com.module.universal.base.MBaseActivity;

import java.util.List;

/**
 * 城市选择.
 */
public class CitySearchActivity extends MBaseActivity<CityContract.CityPresenter> implements
        CityContract.CityView {

  /**
   * Created in initViews, so initData, which attaches listeners to it, must run after initViews.
   */
  public CitiesAdapter mCitiesAdapter;

  @BindView(R.id.list_cities) public RichRecyclerView mCitiesList;
  @BindView(R.id.edit_search) public AppCompatEditText mSearchEdit;// search.
  @BindView(R.id.view_location) public View mLocationView;
  @BindView(R.id.text_location) public AppCompatTextView mLocationText;
  @BindView(R.id.progress_bar) public ProgressBar mLocationProgress;
  @BindView(R.id.btn_location) public AppCompatImageButton mLocationBtn;
  @BindView(R.id.btn_text_clear) public AppCompatImageButton mBtnClear;

  @Override
  public int getLayoutId() {
    return R.layout.activity_city_search;
  }

  @Override
  public void initData() {
    // city item click.
    mCitiesAdapter.setOnItemClickListener((holder, position) -> {
      // The click position is lowered by one before the lookup, so list position 1 maps to adapter
      // item 0.
      String city = mCitiesAdapter.getItem(position - 1);
      presenter.onCitySelected(city);
    });
    // Adapter events pass their own value straight to the same selection path as row taps.
    mCitiesAdapter.setOnEventListener(cityInfo -> presenter.onCitySelected(cityInfo));
    // search.
    mSearchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
  }

  @Override
  public void initViews() {
    // The location row stays disabled until showCityName has a city to show.
    mLocationView.setEnabled(false);
    mCitiesList.setAdapter(mCitiesAdapter = new CitiesAdapter(this));
  }

  @Override
  public void onBackPressed() {
    // When the search box holds text, the first back press clears it and only a later press closes
    // the screen.
    if (!StringUtils.isEmpty(StringUtils.getText(mSearchEdit))) {
      mSearchEdit.setText(null);
    } else {
      super.onBackPressed();
    }
  }

  @OnClick({R.id.view_location, R.id.btn_location, R.id.btn_text_clear})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_location:
        presenter.startLocating();
        break;
      case R.id.view_location:
        // Passes null rather than the shown text, so the presenter must resolve the located city
        // itself.
        presenter.onCitySelected(null);
        break;
      case R.id.btn_text_clear:
        mSearchEdit.setText(null);
        // Clearing from the button also hides it. INVISIBLE keeps its space in the layout.
        mBtnClear.setVisibility(View.INVISIBLE);
        break;
    }
  }

  @Override
  public void showCityName(String city) {
    // Ends the locating state and enables the row, so tapping it can now select the city.
    mLocationProgress.setVisibility(View.GONE);
    mLocationBtn.setVisibility(View.VISIBLE);
    mLocationText.setText(city);
    mLocationView.setEnabled(true);
  }

  @Override
  public void showLocationFailed() {
    mLocationProgress.setVisibility(View.GONE);
    mLocationBtn.setVisibility(View.VISIBLE);
    mLocationText.setText(R.string.label_loading);
  }

  @Override
  public void showLocating() {
    // While locating, the progress bar replaces the location button, so a new request cannot be
    // started until a result arrives.
    mLocationProgress.setVisibility(View.VISIBLE);
    mLocationBtn.setVisibility(View.GONE);
    mLocationText.setText(R.string.tag_nothing);
  }

  @Override
  public void showCityInfo(CitiesInfo info) {
    mCitiesAdapter.setCitiesInfo(info);
  }

  @Override
  public void showCities(List<String> cities) {
    mCitiesAdapter.setCities(cities);
  }

  @Override
  public CityContract.CityPresenter createPresenter() {
    return new CitySelectPresenter();
  }
}
