/*
 * Edits an existing product or creates a new one for the current shop. onStart reads a product
 * from the intent to pick the mode, or makes a fresh one. A TAG_STOCK_ADDRESS_RESULT event sets
 * the stock address id on that product. loadStock checks the fields required by the mode and then
 * calls add or update on ProductSaveApiImpl, with callbacks bound to this presenter. Event
 * registration lasts from onCreate to onDestroy.
 */
package app.discount.presenter;

import app.core.Dismissible;

import androidx.annotation.NonNull;

import com.module.discount.data.bean.Product;
import com.module.discount.data.bean.StockAddress;

import mvp.BaseMvpPresenter;

import app.common.TaggedValue;
import app.common.UserManager;
import app.contract.StockContract;
import app.discount.api.ProductSaveApiImpl;
import app.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import app.event.EventTracker;

/**
 * Presenter for one product form. product is never null after onStart, which onAddressReceived and
 * loadStock rely on.
 */
public class ProductEditPresenter extends BaseMvpPresenter<ProductSaveApiImpl, StockContract.StockView>
        implements StockContract.StockPresenter {

    // Used for both adding a new product and updating an existing product
    public Product product;
    /**
     * Set once in onStart. It selects both the validation rules and whether loadStock adds or
     * updates.
     */
    public boolean editMode;

    @Override
    public void onCreate() {
        EventTracker.register(this);
    }

    @NonNull
    @Override
    public ProductSaveApiImpl createModel() {
        return new ProductSaveApiImpl();
    }

    @Override
    public void onDestroy() {
        EventTracker.unregister(this);
    }

    @Override
    public void onStart() {
        // Read on every start. A later start replaces the product and can drop fields already
        // entered.
        product = view.getIntent().getParcelableExtra("INTENT_PRODUCTS");
        // A product passed in the intent means editing. Otherwise a fresh Product is created.
        editMode = (null != product);
        if (editMode) {
            // Update data
            view.showProduct(product);
        }
        else {
            // Create new data
            product = new Product(1);
        }
        // Saving starts enabled only when an existing product is being edited.
        view.setSaveEnabled(editMode);
    }

    @Override
    public Product getProduct() {
        // Returns the same instance the view edits and the address event updates.
        return product;
    }

    @Override
    public void loadStock() {
        // Runs before validation, so it is called even when the input turns out to be incomplete.
        view.showStockSaved();
        // Incomplete input shows a toast and returns before any dialog is opened.
        if (!isProductComplete(product)) {
            view.showToast(2131755563);
            return;
        }
        // The shop id is read at save time and sent with either request.
        String shopId = UserManager.getInstance().getShopId();
        // Each callback receives the loading handle so it can end the dialog.
        Dismissible dialog = view.showLoading();
        if (!editMode) {
            model.addProduct(shopId, product
                    , new AddProductCallback(this, dialog));
        }
        else {
            model.updateProduct(shopId, product
                    , new UpdateProductCallback(this, dialog));
        }
    }

    @Subscribe
    public void onAddressReceived(TaggedValue e) {
        if (e.hasTag("TAG_STOCK_ADDRESS_RESULT")) {
            // The payload is cast to StockAddress, so this tag must carry one.
            StockAddress stockAddress = (StockAddress) e.payload;
            // Only the address id is stored on the product; the full address is only displayed.
            product.setStockAddressId(stockAddress.getId());
            view.showAddress(stockAddress);
        }
    }

    private boolean isNotBlank(String s) {
        return !StringUtils.isBlank(s);
    }

    /**
     * For example, editing with price "10", a stock address id and isSternFile true passes with a
     * blank stock. Creating with isWholeFile true passes with a blank unit price, no-tax price and
     * tail value.
     */
    private boolean isProductComplete(Product p) {
        // Editing requires price, stock address and, unless isSternFile, stock. Creating requires
        // category, spef, price, stock and stock address, plus unit price, no-tax price and tail
        // value unless isWholeFile.
        if (editMode) {
            return isNotBlank(p.getPrice()) && isNotBlank(p.getStockAddressId())
                    && (p.isSternFile() || isNotBlank(p.getStock()));
        }
        else {
            return isNotBlank(p.getCategoryId()) && isNotBlank(p.getSpef())
                    && (p.isWholeFile() || isNotBlank(p.getUnitPrice()))
                    && (p.isWholeFile() || isNotBlank(p.getNoTaxPrice())) && isNotBlank(p.getPrice())
                    && isNotBlank(p.getStock()) && isNotBlank(p.getStockAddressId())
                    && (p.isWholeFile() || isNotBlank(p.getTailValue()));
        }
    }
}
