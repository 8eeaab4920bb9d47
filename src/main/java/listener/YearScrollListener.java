/*
 * Attached to the year list of a DatePickerDialog, it reads the centred row once scrolling stops
 * and stores that year in the dialog.
 */
package listener;

import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.ui.fragments.dialog.DatePickerDialog;

/**
 * 滚动停止后选中居中的年份（首尾的空白行不算）。
 */
public class YearScrollListener extends RecyclerView.OnScrollListener {
    public final DatePickerDialog dialog;

    public YearScrollListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state matters, so the selection changes only after the list has settled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        int position = DatePickerDialog.findCenterPositionOf(dialog, recyclerView);
        // A negative position means no centred row was found, so the current year stays selected.
        if (position < 0) return;
        String item = DatePickerDialog.getYearAdapter(dialog).getItem(position);
        // Non-empty row text is parsed with Integer.parseInt, so it must hold only digits, such as
        // "30" giving 30.
        if (!item.isEmpty()) DatePickerDialog.setSelectedYear(dialog, Integer.parseInt(item));
    }
}
