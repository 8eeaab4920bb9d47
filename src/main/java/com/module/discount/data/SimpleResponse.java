/*
 * Reply envelope for calls whose payload is left as a plain Object.
 */
package com.module.discount.data;

public class SimpleResponse extends Response<Object> {
}
