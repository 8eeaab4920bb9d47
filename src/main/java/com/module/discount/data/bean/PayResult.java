/*
 * Holds a payment outcome's status, result and memo, taken either from a status alone or from a
 * raw string map.
 */
package com.module.discount.data.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

public class PayResult {
    public String status;
    public String result;
    public String memo;

    public PayResult(String status) {
        this.status = status;
    }

    /**
     * Copies only the keys resultStatus, result and memo. Other keys are ignored, and a null map
     * leaves all three null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                status = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as null; for example, status "s" with nothing else gives
        // resultStatus={s};memo={null};result={null}.
        return "resultStatus={" + status + "};" + "memo={"
                + memo + "};result={" + result + "}";
    }
}
