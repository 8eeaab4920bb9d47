/*
 * Feed adapter for advertisement posts: each row shows the poster's avatar and name, the text, an
 * optional image, the time, a capped praise count and a nested list of comments. A full bind fills
 * every view, while an Integer payload redraws only the praise count (0) or the comment section
 * (any other integer). Taps on the image, praise, comment button and comments go to one
 * AdvertisementEventListener, which is checked for null when the tap happens. The nested
 * CommentsAdapter turns each comment into one text line with coloured names and is reused when a
 * row view is bound again.
 */
package com.module.discount.ui.adapters;

import comment.CommentItemListener;

import app.util.StringUtils;
import app.util.DrawableTintUtils;

import app.core.ImageRequests;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.module.discount.R;
import com.module.discount.data.bean.Advertisement;
import com.module.discount.data.bean.Advertisement.Comment;
import com.module.discount.data.bean.User;
import com.module.universal.base.adapter.BaseRecyclerAdapter;
import com.module.universal.base.adapter.ItemViewHolder;

import java.util.List;
import java.util.Locale;

public class AdvertisementAdapter extends BaseRecyclerAdapter<Advertisement> {
    public AdvertisementEventListener eventListener;

    public interface AdvertisementEventListener {
        void onImageClick(View view, String path);

        void onPraiseClick(Advertisement advertisement);

        void onCommentClick(Advertisement advertisement, User replyTo);
    }

    public AdvertisementAdapter(Context context) {
        super(context);
    }

    /**
     * Static accessor that lets code outside the adapter reach the current listener, which may be
     * null.
     */
    public static AdvertisementEventListener getEventListener(AdvertisementAdapter adapter) {
        return adapter.eventListener;
    }

