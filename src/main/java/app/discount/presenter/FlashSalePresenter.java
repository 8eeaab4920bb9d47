/*
 * Loads flash sale products and drives a countdown to the sale's start or end. Every resume
 * reloads the list, and so does a tick of zero. FlashSaleObserver then calls startCountDown, which
 * shows a status and restarts the shared CountDownHelper. onTick turns the remaining milliseconds
 * into hour, minute and second strings for the view. Search and add requests are handed to a
 * CartPresenterSimple component.
 */
package app.discount.presenter;

import androidx.annotation.NonNull;

import app.common.CountDownHelper;
import app.contract.FlashSaleContract;
import app.discount.api.FlashSaleService;

import com.module.discount.data.bean.Product;

import tools.Logger;

import mvp.MvpPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FlashSalePresenter
    extends MvpPresenter<FlashSaleService, FlashSaleContract.FlashSaleView>
    implements FlashSaleContract.FlashSalePresenter,
    CountDownHelper.OnCountDownProgressListener {

  public final SimpleDateFormat timeFormat;
  /**
   * Created on the first startCountDown and reused after that; null until then, which is why
   * cancelCountDown checks it.
   */
  public CountDownHelper countDown;

  public FlashSalePresenter() {
    // Formatting in GMT makes the formatter read a millisecond duration as a time of day with no
    // zone offset. For example, 3725000 becomes 01:02:05.
    timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
  }

  private void cancelCountDown() {
    if (countDown != null) {
      countDown.cancel();
    }
  }

  private CartPresenterSimple api() {
    return getComponent(CartPresenterSimple.class);
  }

  public static void startCountDownOf(FlashSalePresenter presenter, long startTime, long endTime) {
    presenter.startCountDown(startTime, endTime);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    cancelCountDown();
  }

  @Override public void onResume() {
    super.onResume();
    setRefreshing(false);
  }

  @Override public void setRefreshing(boolean active) {
    // Only an active refresh shows the loading state; both values send the request.
    if (active) {
      view.getStateView().showLoading();
    }
    model.loadFlashSales(new FlashSaleObserver(this, view));
  }

  @NonNull @Override public FlashSaleService createModel() {
    return new FlashSaleService();
  }

  @Override
  public void registerComponents(@NonNull PresenterComponents components) {
    components.add(new CartPresenterSimple());
  }

  @Override public void onTick(long millisUntilFinished) {
    // Zero means the current phase has ended. The list is reloaded, which recomputes the status
    // and starts a new countdown.
    if (millisUntilFinished == 0) {
      setRefreshing(false);
    } else {
      try {
        String[] time = timeFormat.format(millisUntilFinished).split(":");
        // The hour part counts whole hours, so durations of a day or more are not wrapped.
        time[0] = String.format(Locale.getDefault(), "%02d", millisUntilFinished / 3600000L);
        view.showSaleInfo(time[0], time[1], time[2]);
      } catch (Exception e) {
        Logger.error(e.getMessage(), e);
      }
    }
  }

  private void startCountDown(long startTime, long endTime) {
    if (countDown == null) {
      countDown = new CountDownHelper();
      countDown.setTimeUnit(CountDownHelper.CountDownUnit.MILLIS);
      countDown.setOnCountDownProgressListener(this);
    }
    int status;
    long time;
    long now = new Date().getTime();
    // For example, a startTime 10 s ahead of now gives status 0 and a 10000 ms countdown; a time
    // between start and end counts down to endTime.
    if (now < startTime) {
      status = 0;
      time = startTime - now;
    } else if (now < endTime) {
      status = 1;
      time = endTime - now;
    } else {
      status = 2;
      // A time of -1 marks that no countdown is started for status 2.
      time = -1;
    }
    view.showStatus(status);
    if (time != -1L) {
      countDown.setMillisInFuture(time);
      countDown.start2();
    }
  }

  @Override public void searchProduct(String content) {
    api().searchProduct(content);
  }

  @Override public void addProduct(Product product) {
    api().addProduct(product);
  }
}
