/*
 * Represents a search-history entry: a search word tagged with where it was searched from and
 * when. Identity rests on the word alone, so two entries with the same word count as one in sets
 * and maps regardless of id, source or time.
 */
package com.module.discount.data.bean;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

public class History {
    // 商品搜索
    public static final int FROM_PRODUCT_SEARCH = 1;
    // 公司搜索
    public static final int FROM_COMPANY_SEARCH = 2;

    public Integer id;
    public String word;
    public Integer where;
    public Long createAt;

    public History() {
    }

    public History(String word) {
        this.word = word;
    }

    public History(Long createAt, String word) {
        this.createAt = createAt;
        this.word = word;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // TextUtils.equals treats two null words as equal; any object that is not a History falls
        // back to identity and so compares unequal.
        if (obj instanceof History) {
            return TextUtils.equals(((History) obj).getWord(), getWord());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing only the word, with 0 for a null word.
        String word = getWord();
        return word == null ? 0 : word.hashCode();
    }

    public Long getCreateAt() {
        return createAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getWhere() {
        return where;
    }

    public String getWord() {
        return word;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setWhere(Integer where) {
        this.where = where;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @IntDef({FROM_PRODUCT_SEARCH, FROM_COMPANY_SEARCH})
    public @interface From {
    }
}