    public void setOnEventListener(AdvertisementEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int type) {
        return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_advertisement_message, parent, false));
    }

    @Override
    public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
        Advertisement advertisement = getItem(position);

        if (!payloads.isEmpty()) {
            // Only the first payload is read, and a payload that is not an Integer leaves the row
            // unchanged.
            Object payload = payloads.get(0);

            if (payload instanceof Integer) {
                if (((Integer) payload) == 0) {
                    // 刷新点赞数量
                    bindPraiseCount(itemHolder, advertisement);
                } else {
                    // 更新评论列表
                    itemHolder.setVisibility(R.id.advert_comment_divider, View.VISIBLE);
                    itemHolder.setVisibility(R.id.advert_comment_list, View.VISIBLE);
                    itemHolder.setVisibility(R.id.advert_no_comment_view, View.GONE);
                    // This branch makes the comment list visible without checking whether the
                    // comments are empty, unlike the full bind below.
                    bindComments((RecyclerView) itemHolder.findView(R.id.advert_comment_list), advertisement);
                }
            }
        } else {
            AppCompatImageView avatarImage = itemHolder.findView(R.id.advert_avatar);
            // One tinted default drawable serves as both the placeholder and the error image, so a
            // missing or failed avatar looks the same as one still loading.
            Drawable defaultDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_advert_default_avatar);
            DrawableTintUtils.tint(defaultDrawable, ContextCompat.getColor(getContext(), R.color.advert_avatar_tint));

            ImageRequests.load(getContext(), advertisement.getHeadImage())
                    .withDefaultOptions()
                    .withDefaultCrop()
                    .withPlaceholder(defaultDrawable)
                    .withError(defaultDrawable)
                    .into(avatarImage);
            itemHolder.setText(R.id.advert_user_name, advertisement.getUserShowname());
            itemHolder.setText(R.id.advert_content, advertisement.getContent());

            // getUserAdvert() is dereferenced without a check here and again for the time and
            // praise count, so every item must carry one.
            String advertImage = advertisement.getUserAdvert().getAdvertImg();

            // Without an image path the view is set to GONE, so it takes up no space; a recycled
            // row always gets VISIBLE or GONE set again.
            if (StringUtils.isNotEmpty(advertImage)) {
                itemHolder.setVisibility(R.id.advert_image, View.VISIBLE);

                AppCompatImageView image = itemHolder.findView(R.id.advert_image);
                ImageRequests.load(getContext(), advertImage)
                        .withDefaultOptions()
                        .into(image);
                // The lambda captures this row's path, so a tap opens the image bound to it right
                // now.
                image.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onImageClick(v, advertImage);
                    }
                });
            } else {
                // 隐藏图片控件
                itemHolder.setVisibility(R.id.advert_image, View.GONE);
            }
            itemHolder.setText(R.id.advert_time, advertisement.getUserAdvert().getCreateTimeDesc());
            bindPraiseCount(itemHolder, advertisement);

            // An empty comment list swaps the divider and list for the "no comment" view; a
            // non-empty one does the reverse.
            if (advertisement.getUserAdvertComments().isEmpty()) {
                itemHolder.setVisibility(R.id.advert_comment_divider, View.GONE);
                itemHolder.setVisibility(R.id.advert_comment_list, View.GONE);
                itemHolder.setVisibility(R.id.advert_no_comment_view, View.VISIBLE);
            } else {
                itemHolder.setVisibility(R.id.advert_comment_divider, View.VISIBLE);
                itemHolder.setVisibility(R.id.advert_comment_list, View.VISIBLE);
                itemHolder.setVisibility(R.id.advert_no_comment_view, View.GONE);

                bindComments((RecyclerView) itemHolder.findView(R.id.advert_comment_list), advertisement);
            }
            itemHolder.setOnClickListener(R.id.advert_comment_button, v -> {
                if (eventListener != null) {
                    // A null reply target marks a top-level comment on the post rather than a
                    // reply to a user.
                    eventListener.onCommentClick(advertisement, null);
                }
            });
            itemHolder.setOnClickListener(R.id.advert_praise, v -> {
                if (eventListener != null) {
                    eventListener.onPraiseClick(advertisement);
                }
            });
        }
    }

    /**
     * Counts above 1000 show as "1000+": 1500 gives "1000+", while 1000 and 999 show as
     * themselves.
     */
    private void bindPraiseCount(@NonNull ItemViewHolder itemHolder, Advertisement advertisement) {
        int number = advertisement.getUserAdvert().getPraiseNumber();

        if (number > 1000) {
            itemHolder.setText(R.id.advert_praise, String.format(Locale.getDefault(), "%d+", 1000));
        } else {
            itemHolder.setText(R.id.advert_praise, String.valueOf(number));
        }
    }

    private void bindComments(RecyclerView container, Advertisement advertisement) {
        // The cast requires that the container holds a CommentsAdapter or no adapter at all.
        BaseRecyclerAdapter<Advertisement.Comment> adapter = (CommentsAdapter) container.getAdapter();

        // A recycled row view keeps its nested adapter, so only its data is replaced instead of
        // building a new adapter each bind.
        if (adapter != null) {
            adapter.replaceAll(advertisement.getUserAdvertComments());
        } else {
            adapter = new CommentsAdapter(getContext(), advertisement.getUserAdvertComments());

            container.setAdapter(adapter);
        }

        // The click listener is set again on every bind so that it refers to the advertisement now
        // shown, not one from an earlier binding of this view.
        adapter.setOnItemClickListener(new CommentItemListener(this, advertisement));
    }

    /**
     * Holds comments for a single post; each row is a plain text view built in code rather than
     * from a layout.
     */
    private static class CommentsAdapter extends BaseRecyclerAdapter<Advertisement.Comment> {
        public CommentsAdapter(Context context, List<Comment> list) {
            super(context, list);
        }

        @Override
        public @NonNull
        ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int type) {
            AppCompatTextView textView = new AppCompatTextView(getContext());
            // Text size and padding come from dimension resources in pixels, hence
            // COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimensionPixelSize(R.dimen.advert_comment_text_size));
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            int padding = textView.getResources().getDimensionPixelSize(R.dimen.advert_comment_padding);
            textView.setPadding(0, padding, 0, padding);
            textView.setBackgroundResource(R.drawable.bg_advert_comment);

            return new ItemViewHolder(textView);
        }

        @Override
        public void bindItemViewHolder(@NonNull ItemViewHolder itemHolder, int position, @NonNull List<Object> payloads) {
            Comment comment = getItem(position);

            // itemView is the text view created in createItemViewHolder, so the cast holds for
            // this adapter.
            AppCompatTextView textView = (AppCompatTextView) itemHolder.itemView;
            textView.setText(buildCommentText(comment.getUserShowname(), comment.getToUserShowname(), comment.getCommentContent()));
        }

        /**
         * With no reply target, the result is the nickname plus the reply word (both coloured),
         * then the content. With a target it is the coloured nickname, the reply symbol, the
         * coloured target name plus the reply word, then the content.
         */
        private CharSequence buildCommentText(String nickname, String replyNickname, String content) {
            String replyWord = getContext().getString(2131755108);
            String replySymbolic = getContext().getString(2131755686);
            // The reply word follows the commenter's name only when replyNickname is empty;
            // otherwise it moves to after the target name.
            StringBuilder sb = new StringBuilder(nickname + (StringUtils.isEmpty(replyNickname) ? replyWord : ""));

            SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
            sb.setLength(0);
            ssb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.advert_comment_name_color)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (StringUtils.isNotEmpty(replyNickname)) {
                ssb.append(replySymbolic);

                /**追加回复的目标用户*/
                SpannableString spannableString = new SpannableString(sb.append(replyNickname).append(replyWord).toString());
                sb.setLength(0);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.advert_comment_name_color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssb.append(spannableString);
            }

            ssb.append(content);

            return ssb;
        }
    }

}
