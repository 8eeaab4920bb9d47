/*
 * Generic server reply envelope holding a status code, a message and a typed payload, readable
 * through getters or the public fields.
 */
package com.module.discount.data;

import androidx.annotation.NonNull;

public class Response<T> {

  public int status;

  public T data;
  public String msg;

  public String getMessage() {
    return msg;
  }

  public T getResult() {
    return data;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Only status 0 counts as success; any other code, including unknown ones, is a failure.
   */
  public boolean isSuccessful() {
    return status == 0;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void setMessage(String msg) {
    this.msg = msg;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  @NonNull
  public String toString() {
    return "Response{" +
        "status=" + status +
        ", data=" + data +
        ", message='" + msg + '\'' +
        '}';
  }
}
