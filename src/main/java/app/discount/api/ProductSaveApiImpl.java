/*
 * Adds or updates a shop product by turning a Product into a multipart form and posting its parts
 * to ShopApi. buildProductParams does the conversion on a single-shot stream and picks the field
 * set by whether the product already has an id. It attaches the main image either as a compressed
 * file or as an existing image reference. addProduct and updateProduct differ only in which
 * ShopApi endpoint receives the parts; the form does not depend on which one is called.
 */
package app.discount.api;

import alderio.ShopApi;

import app.discount.service.ProductSaveService;

import app.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.graphics.Bitmap;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.Product;

import mvp.DisposableStore;
import mvp.Observer;

import java.io.File;

import app.common.AppContextHolder;
import app.common.ImageCompressor;

import app.network.RxSchedulers;

public class ProductSaveApiImpl extends DisposableStore implements ProductSaveService {

    @Override
    public void addProduct(String shopId, Product product, Observer<SimpleResponse> observer) {
        // The form is built lazily, so compression and field collection start only when this chain
        // is subscribed; body.parts() hands the individual parts to the endpoint rather than one
        // body.
        buildProductParams(shopId, product).flatMap(body -> {
            return provide(ShopApi.class).addShopProducts(body.parts());
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(2, observer));

    }

    @Override
    public void updateProduct(String shopId, Product product, Observer<SimpleResponse> observer) {
        buildProductParams(shopId, product).flatMap(body -> {
            return provide(ShopApi.class).updateShopProducts(body.parts());
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    /**
     * The id alone picks the branch: a product with a non-empty id gets the update field set even
     * when passed to addProduct, and one with an empty id gets the creation fields, including
     * shopId.
     */
    private Observable<MultipartBody> buildProductParams(String shopId, Product product) {
        return toSingle((ObservableOnSubscribe<MultipartBody>) emitter -> {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            if (!StringUtils.isEmpty(product.getId())) {
                // fields of an existing product
                builder.addFormDataPart("id", product.getId());
                // For an existing product, every price, stock and description field is sent
                // unconditionally, including productLables; only subtitle is optional here.
                builder.addFormDataPart("price", product.getPrice());
                builder.addFormDataPart("unitPrice", product.getUnitPrice());
                builder.addFormDataPart("noTaxPrice", product.getNoTaxPrice());
                builder.addFormDataPart("stock", product.getStock());
                builder.addFormDataPart("stockAddressId", product.getStockAddressId());
                builder.addFormDataPart("warranty", product.getWarranty());
                builder.addFormDataPart("quality", product.getQuality());
                builder.addFormDataPart("fittings", product.getFittings());
                builder.addFormDataPart("productLables", product.getProductLables());
                if (StringUtils.isNotEmpty(product.getSubtitle())) {
                    builder.addFormDataPart("subtitle", product.getSubtitle());
                }
            } else {
                // fields of a new product
                builder.addFormDataPart("shopId", shopId);
                // categoryId, spefId, tailType and the price and stock fields are always sent for
                // a new product, while barcode, labels, brand, warranty, quality, fittings and
                // subtitle are added only when non-empty.
                builder.addFormDataPart("categoryId", product.getCategoryId());
                if (StringUtils.isNotEmpty(product.getBarcode())) {
                    builder.addFormDataPart("barcode", product.getBarcode());
                }
                if (StringUtils.isNotEmpty(product.getProductLables())) {
                    builder.addFormDataPart("productLables", product.getProductLables());
                }
                builder.addFormDataPart("spefId", product.getSpef());
                // tailType is sent as text through String.valueOf, so a value of 2 goes out as
                // "2".
                builder.addFormDataPart("tailType", String.valueOf(product.getTailType()));
                if (StringUtils.isNotEmpty(product.getBrandId())) {
                    builder.addFormDataPart("brandId", product.getBrandId());
                }
                builder.addFormDataPart("price", product.getPrice());
                builder.addFormDataPart("unitPrice", product.getUnitPrice());
                builder.addFormDataPart("noTaxPrice", product.getNoTaxPrice());
                builder.addFormDataPart("stock", product.getStock());
                builder.addFormDataPart("stockAddressId", product.getStockAddressId());
                if (StringUtils.isNotEmpty(product.getWarranty())) {
                    builder.addFormDataPart("warranty", product.getWarranty());
                }
                if (StringUtils.isNotEmpty(product.getQuality())) {
                    builder.addFormDataPart("quality", product.getQuality());
                }
                if (StringUtils.isNotEmpty(product.getFittings())) {
                    builder.addFormDataPart("fittings", product.getFittings());
                }
                if (StringUtils.isNotEmpty(product.getSubtitle())) {
                    builder.addFormDataPart("subtitle", product.getSubtitle());
                }
                // tailValue is sent only when isSternFile is true; otherwise the form has no
                // tailValue field at all.
                if (product.isSternFile()) {
                    builder.addFormDataPart("tailValue", product.getTailValue());
                }
            }
            // product main image: a new local file is compressed and uploaded, else the existing one is kept
            if (StringUtils.isNotEmpty(product.getMainImgPath())) {
                // When both a local path and mainImg are set, only the file part named mainImgFile
                // is sent and mainImg is left out.
                File originFile = new File(product.getMainImgPath());
                ImageCompressor compressor = new ImageCompressor(AppContextHolder.getApplication())
                        .setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG);
                File imageFile = compressor.compressToFile(originFile);
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("mainImgFile", imageFile.getName(), imageBody);
                builder.addPart(filePart);
            } else if (StringUtils.isNotEmpty(product.getMainImg())) {
                builder.addFormDataPart("mainImg", product.getMainImg());
            }
            // The finished body is emitted once and the stream completes, so the flatMap in
            // addProduct or updateProduct makes exactly one request.
            emitter.onNext(builder.build());
            emitter.onComplete();
        });
    }
}
