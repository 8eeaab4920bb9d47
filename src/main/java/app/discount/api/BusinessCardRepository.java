/*
 * Creates, updates, fetches and shares a business card, and uploads company cases. Create and
 * update both run buildCardParams, which compresses any newly picked head photo or logo to JPEG
 * and packs the non-empty fields into a multipart form. That form's parts go to addBusinessCard or
 * editBusinessCard, and ResponseMapper then unwraps the returned card. Case upload compresses one
 * image the same way, and shareCardImage draws the scroll view into a bitmap and sends it through
 * the WeChat SDK. ObserverAdapter numbers run from 1 to 5 across the operations.
 */
package app.discount.api;

import contract.BusinessCardContract;

import app.util.BitmapUtils;
import app.util.StringUtils;

import app.common.AppContextHolder;
import app.common.ImageCompressor;
import app.common.UserManager;

import alderio.BusinessCardApi;

import mvp.DisposableStore;
import mvp.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.widget.NestedScrollView;

import com.module.discount.data.bean.BusinessCard;
import com.module.discount.data.bean.CompanyCase;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

import app.network.ResponseMapper;
import app.network.RxSchedulers;

public class BusinessCardRepository extends DisposableStore implements BusinessCardContract {
	@Override
	public void createBusinessCard(final BusinessCard businessCard, Observer<BusinessCard> observer) {
		// The form is built first, so image compression finishes before the API call, which
		// receives only the parts list.
		buildCardParams(businessCard)
			.flatMap(parts -> provide(BusinessCardApi.class).addBusinessCard(parts.parts()))
			.compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(1, observer));
	}

	@Override
	public void fetchBusinessCard(Observer<BusinessCard> observer) {
		final String currentUserId = UserManager.getInstance().getUserId();
		// No form is built here: the card is requested by the current user's id alone.
		provide(BusinessCardApi.class).getBusinessCard(currentUserId).compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(3, observer));
	}

	/**
	 * Uses the same form as createBusinessCard but sends it through editBusinessCard, with
	 * observer tag 2.
	 */
	@Override
	public void updateBusinessCard(final BusinessCard businessCard, Observer<BusinessCard> observer) {
		buildCardParams(businessCard)
			.flatMap(parts -> provide(BusinessCardApi.class).editBusinessCard(parts.parts()))
			.compose(RxSchedulers.ioMain())
			.flatMap(ResponseMapper.mapResponse()).subscribe(new DisposableStore.ObserverAdapter(2, observer));
	}

	@Override
	public void uploadCompanyCase(CompanyCase companyCase, Observer<CompanyCase> observer) {
		// Compression at quality 100 as JPEG emits one file and completes, so exactly one upload
		// follows.
		toSingle((ObservableEmitter<File> emitter) -> {
			emitter.onNext(new ImageCompressor(AppContextHolder.getApplication())
				.setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(new File(companyCase.getImagePath()))
			);
			emitter.onComplete();
		}).flatMap(file -> {
			final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
			multipartBuilder.addFormDataPart("imgDescribe", companyCase.getDesc())
				.addPart(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
			return provide(BusinessCardApi.class).addCompanyCase(multipartBuilder.build().parts()).compose(RxSchedulers.ioMain());
		}).flatMap(ResponseMapper.mapResponse())
			.subscribe(new DisposableStore.ObserverAdapter(4, observer));
	}

	@Override
	public void shareCardImage(NestedScrollView contentView, Observer<Boolean> observer) {
		toMaybe((SingleEmitter<Boolean> emitter) -> {
			final Context context = contentView.getContext();
			final Bitmap source = BitmapUtils.scrollViewToBitmap(contentView);
			final WXImageObject imageObject = new WXImageObject(source);
			final WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = imageObject;

			// The thumbnail is a fixed 150 x 150 filtered scale of the full image, ignoring its
			// aspect ratio.
			final Bitmap thumb = Bitmap.createScaledBitmap(source, 150, 150, true);
			// source is recycled only after the image object and the thumbnail were made from it;
			// moving this line up would hand recycled pixels to createScaledBitmap.
			source.recycle();
			message.thumbData = BitmapUtils.compressToBytes(thumb, Bitmap.CompressFormat.JPEG, true);

			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Prefixing img to the current millis gives each request its own transaction id.
			req.transaction = "img" + System.currentTimeMillis();
			req.message = message;
			// WXSceneSession sends to one chat rather than to the moments feed.
			req.scene = SendMessageToWX.Req.WXSceneSession;

			final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
			// The observer gets sendReq's boolean as the share result.
			emitter.onSuccess(api.sendReq(req));
		}).subscribe(new DisposableStore.SingleObserverAdapter(5, observer));
	}

	/**
	 * Emits one MultipartBody and completes; null or empty text fields are left out.
	 */
	private Observable<MultipartBody> buildCardParams(BusinessCard businessCard) {
		return toSingle((ObservableEmitter<MultipartBody> emitter) -> {
			final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
			// Only a null userId falls back to the signed-in user; an empty one is sent as is.
			multipartBuilder.addFormDataPart("userId", businessCard.getUserId() == null ? UserManager.getInstance().getUserId() : businessCard.getUserId());
			if (StringUtils.isNotEmpty(businessCard.getId()))
				multipartBuilder.addFormDataPart("id", businessCard.getId());
			// A local head photo path wins: it is compressed and sent as headFile. The existing
			// headPortrait value is sent only when no path is set, and with neither, no head field
			// goes out.
			if (StringUtils.isNotEmpty(businessCard.getHeadPhotoPath())) {
				final File updateHead = new ImageCompressor(AppContextHolder.getApplication())
					.setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(new File(businessCard.getHeadPhotoPath()));
				multipartBuilder.addPart(MultipartBody.Part.createFormData("headFile", updateHead.getName(), RequestBody.create(MediaType.parse("image/*"), updateHead)));
			} else if (StringUtils.isNotEmpty(businessCard.getHeadPortrait())) {
				multipartBuilder.addFormDataPart("headPortrait", businessCard.getHeadPortrait());
			}

			// The logo follows the same rule: logoFile, else companyLogo, else nothing.
			if (StringUtils.isNotEmpty(businessCard.getCompanyLogoPath())) {
				final File updateLogo = new ImageCompressor(AppContextHolder.getApplication())
					.setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(new File(businessCard.getCompanyLogoPath()));
				multipartBuilder.addPart(MultipartBody.Part.createFormData("logoFile", updateLogo.getName(), RequestBody.create(MediaType.parse("image/*"), updateLogo)));
			} else if (StringUtils.isNotEmpty(businessCard.getCompanyLogo())) {
				multipartBuilder.addFormDataPart("companyLogo", businessCard.getCompanyLogo());
			}

			if (StringUtils.isNotEmpty(businessCard.getCompanyName()))
				multipartBuilder.addFormDataPart("companyName", businessCard.getCompanyName());
			if (StringUtils.isNotEmpty(businessCard.getCompanyAddress()))
				multipartBuilder.addFormDataPart("companyAddress", businessCard.getCompanyAddress());

			if (StringUtils.isNotEmpty(businessCard.getName()))
				multipartBuilder.addFormDataPart("name", businessCard.getName());
			if (StringUtils.isNotEmpty(businessCard.getPosition()))
				multipartBuilder.addFormDataPart("position", businessCard.getPosition());
			if (StringUtils.isNotEmpty(businessCard.getPhone()))
				multipartBuilder.addFormDataPart("phone", businessCard.getPhone());

			if (StringUtils.isNotEmpty(businessCard.getCompanyProfile()))
				multipartBuilder.addFormDataPart("companyProfile", businessCard.getCompanyProfile());
			if (StringUtils.isNotEmpty(businessCard.getMainProduct()))
				multipartBuilder.addFormDataPart("mainProduct", businessCard.getMainProduct());

			// Project case ids travel under the userBusinessCardCompanyCaseIds field.
			if (StringUtils.isNotEmpty(businessCard.getProjectCaseIds()))
				multipartBuilder.addFormDataPart("userBusinessCardCompanyCaseIds", businessCard.getProjectCaseIds());

			emitter.onNext(multipartBuilder.build());
			emitter.onComplete();
		});
	}
}
