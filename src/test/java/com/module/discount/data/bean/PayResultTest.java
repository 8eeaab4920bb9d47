/*
 * Builds a PayResult from a raw map that holds one extra key, and another from a null map, then
 * checks the values it reads and the format of toString.
 */
package com.module.discount.data.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Alipay result map that the payment job reads its outcome from. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsStatusResultAndMemoFromAlipayMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("memo", "cancelled");
        raw.put("result", "");
        raw.put("extendInfo", "ignored");
        PayResult result = new PayResult(raw);
        assertEquals("6001", result.getStatus());
        assertEquals("cancelled", result.getMemo());
        // Only the three keys resultStatus, memo and result appear, each value in braces and in
        // this order. extendInfo is left out, and an empty result gives {}.
        assertEquals("resultStatus={6001};memo={cancelled};result={}", result.toString());
        // A null map yields a null status instead of an exception.
        assertNull(new PayResult((Map<String, String>) null).getStatus());
    }
}
