/*
 * Kept on a quotation row's price field. Every finished edit recomputes that row's total from the
 * quantity field held in other and the new price text, and writes the result into total.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.module.discount.ui.widget.wieldy.QuotationItemView;

/**
 * Recomputes the row total from this price field and the quantity field.
 */
public class PriceWatcher implements TextWatcher {
    public final QuotationItemView view;
    public final EditText other;
    public final TextView total;

    public PriceWatcher(QuotationItemView view, EditText other, TextView total) {
        this.view = view;
        this.other = other;
        this.total = total;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Quantity text goes second and price third, the same order QuantityWatcher uses, so an
        // edit to either field feeds calculateTotalPrice the same way; String.valueOf turns its
        // result into display text.
        total.setText(String.valueOf(QuotationItemView.calculateTotalPrice(view, other.getText().toString(), s.toString())));
    }
}
