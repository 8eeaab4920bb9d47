/*
 * Handles the company side of a quotation: fetching an agency's business card, submitting the
 * quotation company's details with an optional logo, and uploading one company case image with its
 * description. The two uploads assemble multipart data inside an emitter passed to toSingle,
 * compressing any local image to JPEG there, then pass the built parts to QuotationApi through
 * flatMap. Business card and case results are unwrapped to their bean types before reaching the
 * observer; the company submission delivers its SimpleResponse as is.
 */
package app.discount.api;

import datasource.QuotationDataSource;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.graphics.Bitmap;

import com.module.discount.data.SimpleResponse;
import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.module.discount.data.bean.QuotationCompanyInfo;

import alderio.BusinessCardApi;
import alderio.QuotationApi;

import mvp.DisposableStore;
import mvp.Observer;

import java.io.File;

import io.reactivex.ObservableEmitter;

import app.common.AppContextHolder;
import app.common.ImageCompressor;
import app.common.UserManager;

import app.util.StringUtils;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class QuotationRepository extends DisposableStore implements QuotationDataSource
{
    @Override
    public void getBusinessCard(String agencyId, Observer<BusinessCard> observer)
    {
        // Unwrapping turns the card response into the BusinessCard the observer takes; the adapter
        // gets 2.
        provide(BusinessCardApi.class).getBusinessCard(agencyId)
                                      .compose(RxSchedulers.applyObservable())
                                      .flatMap(ResponseMapper.unwrap())
                                      .subscribe(new ObserverAdapter<>(2, observer));
    }

    @Override
    public void submitQuotationCompany(QuotationCompanyInfo companyInfo, Observer<SimpleResponse> observer)
    {
        toSingle((ObservableEmitter<MultipartBody> emitter) ->
                 {
                     // The body built here only collects parts, and only its parts() list is sent,
                     // so the builder's multipart type plays no role. User id and area id are
                     // always added first, which keeps the builder non-empty; OkHttp's build()
                     // throws on an empty builder.
                     MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

                     multipartBuilder.addFormDataPart("userId", UserManager.getInstance().getUserId());
                     multipartBuilder.addFormDataPart("quotationAreaId", companyInfo.getQuotationAreaId());

                     // Each optional field is added only when non-empty, so blank values are left
                     // out rather than sent as empty strings.
                     if (StringUtils.isNotEmpty(companyInfo.getProjectName()))
                     {
                         multipartBuilder.addFormDataPart("projectName", companyInfo.getProjectName());
                     }

                     if (StringUtils.isNotEmpty(companyInfo.getCompanyName()))
                     {
                         multipartBuilder.addFormDataPart("companyName", companyInfo.getCompanyName());
                     }

                     if (StringUtils.isNotEmpty(companyInfo.getContacts()))
                     {
                         multipartBuilder.addFormDataPart("contacts", companyInfo.getContacts());
                     }

                     if (StringUtils.isNotEmpty(companyInfo.getContactInformation()))
                     {
                         multipartBuilder.addFormDataPart("contactInformation", companyInfo.getContactInformation());
                     }

                     if (StringUtils.isNotEmpty(companyInfo.getCompanyProfile()))
                     {
                         multipartBuilder.addFormDataPart("companyProfile", companyInfo.getCompanyProfile());
                     }

                     // The case ids go out under the key quotationCompanyCaseIds, not under the
                     // getter's name.
                     if (StringUtils.isNotEmpty(companyInfo.getProjectCaseIds()))
                     {
                         multipartBuilder.addFormDataPart("quotationCompanyCaseIds", companyInfo.getProjectCaseIds());
                     }

                     // A local logo path takes priority: that file is compressed and sent as form
                     // field "file". Only when there is no path is the existing logo value sent as
                     // companyLogo. With neither, no logo part is added.
                     if (StringUtils.isNotEmpty(companyInfo.getCompanyLogoPath()))
                     {
                         File compressed = new ImageCompressor(AppContextHolder.getApplication()).setQuality(100)
                                                                                                 .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                                                                 .compressToFile(new File(companyInfo.getCompanyLogoPath()));
                         multipartBuilder.addPart(MultipartBody.Part.createFormData("file", compressed.getName(), RequestBody.create(MediaType.parse("image/*"), compressed)));
                     }
                     else if (StringUtils.isNotEmpty(companyInfo.getCompanyLogo()))
                     {
                         multipartBuilder.addFormDataPart("companyLogo", companyInfo.getCompanyLogo());
                     }

                     emitter.onNext(multipartBuilder.build());
                     emitter.onComplete();
                 })
                .flatMap((body) -> provide(QuotationApi.class).addQuotationCompany(body.parts()))
                .compose(RxSchedulers.applyObservable())
                .subscribe(new ObserverAdapter<>(1, observer));
    }

    @Override
    public void uploadCompanyCase(CompanyCase companyCase, Observer<CompanyCase> observer)
    {
        toSingle((ObservableEmitter<File> emitter) ->
                 {
                     // The case image is compressed to JPEG when the chain runs, and the
                     // compressed file, not the original, is what gets uploaded.
                     emitter.onNext(new ImageCompressor(AppContextHolder.getApplication()).setQuality(100)
                                                                                          .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                                                          .compressToFile(new File(companyCase.getImagePath())));
                     emitter.onComplete();
                 })
                .flatMap((compressedImage) ->
                         {
                             MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
                             requestBuilder.addFormDataPart("imgDescribe", companyCase.getDesc())
                                           .addPart(MultipartBody.Part.createFormData("file",
                                                                                          compressedImage.getName(),
                                                                                          RequestBody.create(MediaType.parse("image/*"), compressedImage)));

                             // The scheduler transform is applied to the inner request here. The
                             // response is then unwrapped into the CompanyCase handed to the
                             // observer, with adapter value 3.
                             return provide(QuotationApi.class).addQuotationCompanyCase(requestBuilder.build().parts())
                                                               .compose(RxSchedulers.applyObservable());
                         })
                .flatMap(ResponseMapper.unwrap())
                .subscribe(new ObserverAdapter<>(3, observer));
    }
}
