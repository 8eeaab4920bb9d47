/*
 * Shows a bottom-anchored year and month picker made of two snapping RecyclerViews. onViewCreated
 * fills them with padded lists, defaults the selection to the current year and month and
 * highlights the centre rows. The scroll listeners are built with a reference to this dialog, and
 * the static accessors below expose the adapters, the centre lookup and setters for selectedYear
 * and selectedMonth. Confirm closes the dialog and reports those two values to the listener;
 * cancel closes it without reporting.
 */
package com.module.discount.ui.fragments.dialog;

import listener.YearScrollListener;
import listener.MonthScrollListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.ui.adapters.DatePickerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends AppCompatDialogFragment {

    public RecyclerView yearList;
    public RecyclerView monthList;
    /**
     * Hold the picked values; the month is 1-based, 1 to 12, because onViewCreated adds 1 to
     * Calendar.MONTH.
     */
    public int selectedYear;
    public int selectedMonth;

    public DatePickerAdapter yearAdapter;
    public DatePickerAdapter monthAdapter;
    public OnDateSelectedListener listener;
    /**
     * Created once per dialog instance and kept across view recreation, which is why onDestroyView
     * removes them from the old lists.
     */
    public RecyclerView.OnScrollListener yearScrollListener = new YearScrollListener(this);
    public RecyclerView.OnScrollListener monthScrollListener = new MonthScrollListener(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mkt_dialog_date_picker, container, false);
    }

    @Override
    public void onDestroyView() {
        yearList.removeOnScrollListener(yearScrollListener);
        monthList.removeOnScrollListener(monthScrollListener);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // 设置弹窗在底部
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置弹窗尺寸
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        yearList = view.findViewById(R.id.rv_year);
        monthList = view.findViewById(R.id.rv_month);

        view.findViewById(R.id.bt_cancel).setOnClickListener((v) -> dismissAllowingStateLoss());
        view.findViewById(R.id.bt_confirm).setOnClickListener((v) -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onDateSelected(selectedYear, selectedMonth);
            }
        });

        // Defaults for a user who confirms without scrolling: the current year and the current
        // month shifted from Calendar's zero-based value.
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;

        new LinearSnapHelper().attachToRecyclerView(yearList);
        new LinearSnapHelper().attachToRecyclerView(monthList);

        yearList.setAdapter(yearAdapter = new DatePickerAdapter(getContext(), buildYearList()));
        monthList.setAdapter(monthAdapter = new DatePickerAdapter(getContext(), buildMonthList()));

        yearList.addOnScrollListener(yearScrollListener);
        monthList.addOnScrollListener(monthScrollListener);

        // Posted so the highlight runs after the list has laid out its first rows; before that the
        // layout manager has no children to colour.
        yearList.post(() -> {
            // 默认选中本年份
            findCenterPosition(yearList);
        });
        monthList.post(() -> {
            // 默认选中本月份
            monthList.scrollToPosition(selectedMonth + 1);
            monthList.post(() -> findCenterPosition(monthList));
        });
    }

    /**
     * Treats the second attached child, index 1, as the centre: it gets main_color, every other
     * attached row gets grey_text, and its adapter position is returned, or -1 when fewer than two
     * rows are attached. Expects a layout manager and TextView rows, since each child is cast.
     */
    private int findCenterPosition(RecyclerView list) {
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        int visibleChildCount = layoutManager.getChildCount();
        int centerPosition = -1;
        for (int i = 0; i < visibleChildCount; i++) {
            View child = layoutManager.getChildAt(i);
            TextView textView = (TextView) child;
            textView.setTextColor(list.getResources().getColor(i == 1 ?
                    R.color.main_color : R.color.grey_text));
            if (i == 1) {
                centerPosition = layoutManager.getPosition(child);
            }
        }
        return centerPosition;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    // Accessors used by the scroll listeners
    public static int findCenterPositionOf(DatePickerDialog dialog, RecyclerView list) {
        return dialog.findCenterPosition(list);
    }

    /**
     * Both setters return the value they store so a caller can use the assignment inline.
     */
    public static int setSelectedYear(DatePickerDialog dialog, int year) {
        dialog.selectedYear = year;
        return year;
    }

    public static int setSelectedMonth(DatePickerDialog dialog, int month) {
        dialog.selectedMonth = month;
        return month;
    }

    public static DatePickerAdapter getYearAdapter(DatePickerDialog dialog) {
        return dialog.yearAdapter;
    }

    public static DatePickerAdapter getMonthAdapter(DatePickerDialog dialog) {
        return dialog.monthAdapter;
    }

    /**
     * Pads both ends with an empty string so the first and last real values can still reach the
     * centre slot. With selectedYear Y the rows are "", Y, Y-1 down to Y-19, then "", 22 in all.
     */
    private List<String> buildYearList() {
        List<String> yearList = new ArrayList<>();
        yearList.add("");
        for (int i = selectedYear; i > selectedYear - 20; i--) {
            yearList.add(String.valueOf(i));
        }
        yearList.add("");
        return yearList;
    }

    /**
     * Same padding: "", "1" to "12", "", 14 rows, so month m sits at index m.
     */
    private List<String> buildMonthList() {
        List<String> monthList = new ArrayList<>();
        monthList.add("");
        for (int i = 0; i < 12; i++) {
            monthList.add(String.valueOf(i + 1));
        }
        monthList.add("");
        return monthList;
    }


    public static void showDatePicker(@NonNull AppCompatActivity activity,
                                      OnDateSelectedListener listener) {
        DatePickerDialog fragment = new DatePickerDialog();
        fragment.setOnDateSelectedListener(listener);
        fragment.show(activity.getSupportFragmentManager(), "date");
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month);
    }
}
